/*
 * Picks a short greeting for the current hour of the day. getGreeting reads the hour through
 * Calendar and chooses one of six time slots. Each slot method builds a fixed list of five strings
 * and returns one of them at random. No state is kept between calls.
 */
package com.cytevan.health;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class ChineseQuoteProvider {

    private ChineseQuoteProvider() {

    }

    /**
     * Returns a new object on every call. The class has no fields, so any instance behaves the
     * same.
     */
    public static ChineseQuoteProvider getInstance() {
        return new ChineseQuoteProvider();
    }

    public String getGreeting() {
        // The slots are half-open: hours 7–8 early morning, 9–10 late morning, 11–13 noon, 14–16
        // afternoon and 17–20 dinner. For example, 8:59 gives hour 8 and an early-morning quote,
        // while 9:00 gives a late-morning one.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (7 <= hour && 9 > hour) {
            return getEarlyMorningQuote();
        } else if (9 <= hour && 11 > hour) {
            return getLateMorningQuote();
        } else if (11 <= hour && 14 > hour) {
            return getNoonQuote();
        } else if (14 <= hour && 17 > hour) {
            return getAfternoonQuote();
        } else if (17 <= hour && 21 > hour) {
            return getDinnerQuote();
        } else {
            // Every other hour lands here, meaning 21 through 23 and 0 through 6. For example,
            // 6:30 gives hour 6 and a night quote.
            return getNightQuote();
        }
    }

    private String getEarlyMorningQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("晨光跳进纱窗，唤你快快起床。你闻，哪里飘来一缕茶香。");
        quotes.add("早睡早起总相宜，一碗清粥入肚皮。");
        quotes.add("清晨的阳光还有微笑是最幸福的事。");
        quotes.add("推开窗帘，又是元气满满的一天。");
        quotes.add("肉夹馍从火烧烤的酥香到烧肉辣椒葱花剁碎，还要等10分钟呢。");
        // nextInt(5) returns 0 to 4, so each of the five entries is equally likely. A new Random
        // is created on each call.
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

    private String getLateMorningQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("闲看香茗浮午盏，人间至味有清欢。");
        quotes.add("寻得香茶入杯盏，万般愁态皆展颜。");
        quotes.add("一卷茶席布，铺成读书路。");
        quotes.add("清晨站在窗户旁，顺带着聆听鸟儿的叫声,泡杯茶。");
        quotes.add("曲径通幽处，饮茶诉悠长。");
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

    private String getNoonQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("午休十分钟，下午一身松。");
        quotes.add("我很喜欢做梦，特别是白天做梦。");
        quotes.add("如果我们的眼睛累了，可以闭上休息。");
        quotes.add("暖暖的午后睡20分钟，才不会困哦。");
        quotes.add("偷偷塞着耳机听着歌的你小睡一会儿吧。");
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

    private String getAfternoonQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("这是红茶，这是花茶；你是我最爱的富察。");
        quotes.add("小猪佩奇茶配你，绝妙搭配真无敌。");
        quotes.add("可爱的茶碗，才配得上可爱的你。");
        quotes.add("茉莉入茶，才让人迷了心魄的香甜。");
        quotes.add("不求满满当当，要的是清寂与朴美。");
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

    private String getDinnerQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("火锅、烧烤爬进了你的嘴里，脂肪、肉肉赖在了你的身体里。");
        quotes.add("喝茶运动不吃肉，一起远离“宅心人厚”。");
        quotes.add("终于下班啦，美美的吃一顿吧。");
        quotes.add("才下舌尖，又下心头。");
        quotes.add("最美的是和你一起在厨房的美好时光。");
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

    private String getNightQuote() {
        List<String> quotes = new ArrayList<>();
        quotes.add("发挥软实力的时候到了——快让你的床发挥软实力！");
        quotes.add("再不睡觉，你就会变成“阿哥秃”！");
        quotes.add("让轻音乐带着星光，温暖你的梦。");
        quotes.add("到了晚上清楚的知道自己收获到什么，总结经验后好好休息吧。");
        quotes.add("明天又是新的一天，加油呀。");
        int index = new Random().nextInt(quotes.size());
        return quotes.get(index);
    }

}

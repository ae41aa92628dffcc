// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's backend server: the main service (MainService). App version, the daily
 * sign card (draw, sign, share, chances, history) with its points and prizes, the tool bar, the
 * home feed, the content topics (the curated selections of the data, with their articles), the
 * daily physique question, the symptom keywords, unanswered forum questions and the user's
 * collections.
 */
final class MainHandlers {

    /** Sign cards drawn per day without sharing, and extra draws that shares can add. */
    private static final int FREE_DRAWS = 1;
    private static final int MAX_SHARE_DRAWS = 2;
    private static final int FEED_BATCH = 6;

    private final Data data;
    private final Store store;
    private final Cards cards;
    private final Random random = new Random();
    /** Feed position per reader (token, or device for guests). */
    private final Map<String, Integer> feedOffsets = new HashMap<>();

    MainHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
        this.cards = new Cards(data, store);
    }

    void register(Router r) {
        r.get("dtea-user-service/userLogin/getVersion", this::version);
        r.get("dtea-business-service/processQa/getQaUnsettledQuestionAskTea", this::unsettledQuestions);
        r.get("dtea-business-service/home/nurse/keywords", req -> data.list("home", "nurseKeywords"));
        r.get("dtea-business-service/day/cards", req -> data.list("home", "cards"));
        r.get("dtea-business-service/day/stop", this::drawCard);
        r.get("dtea-business-service/day/sign/{cardId}/{recordId}", this::signCard);
        r.post("dtea-business-service/day/share/{type}/{cardId}", this::shareCard);
        r.get("dtea-business-service/day/chances", req -> {
            int left = chancesLeft(req.user());
            if (left <= 0) {
                throw new Router.ApiError(15001, "今天的抽签机会用完了，分享日签可再抽一次");
            }
            return String.valueOf(left);
        });
        r.get("dtea-business-service/day/history", req -> Data.cursor(req.user().dayRecords, "recordId", req));
        r.get("dtea-business-service/eachTeaActivity/getActivityIntroduceDetails", req -> {
            JsonObject intro = data.find("activity", "introduces", "activityId", req.qInt("activityId", 0));
            if (intro == null) {
                throw new Router.ApiError(-1, "活动不存在");
            }
            return intro;
        });
        r.get("dtea-business-service/eachTeaActivity/getUserReceivePrizeDetails", this::bonus);
        r.get("dtea-business-service/home/module/toolbar", req -> data.list("home", "tools"));
        r.get("dtea-business-service/target/recommend", this::feed);
        r.get("dtea-business-service/topic/{topicId}", this::topic);
        r.get("dtea-business-service/gather/today/question", this::todayQuestion);
        r.post("dtea-business-service/gather/question/{questionId}/option/{optionId}", this::answerQuestion);
        r.get("dtea-business-service/target/user/collects", this::collections);
    }

    /** A message to one user's inbox (InformationModel). */
    static void message(Store store, Store.User user, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId());
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("contentType", 0);
        m.addProperty("receiver", user.id);
        m.addProperty("sentRule", 1);
        m.addProperty("type", 2);
        m.addProperty("status", 1);
        m.addProperty("gmtCreate", Data.now());
        m.addProperty("sentTime", Data.now());
        m.addProperty("gmtModified", Data.now());
        user.messages.add(0, m);
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    static int continuousDays(Store.User user) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long t = System.currentTimeMillis();
        if (!user.signDays.contains(day.format(new Date(t)))) {
            t -= 24L * 3600 * 1000;
        }
        int n = 0;
        while (user.signDays.contains(day.format(new Date(t)))) {
            n++;
            t -= 24L * 3600 * 1000;
        }
        return n;
    }

    private Object version(Req req) {
        JsonObject latest = data.obj("home", "version");
        int available = Integer.parseInt(Data.str(latest, "versions").replace(".", ""));
        // The app names its version in the client-version header (2.2.1 -> 221).
        return available > req.clientVersion ? latest : null;
    }

    private Object unsettledQuestions(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.forumQuestions) {
            if (q.has("deleted")) {
                continue;
            }
            int id = Data.num(q, "questionId");
            List<JsonObject> answers = cards.answersOf(id);
            if (answers.size() >= 3) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("questionId", id);
            o.addProperty("questionTitle", Data.str(q, "title"));
            o.addProperty("nickName", Data.str(q, "nickname"));
            o.addProperty("origin", Data.num(q, "origin"));
            o.addProperty("totalAnswerCount", answers.size());
            JsonArray people = new JsonArray();
            for (JsonObject a : answers) {
                JsonObject p = new JsonObject();
                p.addProperty("image", Data.str(a, "headPic"));
                people.add(p);
            }
            o.add("answerPersonInfo", people);
            out.add(o);
        }
        return Data.cursor(out, "questionId", req);
    }

    // ---------------------------------------------------------------- daily sign card

    private int chancesLeft(Store.User user) {
        int draws = 0;
        for (JsonObject record : user.dayRecords) {
            if (Data.str(record, "gmtCreate").startsWith(Data.today())) {
                draws++;
            }
        }
        int shares = Math.min(MAX_SHARE_DRAWS, user.dayShares.getOrDefault(Data.today(), 0));
        return FREE_DRAWS + shares - draws;
    }

    private Object drawCard(Req req) {
        Store.User user = req.user();
        if (chancesLeft(user) <= 0) {
            throw new Router.ApiError(15001, "今天的抽签机会用完了，分享日签可再抽一次");
        }
        List<JsonObject> deck = data.list("home", "cards");
        int lastCard = user.dayRecords.isEmpty() ? -1 : Data.num(user.dayRecords.get(0), "id");
        JsonObject card;
        do {
            card = deck.get(random.nextInt(deck.size()));
        } while (deck.size() > 1 && Data.num(card, "id") == lastCard);
        card.addProperty("recordId", store.nextId());
        card.addProperty("sign", 0);
        card.addProperty("gmtCreate", Data.now());
        user.dayRecords.add(0, card);
        return card;
    }

    /** Signs the drawn card (once a day counts): points, and a prize every third day in a row. */
    private Object signCard(Req req) {
        Store.User user = req.user();
        int cardId = req.pathInt("cardId");
        int recordId = req.pathInt("recordId");
        JsonObject record = null;
        for (JsonObject r : user.dayRecords) {
            if (Data.num(r, "recordId") == recordId && Data.num(r, "id") == cardId) {
                record = r;
            }
        }
        if (record == null) {
            throw new Router.ApiError(-1, "签文不存在");
        }
        if (Data.num(record, "sign") == 0) {
            record.addProperty("sign", 1);
            if (user.signDays.add(Data.today())) {
                user.points += 10;
                int days = continuousDays(user);
                if (days % 3 == 0) {
                    awardPrize(user, days);
                }
            }
        }
        JsonObject card = data.need("home", "cards", "id", cardId, "签文");
        return data.need("teas", "teas", "id", Data.num(card, "teaId"), "茶");
    }

    private void awardPrize(Store.User user, int days) {
        List<JsonObject> pool = data.list("activity", "prizes");
        JsonObject prize = pool.get((days / 3 - 1) % pool.size());
        prize.addProperty("id", store.nextId());
        prize.addProperty("origin", 1);
        prize.addProperty("originName", "连续签到" + days + "天");
        // goods wait to be claimed (0); a coupon (type 1) is ready to use at once (1)
        prize.addProperty("sendStatus", Data.num(prize, "type") == 1 ? 1 : 0);
        prize.addProperty("addressStatus", 0);
        prize.addProperty("addressId", 0);
        prize.addProperty("luckTime", Data.now());
        prize.addProperty("startTime", Data.today() + " 00:00:00");
        prize.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)) + " 23:59:59");
        prize.addProperty("shown", false);
        user.prizes.add(0, prize);
        message(store, user, "恭喜获得奖品", "连续签到" + days + "天，获得「" + Data.str(prize, "prizeName") + "」，请到我的奖品中领取。");
    }

    private Object shareCard(Req req) {
        Store.User user = req.user();
        int cardId = req.pathInt("cardId");
        data.need("home", "cards", "id", cardId, "签文");
        user.dayShares.merge(Data.today(), 1, Integer::sum);
        return null;
    }

    /** A prize's pictures as the app reads its picAddress: the JSON text of both picture URLs. */
    static String pictures(Req req, JsonObject prize) {
        JsonObject pictures = new JsonObject();
        pictures.addProperty("square_picture", req.base + Data.str(prize, "picAddress"));
        pictures.addProperty("rectangle_picture", req.base + Data.str(prize, "bannerPicture"));
        return Router.GSON.toJson(pictures);
    }

    /** The newest prize not announced yet, once (BonusModel); no data when there is none. */
    private Object bonus(Req req) {
        Store.User user = req.user();
        for (JsonObject prize : user.prizes) {
            if (!prize.get("shown").getAsBoolean()) {
                prize.addProperty("shown", true);
                JsonObject o = new JsonObject();
                o.addProperty("id", Data.num(prize, "id"));
                o.addProperty("prizeId", Data.num(prize, "prizeId"));
                o.addProperty("luckTime", Data.str(prize, "luckTime"));
                o.addProperty("prizeName", Data.str(prize, "prizeName"));
                o.addProperty("picAddress", pictures(req, prize));
                o.addProperty("remarks", Data.str(prize, "originName"));
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- home feed, collections

    /** The feed: articles, courses, forum questions and teas in turn, a batch per call. */
    private Object feed(Req req) {
        Store.User user = req.optUser();
        Map<String, List<String[]>> byType = new LinkedHashMap<>();
        for (String[] item : cards.all()) {
            if (!"illness-illness".equals(item[0]) && !"tea-activity".equals(item[0])) {
                byType.computeIfAbsent(item[0], k -> new ArrayList<>()).add(item);
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; ; i++) {
            boolean any = false;
            for (List<String[]> items : byType.values()) {
                if (i < items.size()) {
                    any = true;
                    JsonObject c = cards.card(items.get(i)[0], Integer.parseInt(items.get(i)[1]), user);
                    if (c != null) {
                        all.add(c);
                    }
                }
            }
            if (!any) {
                break;
            }
        }
        String reader = user != null ? user.token : "device:" + req.device;
        int offset = feedOffsets.getOrDefault(reader, 0) % Math.max(1, all.size());
        feedOffsets.put(reader, offset + FEED_BATCH);
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(FEED_BATCH, all.size()); i++) {
            out.add(all.get((offset + i) % all.size()));
        }
        return out;
    }

    /** A topic (TopicDetailModel): a selection of the data, its read count (one more per request) and its articles as feed cards. */
    private Object topic(Req req) {
        int id = req.pathInt("topicId");
        JsonObject selection = data.need("articles", "selections", "id", id, "专题");
        JsonObject info = new JsonObject();
        info.addProperty("title", Data.str(selection, "title"));
        info.addProperty("introduce", Data.str(selection, "describes"));
        info.addProperty("pictureAddress", Data.str(selection, "bannerBackground"));
        JsonArray contents = new JsonArray();
        for (int articleId : Data.ints(selection.get("articleIds"))) {
            contents.add(cards.need("health-article", articleId, req.optUser()));
        }
        JsonObject o = new JsonObject();
        o.add("topicInfo", info);
        o.addProperty("readCount", store.plays.merge("choiceness:" + id, 1, Integer::sum));
        o.add("contents", contents);
        return o;
    }

    private Object collections(Req req) {
        Store.User user = req.user();
        List<JsonObject> out = new ArrayList<>();
        List<String> keys = new ArrayList<>(user.collects.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            String[] key = keys.get(i).split(":");
            JsonObject c = cards.card(key[0], Integer.parseInt(key[1]), user);
            if (c != null) {
                c.addProperty("gmtCreate", user.collects.get(keys.get(i)));
                out.add(c);
            }
        }
        return Data.page(out, req);
    }

    // ---------------------------------------------------------------- daily physique question

    private Object todayQuestion(Req req) {
        Store.User user = req.optUser();
        if (user != null && Data.today().equals(user.lastDailyAnswerDay)) {
            return null;
        }
        for (JsonObject q : data.list("questionnaire", "gather")) {
            if (user == null || !user.dailyAnswers.containsKey(Data.num(q, "questionId"))) {
                return question(q);
            }
        }
        return null;
    }

    private static JsonObject question(JsonObject q) {
        JsonObject o = new JsonObject();
        int id = Data.num(q, "questionId");
        o.addProperty("questionId", id);
        o.addProperty("id", id);
        o.addProperty("content", Data.str(q, "content"));
        JsonArray options = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject option = new JsonObject();
            option.addProperty("optionId", Data.num(e.getAsJsonObject(), "optionId"));
            option.addProperty("questionId", id);
            option.addProperty("content", Data.str(e.getAsJsonObject(), "content"));
            options.add(option);
        }
        o.add("options", options);
        return o;
    }

    /**
     * Records the answer and tells how many people chose the same; after three answers the
     * physiques the answers point to are shown (the two named most often).
     */
    private Object answerQuestion(Req req) {
        Store.User user = req.user();
        int questionId = req.pathInt("questionId");
        int optionId = req.pathInt("optionId");
        JsonObject q = data.need("questionnaire", "gather", "questionId", questionId, "题目");
        JsonObject option = null;
        for (JsonElement e : q.getAsJsonArray("options")) {
            if (Data.num(e.getAsJsonObject(), "optionId") == optionId) {
                option = e.getAsJsonObject();
            }
        }
        if (option == null) {
            throw new Router.ApiError(-1, "选项不存在");
        }
        if (user.dailyAnswers.containsKey(questionId)) {
            throw new Router.ApiError(-1, "这道题已经回答过了");
        }
        user.dailyAnswers.put(questionId, optionId);
        user.lastDailyAnswerDay = Data.today();
        store.optionCounts.merge(questionId + ":" + optionId, 1, Integer::sum);
        int total = 0;
        for (JsonElement e : q.getAsJsonArray("options")) {
            total += store.optionCounts.getOrDefault(questionId + ":" + Data.num(e.getAsJsonObject(), "optionId"), 0)
                    + Data.num(e.getAsJsonObject(), "baseCount");
        }
        int same = store.optionCounts.get(questionId + ":" + optionId) + Data.num(option, "baseCount");

        Map<Integer, Integer> tally = new HashMap<>();
        for (Map.Entry<Integer, Integer> answer : user.dailyAnswers.entrySet()) {
            JsonObject aq = data.find("questionnaire", "gather", "questionId", answer.getKey());
            for (JsonElement e : aq.getAsJsonArray("options")) {
                if (Data.num(e.getAsJsonObject(), "optionId") == answer.getValue()) {
                    for (int physique : Data.ints(e.getAsJsonObject().get("physiques"))) {
                        tally.merge(physique, 1, Integer::sum);
                    }
                }
            }
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(tally.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray physiques = new JsonArray();
        for (int i = 0; i < Math.min(2, ranked.size()); i++) {
            physiques.add(QuestionnaireHandlers.physiqueName(data, ranked.get(i).getKey()));
        }
        JsonObject o = new JsonObject();
        boolean show = user.dailyAnswers.size() >= 3 && physiques.size() > 0;
        o.addProperty("isShowPhysique", show ? 1 : 0);
        o.addProperty("samePercent", String.valueOf(Math.round(same * 100.0 / Math.max(1, total))));
        o.addProperty("reason", Data.str(option, "reason"));
        o.add("physiques", show ? physiques : new JsonArray());
        o.addProperty("optionContent", Data.str(option, "content"));
        return o;
    }
}

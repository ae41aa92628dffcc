/*
 * Covers prizes, invitations, system messages and cash bonus tasks by driving the Mine tab and the
 * screens it opens, then checking server records and the intents started. Sign-in streaks are
 * seeded with ServerHistory.signedOnDaysBefore so today's sign is the third or sixth day in a row,
 * which decides whether a prize or a coupon is won. The draw happens either through drawAndRead on
 * the card dialog or directly through the day/stop and day/sign endpoints. Claim and use actions
 * are checked through the extra_load_url of the started page, with ids read from
 * prize/user/records (type=0 prizes, type=1 coupons).
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.mine.information.InformationDetailActivity;
import com.cytevan.health.mine.information.InformationListActivity;
import com.cytevan.health.personalprize.prize.PersonalPrizeFragment;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J25 my prizes, J26 invite friends with my code, J27 system messages; the cash bonus tasks. */
public class RewardsJobsTest extends MineTestCase {

    /** J25: the prize for three days of signing in a row is listed and claimed on its address page. */
    @Test
    public void prizeWonOnTheThirdDayIsListedAndClaimed() throws Exception {
        String token = signIn(PHONE).getToken();
        // Two earlier days make today the third in a row, the day that wins a prize.
        ServerHistory.signedOnDaysBefore(token, 2);
        HomeActivity home = openMineTab();
        tapPicture(home.getWindow().getDecorView(), "签到");
        // drawAndRead stops the draw, turns the card over, checks its reading against the newest
        // history entry and closes it.
        drawAndRead(dialogView(), token);
        comeBack(home);
        // After coming back, the Mine tab's count of prizes to claim must reach 1.
        waitFor(() -> shows(home, "1")); // 1 prize to claim

        tap(home, "我的奖品");
        Activity prizes = follow(nextStarted(home));
        assertTrue(texts(prizes).toString(), shows(prizes, "龙井新茶小罐装"));
        assertTrue(shows(prizes, "连续签到3天"));
        // The prize's record id is read from the server to build the expected address-page link.
        JsonObject prize = call("GET", "dtea-business-service/prize/user/records?type=0", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        tap(prizes, "立即领取");
        Intent claim = nextStarted(prizes);
        assertEquals(WebViewActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("https://www.health-app.example/active/#/address?appNative=true&addressFlag=true&prizeId="
                + prize.get("id").getAsInt(), claim.getStringExtra("extra_load_url"));
    }

    /** J25: my prizes pulled down without network stop refreshing. */
    @Test
    public void prizesPulledDownWithoutNetworkStopRefreshing() throws Exception {
        String token = signIn(PHONE).getToken();
        ServerHistory.signedOnDaysBefore(token, 2);
        JsonObject card = call("GET", "dtea-business-service/day/stop", token, null).getAsJsonObject("data");
        // Today's card is stopped and signed through the server, so the prize exists before the
        // screen opens.
        call("GET", "dtea-business-service/day/sign/" + card.get("id").getAsInt() + "/" + card.get("recordId").getAsInt(), token, null);
        HomeActivity home = openMineTab();
        tap(home, "我的奖品");
        // A FragmentActivity is needed to find the refresh layout inside PersonalPrizeFragment.
        FragmentActivity prizes = (FragmentActivity) follow(nextStarted(home));
        assertTrue(texts(prizes).toString(), shows(prizes, "龙井新茶小罐装"));
        assertPullDownStopsOffline(refreshLayoutOf(prizes, PersonalPrizeFragment.class));
    }

    /** J25: a coupon (won on the sixth day) reads as a row, its 使用 on the right, readable, and opens the coupon's page. */
    @Test
    public void couponRowShowsUseToTapAndRead() throws Exception {
        String token = signIn(PHONE).getToken();
        // Five earlier days make today the sixth in a row, the day that wins a coupon.
        ServerHistory.signedOnDaysBefore(token, 5);
        HomeActivity home = openMineTab();
        tapPicture(home.getWindow().getDecorView(), "签到");
        drawAndRead(dialogView(), token);
        comeBack(home);
        tap(home, "我的奖品");
        Activity prizes = follow(nextStarted(home));
        // 优惠券 switches the prize page to its coupons tab.
        tap(prizes, "优惠券");
        assertShows(prizes, "连续签到6天", "使用");
        TextView use = find(prizes.getWindow().getDecorView(), "使用");
        int[] useAt = new int[2], titleAt = new int[2];
        use.getLocationInWindow(useAt);
        find(prizes.getWindow().getDecorView(), "连续签到6天").getLocationInWindow(titleAt);
        // 使用 must sit to the right of the title, with a vertical offset smaller than its own
        // height, so both share one row.
        assertTrue(useAt[0] > titleAt[0] && Math.abs(useAt[1] - titleAt[1]) < use.getHeight());
        ColorStateList fill = ((GradientDrawable) use.getBackground()).getColor();
        // The background fill, if any, must differ from the text colour, or 使用 would not be
        // readable.
        assertTrue(fill == null || fill.getDefaultColor() != use.getCurrentTextColor());

        JsonObject coupon = call("GET", "dtea-business-service/prize/user/records?type=1", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        tap(prizes, "使用");
        // The coupon's page is the ticket-detail page on index 2, with sendPrizeId set to the
        // coupon's record id.
        assertEquals("https://www.health-app.example/active/#/integral/ticketDetail/index/2?sendPrizeId="
                + coupon.get("id").getAsInt(), nextStarted(prizes).getStringExtra("extra_load_url"));
    }

    /** J26: my code is shown and copied; a friend's code typed in is taken once, my own is refused. */
    @Test
    public void friendsCodeIsTakenAndMyOwnRefused() throws Exception {
        // The friend is signed in on another phone number, and its code is read from the my-code
        // endpoint.
        String friendToken = signInElsewhere("13900139000").getToken();
        String friendCode = call("GET", "dtea-user-service/information/user/my-code", friendToken, null)
                .getAsJsonObject("data").get("myCode").getAsString();
        UserModel me = signIn(PHONE);
        String myCode = me.getMyCode();
        HomeActivity home = openMineTab();
        tap(home, "邀请有奖");
        Activity invite = follow(nextStarted(home));
        assertTrue(texts(invite).toString(), shows(invite, myCode));

        tap(invite, "复制");
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly my code, nothing more, as the clipboard's first item.
        assertEquals(myCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        EditText code = invite.findViewById(R.id.friend_code_edit);
        code.setText(myCode);
        settle();
        // Typing my own code is refused inline, with no request needed.
        assertTrue(texts(invite).toString(), shows(invite, "不能填写自己的邀请码"));
        // The friend's code in lower case is still taken, so matching ignores case.
        code.setText(friendCode.toLowerCase());
        settle();
        assertTrue(textsIn(dialogView()).toString(), textsIn(dialogView()).contains("邀请成功"));
        assertTrue(texts(invite).toString(), shows(invite, "已获得 100 积分"));

        JsonObject friend = call("GET", "dtea-user-service/information/common", friendToken, null).getAsJsonObject("data");
        assertEquals(1, friend.get("personNum").getAsInt());
        assertEquals(50, friend.get("pointNum").getAsInt());
        assertEquals(100, call("GET", "dtea-user-service/information/common", me.getToken(), null)
                .getAsJsonObject("data").get("pointNum").getAsInt());
    }

    /** J26: 立即邀请 → 微信好友 hands WeChat the prize-share link that carries my code. */
    @Test
    public void invitationSharedToWechatCarriesMyCode() throws Exception {
        UserModel me = signIn(PHONE);
        // WeChat must be present for the 微信好友 share option to hand over a request.
        installWechat();
        HomeActivity home = openMineTab();
        tap(home, "邀请有奖");
        Activity invite = follow(nextStarted(home));
        tap(invite, "立即邀请");
        tap(latestPopup().getContentView(), "微信好友");

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The SDK request is rebuilt from the extras of the started intent to read the shared
        // page.
        request.fromBundle(nextStarted(invite).getExtras());
        String link = ((WXWebpageObject) request.message.mediaObject).webpageUrl;
        assertTrue(link, link.startsWith("https://www.health-app.example/active/#/prize-share?params="));
        // The params query is encoded, so the link is decoded before looking for "myCode" with my
        // code.
        assertTrue(link, Uri.decode(link).contains("\"myCode\":\"" + me.getMyCode() + "\""));
    }

    /** J27: the bell lists the messages; a text message opens its page, a link message its web page. */
    @Test
    public void messagesOpenAsTextOrAsTheirLink() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        allowNextTap();
        // The notification bell opens the message list.
        home.findViewById(R.id.home_personal_notification_view).performClick();
        Activity messages = follow(nextStarted(home));
        assertTrue(texts(messages).toString(), shows(messages, "欢迎来到茶饮健康"));
        assertTrue(texts(messages).toString(), shows(messages, "春季养生专题上线"));

        tap(messages, "日签功能更新");
        Activity text = follow(nextStarted(messages));
        assertEquals(InformationDetailActivity.class, text.getClass());
        // A text message opens InformationDetailActivity showing its full body.
        assertTrue(texts(text).toString(), shows(text, "每天抽一张日签，连续签到可得好礼。"));

        tap(messages, "春季养生专题上线");
        Intent link = nextStarted(messages);
        // A link message starts a web page with its link in extra_load_url.
        assertEquals("https://www.app-portal.example/article/#/topic/spring", link.getStringExtra("extra_load_url"));
    }

    /** J27: the messages pulled down without network stop refreshing. */
    @Test
    public void messagesPulledDownWithoutNetworkStopRefreshing() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        allowNextTap();
        home.findViewById(R.id.home_personal_notification_view).performClick();
        InformationListActivity messages = (InformationListActivity) follow(nextStarted(home));
        assertTrue(texts(messages).toString(), shows(messages, "欢迎来到茶饮健康"));
        // The list loaded once, so a pull-down offline is a refresh that must stop.
        assertPullDownStopsOffline(messages.getRefreshLayout());
    }

    /** Subscribing the daily (its link after the short test) gives a bonus; its dialog's link lists today's tasks, that one done. */
    @Test
    public void dailySubscribedGivesABonusAndIsDoneInTheTasks() throws Exception {
        signIn(PHONE);
        // is_open_daily=true opens the daily and shows the subscribe bonus dialog with 0.50元.
        Activity daily = follow(resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("lchh://lchhhost/daily_detail?is_open_daily=true"))));
        assertShows(dialogView(), "0.50元");
        tap(dialog(), "我要翻倍");
        // Idling the main looper for 300 ms lets the delayed step after 我要翻倍 run before the
        // started intent is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The started intent is resolved to the app's tasks screen before it is followed.
        Activity tasks = follow(resolve(nextStarted(daily)));
        assertShows(tasks, "免费订阅健康日刊", "完善个人资料");
        assertEquals("已完成", taskAction(tasks, "免费订阅健康日刊"));
        // The subscribe task reads 已完成 while the profile task still reads 去完成.
        assertEquals("去完成", taskAction(tasks, "完善个人资料"));
    }

    /**
     * Reads a task's action label: the row is the parent of the view showing the task's name, and
     * cash_bonus_task_action is looked up inside that row.
     */
    private static String taskAction(Activity tasks, String name) {
        View row = (View) find(tasks.getWindow().getDecorView(), name).getParent();
        return ((TextView) row.findViewById(R.id.cash_bonus_task_action)).getText().toString();
    }
}

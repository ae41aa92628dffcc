/*
 * Checks the rules behind the Mine-area screens by driving them under Robolectric, then reading
 * state back from the server or from the next started intent. The cases cover the exclusive taste
 * pick, the disease caps and the unsaved-changes prompt, the empty nickname, the bound-phone gate
 * on claims, one draw per day, the signed-out redirects, the one-time invite code, the album
 * permission, the prize deep links and two web bridge actions. Setup such as a sign-in streak or a
 * given invite code goes through call before the screens open.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.mine.profile.ProfileActivity;
import com.cytevan.health.personalprize.PersonalPrizeActivity;
import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths the Mine-area jobs rest on. */
public class MineRulesTest extends MineTestCase {

    /** 随便喝喝 (no preference) stands alone: it clears the other picks and goes when another is picked. */
    @Test
    public void noPreferenceStandsAlone() throws Exception {
        // The token is kept so the saved archive can be read straight from the server after each
        // leave.
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "饮茶偏好");
        // The taste screen is reached from the hub's 饮茶偏好 row; follow turns the started intent
        // into the running screen.
        Activity taste = follow(nextStarted(hub));
        tap(taste, "清淡");
        // 清淡 is picked first so that picking 随便喝喝 next has another pick to clear.
        tap(taste, "随便喝喝");
        taste.findViewById(R.id.left_iv).performClick();
        // Leaving through left_iv is what saves; settle lets that save reach the server before the
        // archive is read.
        settle();
        // Exactly one entry: 清淡 was dropped when 随便喝喝 was picked.
        assertEquals("[{\"preferenceName\":\"随便喝喝\"}]", document(token).get("taste").toString());
        comeBack(hub);
        // The hub names the saved flavours, but 随便喝喝 must not be among them; the message lists
        // every hub text if it is.
        assertFalse(texts(hub).toString(), shows(hub, "随便喝喝")); // not a flavour to name

        tap(hub, "饮茶偏好");
        taste = follow(nextStarted(hub));
        // With 随便喝喝 saved, picking 浓醇 must drop it, so the list holds 浓醇 alone rather than two
        // entries.
        tap(taste, "浓醇");
        taste.findViewById(R.id.left_iv).performClick();
        settle();
        assertEquals("[{\"preferenceName\":\"浓醇\"}]", document(token).get("taste").toString());
    }

    /** At most 3 diseases and 3 typed ones; leaving with changes asks first, and 确定 saves. */
    @Test
    public void diseaseLimitsAndUnsavedChanges() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "想预防的疾病");
        Activity prevent = follow(nextStarted(hub));
        tap(prevent, "高血压");
        tap(prevent, "糖尿病");
        tap(prevent, "胃炎");
        // The fourth pick, 便秘, goes over the cap of 3 and is refused with a toast.
        tap(prevent, "便秘");
        assertEquals("最多选择 3 个疾病", ShadowToast.getTextOfLatestToast());
        EditText input = prevent.findViewById(R.id.edit_add_disease);
        for (String name : new String[]{"鼻炎", "咽炎", "失眠", "头痛"}) {
            input.setText(name);
            // Each name is typed, then added; the fourth, 头痛, is refused.
            tap(prevent, "添加");
        }
        assertEquals("最多添加 3 个疾病", ShadowToast.getTextOfLatestToast());

        // With unsaved picks, leaving opens a confirmation dialog instead of finishing at once.
        prevent.findViewById(R.id.left_iv).performClick();
        assertTrue(textsIn(dialogView()).contains("修改还未保存，是否保存并离开？"));
        tap(dialogView(), "取消");
        // 取消 closes the dialog and keeps the screen open with its picks.
        assertFalse(prevent.isFinishing());
        prevent.findViewById(R.id.left_iv).performClick();
        tap(dialogView(), "确定");
        assertTrue(prevent.isFinishing());
        // Six entries: the three picked, in tap order, then the three typed; 便秘 and 头痛, refused
        // over the caps, are absent.
        assertEquals("[{\"diseaseName\":\"高血压\"},{\"diseaseName\":\"糖尿病\"},{\"diseaseName\":\"胃炎\"},"
                + "{\"diseaseName\":\"鼻炎\"},{\"diseaseName\":\"咽炎\"},{\"diseaseName\":\"失眠\"}]",
                document(token).get("preventDisease").toString());
    }

    /** A nickname left empty is not saved: the old one stays. */
    @Test
    public void emptyNicknameKeepsTheOldOne() throws Exception {
        String token = signIn(PHONE).getToken();
        HomeActivity home = openMineTab();
        // The Mine tab shows the current nickname 茶友10001, and tapping it opens the profile.
        tap(home, "茶友10001");
        Activity profile = follow(nextStarted(home));
        EditText nickname = profile.findViewById(R.id.profile_nickname_view);
        nickname.requestFocus();
        nickname.setText("");
        // Moving focus off the field ends the edit, which is when a changed nickname would be
        // saved.
        profile.findViewById(R.id.profile_container).requestFocus(); // tapping elsewhere ends the edit
        settle();
        // The server still returns the old nickname, so the empty value did not replace it.
        assertEquals("茶友10001", call("GET", "dtea-user-service/information/common", token, null)
                .getAsJsonObject("data").get("nickname").getAsString());
    }

    /** A prize is claimed only with a bound phone: without one the app asks to bind it. */
    @Test
    public void claimingNeedsABoundPhone() throws Exception {
        // An account signed in without a phone, which is what sends 立即领取 to the bind screen.
        String token = signInWith(1, "wx-tea-lover", "微信茶友").getToken();
        // Two earlier sign-in days make today the third in a row, the day that wins a prize.
        ServerHistory.signedOnDaysBefore(token, 2);
        JsonObject card = call("GET", "dtea-business-service/day/stop", token, null).getAsJsonObject("data");
        // Today's card is stopped and signed through the server with the id and recordId day/stop
        // returns, so the prize exists before the screens open.
        call("GET", "dtea-business-service/day/sign/" + card.get("id").getAsInt() + "/" + card.get("recordId").getAsInt(), token, null);

        HomeActivity home = openMineTab();
        tap(home, "我的奖品");
        Activity prizes = follow(nextStarted(home));
        tap(prizes, "立即领取");
        // Instead of the claim page, 立即领取 starts PhoneBindActivity.
        assertEquals(PhoneBindActivity.class.getName(), nextStarted(prizes).getComponent().getClassName());
        // Opening the prize itself needs no phone: its detail page carries sendPrizeId set to the
        // record id from the type=0 list.
        tap(prizes, "龙井新茶小罐装");
        int id = call("GET", "dtea-business-service/prize/user/records?type=0", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals("https://www.health-app.example/active/#/integral/ticketDetail/index/1?sendPrizeId=" + id,
                nextStarted(prizes).getStringExtra("extra_load_url"));
    }

    /** Today's card, once drawn, is shown again on reopening: no second draw. */
    @Test
    public void todaysCardIsShownAgain() throws Exception {
        String token = signIn(PHONE).getToken();
        HomeActivity home = openMineTab();
        tapPicture(home.getWindow().getDecorView(), "签到");
        // 停 ends the draw; 解签 showing means today's card is drawn and face up.
        tap(dialogView(), "停");
        assertShows(dialogView(), "解签");
        // The drawn card's name is read from the newest history entry, to compare after reopening.
        String name = call("GET", "dtea-business-service/day/history", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("cardName").getAsString();
        tapPicture(dialogView(), "关闭");

        // Tapping 签到 again must open the card already face up, with no 停 step.
        tapPicture(home.getWindow().getDecorView(), "签到");
        assertShows(dialogView(), "解签");
        assertTrue(textsIn(dialogView()).toString(), textsIn(dialogView()).contains(name));
        // History still holds one entry, so reopening did not draw again.
        assertEquals(1, call("GET", "dtea-business-service/day/history", token, null).getAsJsonArray("data").size());
    }

    /** Signed out, the Mine tab's prizes and invite ask to sign in first. */
    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        // No sign-in comes first, so the app is signed out.
        HomeActivity home = openMineTab();
        tap(home, "我的奖品");
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tap(home, "邀请有奖");
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** An invite code once given is shown in place of the input, and the server takes no second one. */
    @Test
    public void givenInviteCodeIsShownInsteadOfTheInput() throws Exception {
        // A second account is made through the third-party login endpoint so its myCode can be
        // given as the invite code.
        JsonObject friend = call("POST", "dtea-user-service/login/thirdParty", null,
                "{\"type\":3,\"uid\":\"qq-friend\",\"nickname\":\"QQ茶友\"}").getAsJsonObject("data");
        String token = signIn(PHONE).getToken();
        call("POST", "dtea-user-service/information/user/invite-code/" + friend.get("myCode").getAsString(), token, "{}");
        // Signing in again lets the app take up the user with the code already given.
        signIn(PHONE);

        HomeActivity home = openMineTab();
        tap(home, "邀请有奖");
        Activity invite = follow(nextStarted(home));
        assertTrue(texts(invite).toString(), shows(invite, friend.get("myCode").getAsString()));
        assertFalse(invite.findViewById(R.id.friend_code_edit).isShown());
        // Giving the same code again returns 11022 in the response's code field instead of taking
        // it.
        assertEquals(11022, call("POST", "dtea-user-service/information/user/invite-code/"
                + friend.get("myCode").getAsString(), token, "{}").get("code").getAsInt());
    }

    /** The album asks for its permission first; refused, it says so. */
    @Test
    public void albumAsksForItsPermission() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "茶友10001");
        Activity profile = follow(nextStarted(home));
        allowNextTap();
        profile.findViewById(R.id.profile_avatar).performClick();
        Activity grid = follow(nextStarted(profile));
        assertEquals(ImageGridActivity.class, grid.getClass());
        // Opening the grid asks for READ_EXTERNAL_STORAGE before the album is read.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(grid).getLastRequestedPermission().requestedPermissions[0]);
        // The request is answered as denied, which must produce the 没有读取相册的权限 toast.
        grid.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有读取相册的权限", ShadowToast.getTextOfLatestToast());
    }

    /** A prize link (lchh://lchhhost/my_prize?type=1) opens the prize page on its coupons tab. */
    @Test
    public void prizeLinkOpensTheCouponsTab() throws Exception {
        String token = signIn(PHONE).getToken();
        // Five earlier days make today the sixth in a row, the day that wins a coupon.
        ServerHistory.signedOnDaysBefore(token, 5);
        JsonObject card = call("GET", "dtea-business-service/day/stop", token, null).getAsJsonObject("data");
        call("GET", "dtea-business-service/day/sign/" + card.get("id").getAsInt() + "/" + card.get("recordId").getAsInt(), token, null);

        // The deep link is resolved inside the app's own package, so the match must be
        // PersonalPrizeActivity.
        Intent link = resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("lchh://lchhhost/my_prize?type=1"))
                .setPackage(context().getPackageName()));
        assertEquals(PersonalPrizeActivity.class.getName(), link.getComponent().getClassName());
        Activity prizes = follow(link);
        // type=1 selects page 1 of the prize pager, the coupons tab.
        assertEquals(1, ((ViewPager) prizes.findViewById(R.id.personal_prize_view_pager)).getCurrentItem());
        assertTrue(texts(prizes).toString(), shows(prizes, "满100元减20元"));
        assertTrue(texts(prizes).toString(), shows(prizes, "使用")); // a coupon is ready to use
    }

    /** The plain prize link (lchh://lchhhost/my_prize, no type) opens the prize page on its prizes tab. */
    @Test
    public void prizeLinkWithoutTypeOpensThePrizesTab() throws Exception {
        signIn(PHONE);
        Activity prizes = follow(resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("lchh://lchhhost/my_prize"))
                .setPackage(context().getPackageName())));
        // Without type the pager stays on page 0, the prizes tab.
        assertEquals(0, ((ViewPager) prizes.findViewById(R.id.personal_prize_view_pager)).getCurrentItem());
    }

    /** The web pages' "complete your profile" and "my prizes" open those screens. */
    @Test
    public void webPagesOpenProfileAndPrizes() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "积分");
        WebViewActivity page = (WebViewActivity) follow(nextStarted(home));
        // The page calls the bridge with callback id cb_1 and a bare action, no params.
        pageCalls(page, "cb_1", "{\"action\":\"callOutSetUserInfoView\"}");
        assertEquals(ProfileActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        pageCalls(page, "cb_1", "{\"action\":\"pushMyPrize\"}");
        assertEquals(PersonalPrizeActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}

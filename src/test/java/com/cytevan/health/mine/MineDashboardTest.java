package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeActivity;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultActivity;
import com.cytevan.health.mine.information.InformationListActivity;
import com.cytevan.health.event.OnPersonalIntegralEvent;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J47 the Mine tab dashboard, J34 the in-store tea consultant page opened from it. */
public class MineDashboardTest extends PageAndServerTestCase {

    /** J47: the tab shows the user's name, points and the new-answer dot as the server holds them. */
    @Test
    public void dashboardShowsNamePointsAndNewAnswerDot() throws Exception {
        UserModel me = signIn(PHONE);
        int question = call("POST", "dtea-business-service/forum/question", me.getToken(),
                "{\"title\":\"绿茶能天天喝吗\",\"content\":\"\"}").getAsJsonObject("data").get("questionId").getAsInt();
        call("POST", "dtea-business-service/forum/question/" + question + "/answer", signInElsewhere("13900139000").getToken(),
                "{\"content\":\"可以，别空腹\"}");
        call("GET", "dtea-business-service/home/share", me.getToken(), null);

        HomeActivity home = openMineTab();

        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains(me.getNickname()));
        assertEquals("5", shownAbove(home, "积分"));
        assertEquals("0", shownAbove(home, "我的奖品"));
        assertEquals("测测体质", shownAbove(home, "体质"));
        assertEquals(View.VISIBLE, newAnswerDot(home).getVisibility());
        assertTrue(shown.contains("完善资料，推荐更准"));
    }

    /** J47: the tab is the hub: each row opens its own screen for a logged-in user. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        UserModel me = signIn(PHONE);
        HomeActivity home = openMineTab();
        String[][] rows = {
                {"我的计划", "library.fitness.history.MineFitnessActivity"},
                {"小病自查记录", "illness.history.IllnessHistoryActivity"},
                {"邀请有奖", "mine.shareprize.SharePrizeActivity"},
                {"积分", "ad.PersonalTagWebViewActivity"},
                {"我的奖品", "personalprize.PersonalPrizeActivity"},
                {me.getNickname(), "mine.profile.ProfileActivity"},
                {"我的互动", "library.forum.ForumWebViewActivity"},
        };
        for (String[] row : rows) {
            tap(home, row[0]);
            assertEquals(row[0], "com.cytevan.health." + row[1], nextStarted(home).getComponent().getClassName());
        }
        home.findViewById(R.id.home_personal_notification_view).performClick();
        assertEquals(InformationListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /**
     * J47: logged out, the card asks to log in (no "session ended" prompt for a guest) and the
     * login-walled rows open the login page.
     */
    @Test
    public void loggedOutDashboardAsksToLogIn() throws Exception {
        HomeActivity home = openMineTab();

        assertTrue(texts(home).contains("点击登录"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(textsIn(dialog.getWindow().getDecorView()).toString(),
                    dialog.isShowing() && textsIn(dialog.getWindow().getDecorView()).contains("重新登录"));
        }
        tap(home, "我的收藏");
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("LoginActivity"));
    }

    /**
     * J47: the physique box opens the test while there is no result; a saved result reaches the
     * tab (of "A&B" only A is shown) and the box then opens that result.
     */
    @Test
    public void savedPhysiqueResultIsShown() throws Exception {
        UserModel me = signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "体质");
        assertEquals(QuestionnaireHomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // questions 1 and 3 belong to 阳虚质 and 阴虚质: both answered "always" name both
        JsonObject exam = call("POST", "dtea-business-service/test/answers", me.getToken(),
                "{\"paperId\":1,\"answers\":[{\"questionId\":1,\"optionId\":15},{\"questionId\":3,\"optionId\":35}]}")
                .getAsJsonObject("data");
        call("GET", "dtea-business-service/physique/user/relation/" + exam.get("examId").getAsInt(), me.getToken(), null);

        QuestionnaireManager.getInstance().notifyPhysiqueChanged(home);
        settle();

        assertEquals("阳虚质", shownAbove(home, "体质"));
        assertEquals(1, BaseApplication.getInstance().getUserModel().getPhysiqueId());
        tap(home, "体质");
        Intent result = nextStarted(home);
        assertEquals(QuestionnaireResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(exam.get("examId").getAsInt(), result.getIntExtra("extra_questionnaire_id", -1));
    }

    /** J47: points earned elsewhere (a share on the points page) refresh the tab at once. */
    @Test
    public void pointsRefreshWhenEarnedElsewhere() throws Exception {
        UserModel me = signIn(PHONE);
        HomeActivity home = openMineTab();
        assertEquals("0", shownAbove(home, "积分"));

        call("GET", "dtea-business-service/home/share", me.getToken(), null);
        EventBus.getDefault().post(new OnPersonalIntegralEvent());
        settle();

        assertEquals("5", shownAbove(home, "积分"));
    }

    /** J47: the first view of the tab shows the guide once; it is not shown again. */
    @Test
    public void guideShowsOnFirstViewOnly() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();

        assertTrue(texts(home).contains("知道了"));
        assertTrue(preference().getBoolean("key_hide_home_mine_guide"));
        HomeActivity again = launch(HomeActivity.class, new Intent());
        again.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        assertFalse(texts(again).contains("知道了"));
    }

    /** J34: "门店问茶" opens the consultant page; back on the tab its red dot is gone. */
    @Test
    public void teaHouseOpensConsultantPageAndClearsDot() throws Exception {
        HomeActivity home = openMineTab();
        View dot = home.findViewById(R.id.offline_illness_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());

        tap(home, "门店问茶");
        Intent started = nextStarted(home);
        assertEquals(OfflineIllnessWebActivity.class.getName(), started.getComponent().getClassName());
        OfflineIllnessWebActivity page = (OfflineIllnessWebActivity) follow(started);
        assertEquals("https://www.app-portal.example/article/#/asktea/index",
                loadedUrl(page));

        comeBack(home);
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    /** The value text shown just above a label in the dashboard's stat boxes. */
    private static String shownAbove(HomeActivity home, String label) {
        View labelView = find(home.getWindow().getDecorView(), label);
        android.view.ViewGroup box = (android.view.ViewGroup) labelView.getParent();
        return ((android.widget.TextView) box.getChildAt(box.indexOfChild(labelView) - 1)).getText().toString();
    }

    private static View newAnswerDot(HomeActivity home) {
        android.view.ViewGroup row = (android.view.ViewGroup) find(home.getWindow().getDecorView(), "我的互动").getParent();
        return row.getChildAt(1);
    }
}

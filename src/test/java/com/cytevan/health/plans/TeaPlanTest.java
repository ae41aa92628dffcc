/*
 * Drives the tea-plan screens end to end under Robolectric: it signs in, taps views by their text,
 * follows each started intent into the next activity, and then checks both the screens and the
 * server's records. The server's lists are read back with plans(1) and plans(2). The assertions
 * expect the first to hold the running plan, with status 1, and the second the ended plans, with
 * status 3. Some steps go straight to the server API with call() before the screen acts, so the
 * app meets a state it did not make itself.
 */
package com.cytevan.health.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessFragment;
import com.cytevan.health.library.fitness.history.fitnessing.MyDoingFitnessFragment;
import com.cytevan.health.library.fitness.report.FitnessReportActivity;
import com.cytevan.health.library.fitness.startup.FitnessListActivity;
import com.cytevan.health.library.fitness.tags.FitnessTagsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J14: the tea-drinking plan: choose by symptoms, start, check in, replace, quit. */
public class TeaPlanTest extends PlansTestCase {

    /** 问茶 tab → a plan → symptoms → the plan made for them → started → today's check-in. */
    @Test
    public void chooseStartAndCheckInPlan() throws Exception {
        signIn(PHONE);
        HomeActivity home = openTeaTab();
        tap(home, "脾胃虚弱");
        Activity tags = follow(nextStarted(home));
        tap(tags, "生成调理方案"); // no symptom chosen yet
        assertEquals("请至少选择一个症状", ShadowToast.getTextOfLatestToast());
        tap(tags, "食欲不振");
        tap(tags, "饭后腹胀");
        tap(tags, "生成调理方案");
        Activity result = follow(nextStarted(tags));
        // The result page must name the type derived from the two chosen symptoms. The whole text
        // list goes into the message so that a failure shows what was on screen.
        assertTrue(texts(result).toString(), texts(result).contains("脾胃虚寒型"));

        tap(result, "开始调理");
        Activity detail = follow(nextStarted(result));
        assertTrue(texts(detail).toString(), texts(detail).contains("温中暖胃计划"));
        // The button label carries the day count, so it must match exactly: 0 before this first
        // check-in, after which the dialog reports 1.
        tap(detail, "立即打卡 · 已坚持0天");
        assertTrue(textsIn(dialogView()).contains("打卡成功！已累计打卡1天"));

        // The server's copy must agree with the screen: one running plan with the same title,
        // status 1 and totalSign 1 after the single check-in.
        JsonObject plan = plans(1).get(0).getAsJsonObject();
        assertEquals("温中暖胃计划", plan.get("title").getAsString());
        assertEquals(1, plan.get("status").getAsInt());
        assertEquals(1, plan.get("totalSign").getAsInt());
    }

    /** A check-in the server refuses (already made today elsewhere) is told, not dropped. */
    @Test
    public void refusedCheckInIsTold() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        Intent intent = new Intent(context(), FitnessDetailActivity.class);
        intent.putExtra("extra_fitness_id", planId);
        Activity detail = launch(FitnessDetailActivity.class, intent);
        // Signs today directly through the API first, so the label still reads 0 days but the
        // app's own tap that follows is refused by the server.
        call("POST", "dtea-business-service/tea-plan/user/record/" + planId + "/sign", token(), "{}");
        tap(detail, "立即打卡 · 已坚持0天");
        assertEquals("打卡失败", ShadowToast.getTextOfLatestToast());
    }

    /** Starting a plan while another runs asks first; confirming ends the old one. */
    @Test
    public void startingAnotherPlanReplacesTheRunningOne() throws Exception {
        signIn(PHONE);
        int first = startPlan(2, 21);
        // The symptoms page is opened directly with the list title and id extras, skipping the 问茶
        // tab used in the first test.
        Intent intent = new Intent(context(), FitnessTagsActivity.class);
        intent.putExtra("fitness_list_title", "失眠多梦");
        intent.putExtra("fitness_list_id", 1);
        Activity tags = launch(FitnessTagsActivity.class, intent);
        tap(tags, "入睡困难");
        tap(tags, "生成调理方案");
        Activity result = follow(nextStarted(tags));
        tap(result, "更换调理");
        assertTrue(textsIn(dialogView()).contains("你有正在进行的计划，开始新计划后原计划将结束，确定更换吗？"));
        tap(dialogView(), "确定更换");
        // nextStarted is read only after confirming, so the detail screen checked here is the one
        // the confirmation started.
        Activity detail = follow(nextStarted(result));
        assertTrue(texts(detail).toString(), texts(detail).contains("清肝安神计划"));

        assertEquals("清肝安神计划", plans(1).get(0).getAsJsonObject().get("title").getAsString());
        // The replaced plan must appear among the ended ones under its own id with status 3, while
        // plans(1) now leads with the new plan.
        JsonObject ended = plans(2).get(0).getAsJsonObject();
        assertEquals(first, ended.get("userPlanId").getAsInt());
        assertEquals(3, ended.get("status").getAsInt());
    }

    /** My plans: the reminder is switched on, then the plan is ended, which drops the reminder. */
    @Test
    public void endingPlanFromMyPlansDropsItsReminder() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        HomeActivity home = openMineTab();
        tap(home, "我的计划");
        Activity mine = follow(nextStarted(home));
        assertTrue(texts(mine).toString(), texts(mine).contains("温中暖胃计划"));

        // The Robolectric shadow of the system AlarmManager shows whether a reminder alarm is
        // scheduled.
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        tap(mine, "开启提醒");
        tap(mine, "确定"); // the time picker, at the plan's 09:00
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // The server must record the reminder too: isOpenClock is 1 once the picked time is
        // confirmed.
        assertEquals(1, plans(1).get(0).getAsJsonObject().get("isOpenClock").getAsInt());

        tap(mine, "结束计划");
        assertTrue(textsIn(dialogView()).contains("确定要结束这个饮茶计划吗？"));
        tap(dialogView(), "确定");
        // Ending must undo everything the reminder set up: the plan leaves the screen, no alarm
        // stays scheduled, plans(1) is empty and plans(2) holds this plan with status 3.
        assertTrue(texts(mine).toString(), !texts(mine).contains("温中暖胃计划"));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(0, plans(1).size());
        JsonObject ended = plans(2).get(0).getAsJsonObject();
        assertEquals(planId, ended.get("userPlanId").getAsInt());
        assertEquals(3, ended.get("status").getAsInt());
    }

    /** My plans, 已结束: paging that ran out goes on again once the list is pulled to refresh. */
    @Test
    public void refreshingEndedPlansLetsThemPageOnAgain() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        // Deleting the record through the API ends the plan before the screen opens, so the 已结束
        // tab has this plan to show.
        call("DELETE", "dtea-business-service/tea-plan/user/record/" + planId, token(), null); // ended
        HomeActivity home = openMineTab();
        tap(home, "我的计划");
        FragmentActivity mine = (FragmentActivity) follow(nextStarted(home));
        tap(mine, "已结束");
        View ended = null;
        // Picks the view of the ended-plans fragment out of the fragments the activity holds; if
        // several match, the last one found is used.
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCompletedFitnessFragment) {
                ended = fragment.getView();
            }
        }
        SmartRefreshLayout refresh = ended.findViewById(R.id.root_refresh_layout);
        // Loading more on a list with nothing further must switch load-more off. settle() lets
        // that finish before the check.
        refresh.autoLoadmore();
        settle();
        assertFalse(refresh.isEnableLoadmore()); // no more ended plans
        // A pull to refresh must switch load-more back on. waitFor polls because the refresh does
        // not finish at once.
        refresh.autoRefresh();
        waitFor(refresh::isEnableLoadmore);
    }

    /** My plans, both tabs: pulled down without network, the list stops refreshing. */
    @Test
    public void myPlansPulledDownWithoutNetworkStopRefreshing() throws Exception {
        signIn(PHONE);
        startPlan(2, 21);
        HomeActivity home = openMineTab();
        tap(home, "我的计划");
        FragmentActivity mine = (FragmentActivity) follow(nextStarted(home));
        tap(mine, "已结束");
        // The ongoing and the ended lists are both checked in a single call, each through its
        // fragment's refresh layout.
        assertPullDownStopsOffline(refreshLayoutOf(mine, MyDoingFitnessFragment.class),
                refreshLayoutOf(mine, MyCompletedFitnessFragment.class));
    }

    /** The symptoms page rebuilt (a rotation) lists each symptom once. */
    @Test
    public void rebuiltSymptomsPageListsEachSymptomOnce() throws Exception {
        signIn(PHONE);
        Intent intent = new Intent(context(), FitnessTagsActivity.class);
        intent.putExtra("fitness_list_title", "失眠多梦");
        intent.putExtra("fitness_list_id", 1);
        // screen() hands back the controller of the launched activity, and recreate() tears it
        // down and builds it again, as a rotation would.
        ActivityController<? extends Activity> tags = screen(launch(FitnessTagsActivity.class, intent));
        tags.recreate();
        settle();
        List<String> shown = texts(tags.get());
        // Equal first and last index means the symptom is listed at most once, and the contains
        // check below makes it exactly once. For example, a duplicate at positions 3 and 7
        // compares 3 with 7 and fails.
        assertEquals(shown.toString(), shown.indexOf("入睡困难"), shown.lastIndexOf("入睡困难"));
        assertTrue(shown.toString(), shown.contains("入睡困难"));
    }

    /** The plan report sums up the check-ins and counts the user among the participants. */
    @Test
    public void reportSumsUpCheckIns() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        // One check-in made through the API before the report opens is what its figures of 1 day
        // and 1 drink reflect.
        call("POST", "dtea-business-service/tea-plan/user/record/" + planId + "/sign", token(), "{}");
        Intent intent = new Intent(context(), FitnessReportActivity.class);
        intent.putExtra("extra_user_plan_id", planId);
        Activity report = launch(FitnessReportActivity.class, intent);
        // The texts are read from the window's decor view here, rather than through texts(report).
        List<String> shown = textsIn(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("已有2411人参与这个计划"));
        assertTrue(shown.toString(), shown.contains("最长连续打卡1天"));
        assertTrue(shown.toString(), shown.contains("按量饮用1次"));
    }

    /** The plan list (问茶 → 饮茶计划) pulled down without network stops refreshing. */
    @Test
    public void planListPulledDownWithoutNetworkStopsRefreshing() throws Exception {
        signIn(PHONE);
        HomeActivity home = openTeaTab();
        tap(home, "饮茶计划");
        // The started intent goes through resolve() before follow(). The list must show the 脾胃虚弱
        // entry before the offline pull is tried.
        FitnessListActivity list = (FitnessListActivity) follow(resolve(nextStarted(home)));
        assertTrue(texts(list).toString(), texts(list).contains("脾胃虚弱"));
        assertPullDownStopsOffline(list.getRefreshLayout());
    }
}

/*
 * Covers the running plan's daily reminder, which lives as a repeating AlarmManager alarm
 * inspected through Robolectric's shadow. Turning the reminder on from plan detail or from My
 * plans schedules the alarm. The server's isOpenClock flag then records the choice. Firing the
 * alarm's PendingIntent by hand shows the notification, and sending the notification's content
 * intent opens the plan detail. The start-up tests change the reminder on the server with
 * setClock, then relaunch through SplashActivity and wait until the alarm matches what the server
 * holds.
 */
package com.cytevan.health.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J15: the daily reminder notification of the running plan. */
public class PlanReminderTest extends PlansTestCase {

    private AlarmManager alarms() {
        return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
    }

    /** Plan detail → set the reminder → each day at 09:00 a notification → its tap opens the plan. */
    @Test
    public void reminderNotifiesDailyAndOpensThePlan() throws Exception {
        signIn(PHONE);
        // Starts the plan for course 2 with tag 21 on the server; the id it returns is checked
        // later against the intent that opens the plan.
        int planId = startPlan(2, 21);
        HomeActivity home = openTeaTab();
        tap(home, "查看详情"); // 我的饮茶计划
        Activity detail = follow(nextStarted(home));
        tap(detail, "设置提醒");
        tap(detail, "确定"); // the time picker, at the plan's 09:00

        ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        // A daily interval makes the alarm repeat every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // plans(1) lists the running plans; a value of 1 here means the reminder is recorded as
        // on.
        assertEquals(1, plans(1).get(0).getAsJsonObject().get("isOpenClock").getAsInt());

        // Sending the alarm's PendingIntent does what the system would do when the time comes;
        // settle() lets the notification be posted.
        alarm.operation.send(); // the time comes
        settle();
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("温中暖胃计划", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("打卡时间到，喝杯调理茶，感受惊喜变化！", shadowOf(shown.get(0)).getContentText());

        shown.get(0).contentIntent.send(); // the user taps it
        settle();
        Intent opened = nextStarted(home);
        assertEquals(FitnessDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity fromNotification = follow(opened);
        assertTrue(texts(fromNotification).toString(), texts(fromNotification).contains("温中暖胃计划"));
        // The notification carries the plan id in extra_fitness_id, so it opens this plan.
        assertEquals(planId, opened.getIntExtra("extra_fitness_id", -1));
    }

    /** My plans: a reminder switched on and then closed no longer fires. */
    @Test
    public void closingTheReminderFromMyPlansDropsIt() throws Exception {
        signIn(PHONE);
        startPlan(2, 21);
        HomeActivity home = openMineTab();
        tap(home, "我的计划");
        Activity mine = follow(nextStarted(home));
        tap(mine, "开启提醒");
        tap(mine, "确定"); // the time picker, at the plan's 09:00
        assertNotNull(shadowOf(alarms()).peekNextScheduledAlarm());

        tap(mine, "修改提醒");
        tap(mine, "关闭提醒");
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
        // A closed reminder is recorded as -1 on the server, not 0.
        assertEquals(-1, plans(1).get(0).getAsJsonObject().get("isOpenClock").getAsInt());
    }

    /** At start-up the signed-in user's running plan sets its reminder again; with none it is dropped. */
    @Test
    public void startUpResyncsTheReminderWithTheServer() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        // A 21:30 reminder can only come from the server, since setting it in the app's picker
        // gives 09:00, so an alarm at 21:30 proves start-up read it.
        setClock(planId, 1);
        preference().put("key_hide_guide", true);

        startApp();
        // The start-up sync runs in the background, so the test waits for the alarm instead of
        // checking at once.
        waitFor(() -> shadowOf(alarms()).peekNextScheduledAlarm() != null);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(alarms()).peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // With the plan deleted there is no running plan, and the next start-up must cancel the
        // alarm.
        call("DELETE", "dtea-business-service/tea-plan/user/record/" + planId, token(), null); // quit elsewhere
        startApp();
        waitFor(() -> shadowOf(alarms()).peekNextScheduledAlarm() == null);
    }

    /** At start-up a running plan whose reminder was closed elsewhere drops the reminder. */
    @Test
    public void startUpDropsAReminderClosedElsewhere() throws Exception {
        signIn(PHONE);
        int planId = startPlan(2, 21);
        setClock(planId, 1);
        preference().put("key_hide_guide", true);
        startApp();
        waitFor(() -> shadowOf(alarms()).peekNextScheduledAlarm() != null);

        // The plan keeps running, but its reminder is now off on the server, and start-up must
        // drop the alarm.
        setClock(planId, 0);
        startApp();
        waitFor(() -> shadowOf(alarms()).peekNextScheduledAlarm() == null);
    }

    /** Switches the plan's 21:30 reminder on (1) or off (0) on the server, as another device would. */
    private void setClock(int planId, int handle) throws Exception {
        // Posts the fixed 21:30 time together with the on/off flag in handle.
        call("POST", "dtea-business-service/tea-plan/user/clock", token(),
                "{\"userPlanId\":" + planId + ",\"clock\":\"21:30\",\"handle\":" + handle + "}");
    }

    /**
     * Launches the app from its splash screen, as a fresh start would.
     */
    private void startApp() {
        launch(SplashActivity.class, new Intent(context(), SplashActivity.class));
        // Runs main-looper work that falls due within the next 1100 ms, so work the splash posts
        // with a delay up to that runs before settle().
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
    }
}

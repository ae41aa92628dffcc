/*
 * Schedules and cancels a daily repeating alarm that fires FitnessAlarmReceiver. setAlarm turns an
 * "H:mm" time into the next time it occurs and registers a RTC_WAKEUP repeat every day.
 * cancelAlarm rebuilds a PendingIntent with the same receiver class and the request code
 * 0x00001111 so that it matches the registered one. cancelAlarms clears the app's posted
 * notifications and leaves the alarm registered.
 */
package com.cytevan.health.base.alarm;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;

import java.util.Calendar;
import java.util.Objects;

public class FitnessAlarmUtils {

  /**
   * Blank or null time falls back to 9:00. A time with no colon schedules nothing. A non-numeric
   * part throws NumberFormatException, and "9:" throws ArrayIndexOutOfBoundsException because
   * split drops the trailing empty part.
   */
  public static void setAlarm(Context context, String time, AlarmMessage message) {
    LogUtil.log("FitnessAlarmUtils", "registerAlarm: ");
    if (StringUtils.isEmpty(time)) {
      time = "9:00";
    }
    if (time.contains(":")) {
      String[] times = time.split(":");
      int hour = Integer.parseInt(times[0]);
      int minute = Integer.parseInt(times[1]);
      Calendar calendar = Calendar.getInstance();
      int currHour = calendar.get(Calendar.HOUR_OF_DAY);
      int currMinute = calendar.get(Calendar.MINUTE);
      // If the target minute has already been reached today, the alarm moves to tomorrow. For
      // example, at 10:30 with time "9:00", currHour 10 > 9, so the first alarm fires tomorrow at
      // 9:00. At 9:00 exactly, currMinute 0 >= 0 also rolls it to tomorrow.
      if (currHour > hour || (currHour == hour && currMinute >= minute)) {
        calendar.add(Calendar.DATE, 1);
      }
      // Only hour and minute are set, so seconds and milliseconds stay as they are now.
      calendar.set(Calendar.HOUR_OF_DAY, hour);
      calendar.set(Calendar.MINUTE, minute);
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      Long alertTime = calendar.getTimeInMillis();
      Intent alarmIntent = new Intent(context.getApplicationContext(), FitnessAlarmReceiver.class);
      alarmIntent.putExtra("extra_notification_fitness_id", message.getId());
      alarmIntent.putExtra("extra_notification_message_title", message.getTitle());
      // The notification text is this fixed string, not the content of message. A null message
      // throws at getId.
      alarmIntent.putExtra("extra_notification_message_content", "打卡时间到，喝杯调理茶，感受惊喜变化！");
      // The fixed request code means a new call replaces the one scheduled alarm, and
      // FLAG_UPDATE_CURRENT puts the new extras into the existing PendingIntent.
      PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 0x00001111,
          alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      if (alarmManager != null) {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alertTime,
            AlarmManager.INTERVAL_DAY, sender);
      }
    }
  }

  /**
   * Cancels every notification this app has posted. Not only alarm notifications are cleared, and
   * no AlarmManager entry is touched. requireNonNull throws NullPointerException if the service is
   * unavailable.
   */
  public static void cancelAlarms(Context context) {
    LogUtil.log("FitnessAlarmUtils", "unregisterAlarms: ");
    ((NotificationManager) Objects.requireNonNull(
        context.getSystemService(Context.NOTIFICATION_SERVICE))).cancelAll();
  }

  /**
   * Cancels the daily alarm set by setAlarm; it matches the same receiver and request code.
   */
  public static void cancelAlarm(Context context) {
    // The extras can differ from the ones set in setAlarm because they are not used in
    // PendingIntent matching; the class and request code are enough.
    Intent intent = new Intent(context.getApplicationContext(), FitnessAlarmReceiver.class);
    PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 0x00001111,
        intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager != null) {
      alarmManager.cancel(sender);
    }
    // After the AlarmManager entry is removed, the PendingIntent itself is cancelled, so a later
    // getBroadcast creates a new one.
    sender.cancel();
  }
}

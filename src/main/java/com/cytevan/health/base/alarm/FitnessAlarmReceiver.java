/*
 * Handles the daily alarm broadcast that FitnessAlarmUtils.setAlarm schedules and turns it into a
 * notification. onReceive reads the title, content and fitness id extras and passes them to
 * showNotification. On Android O and later, showNotification first registers a high-importance
 * channel. It then builds the notification and packs the same values into a PushContentModel of
 * type 4. That model is serialized to JSON and attached to both the tap intent and the swipe
 * intent. Both intents go to TNotificationBroadcast under the extra key "ATTACHED".
 */
package com.cytevan.health.base.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cytevan.health.base.R;
import com.cytevan.health.base.push.PushContentModel;
import com.cytevan.health.base.push.TNotificationBroadcast;
import com.cytevan.health.library.statistics.LogUtil;
import com.google.gson.Gson;

import java.util.Random;

public class FitnessAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.log("FitnessAlarmReceiver", "onReceive: ");
    // A null intent posts nothing.
    if (intent != null) {
      String title = intent.getStringExtra("extra_notification_message_title");
      String message = intent.getStringExtra("extra_notification_message_content");
      // If the alarm intent lacks the id extra, -1 is used instead.
      int id = intent.getIntExtra("extra_notification_fitness_id", -1);
      showNotification(context, id, title, message);
    }
  }

  private void showNotification(Context context, int id, String title, String content) {
    // Each notification gets a random id seeded from nanoTime, so alarms on later days usually
    // post separate notifications instead of replacing one another.
    Random random = new Random(System.nanoTime());
    int notificationId = random.nextInt();
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Without a NotificationManager nothing is posted, so the channel is not created either.
    if (notificationManager == null) {
      return;
    }
    // Notification channels exist only from Android O, and posting to an unregistered channel
    // there shows nothing. Registering the same channel id again on later alarms keeps the
    // existing channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel("com.cytevan.health.fitness.id", "吃茶去提醒",
              NotificationManager.IMPORTANCE_HIGH);
      notificationManager.createNotificationChannel(channel);
    }

    LogUtil.log("FitnessAlarmReceiver", "showNotification: ");
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, "com.cytevan.health.fitness.id");
    BitmapFactory.decodeResource(context.getResources(),
        R.drawable.umeng_push_notification_default_large_icon);
    builder.setContentTitle(title).setContentText(content);
    builder.setWhen(System.currentTimeMillis())
        .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        .setAutoCancel(true);

    Notification notification = builder.build();
    PushContentModel contentModel = new PushContentModel();
    contentModel.setFitnessId(id);
    contentModel.setTitle(title);
    contentModel.setContent(content);
    // The same title, content and id go into the JSON model, so TNotificationBroadcast receives
    // them without reading the alarm intent.
    contentModel.setType(4);

    Gson gson = new Gson();
    String attachedData = gson.toJson(contentModel);
    // Both PendingIntents are set on the built Notification object, after build(), by assigning
    // its public fields directly.
    notification.contentIntent = createContentIntent(context, attachedData);
    notification.deleteIntent = createDeleteIntent(context, attachedData);
    notificationManager.notify(notificationId, notification);
  }

  /**
   * Wraps the JSON payload in a broadcast to TNotificationBroadcast for a tap on the notification.
   * It carries no ACTION extra, unlike the delete intent.
   */
  public PendingIntent createContentIntent(Context context, String attached) {
    Intent intent = new Intent();
    intent.setClass(context, TNotificationBroadcast.class);
    intent.putExtra("ATTACHED", attached);
    // The request code is the current time in milliseconds cut to int. FLAG_CANCEL_CURRENT cancels
    // any matching PendingIntent so that these extras replace the old ones.
    return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
        PendingIntent.FLAG_CANCEL_CURRENT);
  }

  public PendingIntent createDeleteIntent(Context context, String attached) {
    Intent intent = new Intent();
    intent.setClass(context, TNotificationBroadcast.class);
    intent.putExtra("ATTACHED", attached);
    intent.putExtra("ACTION", 11);
    // Adding 1 keeps this request code apart from the content intent's code in the same
    // millisecond. Both intents share their target, and extras don't count when intents are
    // matched, so they would otherwise match. ACTION 11 marks a swipe, which opens nothing.
    return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent,
        PendingIntent.FLAG_CANCEL_CURRENT);
  }
}

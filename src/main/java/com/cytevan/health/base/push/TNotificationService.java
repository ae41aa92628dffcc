/*
 * Service that turns a raw push message string into a system notification. start() packs the
 * string into an intent. onStartCommand parses it into a UMessage, and showNotification posts it
 * under a random id and remembers it in the static lastMessage. The tap and swipe-away go to
 * TNotificationBroadcast as actions 10 and 11, each carrying the raw message JSON. That receiver
 * clears lastMessage on a tap.
 */
package com.cytevan.health.base.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.cytevan.health.base.R;
import com.cytevan.health.base.util.StringUtils;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息通知服务，用于在前台展示推送消息通知
 */
public class TNotificationService extends Service {
    /**
     * Static, so it is shared process-wide; set in showNotification and reset to null by
     * TNotificationBroadcast on a click.
     */
    public static UMessage lastMessage;

    /**
     * msg is the message JSON text, as UMengNotificationService passes the push body.
     */
    public static void start(Context context, String msg) {
        Intent intent = new Intent();
        intent.setClass(context, TNotificationService.class);
        intent.putExtra("extra_notification_message", msg);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a sticky service with a null intent, which the default
        // super.onStartCommand result allows; there is then no message to show.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String msgString = intent.getStringExtra("extra_notification_message");
        // Malformed JSON is only logged, and no notification appears.
        try {
            showNotification(new UMessage(new JSONObject(msgString)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void  showNotification(UMessage message) {
        // A new random int per message, so each notification adds an entry instead of replacing
        // one with the same id.
        int notifyId = new Random(System.nanoTime()).nextInt();
        // Stored before the title check, so it is updated even when nothing is shown.
        lastMessage = message;

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Messages with an empty title are not shown.
        if (notificationManager != null && !StringUtils.isEmpty(message.title)) {

            // Android O 以上需要设置NotificationChannel
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists has no further effect on its
                // importance, so running this on each message is fine after the first.
                NotificationChannel channel = new NotificationChannel("com.cytevan.health.notification.channel.id",
                        "com.cytevan.health.notification.channel.name",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // The id must equal the channel created above, or on O and later the notification is
            // not displayed.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.cytevan.health.notification.channel.id");

            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.umeng_push_notification_default_large_icon);

            builder
                    .setContentTitle(message.title)
                    .setContentText(message.text)
                    .setTicker(message.ticker)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true);

            Notification n = builder.build();
            // Set on the built Notification; tapping sends a broadcast to TNotificationBroadcast
            // rather than starting an activity.
            n.contentIntent = buildClickIntent(this, message);
            n.deleteIntent = buildDismissIntent(this, message);

            notificationManager.notify(notifyId,n);
        }
    }

    public PendingIntent buildClickIntent(Context context, UMessage msg) {
        Intent intent = new Intent();

        intent.setClass(context, TNotificationBroadcast.class);
        intent.putExtra("MSG", msg.getRaw().toString());
        intent.putExtra("ACTION", 10);

        // PendingIntent matching ignores extras, so this request code (the millisecond clock cut
        // to int) keeps this intent from being taken as the dismiss intent and cancelled by
        // FLAG_CANCEL_CURRENT.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public PendingIntent buildDismissIntent(Context context, UMessage msg) {
        Intent intent = new Intent();

        intent.setClass(context, TNotificationBroadcast.class);
        intent.putExtra("MSG", msg.getRaw().toString());
        intent.putExtra("ACTION", 11);

        // +1 makes this code larger than the click code computed just before for the same
        // notification, so the two never match.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1),
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not supported.
        return null;
    }

}

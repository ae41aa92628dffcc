package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.base.push.TNotificationService;
import com.cytevan.health.base.push.UMengNotificationService;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the home-area tests: onboarded users, pushes, screens and dialogs the app opens by itself. */
public abstract class HomeTestCase extends AppTestCase {

    /** Signs in a user who has finished onboarding (chosen the interest tags). */
    protected UserModel signInOnboarded(String phone) throws Exception {
        UserModel user = signIn(phone);
        call("POST", "dtea-business-service/home/tags", user.getToken(), "[1]");
        return signIn(phone);
    }

    /** A push as the push service delivers it: the notification body and the app's ATTACHED data. */
    protected static String push(int type, String title, String content) throws Exception {
        JSONObject attached = new JSONObject().put("type", type).put("title", title).put("content", content);
        return new JSONObject()
                .put("display_type", "notification")
                .put("body", new JSONObject().put("ticker", content).put("title", content).put("text", title))
                .put("extra", new JSONObject().put("ATTACHED", attached.toString()))
                .toString();
    }

    /** The push arrives: the push service hands it to the app, which shows a notification. */
    protected Notification receive(String body) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Robolectric.setupService(UMengNotificationService.class).onMessage(context(), new Intent().putExtra("body", body));
        Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TNotificationService.class.getName(), show.getComponent().getClassName());
        Robolectric.buildService(TNotificationService.class, show).create().startCommand(0, 1);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The user taps the notification; returns the screen the app starts. */
    protected Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the screen that the activity (or the app) starts, and returns its intent. */
    protected Intent waitForStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** Waits until a dialog of this class shows, and returns the one shown last. */
    protected <T extends Dialog> T waitForDialog(Class<T> cls) {
        waitFor(() -> lastShown(cls) != null);
        return lastShown(cls);
    }

    private static <T extends Dialog> T lastShown(Class<T> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return cls.cast(shown.get(i));
            }
        }
        return null;
    }
}

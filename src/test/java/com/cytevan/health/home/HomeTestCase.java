package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.push.TNotificationService;
import com.cytevan.health.base.push.UMengNotificationService;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.userlibrary.data.UserModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the home-area tests. The app keeps its preferences, its activity stack and the
 * fast-tap guard for the whole process, so each test starts as a fresh install; screens are
 * destroyed after the test so that they leave the process-wide EventBus.
 */
public abstract class HomeTestCase extends AppTestCase {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void freshInstall() throws Exception {
        Object store = IPreference.PreferenceFactory.create(context());
        Field preferences = store.getClass().getDeclaredField("preferences");
        preferences.setAccessible(true);
        ((SharedPreferences) preferences.get(store)).edit().clear().commit();
        ActivityStack.getInstance().finishAllActivities();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    @Override
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        settle();
        return controller.get();
    }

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

    protected IPreference preference() {
        return IPreference.PreferenceFactory.create(context());
    }

    /** Waits until the screen shows all these texts (server answers arrive on other threads). */
    protected void waitForTexts(Activity activity, String... words) {
        waitFor(() -> texts(activity).containsAll(Arrays.asList(words)));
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

    /** A tap at human pace: the app drops taps that follow another within 500 ms. */
    protected void tap(View view) throws Exception {
        Field last = UiUtils.class.getDeclaredField("lastExitClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        view.performClick();
        settle();
    }

    protected void tap(Activity activity, String text) throws Exception {
        tap(withText(activity.getWindow().getDecorView(), text));
    }

    protected void tap(Dialog dialog, String text) throws Exception {
        tap(withText(dialog.getWindow().getDecorView(), text));
    }

    /** The view showing the text, or the nearest clickable view around it. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        View view = found.get(0);
        for (View candidate : found) {
            if (candidate instanceof TextView && text.contentEquals(((TextView) candidate).getText())) {
                view = candidate;
                break;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view of this class under root (depth first), or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

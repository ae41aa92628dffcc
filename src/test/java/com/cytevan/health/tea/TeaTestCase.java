package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.testing.AppTestCase;
import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the tea-area job tests. */
abstract class TeaTestCase extends AppTestCase {

    /**
     * The app keeps its map helpers (with the context they were made with) and the time of the
     * last tap in static fields, which outlive one test's application: each test starts as a new
     * process.
     */
    @Before
    public void newProcess() throws Exception {
        setStatic("com.cytevan.health.maplibrary.MapController", "instance", null);
        setStatic("com.cytevan.health.tealibrary.home.map.MapNavigator", "instance", null);
        pause();
    }

    /** The user pauses between taps (the app ignores a second tap within half a second). */
    protected static void pause() throws Exception {
        setStatic("com.cytevan.health.base.util.UiUtils", "lastExitClickTime", 0L);
    }

    private static void setStatic(String cls, String name, Object value) throws Exception {
        Field field = Class.forName(cls).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Lets network answers arrive and the screen redraw (data binding runs on the next frame). */
    protected void pass() {
        settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
    }

    /**
     * Waits (up to 10 s) until the screen shows all these texts, each scrolled into view as the
     * user would scroll to it.
     */
    protected void assertShows(Activity activity, String... wanted) {
        try {
            waitFor(() -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                for (String text : wanted) {
                    View view = find(activity.getWindow().getDecorView(), text);
                    if (view == null || view.getWidth() == 0) {
                        return false;
                    }
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(wanted) + " not shown: " + texts(activity));
        }
    }

    /** Waits (up to 10 s) until the screen no longer holds the text, even scrolled. */
    protected void assertGone(Activity activity, String text) {
        try {
            waitFor(() -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return find(activity.getWindow().getDecorView(), text) == null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(text + " still shown: " + texts(activity));
        }
    }

    /** Waits until the server holds this many collections of the user, then returns them. */
    protected JsonArray collects(int count) {
        JsonArray[] held = new JsonArray[1];
        waitFor(() -> {
            held[0] = call("GET", "dtea-business-service/target/user/collects", token(), null).getAsJsonArray("data");
            return held[0].size() == count;
        });
        settle(); // the app gets the server's answer too
        return held[0];
    }

    /** The signed-in user's token, as the app stored it. */
    protected String token() {
        return IPreference.provider.create(context()).getString("key_token");
    }

    /** Signs in and opens the home screen as the app shows it after sign-in. */
    protected HomeActivity home() throws Exception {
        signIn(PHONE);
        return launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
    }

    /** Opens the 问茶 tab of the home screen. */
    protected HomeActivity teaTab() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        pass();
        return home;
    }

    /** Opens the tea the 问茶 tab's recommendation shows first under the six-teas tab. */
    protected Activity openRecommendedTea(HomeActivity home, String sixTeasTab) throws Exception {
        click(home, sixTeasTab);
        click(home, "西湖龙井");
        Intent detail = nextStarted(home);
        assertEquals(TeaDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        return follow(detail);
    }

    /** Picks the screen that answers an implicit intent (a lchh:// link), as the system would. */
    protected Intent resolve(Intent intent) {
        ResolveInfo info = context().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no screen answers " + intent);
        }
        return new Intent(intent).setClassName(context(), info.activityInfo.name);
    }

    /** Clicks the shown text, as a finger on it would: the nearest clickable view holding it. */
    protected void click(Activity activity, String text) {
        assertShows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not shown: " + texts(activity));
        }
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("\"" + text + "\" is not clickable");
            }
            view = (View) view.getParent();
        }
        try {
            pause();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        view.performClick();
        pass();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

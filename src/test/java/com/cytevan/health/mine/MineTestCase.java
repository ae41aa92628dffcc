package com.cytevan.health.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the Mine-area job tests: the Mine and 问茶 tabs, taps on shown texts, coming back. */
public abstract class MineTestCase extends AppTestCase {

    /** HomeActivity as the app shows it, switched to the 我的 tab (its first-view guide already seen). */
    protected HomeActivity openMineTab() {
        return mineTab().get();
    }

    /** The same, kept under control to come back to. */
    protected ActivityController<HomeActivity> mineTab() {
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_mine_guide", true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        settle();
        home.get().findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        return home;
    }

    /** The archive hub as the 问茶 tab's "调整方案" opens it, kept under control to come back to. */
    protected ActivityController<Activity> openArchiveFromTeaTab() throws Exception {
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_doctor_guide", true);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        settle();
        tap(home, "调整方案");
        return start(nextStarted(home));
    }

    /** Starts the screen an intent names and keeps its controller (to bring it back later). */
    @SuppressWarnings("unchecked")
    protected ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /** The user comes back to this screen from the one it opened. */
    protected void comeBack(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        settle();
    }

    /** Wall-clock time of the last tap (the app drops a tap within half a second of the last one). */
    private static long lastTap;

    @Before
    public void freshPace() {
        lastTap = System.currentTimeMillis();
    }

    /** Waits, at a person's pace, until the app takes another tap (UiUtils.isFastClick reads the wall clock). */
    protected void pace() {
        waitFor(() -> System.currentTimeMillis() - lastTap > 520);
        lastTap = System.currentTimeMillis();
    }

    /** Taps the text the user sees on the screen. */
    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text the user sees under this view: clicks the nearest clickable view holding it. */
    protected void tap(View root, String text) {
        pace();
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text \"" + text + "\" on screen: " + textsIn(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the picture the user sees, found by what it shows (its content description). */
    protected void tapPicture(View root, String description) {
        pace();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no picture \"" + description + "\" on screen");
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** Waits until the text shows under this view, letting animations run meanwhile. */
    protected void waitShowing(View root, String text) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return textsIn(root).contains(text);
        });
    }

    /** The texts shown under a view (a dialog's window, a list row). */
    protected static List<String> textsIn(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog on top, which must be showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    protected static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Drags a view horizontally by dx pixels (to the left when dx is positive), as a finger would. */
    protected static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f + dx / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - dx, 10, 0));
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    protected static Intent nextOf(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}

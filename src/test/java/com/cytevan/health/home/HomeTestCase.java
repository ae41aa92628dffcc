package com.cytevan.health.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.testing.AppTestCase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    protected IPreference preference() {
        return IPreference.PreferenceFactory.create(context());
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
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable() ? view : found.get(0);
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

package com.cytevan.health.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

/** Shared steps of the Mine-area job tests: the Mine tab of HomeActivity and taps on shown texts. */
public abstract class MineTestCase extends AppTestCase {

    /** HomeActivity as the app shows it, switched to the 我的 tab (its first-view guide already seen). */
    protected HomeActivity openMineTab() {
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_mine_guide", true);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        return home;
    }

    /** Taps the text the user sees: clicks the nearest clickable view holding it. */
    protected static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no text \"" + text + "\" on screen: " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    /** Follows the screen the activity started and returns it. */
    protected Activity next(Activity activity) throws ClassNotFoundException {
        return follow(nextStarted(activity));
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }
}

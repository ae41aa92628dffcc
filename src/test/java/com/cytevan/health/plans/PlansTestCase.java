package com.cytevan.health.plans;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps as a user makes them: on the view that shows a text (or its clickable parent), and never
 * faster than the app's 0.5 s repeat-tap guard (UiUtils.isFastClick, on the wall clock).
 */
public abstract class PlansTestCase extends AppTestCase {

    private long lastTap;

    protected void tap(View view) {
        waitFor(() -> System.currentTimeMillis() - lastTap > 550);
        view.performClick();
        lastTap = System.currentTimeMillis();
        settle();
    }

    protected void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    protected void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + allTexts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The latest dialog, with the texts it shows. */
    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is shown");
        }
        return dialog.getWindow().getDecorView();
    }

    protected String token() {
        return IPreference.provider.create(context()).getString("key_token");
    }

    protected static View find(View view, String text) {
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

    /** Every text in the view tree that is not hidden (scrolled-off texts included). */
    protected static List<String> allTexts(View view) {
        List<String> out = new ArrayList<>();
        collectAll(view, out);
        return out;
    }

    private static void collectAll(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

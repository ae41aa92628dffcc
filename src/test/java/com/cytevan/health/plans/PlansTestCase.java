package com.cytevan.health.plans;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.testing.AppTestCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps as a user makes them: on the view that shows a text (or its clickable parent), and never
 * faster than the app's 0.5 s repeat-tap guard (UiUtils.isFastClick, on the wall clock, kept
 * across tests).
 */
public abstract class PlansTestCase extends AppTestCase {

    /** The guard's last tap is static: a test that ran just before may have tapped. */
    private long lastTap = System.currentTimeMillis();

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

    /** Picks a course's tags and starts the plan made for them, on the server; returns its id. */
    protected int startPlan(int courseId, int tagId) throws Exception {
        JsonObject match = call("POST", "dtea-business-service/tea-plan/symptoms/" + courseId + "/tags", token(), "[" + tagId + "]");
        int planId = match.getAsJsonObject("data").get("fitnessId").getAsInt();
        call("POST", "dtea-business-service/tea-plan/user/record/" + planId, token(), "{}");
        return planId;
    }

    /** The user's plans on the server: 1 running, 2 ended. */
    protected JsonArray plans(int handle) throws Exception {
        return call("GET", "dtea-business-service/tea-plan/user/records/" + handle, token(), null).getAsJsonArray("data");
    }
}

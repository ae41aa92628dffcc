package com.cytevan.health.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.cytevan.health.testing.AppTestCase;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/** Shared steps of the Mine-area job tests: the archive hub, pictures tapped, texts shown. */
public abstract class MineTestCase extends AppTestCase {

    /** The archive hub as the 问茶 tab's "调整方案" opens it. */
    protected Activity openArchiveFromTeaTab() throws Exception {
        Activity home = openTeaTab();
        tap(home, "调整方案");
        return follow(nextStarted(home));
    }

    /** Opens the screen with no network, so its lists never load, then brings the network back. */
    protected <T extends Activity> T launchOffline(Class<T> cls) {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        T activity = launch(cls, new Intent());
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        return activity;
    }

    /** Taps the picture the user sees, found by what it shows (its content description). */
    protected void tapPicture(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown()) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no picture \"" + description + "\" on screen");
    }

    /** The archive as the server holds it. */
    protected JsonObject document(String token) throws Exception {
        return call("GET", "dtea-business-service/factor/user/document", token, null).getAsJsonObject("data");
    }

    /** On the shown daily card: stops the draw, turns the card over (its reading shows), closes it. */
    protected void drawAndRead(View card, String token) throws Exception {
        tap(card, "停");
        assertShows(card, "解签");
        tap(card, "解签");
        assertShows(card, call("GET", "dtea-business-service/day/history", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("introduction").getAsString());
        tapPicture(card, "关闭");
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }
}

package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.fullwiki.FullSearchWikiActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonArray;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps of the tea-area job tests. */
abstract class TeaTestCase extends AppTestCase {

    /** Lets network answers arrive and the screen redraw (data binding runs on the next frame). */
    protected void pass() {
        settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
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

    /** Signs in and opens the home screen as the app shows it after sign-in. */
    protected HomeActivity home() throws Exception {
        signIn(PHONE);
        return launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
    }

    /** The home screen's search bar opens the global search. */
    protected Activity openSearch() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.main_toolbar_content).performClick();
        Intent next = nextStarted(home);
        assertEquals(FullSearchWikiActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    /** Searches a word and opens the result that shows this text: an H5 screen of this class, loaded from url. */
    protected Activity searchAndOpen(String word, String result, Class<? extends Activity> screen, String url) throws Exception {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.search_edit)).setText(word);
        pass();
        tap(search, result);
        Intent next = nextStarted(search);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity page = follow(next);
        assertEquals(url, loadedUrl(page));
        pageLoaded(page);
        return page;
    }

    /** Waits (in looper time) until the app evaluates this page function, then answers it as the H5 page would. */
    protected static void pageAnswers(Activity page, String function, String value) {
        ShadowWebView web = shadowOf(((WebViewActivity) page).getWebView());
        for (int i = 0; i < 40; i++) {
            String js = web.getLastEvaluatedJavascript();
            if (js != null && js.contains(function + "(")) {
                web.getLastEvaluatedJavascriptCallback().onReceiveValue(value);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("the app never called the page's " + function + "()");
    }

    /** Signs in and opens the 问茶 tab of the home screen. */
    protected HomeActivity teaTab() throws Exception {
        signIn(PHONE);
        HomeActivity home = openTeaTab();
        pass();
        return home;
    }

    /** Opens the tea the 问茶 tab's recommendation shows first under the six-teas tab. */
    protected Activity openRecommendedTea(HomeActivity home, String sixTeasTab) throws Exception {
        tap(home, sixTeasTab);
        tap(home, "西湖龙井");
        Intent detail = nextStarted(home);
        assertEquals(TeaDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        return follow(detail);
    }
}

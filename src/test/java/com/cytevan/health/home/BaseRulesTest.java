/*
 * Checks base-layer rules the jobs rely on. Preferences read back each stored type and give fixed
 * defaults for absent keys. UrlRouter starts the matching screen for each kind of H5 link with the
 * link as extra and a new-task flag, falls back to a web page for a shop link, and starts nothing
 * for an empty link or unknown route. The login wall sends guests to sign-in and users to the
 * points page, and a session ended on the server brings up a dialog that clears the token and
 * reopens sign-in.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.ad.PersonalTagWebViewActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.library.forum.ForumWebViewActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.home.TeaDoctorQAWebViewActivity;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules of the base layer that every job rests on. */
public class BaseRulesTest extends HomeTestCase {

    @Test
    public void preferencesReadBackWhatWasStoredAndDefaultWhenAbsent() {
        IPreference store = preference();
        store.put("key_download_id", 42L);
        store.put("key_download_statue", 8);
        store.put("key_hide_guide", true);
        store.put("key_token", "t-1");
        assertEquals(42L, store.getLong("key_download_id"));
        assertEquals(8, store.getInt("key_download_statue"));
        assertTrue(store.getBoolean("key_hide_guide"));
        // Each value reads back through the getter of its own type.
        assertEquals("t-1", store.getString("key_token"));

        store.remove("key_token");
        assertNull(store.getString("key_token"));
        // Absent keys default to -1 for ints and longs, false for booleans and null for strings.
        assertEquals(-1, store.getInt("key_activity_version_number"));
        assertEquals(-1L, store.getLong("key_user_id"));
        assertFalse(store.getBoolean("key_activity_is_visible"));
    }

    @Test
    public void urlRouterOpensTheScreenForEachKindOfLink() {
        String h5 = "https://www.app-portal.example/";
        assertRoute(h5 + "article/#/recommend/scented?id=3", TeaDetailWebViewActivity.class);
        assertRoute(h5 + "article/#/recommend/articleDetail?id=1", ArticleDetailActivity.class);
        assertRoute(h5 + "article/#/project/12", ArticleDetailActivity.class);
        assertRoute(h5 + "article/#/blueGrandpaQuestionDetails?nativeapp=true&id=5", TeaDoctorQAWebViewActivity.class);
        assertRoute(h5 + "active/#/teaActivity/2", OfflineActivityDetailActivity.class);
        assertRoute(h5 + "commonpages/#/activityIntroPage?id=1", PersonalTagWebViewActivity.class);
        assertRoute(h5 + "article/#/bbs/ansDetail?answerId=9", ForumWebViewActivity.class);
        assertRoute(h5 + "article/#/topic/spring", WebViewActivity.class);
        // a shop link without its app falls back to the web page; an empty link opens nothing
        assertRoute("{\"originUrl\":\"https://m.shop.example/1\",\"schemeUrl\":\"openApp.jdMobile://virtual?id=1\"}", WebViewActivity.class);
        UrlRouter.open(context(), "");
        RouteNavigator.navigate(context(), "teaModule/NoSuchActivity", new Intent());
        // getNextStartedActivity removes each intent it returns, so after the assertRoute calls
        // only these two calls could have left one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void assertRoute(String url, Class<?> screen) {
        UrlRouter.open(context(), url);
        // Robolectric records the start on the application, since UrlRouter opens from a context
        // here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, screen.getName(), started.getComponent().getClassName());
        // For a JSON link the loaded URL is not the link string itself, so the extra is not
        // compared.
        if (!url.startsWith("{")) {
            assertEquals(url, started.getStringExtra("extra_load_url"));
        }
        // Every routed start must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void loginWallSendsGuestsToLoginAndLetsUsersThrough() throws Exception {
        HomeActivity guest = launch(HomeActivity.class, new Intent());
        tap(guest.findViewById(R.id.main_toolbar_sign));
        // A guest tapping the sign button gets the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        signIn(PHONE);
        HomeActivity user = launch(HomeActivity.class, new Intent());
        tap(user.findViewById(R.id.main_toolbar_sign));
        Intent sign = nextStarted(user);
        assertEquals(PersonalTagWebViewActivity.class.getName(), sign.getComponent().getClassName());
        // A signed-in user gets the points page instead.
        assertTrue(sign.getStringExtra("extra_load_url").contains("integral/earnpoints"));
    }

    @Test
    public void endedSessionAsksToSignInAgain() throws Exception {
        UserModel user = signIn(PHONE);
        // Ends the session on the server while the app still stores the token.
        call("GET", "dtea-user-service/login/logout", user.getToken(), null);   // e.g. signed out elsewhere
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Dialog dialog = waitForDialog(BaseConfirmDialog.class);
        assertTrue(find(dialog.getWindow().getDecorView(), "登录已失效，请重新登录").isShown());
        tap(dialog, "重新登录");
        // The dialog's button clears the stored token before opening sign-in.
        assertNull(preference().getString("key_token"));
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}

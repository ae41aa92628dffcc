/*
 * Exercises push delivery end to end: HomeTestCase builds a push body, runs it through the push
 * service and the notification service, and then sends the notification's pending intents. Tests
 * check which screen each push type opens, that a dismissed notification opens nothing, and that a
 * push received while the app is closed goes through the splash and home before reaching its link.
 * Started activities are read from the application shadow, so earlier entries must be drained
 * before checking that nothing started.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import com.cytevan.health.mine.information.InformationDetailActivity;
import com.cytevan.health.splash.SplashActivity;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J41 receive push notifications and open their targets. */
public class PushJobTest extends HomeTestCase {

    @Test
    public void tappedMessagePushOpensTheMessage() throws Exception {
        signIn(PHONE);
        launch(HomeActivity.class, new Intent());
        // push() puts its third argument into the body's title, so the notification title is
        // "春季养生提醒" while the second argument becomes the text.
        Notification shown = receive(push(2, "春天到了，记得多喝花草茶。", "春季养生提醒"));
        assertEquals("春季养生提醒", shown.extras.getString(Notification.EXTRA_TITLE));

        // A type-2 push opens the information detail screen, which must show both the title and
        // the text.
        Activity message = follow(tap(shown));
        assertTrue(message instanceof InformationDetailActivity);
        assertTrue(texts(message).containsAll(java.util.Arrays.asList("春季养生提醒", "春天到了，记得多喝花草茶。")));
    }

    @Test
    public void swipedAwayPushOpensNothing() throws Exception {
        signIn(PHONE);
        launch(HomeActivity.class, new Intent());
        Notification shown = receive(push(2, "春天到了，记得多喝花草茶。", "春季养生提醒"));
        // Drains every activity already recorded as started, so the assertion below sees only what
        // the delete intent causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The delete intent is the one sent when the user swipes the notification away.
        shown.deleteIntent.send();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushWhileTheAppIsClosedStartsItThenOpensTheLink() throws Exception {
        signInOnboarded(PHONE);
        preference().put("key_hide_guide", true);
        // Marks the app as closed, so tapping the notification starts the splash instead of the
        // link target.
        preference().put("app_is_exit", true);
        Notification shown = receive(push(1, "https://www.app-portal.example/article/#/recommend/articleDetail?id=2", "睡前喝什么茶"));
        Intent start = tap(shown);
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());

        Activity splash = follow(start);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Activity home = follow(nextStarted(splash));
        assertTrue(home instanceof HomeActivity);
        // Once home starts, it goes on to open the article the push carried, passing the link in
        // "extra_load_url".
        Intent article = nextStarted(home);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("extra_load_url").endsWith("articleDetail?id=2"));
    }

    @Test
    public void dailyPushOpensTodaysDailyForTheReader() throws Exception {
        String token = signIn(PHONE).getToken();
        launch(HomeActivity.class, new Intent());
        // resolve turns the app's own scheme link into the screen that handles it before that
        // screen is launched.
        Activity daily = follow(resolve(tap(receive(push(1, "lchh://lchhhost/daily_detail", "今日健康日刊")))));
        // Today's daily is fetched from the server so the screen's title can be compared with it.
        JsonObject today = call("GET", "dtea-business-service/daily/detail", token, null).getAsJsonObject("data");
        assertShows(daily, today.getAsJsonObject("content").get("title").getAsString(), "温水泡茶", "空腹浓茶"); // not tested yet
    }
}

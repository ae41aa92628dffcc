/*
 * Checks where the splash screen leads: on a first run it opens the three-page guide, whose last
 * button stores the hide-guide flag and opens login. On later starts it routes by session to
 * login, to home for an onboarded user, or to phone binding for a third-party account.
 * routeFromSplash repeats the launch, clock advance and check that the splash finished for each
 * session.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cytevan.health.R;
import com.cytevan.health.guide.GuideActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.splash.SplashActivity;
import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J01: launch, first-run guide and start-up routing. */
public class StartupJobTest extends HomeTestCase {

    @Test
    public void firstRunShowsGuideThenLogin() throws Exception {
        Activity splash = launch(SplashActivity.class, new Intent());
        assertTrue(texts(splash).contains("懂体质，喝好茶"));
        // Advances the clock past the splash's delay; afterwards the splash has finished itself
        // and started the next screen.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Activity guide = follow(nextStarted(splash));
        assertTrue(guide instanceof GuideActivity);
        assertTrue(texts(guide).contains("测体质，懂自己"));

        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        // Passing false skips the smooth scroll, so no animation has to run before settle renders
        // the third page.
        pager.setCurrentItem(2, false);   // the user swipes twice
        settle();
        assertTrue(texts(guide).contains("饮茶计划，每日打卡"));
        tap(guide, "立即体验");
        // This flag is what makes later starts skip the guide, as the second test relies on.
        assertTrue(preference().getBoolean("key_hide_guide"));
        Activity login = follow(nextStarted(guide));
        assertTrue(login instanceof LoginActivity);
        assertTrue(texts(login).contains("手机号登录"));
    }

    @Test
    public void laterStartsSkipGuideAndRouteBySession() throws Exception {
        // With the guide hidden and nobody signed in, the splash routes to login.
        preference().put("key_hide_guide", true);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());

        // a user who has finished onboarding goes home
        signInOnboarded(PHONE);
        assertEquals(HomeActivity.class.getName(), routeFromSplash());

        // a third-party account without a phone number must bind one first
        signInWith(1, "wx-openid-1", "茶友");
        assertEquals(PhoneBindActivity.class.getName(), routeFromSplash());
    }

    /**
     * Returns only the class name of the started screen, so each session's route is compared as a
     * plain string.
     */
    private String routeFromSplash() {
        Activity splash = launch(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }
}

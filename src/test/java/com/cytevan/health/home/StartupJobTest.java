package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.guide.GuideActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.splash.SplashActivity;
import com.cytevan.health.testing.AppTestCase;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J01: launch, first-run guide and start-up routing. */
public class StartupJobTest extends AppTestCase {

    @Test
    public void firstRunShowsGuideThenLogin() throws Exception {
        Activity splash = launch(SplashActivity.class, new Intent());
        System.out.println("SPLASH " + texts(splash));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent next = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        GuideActivity guide = (GuideActivity) follow(next);
        System.out.println("GUIDE " + texts(guide));
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        pager.setCurrentItem(2);
        settle();
        System.out.println("GUIDE3 " + texts(guide));
        guide.findViewById(R.id.guide_enter_btn).performClick();
        Intent login = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(IPreference.PreferenceFactory.create(context()).getBoolean("key_hide_guide"));
        Activity l = follow(login);
        System.out.println("LOGIN " + texts(l));
    }
}

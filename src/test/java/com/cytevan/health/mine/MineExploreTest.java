package com.cytevan.health.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;

public class MineExploreTest extends AppTestCase {

    private View tagged(Activity a, String tag) {
        return a.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void explore() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        System.out.println("TEXTS " + texts(home));
        home.findViewById(R.id.home_personal_info).performClick();
        settle();
        Intent i = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        System.out.println("STARTED " + i);
        if (i != null) {
            Activity p = follow(i);
            System.out.println("PROFILE " + texts(p));
        }
    }
}

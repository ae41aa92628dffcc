package com.cytevan.health.mine2;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;

public class ExploreTest extends AppTestCase {

    @Test
    public void explore() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        System.out.println("TEXTS " + texts(home));
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}

package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cytevan.health.home.HomeActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J24: draw the daily sign card, read it, earn points, share it. */
public class SignCardJobTest extends MineTestCase {

    @Test
    public void drawReadAndShareTheDailyCard() throws Exception {
        String token = signIn(PHONE).getToken();
        ActivityController<HomeActivity> home = mineTab();
        tapPicture(home.get().getWindow().getDecorView(), "签到");
        settle();
        Dialog card = dialog();
        System.out.println("DRAWING " + textsIn(card.getWindow().getDecorView()));
        tap(card.getWindow().getDecorView(), "停");
        waitFor(() -> textsIn(card.getWindow().getDecorView()).contains("解签"));
        System.out.println("STOPPED " + textsIn(card.getWindow().getDecorView()));
        JsonObject drawn = call("GET", "dtea-business-service/day/history", token, null);
        System.out.println("HISTORY " + drawn);
        tap(card.getWindow().getDecorView(), "解签");
        settle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("OPENED " + textsIn(card.getWindow().getDecorView()));
        System.out.println("POINTS " + call("GET", "dtea-business-service/home/user/point", token, null));
        tapPicture(card.getWindow().getDecorView(), "分享日签");
        settle();
        Intent share = nextOf(home.get());
        System.out.println("SHARE " + share + " " + (share == null ? null : share.getExtras()));
        if (share != null) {
            Activity s = follow(share);
            System.out.println("SHARESCREEN " + texts(s));
        }
        tapPicture(card.getWindow().getDecorView(), "关闭");
        settle();
        System.out.println("CLOSED " + card.isShowing() + " " + texts(home.get()));
    }
}

package com.cytevan.health.mine;

import android.app.Activity;
import android.view.View;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class BonusProbeTest extends MineTestCase {
    @Test
    public void probe() throws Exception {
        String token = signIn(PHONE).getToken();
        ServerHistory.signedOnDaysBefore(token, 2);
        HomeActivity home = openMineTab();
        tap(home, "积分");
        Activity page = follow(nextStarted(home));
        System.out.println("PAGE " + page + " " + org.robolectric.Shadows.shadowOf(((WebViewActivity) page).getWebView()).getLastLoadedUrl());
        pace();
        ((WebViewActivity) page).getWebView().handleMessages("[{\"handlerName\":\"androidFunction\",\"callbackId\":\"cb_1\",\"data\":\"{\\\"action\\\":\\\"signDraw\\\"}\"}]");
        settle();
        View card = dialogView();
        System.out.println("CARD " + textsIn(card));
        tap(card, "停");
        waitFor(() -> textsIn(card).contains("解签"));
        tap(card, "解签");
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapPicture(card, "关闭");
        settle();
        System.out.println("BONUS " + dialogShowing() + " " + textsIn(dialogView()));
        tap(dialogView(), "立即领取");
        settle();
        System.out.println("NEXT " + nextOf(page) + " " + (nextOf(page) == null ? null : nextOf(page).getExtras()));
    }
}

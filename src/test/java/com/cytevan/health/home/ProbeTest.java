package com.cytevan.health.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProbeTest extends HomeTestCase {

    @Test
    public void probe() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        tap(d, "立即更新");
        settle();
        System.out.println("CONNS " + shadowOf(home.getApplication()).getBoundServiceConnections());
        System.out.println("STARTED " + shadowOf(home.getApplication()).peekNextStartedService());
        DownloadManager dm = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        System.out.println("DM " + shadowOf(dm).getRequestCount());
    }
}

package com.cytevan.health.home;

import android.app.Dialog;
import android.content.Intent;

import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProbeTest extends AppTestCase {

    @Test
    public void probe() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        settle();
        System.out.println("HOME " + texts(home));
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + (d != null ? " showing=" + d.isShowing() : ""));
        if (d != null) {
            java.util.List<String> out = new java.util.ArrayList<>();
            dump(d.getWindow().getDecorView(), out);
            System.out.println("DIALOG TEXTS " + out);
        }
    }

    static void dump(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText() + "|" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}

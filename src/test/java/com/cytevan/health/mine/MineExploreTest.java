package com.cytevan.health.mine;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineExploreTest extends MineTestCase {

    private void dump(String label, Activity a) {
        System.out.println("== " + label + " " + a.getClass().getSimpleName() + " " + texts(a));
    }

    private void tryNext(String label, HomeActivity home, String text) {
        try {
            tap(home, text);
            settle();
            Intent i = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            System.out.println("== " + label + " started " + i + " extras " + (i == null ? null : i.getExtras()));
            System.out.println("== toast " + ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
            if (i != null && i.getComponent() != null) {
                Activity a = follow(i);
                dump(label, a);
            }
        } catch (Throwable t) {
            System.out.println("== " + label + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void profile() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        dump("mine", home);
        tryNext("profile", home, "茶友10001");
    }

    @Test
    public void notices() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        home.findViewById(R.id.home_personal_notification_view).performClick();
        settle();
        Intent i = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        System.out.println("== notices started " + i);
        if (i != null) { Activity a = follow(i); dump("notices", a); }
    }

    @Test
    public void prizes() throws Exception {
        signIn(PHONE);
        tryNext("prizes", openMineTab(), "我的奖品");
    }

    @Test
    public void invite() throws Exception {
        signIn(PHONE);
        tryNext("invite", openMineTab(), "邀请有奖");
    }

    @Test
    public void signCard() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        try {
            home.getWindow().getDecorView().findViewById(R.id.home_personal_info);
            android.view.ViewGroup info = home.findViewById(R.id.home_personal_info);
            info.getChildAt(1).performClick();
            settle();
            System.out.println("== dialog " + ShadowDialog.getLatestDialog());
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != null) {
                java.util.List<String> out = new java.util.ArrayList<>();
                System.out.println("== dialog showing " + d.isShowing());
                dumpView(d.getWindow().getDecorView(), "");
            }
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void archives() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        settle();
        dump("tea tab", home);
        tryNext("archives", home, "调整方案");
    }

    static void dumpView(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpView(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }
}

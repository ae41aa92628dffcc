package com.cytevan.health.mine;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.userlibrary.data.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineExplore2Test extends MineTestCase {

    private void dump(String label, Activity a) {
        System.out.println("== " + label + " " + a.getClass().getSimpleName() + " " + texts(a));
    }

    private Activity archives() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        settle();
        tap(home, "调整方案");
        return next(home);
    }

    private Activity step(String label, Activity from, String text) throws Exception {
        tap(from, text);
        settle();
        Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        System.out.println("== " + label + " started " + i + " toast " + ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
        if (i != null && i.getComponent() != null) {
            Activity a = follow(i);
            dump(label, a);
            return a;
        }
        return null;
    }

    @Test
    public void taste() throws Exception {
        UserModel u = signIn(PHONE);
        Activity arch = archives();
        dump("arch", arch);
        Activity t = step("taste", arch, "饮茶偏好");
        try {
            tap(t, "清淡");
            settle();
            dump("taste after tap", t);
            tap(t, "香气");
            settle();
            dump("taste tab2", t);
            tap(t, "花香");
            settle();
            dump("taste after tap2", t);
            t.findViewById(R.id.left_iv).performClick();
            settle();
            System.out.println("== finishing " + t.isFinishing());
            System.out.println("== doc " + call("GET", "dtea-business-service/factor/user/document", u.getToken(), null));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        Activity arch2 = archives();
        dump("arch2", arch2);
    }

    @Test
    public void prevent() throws Exception {
        UserModel u = signIn(PHONE);
        Activity arch = archives();
        Activity t = step("prevent", arch, "想预防的疾病");
        try {
            tap(t, "高血压");
            settle();
            dump("prevent after tap", t);
            MineExploreTest.dumpView(t.getWindow().getDecorView(), "");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    @Test
    public void habitus() throws Exception {
        UserModel u = signIn(PHONE);
        Activity arch = archives();
        Activity t = step("habitus", arch, "身高体重");
        try {
            MineExploreTest.dumpView(t.getWindow().getDecorView(), "");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    @Test
    public void interestTea() throws Exception {
        UserModel u = signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "茶友10001");
        Activity p = next(home);
        Activity t = step("interest", p, "兴趣茶");
        try {
            MineExploreTest.dumpView(t.getWindow().getDecorView(), "");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}

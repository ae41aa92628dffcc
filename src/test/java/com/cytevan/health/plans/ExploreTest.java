package com.cytevan.health.plans;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

public class ExploreTest extends AppTestCase {

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        v.performClick();
        settle();
    }

    @Test
    public void explore() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        home.findViewById(com.cytevan.health.R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        click(home, "测测体质");
        Activity qh = follow(nextStarted(home));
        System.out.println("QHOME " + qh.getClass() + texts(qh));
        try { click(qh, "开始测试"); } catch (Throwable t) { System.out.println(t); }
        Activity q = follow(nextStarted(qh));
        System.out.println("Q " + q.getClass() + texts(q));
        for (int i = 0; i < 30 && !q.isFinishing(); i++) {
            click(q, "有时");
            System.out.println("Q" + i + " " + texts(q));
        }
        Activity r = follow(nextStarted(q));
        System.out.println("R " + r.getClass() + texts(r));
    }
}

package com.cytevan.health.home;

import android.app.Dialog;
import android.content.Intent;

import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProbeTest extends AppTestCase {

    @Test
    public void probe() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        settle();
        System.out.println("HOME " + texts(home));
        android.support.v7.widget.RecyclerView rv = home.findViewById(com.cytevan.health.R.id.main_recycler);
        System.out.println("RV count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) { java.util.List<String> o = new java.util.ArrayList<>(); tree(rv.getChildAt(i), o, ""); System.out.println("ITEM " + i + "\n" + String.join("\n", o)); }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
        System.out.println("DIALOG " + d + (d != null ? " showing=" + d.isShowing() : ""));
        if (d != null) {
            java.util.List<String> out = new java.util.ArrayList<>();
            dump(d.getWindow().getDecorView(), out);
            System.out.println("DIALOG TEXTS " + out);
        }}
    }

    static void tree(android.view.View v, java.util.List<String> out, String ind) {
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        out.add(ind + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tree(((android.view.ViewGroup) v).getChildAt(i), out, ind + "  ");
    }

    static void dump(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText() + "|" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}

// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: only the members this
// app calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Shows a guide's pages one after another in a dimmed layer over the activity's decor view. A
 * tap (anywhere, or on one of the page's dismiss ids) moves on to the next page; after the last
 * page the layer is removed.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        showPage(0);
    }

    /** Removes the guide layer; no further page is shown. */
    public void remove() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
        current = builder.pages.size();
    }

    private void showPage(int index) {
        Activity activity = builder.fragment.getActivity();
        if (index >= builder.pages.size() || activity == null) {
            remove();
            return;
        }
        current = index;
        if (layer == null) {
            layer = new FrameLayout(activity);
            layer.setBackgroundColor(Color.argb(178, 0, 0, 0));
            layer.setClickable(true);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layer.removeAllViews();
        final GuidePage page = builder.pages.get(index);
        View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layer, false);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        };
        for (int id : page.getClickToDismissIds()) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        layer.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
        layer.addView(view);
    }
}

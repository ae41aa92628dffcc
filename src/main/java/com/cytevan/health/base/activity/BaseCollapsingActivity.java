package com.cytevan.health.base.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevan.health.base.R;

/**
 * Screen whose header (set with initAppBar) collapses into the toolbar while the content, held in
 * a NestedScrollView, scrolls up.
 */
public class BaseCollapsingActivity extends BaseLinearActivity {

    protected NestedScrollView mNestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNestedScrollView = findViewById(R.id.base_nested_scroll_view);
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.base_collapsing_activity;
    }

    /**
     * Puts the given layout into the collapsing part of the app bar.
     */
    public void initAppBar(int layoutId) {
        ViewGroup container = findViewById(R.id.custom_collapsing_container);
        container.removeAllViews();
        LayoutInflater.from(this).inflate(layoutId, container, true);
    }
}

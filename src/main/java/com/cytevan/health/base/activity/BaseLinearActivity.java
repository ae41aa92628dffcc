package com.cytevan.health.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Screen with a toolbar on top and a pull-to-refresh layout around the content. The layout given
 * to setContentView is placed inside the refresh layout. Fragments go into the view with id
 * contentFrame: the subclass layout's own one, or else the content container itself.
 */
public class BaseLinearActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadmoreListener {

    protected ViewGroup mRootContainer;
    protected Toolbar mToolbar;
    protected View mToolbarBottomDivider;
    protected ImageView mBackBtn;
    protected TextView leftTv;
    protected TextView mToolBarTitle;
    protected TextView mRightTv;
    protected ImageView mRightIv;

    // The same views under the names that screens of the older version use.
    protected Toolbar toolbar;
    protected View rootView;
    protected View titleDivider;
    protected TextView titleText;
    protected ImageView backImage;
    protected ImageView leftImageView;
    protected ImageView backButton;

    private SmartRefreshLayout mRefreshLayout;
    private ViewGroup mContentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(getRootLayoutId());
        mRootContainer = findViewById(R.id.base_root);
        mToolbar = findViewById(R.id.base_toolbar);
        mToolbarBottomDivider = findViewById(R.id.base_toolbar_divider);
        mRefreshLayout = findViewById(R.id.base_refresh_layout);
        mContentContainer = findViewById(R.id.contentFrame);
        toolbar = mToolbar;
        rootView = mRootContainer;
        titleDivider = mToolbarBottomDivider;

        // Pull to refresh and load more stay off until a screen asks for them.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * The frame around the content; BaseCollapsingActivity puts it under a collapsing app bar.
     */
    protected int getRootLayoutId() {
        return R.layout.base_linear_activity;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, mContentContainer, false));
    }

    @Override
    public void setContentView(View view) {
        mContentContainer.removeAllViews();
        mContentContainer.addView(view);
        // A layout that holds its own contentFrame takes the fragments itself.
        mContentContainer.setId(view.findViewById(R.id.contentFrame) != null ? View.NO_ID : R.id.contentFrame);
    }

    /**
     * Puts the back button, title and right-hand text and icon into the toolbar.
     */
    public void addDefaultCustomView() {
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
    }

    /**
     * Replaces the toolbar content with the given layout. The views with the ids left_iv, left_tv,
     * title_tv, right_tv and right_iv, where the layout has them, are bound to the fields and
     * report their clicks to onClick.
     */
    public void addCustomView(int layoutId) {
        mToolbar.removeAllViews();
        View customView = LayoutInflater.from(this).inflate(layoutId, mToolbar, false);
        // The layout's own height (e.g. 48dp): a MATCH_PARENT height would let the toolbar fill the screen.
        mToolbar.addView(customView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                customView.getLayoutParams().height));
        mBackBtn = customView.findViewById(R.id.left_iv);
        leftTv = customView.findViewById(R.id.left_tv);
        mToolBarTitle = customView.findViewById(R.id.title_tv);
        mRightTv = customView.findViewById(R.id.right_tv);
        mRightIv = customView.findViewById(R.id.right_iv);
        backImage = mBackBtn;
        leftImageView = mBackBtn;
        backButton = mBackBtn;
        titleText = mToolBarTitle;
        if (mToolBarTitle != null) {
            mToolBarTitle.setText(getTitle());
        }
        for (View view : new View[]{mBackBtn, leftTv, mRightTv, mRightIv}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void initBaseViews() {
        addDefaultCustomView();
    }

    public void initTitleBar() {
        addDefaultCustomView();
    }

    public void setToolbarLayout(int layoutId) {
        addCustomView(layoutId);
    }

    public void hideToolBar() {
        mToolbar.setVisibility(View.GONE);
        mToolbarBottomDivider.setVisibility(View.GONE);
    }

    public void setBackVisible(boolean visible) {
        mBackBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getRightText() {
        return mRightTv;
    }

    public void updateRootBackgroundColor(int colorId) {
        mRootContainer.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    public void updateRootBackgroundResource(int resId) {
        mRootContainer.setBackgroundResource(resId);
    }

    public void updateToolbarBackgroundColorId(int colorId) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * color is a colour string such as "#23B1B4", as H5 pages pass it.
     */
    public void updateToolbarBackgroundColor(String color) {
        mToolbar.setBackgroundColor(Color.parseColor(color));
    }

    public void setTitleBarBackground(int resId) {
        mToolbar.setBackgroundResource(resId);
    }

    public void setStatusBarColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Turns pull to refresh and load more on or off together.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
        mRefreshLayout.setEnableLoadmore(enabled);
    }

    /**
     * Ends the running refresh (isRefresh true) or load more, successful or not.
     */
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean success) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadmore(success);
        }
    }

    public void finishRefreshOrLoad(boolean isRefresh, boolean success) {
        finishRefreshOrLoadMore(isRefresh, success);
    }

    public void finishLoading(boolean isRefresh, boolean success) {
        finishRefreshOrLoadMore(isRefresh, success);
    }

    /**
     * Screens that enable refreshing override this and load their first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    /**
     * Screens that enable load more override this and load the next page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv) {
            handleBack();
        }
    }

    /**
     * The toolbar's back button; screens that must do something before leaving override it.
     */
    protected void handleBack() {
        finish();
    }
}

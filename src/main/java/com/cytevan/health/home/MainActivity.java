/*
 * Hosts the three home pages behind a bottom tab bar: tea, doctor and mine, indexed 0, 1 and 2.
 * onCreate builds all three fragments up front, wires the tab views, shows the tea page and
 * prepares an AppUpdateChecker whose result goes back to its own handleUpdate. A tab click first
 * recolours the tabs through updateTabs and then puts the matching fragment into contentFrame
 * unless it is already there. EventBus delivery is active only between onStart and onStop; it
 * covers effect reason dialogs and unregistering the download receiver.
 */
package com.cytevan.health.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.apkupdate.AppUpdateChecker;
import com.cytevan.health.apkupdate.DownloadCompleteEvent;
import com.cytevan.health.apkupdate.DownloadFinishReceiver;
import com.cytevan.health.apkupdate.UpdateListener;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.tealibrary.data.EffectReasonEvent;
import com.cytevan.health.tealibrary.data.source.RepositoryProvider;
import com.cytevan.health.tealibrary.home.HomeTeaFragment;
import com.cytevan.health.tealibrary.home.effect.EffectReasonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private HomeMineFragment mineFragment;
    private HomeTeaFragment teaFragment;
    private HomeDoctorFragment doctorFragment;

    private LinearLayout doctorTab, teaTab, mineTab;
    private TextView doctorLabel, teaLabel, mineLabel;
    private ImageView doctorIcon, teaIcon, mineIcon;
    private LayoutInflater inflater;

    // 底部Tab对应的Fragment
    private Fragment currentFragment;

    private AppUpdateChecker updateChecker;

    private DownloadFinishReceiver downloadFinishReceiver;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        BaseApplication.getInstance().getAppData().currentPage = 4;

        // The three fragment instances are kept for the activity's life, so switching tabs reuses
        // the same objects and their cached views instead of creating new ones.
        mineFragment = HomeMineFragment.newInstance();
        teaFragment = HomeTeaFragment.newInstance();
        doctorFragment = HomeDoctorFragment.newInstance();

        // initViews must run before updateTabs, which sets icons and colours on the views it
        // finds; initViews also puts the tea fragment into contentFrame.
        initViews();
        updateTabs(0);

        updateChecker = new AppUpdateChecker(this, new UpdateListener() {
            @Override
            public void onCheckResult(String versionCode) {
                // The callback reads updateChecker when it fires, and by then the field has been
                // assigned.
                updateChecker.handleUpdate(MainActivity.this, versionCode);
            }
        }, RepositoryProvider.provide(this));
    }

    // 初始化控件
    private void initViews() {
        inflater = LayoutInflater.from(this);

        doctorTab = (LinearLayout) findViewById(R.id.home_bottom_tab_doctor_layout);
        doctorTab.setOnClickListener(this);
        doctorIcon = (ImageView) findViewById(R.id.home_bottom_tab_doctor_iv);
        doctorLabel = (TextView) findViewById(R.id.home_bottom_tab_doctor_tv);

        teaTab = (LinearLayout) findViewById(R.id.home_bottom_tab_tea_layout);
        teaTab.setOnClickListener(this);
        teaLabel = (TextView) findViewById(R.id.home_bottom_tab_tea_tv);
        teaIcon = (ImageView) findViewById(R.id.home_bottom_tab_tea_iv);

        mineTab = (LinearLayout) findViewById(R.id.home_bottom_tab_mine_layout);
        mineTab.setOnClickListener(this);
        mineLabel = (TextView) findViewById(R.id.home_bottom_tab_mine_tv);
        mineIcon = (ImageView) findViewById(R.id.home_bottom_tab_mine_iv);

        // Places the tea fragment in contentFrame through getTeaFragment, matching updateTabs(0)
        // in onCreate.
        currentFragment = getTeaFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a second register call for the same subscriber, so registration is
        // guarded. onStop unregisters, so events posted while the activity is stopped are not
        // delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateView(EffectReasonEvent event) {
        // Runs on the main thread so the dialog can be built and shown for events posted from any
        // thread.
        EffectReasonDialog dialog = new EffectReasonDialog(this, event.effect, event.reason);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRegister(DownloadCompleteEvent event) {
        // The receiver is cleared after unregistering, so a repeated event does not unregister it
        // twice, which would throw.
        if (downloadFinishReceiver != null) {
            unregisterReceiver(downloadFinishReceiver);
            downloadFinishReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so ViewAnimator.handleBackPressed replaces the default finish on
        // back.
        ViewAnimator.handleBackPressed(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("MainActivity", "onPageScrolled: ");
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions use the same indices as updateTabs: 0 is tea, 1 is doctor and 2 is mine.
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On each touch down that reaches the activity, the keyboard is hidden for the focused
        // view if that view is attached to a window; the event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                ViewAnimator.hideSoftInput(this, getCurrentFocus());
            }

        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Each tab updates its look before swapping content. For example, tapping mine calls
        // updateTabs(2) and then getMineFragment, which replaces the tea or doctor fragment in
        // contentFrame.
        switch (v.getId()) {
            case R.id.home_bottom_tab_doctor_layout:
                updateTabs(1);
                currentFragment = getDoctorFragment();
                break;
            case R.id.home_bottom_tab_mine_layout:
                updateTabs(2);
                currentFragment = getMineFragment();
                break;
            case R.id.home_bottom_tab_tea_layout:
                updateTabs(0);
                currentFragment = getTeaFragment();
                break;
            default:
                break;
        }
    }

    // 更新Tabs
    private void updateTabs(int position) {
        // The selected tab gets its fixed selected icon and colorPrimary, and the others get
        // selector drawables and state-list colours. Any position other than 0, 1 or 2 leaves all
        // three tabs as they are.
        if (position == 0) {
            teaIcon.setImageResource(R.mipmap.ic_home_tab_main_selected);
            teaLabel.setTextColor(ContextCompat.getColor
                    (this, R.color.colorPrimary));
            doctorIcon.setImageResource(R.drawable.home_doctor_tab_selector);
            doctorLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
            mineIcon.setImageResource(R.drawable.home_mine_tab_selector);
            mineLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
        } else if (1 == position) {
            teaIcon.setImageResource(R.drawable.home_main_tab_selector);
            teaLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
            doctorIcon.setImageResource(R.mipmap.ic_home_tab_doctor_selected);
            doctorLabel.setTextColor(ContextCompat.getColor
                    (this, R.color.colorPrimary));
            mineIcon.setImageResource(R.drawable.home_mine_tab_selector);
            mineLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
        } else if (2 == position) {
            teaIcon.setImageResource(R.drawable.home_main_tab_selector);
            teaLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
            doctorIcon.setImageResource(R.drawable.home_doctor_tab_selector);
            doctorLabel.setTextColor(ContextCompat.getColorStateList
                    (this, R.color.home_tab_text_color_selector));
            mineIcon.setImageResource(R.mipmap.ic_home_tab_mine_selected);
            mineLabel.setTextColor(ContextCompat.getColor
                    (this, R.color.colorPrimary));
        }
    }

    /**
     * 检索{@link HomeTeaFragment}
     *
     * @return {@link HomeTeaFragment}
     */
    private HomeTeaFragment getTeaFragment() {
        // If contentFrame already shows a HomeTeaFragment, that fragment is returned untouched;
        // otherwise the instance from onCreate replaces whatever is there.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (null != fragment && fragment instanceof HomeTeaFragment) {
            return (HomeTeaFragment) fragment;
        } else {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), teaFragment, R.id.contentFrame);
            return teaFragment;
        }
    }

    /**
     * 检索{@link HomeDoctorFragment}
     *
     * @return {@link HomeDoctorFragment}
     */
    private HomeDoctorFragment getDoctorFragment() {
        // Same rule for the doctor page: the fragment already in contentFrame is returned, or
        // doctorFragment replaces the current one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (null != fragment && fragment instanceof HomeDoctorFragment) {
            return (HomeDoctorFragment) fragment;
        } else {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), doctorFragment, R.id.contentFrame);
            return doctorFragment;
        }
    }

    /**
     * 检索{@link HomeMineFragment}
     *
     * @return {@link HomeMineFragment}
     */
    private HomeMineFragment getMineFragment() {
        // Same rule for the mine page: the fragment already in contentFrame is returned, or
        // mineFragment replaces the current one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (null != fragment && fragment instanceof HomeMineFragment) {
            return (HomeMineFragment) fragment;
        } else {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), mineFragment, R.id.contentFrame);
            return mineFragment;
        }
    }


}

/*
 * Hosts the three bottom tabs of the home screen and runs the app-update flow on start. One
 * fragment list is indexed 0 for teaLayout, 1 for doctorLayout and 2 for mineLayout. currentTab
 * holds the visible index, and switchFragment hides it before showing the target. On creation an
 * upgrade check shows either ApkUpdateHintDialog or, as a fallback, the ad dialog. Choosing to
 * update binds DownloadService and mirrors its progress into the dialog. A DownloadFinishEvent,
 * received through EventBus on the main thread, leads to installation; on Android 8.0 and later,
 * when the install permission is missing, the user goes through the unknown-sources settings
 * screen first.
 */
package com.cytevan.health.home;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.ad.ADDialog;
import com.cytevan.health.appupgrade.ApkFileManager;
import com.cytevan.health.appupgrade.ApkUpdateHintDialog;
import com.cytevan.health.appupgrade.DownloadFinishEvent;
import com.cytevan.health.appupgrade.DownloadFinishReceiver;
import com.cytevan.health.appupgrade.DownloadService;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.event.UnregisterEvent;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.data.APKUpdateModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.home.doctor.HomeDoctorFragment;
import com.cytevan.health.home.main.MainFragment;
import com.cytevan.health.home.mine.HomeMineFragment;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.mine.information.InformationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@PageTitle(title = "main")
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * initFragments fixes this at three entries; the list index is the tab number used by
     * currentTab, onClick, updateTabStyles and switchFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>(3);
    /**
     * Index of the fragment now shown; switchFragment reads it as the tab to hide, so it may
     * change only after that call.
     */
    private int currentTab = 0;
    /**
     * The bundle received in onCreate, kept only so getSavedInstanceState can hand it out; it is
     * null on a fresh start.
     */
    private Bundle savedInstanceState;
    private LinearLayout doctorLayout;
    private ImageView doctorIcon;
    private TextView doctorText;
    private LinearLayout teaLayout;
    private ImageView teaIcon;
    private TextView teaText;
    private LinearLayout mineLayout;
    private ImageView mineIcon;
    private TextView mineText;
    private DownloadFinishReceiver downloadReceiver;
    /**
     * Null until showUpdateHint creates it, which is why the download and resume paths check it
     * before use.
     */
    private ApkUpdateHintDialog updateHintDialog;
    private boolean isInitialized = false;
    /**
     * Holds what bindService returned; both unbind sites check and clear it, so each binding is
     * unbound at most once, since unbinding a connection that is not bound throws.
     */
    private boolean isServiceBound;

    /**
     * 提示用户升级
     */
    public void showUpdateHint(final APKUpdateModel updateModel) {
        // Shows neither the hint nor the ad dialog when three things hold: a stored download id
        // other than -1, a saved status other than STATUS_SUCCESSFUL, and an APK file that exists.
        // For example, id 12 with status RUNNING and a file on disk returns here.
        if (IPreference.PreferenceFactory.create(this).getLong("key_download_id") != -1 && IPreference.PreferenceFactory.create(this).getInt("key_download_statue") != DownloadManager.STATUS_SUCCESSFUL && ApkFileManager.getDownloadedApkFile(this).exists()) {
            return;
        }
        // The left button falls back to the ad dialog; the right and single buttons both start the
        // download with the same model.
        updateHintDialog = new ApkUpdateHintDialog(this, updateModel,
                new ApkUpdateHintDialog.UpdateActionListener() {
                    @Override
                    public void onLeftClick() {
                        showAdDialog();
                    }

                    @Override
                    public void onRightClick() {
                        startApkDownload(updateModel);
                    }

                    @Override
                    public void onSingleClick() {
                        startApkDownload(updateModel);
                    }
                });
        updateHintDialog.show();
    }

    private void startApkDownload(APKUpdateModel updateModel) {
        //如果下载好的apk版本是最新的，则不需要重新下载
        boolean apkDownloadedAndLatest = ApkFileManager.isDownloadedApkLatest(this,
                updateModel.versions);
        if (apkDownloadedAndLatest) { //安装已下载好的apk文件
            if (updateHintDialog != null) {//安装apk时，dialog 显示安装界面
                updateHintDialog.restoreButtons();
            }
            // Posted to EventBus so that onUnRegister runs the install on the main thread, the
            // same handler that releases downloadReceiver.
            EventBus.getDefault().post(new DownloadFinishEvent());
        } else { //下载最新版本的apk文件
            ApkFileManager.clearDownloads(this);//清除已下载好或正在下载的文件
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("download_url", updateModel.getAPKUpdateUrl());
            // BIND_AUTO_CREATE creates DownloadService if needed and the URL travels as the
            // download_url extra; progress arrives only after onServiceConnected attaches its
            // listener.
            isServiceBound = bindService(intent, downloadServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * DowanloadService服务与Activity通信
     */
    private ServiceConnection downloadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder is DownloadService.DownloadBinder; any other binder type
            // would throw ClassCastException.
            DownloadService downloadService = ((DownloadService.DownloadBinder) service).getService();
            downloadService.setProgressListener(new DownloadService.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    LogUtil.log("HomeActivity", "下载进度：" + progress);
                    if (updateHintDialog != null) {
                        // Progress is treated as a fraction, so 0.37 shows as 37 in the dialog.
                        updateHintDialog.updateProgress((int) (progress * 100));
                    }
                    // Exactly 2.0f is the completion signal; the isServiceBound guard stops a
                    // repeated 2.0f or a later onDestroy from unbinding twice.
                    if (progress == 2.0f) {
                        //表示下载是完成
                        if (isServiceBound) {
                            unbindService(downloadServiceConnection);
                            isServiceBound = false;
                            if (updateHintDialog != null) {
                                updateHintDialog.restoreButtons();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, but acts only on a
        // dialog that is both showing and downloading.
        if (updateHintDialog != null && updateHintDialog.isShowing() && updateHintDialog.isDownloading()) {
            //安装apk时，dialog 显示安装界面
            updateHintDialog.restoreButtons();
        }
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.main_activity);
        // initBottomTabs must come first because updateTabStyles dereferences the icon and text
        // views it looks up, and it also adds the first fragment.
        initBottomTabs();
        updateTabStyles(0);
        checkAppUpgrade();//检测版本升级信息
        handleInformationIntent();
        IPreference iPreference = IPreference.PreferenceFactory.create(this);
        // Paired with onDestroy, which writes true to the same key, so app_is_exit reads false
        // while this activity exists.
        iPreference.put("app_is_exit", false);
    }

    /**
     * Each outcome leads to one of two dialogs: the update hint when a model with versions comes
     * back, otherwise the ad dialog; a failed request is handled like having no update.
     */
    private void checkAppUpgrade() {
        MainRepository.getInstance().appUpgradeInfo(this, new MainDataSource.AppUpgradeInfoCallback() {
            @Override
            public void onAPkUpdateInfoSuccess(APKUpdateModel model) {
                if (model == null || model.versions == null) {
                    showAdDialog();
                    return;
                }
                showUpdateHint(model);
            }

            @Override
            public void onAPKUpdateInfoFailed(int code, String message) {
                showAdDialog();
            }
        });
    }

    /**
     * Acts on an InformationModel passed as information_content. Type 1 opens its content through
     * UrlRouter, and type 2 opens InformationDetailActivity with the same model once login
     * succeeds. Any other type, or a missing extra, does nothing.
     */
    private void handleInformationIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            final InformationModel information = getIntent().getExtras().getParcelable("information_content");
            if (information != null) {
                switch (information.getContentType()) {
                    case 1://外链
                        UrlRouter.open(this, information.getContent());
                        break;
                    case 2://文章详情
                        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("information_content", information);
                                startActivity(InformationDetailActivity.class, bundle);
                            }

                            // A failed login opens nothing and leaves the user on this screen.
                            @Override
                            public void onLoginFailed() {
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * 弹出广告
     */
    private void showAdDialog() {
        // Builds the ad dialog for this activity with a close listener that does nothing, so
        // closing it triggers no follow-up here.
        new ADDialog(HomeActivity.this)
                .setOnAdCloseListener(new ADDialog.OnAdCloseListener() {
                    @Override
                    public void onAdClose() {

                    }
                });
    }

    /**
     * Finds the three tab views, sets this activity as their click listener and then builds the
     * fragments; the ids handled in onClick must match these layouts.
     */
    private void initBottomTabs() {
        doctorLayout = findViewById(R.id.home_bottom_tab_doctor_layout);
        doctorLayout.setOnClickListener(this);
        doctorIcon = findViewById(R.id.home_bottom_tab_doctor_iv);
        doctorText = findViewById(R.id.home_bottom_tab_doctor_tv);
        teaLayout = findViewById(R.id.home_bottom_tab_tea_layout);
        teaLayout.setOnClickListener(this);
        teaText = findViewById(R.id.home_bottom_tab_tea_tv);
        teaIcon = findViewById(R.id.home_bottom_tab_tea_iv);
        mineLayout = findViewById(R.id.home_bottom_tab_mine_layout);
        mineLayout.setOnClickListener(this);
        mineText = findViewById(R.id.home_bottom_tab_mine_tv);
        mineIcon = findViewById(R.id.home_bottom_tab_mine_iv);
        initFragments();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground and EventBus throws if the same
        // subscriber registers twice, hence the check; unregistering happens in onDestroy or on
        // UnregisterEvent, not in onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives DownloadFinishEvent on the main thread, releases any registered download receiver
     * once, then installs or asks for the install permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRegister(DownloadFinishEvent event) {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        // Android 8.0以上需要权限回调 判断是否允许安装未知来源应用
        installOrRequestPermission(this);
    }

    /***
     * 请求安装未知应用来源的权限 新版本安卓 的适配
     */
    private void installOrRequestPermission(Context context) {
        // Below Android 8.0 installation goes straight ahead; from 8.0 on, a missing per-app
        // install permission sends the user to settings, and onActivityResult resumes the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断是否有安装未知来源应用的权限
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                //到手动打开
                openUnknownSourcesSettings();
            } else {
                ApkFileManager.installApk(context);
            }
        } else {
            ApkFileManager.installApk(context);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 must equal the request code in openUnknownSourcesSettings; installation runs only
        // if the install permission is granted on return, since settings reports no result.
        if (requestCode == 10086 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            ApkFileManager.installApk(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        // The package: URI opens the setting for this app alone instead of the list of all apps.
        Uri packageUri = Uri.parse("package:" + getPackageName()); //包名
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so what Back does is left entirely to
        // UiUtils.exitApp.
        UiUtils.exitApp(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtil.log("HomeActivity", "onPageScrolled: ");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab styles in step with a selected page index; currentTab is not changed here.
        updateTabStyles(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no view consumed, so tapping empty space
        // hides the keyboard of the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                UiUtils.hideKeyboard(this, getCurrentFocus());
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onClick(View v) {
        // A click on the current tab never switches. Each switch restyles the tabs, swaps
        // fragments using the old currentTab, and only then stores the new index.
        switch (v.getId()) {
            case R.id.home_bottom_tab_doctor_layout:
                // doctorLayout is tab 1, reported as tea_tab_click; a repeated tap on it opens the
                // physique test instead of switching.
                if (1 != currentTab) {
                    updateTabStyles(1);
                    switchFragment(currentTab, 1);
                    currentTab = 1;
                    //第三方监控
                    Statistics.trackViewClick(this, doctorLayout, "tea_tab_click");
                    EventTracker.getInstance().sendEvent(this, "tea_tab_click", "问茶TAB");
                } else {
                    QuestionnaireManager.getInstance().openPhysiqueTest(this);
                    //第三方监控问茶tab的双击事件
                    Statistics.trackViewClick(this, doctorLayout, "teaplan_tab_double_click");
                    EventTracker.getInstance().sendEvent(this, "teaplan_tab_double_click", "问茶tab双击进入体质测试");
                }
                break;
            // teaLayout is tab 0, the first fragment, reported as home_tab_click; tapping it again
            // does nothing.
            case R.id.home_bottom_tab_tea_layout:
                if (currentTab != 0) {
                    updateTabStyles(0);
                    switchFragment(currentTab, 0);
                    currentTab = 0;
                    //第三方监控
                    Statistics.trackViewClick(this, teaLayout, "home_tab_click");
                    EventTracker.getInstance().sendEvent(this, "home_tab_click", "首页TAB");

                }
                break;
            case R.id.home_bottom_tab_mine_layout:
                if (2 != currentTab) {
                    updateTabStyles(2);
                    switchFragment(currentTab, 2);
                    currentTab = 2;
                    //第三方监控
                    Statistics.trackViewClick(this, mineLayout, "mine_tab_click");
                    EventTracker.getInstance().sendEvent(this, "mine_tab_click", "我的TAB");
                }
                break;
            // Any id other than the three tab layouts forces tab 0.
            default:
                updateTabStyles(0);
                switchFragment(currentTab, 0);
                currentTab = 0;
                break;
        }
    }

    /**
     * The chosen tab gets its fixed selected icon and colorPrimary, while the others get selector
     * drawables and color state lists; doctorText also swaps between two strings. An index other
     * than 0, 1 or 2 changes nothing.
     */
    private void updateTabStyles(int index) {
        if (index == 0) {//首页
            teaIcon.setImageResource(R.mipmap.ic_home_tab_main_selected);
            teaText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));

            doctorIcon.setImageResource(R.drawable.home_doctor_tab_selector);
            doctorText.setText(R.string.home_tab_doctor_text);
            doctorText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));

            mineIcon.setImageResource(R.drawable.home_mine_tab_selector);
            mineText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));
        } else if (1 == index) {//问茶
            teaIcon.setImageResource(R.drawable.home_main_tab_selector);
            teaText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));

            doctorIcon.setImageResource(R.mipmap.ic_home_tab_doctor_selected);
            doctorText.setText(R.string.home_tab_doctor_text_selected);
            doctorText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));

            mineIcon.setImageResource(R.drawable.home_mine_tab_selector);
            mineText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));
        } else if (2 == index) {//我的
            teaIcon.setImageResource(R.drawable.home_main_tab_selector);
            teaText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));


            doctorIcon.setImageResource(R.drawable.home_doctor_tab_selector);
            doctorText.setText(R.string.home_tab_doctor_text);
            doctorText.setTextColor(ContextCompat.getColorStateList(HomeActivity.this, R.color.home_tab_text_color_selector));

            mineIcon.setImageResource(R.mipmap.ic_home_tab_mine_selected);
            mineText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
        }
    }

    /**
     * Builds the three fragments in tab order and shows only the first; the other two are added
     * the first time a switch reaches them.
     */
    private void initFragments() {
        MainFragment mainFragment = MainFragment.newInstance();//首页
        fragments.add(mainFragment);
        HomeDoctorFragment homeDoctorFragment = HomeDoctorFragment.newInstance();
        fragments.add(homeDoctorFragment);//问茶
        HomeMineFragment mineFragment = HomeMineFragment.newInstance();
        fragments.add(mineFragment);//我的
        currentTab = 0;
        // Fragments the manager already holds, such as copies restored after recreation, are
        // removed so they do not stack under the fresh ones. Commits are queued and run in order,
        // so these removals happen before the add below.
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : allFragments) {
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, mainFragment).show(mainFragment).commit();
    }

    private void switchFragment(int tabFrom, int tabTo) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments.get(tabFrom));
        // A tab fragment is added to contentFrame only the first time it is shown; after that it
        // is only hidden and shown, so it keeps its state.
        if (!fragments.get(tabTo).isAdded()) {
            transaction.add(R.id.contentFrame, fragments.get(tabTo));
        }
        // commitAllowingStateLoss lets a switch happen after state is saved without an
        // IllegalStateException, at the cost of the change possibly being lost on restore.
        transaction.show(fragments.get(tabTo)).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisterEvent(UnregisterEvent event) {
        // Lets other code detach this activity from EventBus early; onDestroy unregisters it
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unbinds a connection that is still bound so that it does not outlive the activity.
        if (isServiceBound) {
            unbindService(downloadServiceConnection);
            isServiceBound = false;
        }
        super.onDestroy();
        IPreference iPreference = IPreference.PreferenceFactory.create(this);
        // Written after super.onDestroy; onCreate sets the same key back to false.
        iPreference.put("app_is_exit", true);
    }
}

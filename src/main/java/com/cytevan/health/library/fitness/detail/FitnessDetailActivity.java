/*
 * Hosts the fitness plan detail screen. onCreate reads a plan id or a detail model from the
 * intent, styles the toolbar and gets a FitnessDetailViewModel from a holder fragment. It then
 * attaches itself as that view model's navigator and hands the view model to
 * FitnessDetailFragment. Through the FitnessDetailNavigator methods it opens diet, massage, gym,
 * symptom, report, share and herb-tea pages, shows the time picker and popups, and records
 * statistics. onDestroy cancels any pending feedback popup, releases the view model and, for
 * notification launches, may route to the splash screen.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.badoo.mobile.util.WeakHandler;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.FitnessSignShareRenderer;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.common.FitnessStub;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.cytevan.health.library.fitness.pickerview.TimePickerDialog;
import com.cytevan.health.library.fitness.popup.FitnessFeedbackPopup;
import com.cytevan.health.library.fitness.popup.FitnessReportPopup2;
import com.cytevan.health.library.fitness.popup.FitnessSignSuccessDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

/**
 * Fitness Detail Activity.
 */
@PageTitle(title = "plan_detail")
public class FitnessDetailActivity extends BaseLinearActivity implements FitnessDetailNavigator {

    /**
     * Assigned in ensureFragment; refreshView reads it.
     */
    private FitnessDetailFragment fragment;

    private FitnessDetailViewModel viewModel;

    /**
     * -1 means the intent carried no plan id, in which case the fragment is built from
     * fitnessDetail instead.
     */
    private int userPlanId = -1;

    private FitnessDetailModel fitnessDetail;

    /**
     * The feedback popup is posted through this handler so onDestroy can cancel it while it is
     * still pending.
     */
    private WeakHandler feedbackDelayRunner = new WeakHandler();

    /**
     * onDestroy reads this to decide whether to navigate to the splash screen.
     */
    private boolean fromNotification = false; // 是否来自推送信息

    /**
     * Delay before the feedback popup appears; it can be overridden by an intent extra.
     */
    private int feedbackDelayMillis = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_detail_activity);

        addDefaultCustomView();
        // This must run before ensureFragment, which chooses how to build the fragment from
        // userPlanId and fitnessDetail.
        readIntentExtras();
        mBackBtn.setImageResource(R.mipmap.ic_close);
        mToolBarTitle.setText(R.string.text_fitness_detail_title);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.text_fitness_detail_new_plan);
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // The view model is obtained before the fragment so setFitnessViewModel receives a
        // non-null instance.
        viewModel = ensureViewModel();
        viewModel.attachNavigator(this);

        ensureFragment().setFitnessViewModel(viewModel);
    }


    private void readIntentExtras() {
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // A data URI takes precedence, and only userPlanId is read from it while extras
                // are ignored. parseInt throws if the query parameter is missing or not an
                // integer.
                userPlanId = Integer.parseInt(uri.getQueryParameter("userPlanId"));
            } else if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                // Either the id or the parcelable detail may be absent; ensureFragment uses the
                // detail only when the id stays -1.
                userPlanId = bundle.getInt("extra_fitness_id", -1);
                fitnessDetail = bundle.getParcelable("extra_fitness_detail");
                fromNotification = bundle.getBoolean("extra_from_notification", false);
                feedbackDelayMillis = bundle.getInt("extra_feedback_delay_millis", 2000);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with the close-to-bottom one; it is called right
        // after super.finish.
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out);
    }


    private FitnessDetailFragment ensureFragment() {
        // After recreation the fragment manager already holds the fragment, so a new instance is
        // created and added only on first launch.
        fragment = (FitnessDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            if (-1 != userPlanId) {
                fragment = FitnessDetailFragment.newInstance(userPlanId);
            } else {
                fragment = FitnessDetailFragment.newInstance(fitnessDetail);
            }
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private FitnessDetailViewModel ensureViewModel() {
        final String tag = "fitness_detail_view_model_tag";
        // The holder is found by tag so an existing view model is reused when present; otherwise a
        // new one is created and its holder is added under that tag.
        ViewModelHolder<FitnessDetailViewModel> holder = (ViewModelHolder<FitnessDetailViewModel>) getSupportFragmentManager().findFragmentByTag(tag);
        if (holder == null || holder.getViewModel() == null) {
            FitnessDetailViewModel viewModel = new FitnessDetailViewModel(this, FitnessDataRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, tag);
        }
        return holder.getViewModel();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.log("FitnessDetailActivity", "onDestroy: ");
        // Removing all callbacks drops a feedback popup that is still waiting out its delay, so it
        // does not show after the activity is destroyed.
        if (null != feedbackDelayRunner) {
            feedbackDelayRunner.removeCallbacksAndMessages(null);
            feedbackDelayRunner = null;
        }
        if (null != viewModel) {
            viewModel.onDestroy();
        }

        IPreference preference = IPreference.provider.create(this);
        boolean isExit = preference.getBoolean("app_is_exit");
        // The splash screen is opened only for notification launches, and only when the process
        // check passes or the app_is_exit preference is set.
        if (fromNotification && (DeviceUtils.isProcessRunning(getApplicationContext(), getPackageName()) || isExit)) {
            Intent intent = new Intent();
            RouteNavigator.navigate(this, "main/SplashActivity", intent);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The right toolbar text, set to the new-plan label in onCreate, opens the plan list.
        if (R.id.right_tv == v.getId()) {
            refreshPlan();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through handleBack, so the FitnessStub event is also posted before
        // finishing.
        handleBack();
    }

    @Override
    protected void handleBack() {
        EventBus.getDefault().post(new FitnessStub());
        finish();
    }

    @Override
    public void showDiet(FitnessDetailModel data) {
        trackEvent("teaplan_diet_click");
        // The event is tracked before the network check, so clicks are counted even when offline;
        // the method then returns after the toast.
        if (!DeviceUtils.checkNetworkAndToast(this))
            return;
        // Diet opens only when both the diet list and the tea plan are present.
        if (null != data && data.getDietList() != null && data.getPlanDrinkTea() != null) {
            FitnessManager.getInstance().openDiet(this, data.getDietList(), data.getPlanDrinkTea());
        }
    }

    @Override
    public void showMassageList(List<FitnessDetailMassageModel> list) {
        trackEvent("teaplan_acumessage_click");
        if (!DeviceUtils.checkNetworkAndToast(this))
            return;
        if (null != list) {
            FitnessManager.getInstance().openMassage(this, list);
        }
    }

    @Override
    public void showGymList(List<FitnessDetailGYMModel> list) {
        trackEvent("teaplan_gym_click");
        if (!DeviceUtils.checkNetworkAndToast(this))
            return;
        if (null != list) {
            FitnessManager.getInstance().openMovement(this, list);
        }
    }

    @Override
    public void showSymptom(int id) {
        FitnessManager.getInstance().openFitnessSymptomById(this, id);
    }

    @Override
    public void showSignResult(FitnessSignResultModel result) {
        // The dialog's share action renders the sign-in result into a bitmap and passes it to
        // FitnessManager for sharing.
        FitnessSignSuccessDialog dialog = new FitnessSignSuccessDialog(this, result, (view) ->
                FitnessSignShareRenderer.renderSignShareBitmap(FitnessDetailActivity.this, result,
                        bitmap -> FitnessManager.getInstance().shareBitmap(FitnessDetailActivity.this, null, bitmap)));
        dialog.show();
    }

    @Override
    public void showTimePicker(int hour, int minute, boolean mayCancel) {
        TimePickerDialog picker = TimePickerDialog.newInstance();
        picker.show(this, hour, minute);
        // 设置按钮是否显示
        if (mayCancel) {
            // With mayCancel true the cancel button is shown, and its onCancel below switches the
            // reminder off.
            picker.getCancelButton().setVisibility(View.VISIBLE);
        } else {
            picker.getCancelButton().setVisibility(View.GONE);
        }

        picker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Calendar date) {
                // Only the hour and minute are taken from the selected Calendar.
                if (null != viewModel)
                    viewModel.setTime(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
            }

            @Override
            public void onCancel() {
                // Cancelling the picker switches the reminder off.
                if (null != viewModel) {
                    viewModel.updateReminder(false);
                }
            }
        });
    }

    public void refreshPlan() {
        trackEvent("teaplan_refreshplan_click");
        FitnessManager.getInstance().openFitnessList(this);
    }

    @Override
    public void showFeedback(FitnessDetailModel fitnessDetailModel) {
        // The popup is shown after feedbackDelayMillis, which is 2000 ms unless the intent
        // overrides it, and it can be cancelled in onDestroy until then.
        feedbackDelayRunner.postDelayed(() -> {
            FitnessFeedbackPopup popup = new FitnessFeedbackPopup(FitnessDetailActivity.this,
                    fitnessDetailModel, DeviceUtils.getScreenWidth(FitnessDetailActivity.this),
                    DeviceUtils.getScreenHeight(FitnessDetailActivity.this),
                    new FitnessFeedbackPopup.OnFeedbackListener() {
                        @Override
                        public void onStartNewFitness(String message) {
                            FitnessManager.getInstance().openFitnessListWithTag(FitnessDetailActivity.this, message);
                        }

                        @Override
                        public void onFeedbackFinished(String message) {
                            // Uses the plan id carried by the detail model, which is set even when
                            // the page was opened with a detail model only.
                            FitnessManager.getInstance().openFitnessReport(FitnessDetailActivity.this,
                                    fitnessDetailModel.getUserPlanId());
                        }

                        @Override
                        public void onShareReport(String title, String content, Bitmap bitmap) {
                            FitnessManager.getInstance().shareBitmapWithTips(FitnessDetailActivity.this,
                                    title, content, bitmap);
                        }
                    });
            popup.show();
        }, feedbackDelayMillis);
    }

    @Override
    public void refreshView() {
        // fragment stays null until ensureFragment has run.
        if (null != fragment)
            fragment.syncImageHeights();
    }

    @Override
    public void onSignStart(FitnessDetailModel fitnessDetailModel) {
        if (null != fitnessDetailModel) {
            Statistics.StatEntry
                    entry = new Statistics.StatEntry();
            // The statistics entry uses the plan id as its key and the tea-plan content type name
            // as its value, and Gson serialises it for trackViewEvent.
            entry.setKey(String.valueOf(fitnessDetailModel.getUserPlanId()));
            entry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
            Statistics.trackViewEvent(this, null, "teaplan_detail_clockin_click", new Gson().toJson(entry));
            EventTracker.getInstance().onEvent(this, "teaplan_detail_clockin_click", "饮茶计划详情页打卡按钮");
        }
    }

    @Override
    public void shareReport(int userPlanId) {
        // The popup's share callback forwards the title, content and bitmap to FitnessManager; the
        // empty ready and failed callbacks do nothing.
        FitnessReportPopup2 popup = new FitnessReportPopup2(this, userPlanId, DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this), new FitnessReportPopup2.ReportCallback() {
            @Override
            public void onShare(String title, String content, Bitmap bitmap) {
                FitnessManager.getInstance().shareBitmapWithTips(FitnessDetailActivity.this,
                        title, content, bitmap);
            }

            @Override
            public void onReady() {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public void showReport(int planId) {
        FitnessManager.getInstance().openFitnessReport(this, planId);
    }

    @Override
    public void showHerbTea(int herbTeaId) {
        // herbTeaId is passed as the id query parameter.
        UrlRouter.open(this, "https://www.tea-portal.example/article/#/recommend/scented?id=" + herbTeaId);
    }

    @Override
    public void showNotificationSettings() {
        DeviceUtils.openNotificationSettings(FitnessDetailActivity.this);
    }

    private void trackEvent(String event) {
        // The plain event is sent on every call, but the statistics entry is sent only once the
        // view model exists and holds a detail model.
        EventTracker.getInstance().onEvent(this, event);
        if (viewModel != null) {
            // Before the detail has loaded this is null, and the event reaches only EventTracker.
            FitnessDetailModel model = viewModel.detailModel.get();
            if (model != null) {
                Statistics.StatEntry entry = new Statistics.StatEntry();
                entry.setKey(String.valueOf(model.getUserPlanId()));
                entry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
                Statistics.trackViewEvent(this, null, event, new Gson().toJson(entry));
            }
        }
    }
}

/*
 * Hosts the health daily detail screen: onCreate reads the is_open_daily flag, obtains a view
 * model kept in a tagged holder fragment, and binds it to a detail fragment that loads the data.
 * When the view model reports data through onDataLoaded, the activity builds an off-screen share
 * image, shows the tag groups and, in the opened-daily case, completes a cash bonus task. Click
 * callbacks from the detail screen pass a double-click check and a network check before navigating
 * and logging analytics. EventBus video events update the view model's play status, request the
 * practice bonus task and log how playback ended.
 */
package com.cytevan.health.library.daily.detail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.BackEvent;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.library.bonus.CashBonusDialog;
import com.cytevan.health.library.bonus.CashBonusDialogEnum;
import com.cytevan.health.library.bonus.CashBonusManager;
import com.cytevan.health.library.bonus.CashBonusTaskEnum;
import com.cytevan.health.library.bonus.data.CashBonusInfo;
import com.cytevan.health.library.bonus.data.source.CashBonusDataSource;
import com.cytevan.health.library.daily.DailyUtil;
import com.cytevan.health.library.daily.R;
import com.cytevan.health.library.daily.data.source.DailyDetailRepository;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;
import com.cytevan.health.library.questionnaire.QuestionNavigator;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.cytevan.health.library.vp.event.PlayProgressEvent;
import com.cytevan.health.library.vp.event.PlayRetryEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack(value = "daily_detail")
public class DailyDetailActivity extends BaseLinearActivity implements DailyDetailListener {

    /**
     * Kept across recreation by the holder fragment looked up in initPresenter; it also receives
     * the video play status updates.
     */
    private DailyDetailViewModel presenter;
    private DailyDetailFragment detailFragment;

    /**
     * True only when the launching URI query or the intent extra says so; it decides whether the
     * fragment loads in opened-daily mode and whether onDataLoaded requests the subscribe bonus.
     */
    private boolean isOpenDaily = false;
    /**
     * Stays null until Glide delivers the cover in renderSharePreview, so share clicks before then
     * send nothing.
     */
    private Bitmap shareBitmap;
    private View shareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_detail_activity);

        addDefaultCustomView();
        mToolBarTitle.setText(R.string.text_daily_detail_title);
        updateRootBackgroundColor(R.color.color_f0eff4);
        updateToolbarBackgroundColorId(R.color.color_ffffff);

        // A data URI takes precedence, and when one is present the extras are ignored.
        // Boolean.parseBoolean gives false for a missing parameter or any value other than "true"
        // in any letter case, so "1" or "yes" leave the flag false.
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                isOpenDaily = Boolean.parseBoolean(uri.getQueryParameter("is_open_daily"));
            } else if (getIntent().getExtras() != null) {
                isOpenDaily = getIntent().getExtras().getBoolean("is_open_daily", false);
            }
        }

        // Hidden until onDataLoaded makes it visible, after the share preview has started
        // rendering.
        mRightIv.setVisibility(View.GONE);
        mRightIv.setImageResource(R.mipmap.ic_share_black);
        mRightIv.setOnClickListener(v -> {

            // The two analytics calls below run even when the bitmap is still null and nothing is
            // shared.
            if (shareBitmap != null) {
                DailyUtil.getInstance().share(DailyDetailActivity.this, shareBitmap);
            }

            // 分析平台
            AnalyticsUtil.onEvent(this, "health_detail_share_click");
            // 埋点统计
            EventTracker.getInstance().track(this, "health_detail_share_click", "健康日刊页分享");
        });

        mToolbarBottomDivider.setVisibility(View.VISIBLE);

        // The view model is created or recovered before the fragment and then handed to it,
        // because the fragment only starts loading in onActivityCreated when a view model is
        // already bound.
        presenter = initPresenter();
        presenter.setListener(this);
        detailFragment = initFragment();
        detailFragment.bindViewModel(presenter);
    }

    /**
     * 渲染分享预览图
     */
    private void renderSharePreview(HealthyDailyDetail dailyDetail) {

        // Inflated with no parent, so the view is never attached to the window; it exists only to
        // be measured and drawn into a bitmap.
        shareView = LayoutInflater.from(this).inflate(R.layout.daily_share_preview_layout, null);
        // 日期
        TextView sharePreMonth = shareView.findViewById(R.id.daily_share_month);
        // The date shown is the device's current month and day, not a date taken from dailyDetail.
        sharePreMonth.setText(DateUtils.getCurrentMonth());
        TextView sharePreDay = shareView.findViewById(R.id.daily_share_day);
        sharePreDay.setText(DateUtils.getCurrentDay());
        // 宜适合那个运动
        TextView sharePreProper = shareView.findViewById(R.id.daily_share_proper);
        // 忌不适合那个运动
        TextView sharePreEnvy = shareView.findViewById(R.id.daily_share_envy);
        // 日励封面
        ImageView sharePreActionImage = shareView.findViewById(R.id.daily_share_action_cover_iv);
        // 日励名字
        TextView sharePreActionName = shareView.findViewById(R.id.daily_share_action_name);
        // 日励的描述
        TextView sharePreActionDescription = shareView.findViewById(R.id.daily_share_action_description);

        // Each label character is followed by one space before the server text.
        sharePreProper.setText(String.format("宜 %s", dailyDetail.getProperText()));
        sharePreEnvy.setText(String.format("忌 %s", dailyDetail.getEnvyText()));
        sharePreActionName.setText(dailyDetail.getAction().getName());
        sharePreActionDescription.setText(dailyDetail.getAction().getDescription());
        // The text fields are filled at once, but the bitmap is captured only after the cover
        // image arrives, so the share image includes the loaded cover; if the load fails,
        // onResourceReady never runs and shareBitmap keeps its previous value.
        Glide.with(this).asBitmap()
                .load(dailyDetail.getAction().getCoverUrl())
                .apply(DailyUtil.getInstance().getDefaultOptions(R.mipmap.ic_default_670_400))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                            transition) {
                        sharePreActionImage.setImageBitmap(resource);
                        // Measures and lays out the detached view at full screen width, with its
                        // height capped at the screen height; this has to happen before a view
                        // that was never attached can be drawn.
                        ViewAnimator.layoutView(shareView, DeviceUtils.getScreenWidth(DailyDetailActivity.this),
                                View.MeasureSpec.EXACTLY,
                                DeviceUtils.getScreenHeight(DailyDetailActivity.this),
                                View.MeasureSpec.AT_MOST);
                        shareBitmap = ViewAnimator.createBitmap(shareView);
                    }
                });
    }

    /**
     * Reuses a fragment already in contentFrame, e.g. one the fragment manager restored after
     * recreation, and creates a new one with isOpenDaily only otherwise; a reused fragment keeps
     * the flag from its original arguments.
     */
    private DailyDetailFragment initFragment() {
        detailFragment = (DailyDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        if (detailFragment == null) {
            detailFragment = DailyDetailFragment.newInstance(isOpenDaily);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), detailFragment, R.id.contentFrame);
        }
        return detailFragment;
    }

    /**
     * Looks up the holder fragment by tag so that a view model survives recreation; if the holder
     * is missing or holds null, a fresh view model backed by the repository singleton is created
     * and registered under the same tag.
     */
    private DailyDetailViewModel initPresenter() {
        ViewModelHolder retainedViewModel =
                (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("daily_detail_view_model_tag");

        if (retainedViewModel != null && retainedViewModel.getViewModel() != null) {
            return (DailyDetailViewModel) retainedViewModel.getViewModel();
        } else {
            DailyDetailViewModel viewModel = new DailyDetailViewModel(this, DailyDetailRepository.getInstance());
            ViewModelHolder viewModelViewModelHolder =
                    ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), viewModelViewModelHolder,
                    "daily_detail_view_model_tag");
            return viewModel;
        }
    }

    /**
     * Lets the view model release its resources whenever this activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Posts BackEvent only after the base back handling has run.
     */
    @Override
    protected void handleBack() {
        super.handleBack();
        EventBus.getDefault().post(new BackEvent());
    }

    /**
     * Called by the view model each time data arrives, retries included, so with isOpenDaily set
     * the subscribe task completion is requested on every load.
     */
    @Override
    public void onDataLoaded(HealthyDailyDetail dailyDetail) {

        //渲染分享预览图
        renderSharePreview(dailyDetail);
        mRightIv.setVisibility(View.VISIBLE);
        //渲染UI
        if (detailFragment != null) {
            detailFragment.showTags(dailyDetail);
        }
        //订阅任务奖励
        if (isOpenDaily) {
            CashBonusManager.getInstance().completeTask(this, CashBonusTaskEnum.SUBSCRIBE_DAILY,
                    new CashBonusDataSource.TaskRewardCallback() {
                @Override
                public void onSuccess(CashBonusInfo cashBonusInfo) {
                    // A null bonus info means there is nothing to show; failures are ignored
                    // without any feedback.
                    if (cashBonusInfo != null) {
                        CashBonusManager.getInstance().showBonusDialog(DailyDetailActivity.this,
                                cashBonusInfo, new CashBonusDialog.Callback() {
                                    @Override
                                    public void onConfirm(CashBonusDialogEnum dialogType) {
                                        // Confirm navigates only when the dialog type carries a
                                        // scheme URL; closing the dialog does nothing.
                                        if (dialogType != null && dialogType.getSchemeUrl() != null) {
                                            UrlRouter.open(DailyDetailActivity.this, dialogType.getSchemeUrl());
                                        }
                                    }

                                    @Override
                                    public void onClose(CashBonusDialogEnum dialogType) {

                                    }
                                });
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {

                }
            });
        }
    }

    @Override
    public void onPhysiqueClick(int id, int type) {

        // Both guards return silently before the analytics calls, so an ignored tap is neither
        // tracked nor navigated; the same pattern holds in the other click handlers.
        if (ViewAnimator.isFastDoubleClick()) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this)) {
            return;
        }
        // 分析平台
        AnalyticsUtil.onEvent(this, "health_daily_detail_physique_click");
        // 埋点统计
        EventTracker.getInstance().track(this, "health_daily_detail_physique_click", "健康日刊详情页查看体质");

        QuestionNavigator.getInstance().startPhysique(this, id, type);
    }

    @Override
    public void onTeaClick(int id, int type) {
        if (ViewAnimator.isFastDoubleClick()) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this)) {
            return;
        }
        // 根据推荐类型打开茶详情
        if (1 == type) {
            TeaManager.getInstance().openTeaDetail(DailyDetailActivity.this, id, 1);
        } else if (2 == type) {
            TeaManager.getInstance().openTeaDetail(DailyDetailActivity.this, id, 2);
        }
        // 分析平台
        AnalyticsUtil.onEvent(this, "health_daily_detail_tea_click");
        // 埋点统计
        EventTracker.getInstance().track(this, "health_daily_detail_tea_click", "健康日刊详情页查看茶详情");
    }

    @Override
    public void onFoodClick(int id) {
        if (ViewAnimator.isFastDoubleClick()) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this)) {
            return;
        }
        // Food items reuse the tea detail screen, with type value 4.
        TeaManager.getInstance().openTeaDetail(DailyDetailActivity.this, id, 4);
        // 分析平台
        AnalyticsUtil.onEvent(this, "health_daily_detail_food_click");
        // 埋点统计
        EventTracker.getInstance().track(this, "health_daily_detail_food_click", "健康日刊详情页查看食详情");
    }

    @Override
    public void onMovementClick(String videoAddress, String title) {

        if (ViewAnimator.isFastDoubleClick()) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this)) {
            return;
        }

        // The video address and title are forwarded to DailyUtil as given.
        DailyUtil.getInstance().openMovementDetail(this, videoAddress, title);
        // 分析平台
        AnalyticsUtil.onEvent(this, "health_daily_detail_movement_click");
        // 埋点统计
        EventTracker.getInstance().track(this, "health_daily_detail_movement_click", "健康日刊详情页查看式详情");
    }

    /**
     * 视频开始|结束播放事件 更新presenter中的播放状态
     *
     * @param playEvent 视频开|结束事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayStatus(PlayProgressEvent playEvent) {
        // Runs on the main thread; the view model is updated first with the raw finished flag,
        // progress and total.
        if (presenter != null) {
            presenter.updatePlayStatus(playEvent.finished, playEvent.progress, playEvent.total);
        }
        //视频播放结束
        if (playEvent.finished || playEvent.progress >= playEvent.total) {
            //查看式|理论任务奖励
            CashBonusManager.getInstance().completeTask(this, CashBonusTaskEnum.PRACTICE_DAILY,
                    new CashBonusDataSource.TaskRewardCallback() {
                @Override
                public void onSuccess(CashBonusInfo cashBonusInfo) {
                    // Same handling as the subscribe bonus: a dialog appears only for non-null
                    // info, and confirm navigates only when a scheme URL exists.
                    if (cashBonusInfo != null) {
                        CashBonusManager.getInstance().showBonusDialog(DailyDetailActivity.this,
                                cashBonusInfo, new CashBonusDialog.Callback() {
                                    @Override
                                    public void onConfirm(CashBonusDialogEnum dialogType) {
                                        if (dialogType != null && dialogType.getSchemeUrl() != null) {
                                            UrlRouter.open(DailyDetailActivity.this, dialogType.getSchemeUrl());
                                        }
                                    }

                                    @Override
                                    public void onClose(CashBonusDialogEnum dialogType) {

                                    }
                                });
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {

                }
            });
        }

        // Playback counts as complete when finished is set or progress has reached total. For
        // example, finished false with progress 120 and total 120 still requests the practice
        // bonus above, yet logs neither analytics event here, because it is not finished and
        // progress is not below total. Finished true logs the finished event, while progress 60 of
        // 120 logs halfway.
        if (playEvent.finished) {
            // 分析平台
            AnalyticsUtil.onEvent(this, "movement_vedio_finished");
            // 埋点统计
            EventTracker.getInstance().track(this, "movement_vedio_finished", "查看式详情完成后跳出");
        } else if (playEvent.progress < playEvent.total) {
            // 分析平台
            AnalyticsUtil.onEvent(this, "movement_vedio_halfway");
            // 埋点统计
            EventTracker.getInstance().track(this, "movement_vedio_halfway", "查看式详情中途跳出");
        }
    }

    /**
     * 视频完成状态下的重新播放
     *
     * @param retryEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStartPlayClickEvent(PlayRetryEvent retryEvent) {
        // 分析平台
        AnalyticsUtil.onEvent(this, "movement_vedio_repeat_count");
        // 埋点统计
        EventTracker.getInstance().track(this, "movement_vedio_repeat_count", "查看式详情完成后重新播放");
    }
}

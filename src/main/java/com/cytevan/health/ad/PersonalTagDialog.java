/*
 * Runs the daily sign dialog, where a PersonalTagPresenter on the shared MainRepository cycles
 * through tags and calls back here. Each cycled tag goes to a Handler that writes its name and
 * upper-cased pinyin into the select layout. Stopping the roll sets the stopped flag, and
 * refreshing plays a 3D flip of the tag layout whose midpoint hides the select layout and reveals
 * the share card. Sharing captures the share card with a share background, restores the display
 * background and posts the bitmap on the EventBus. Closing logs an event chosen by the current
 * state, posts OnInitAcceptBonusDialogEvent and dismisses; show and dismiss act only while the
 * owning activity is alive.
 */
package com.cytevan.health.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.dialog.BottomInfoDialog;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.Rotate3DAnimationUtils;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.databinding.PersonalOpenTagDialogBinding;
import com.cytevan.health.databinding.PersonalSelectTagDialogBinding;
import com.cytevan.health.databinding.PersonalTagDialogBinding;
import com.cytevan.health.event.OnInitAcceptBonusDialogEvent;
import com.cytevan.health.event.OnShowSharePopupEvent;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.userlibrary.data.UserModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 日签
 */
public class PersonalTagDialog extends BaseDialog implements PersonalTagNavigator {

    private PersonalTagPresenter viewModel;
    private PersonalTagDialogBinding tagBinding;
    private PersonalSelectTagDialogBinding selectTagBinding;
    private PersonalOpenTagDialogBinding openTagBinding;

    private View tagLayout;

    private View selectContentLayout;
    private LinearLayout retryLayout;
    private TextView stopTextView;

    private View shareContentLayout;

    private int rotationCenterX;
    private int rotationCenterY;
    private Rotate3DAnimationUtils rotateAnimation;

    private PersonalTagModel tagModel;
    private boolean stopped = false;

    private Activity activity;
    private Bundle extras;

    public PersonalTagDialog(Activity activity, Bundle savedInstanceState) {
        super(activity, R.layout.personal_tag_dialog, true);
        // Bindings are set up before the presenter is asked to load, since its callbacks write
        // into them.
        initViews(activity, savedInstanceState);
        viewModel.loadPersonalTag(null);
    }

    public PersonalTagDialog(Activity activity, Bundle savedInstanceState, PersonalTagModel tagModel) {
        super(activity, R.layout.personal_tag_dialog, true);
        // Set before initViews, though the handler later replaces it with each cycled tag.
        this.tagModel = tagModel;
        initViews(activity, savedInstanceState);
        viewModel.loadPersonalTag(tagModel);
    }

    private void initViews(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.extras = savedInstanceState;
        viewModel = new PersonalTagPresenter(getContext(), MainRepository.getInstance());
        viewModel.setNavigatorRef(this);
        tagBinding = PersonalTagDialogBinding.bind(contentView);
        tagBinding.setView(this);
        tagBinding.setViewModel(viewModel);
        tagLayout = tagBinding.personalTagLayout;
        selectTagBinding = tagBinding.personalSelectTagLayout;
        openTagBinding = tagBinding.personalOpenTagLayout;

        selectContentLayout = selectTagBinding.personalTagContentLayout;
        retryLayout = selectTagBinding.personalTagRetryLayout;
        stopTextView = selectTagBinding.personalTagStopTv;
        shareContentLayout = openTagBinding.personalTagShareContentLayout;
    }

    /**
     * Display background of the share card: the common one by default, or, for tag type 2 when a
     * user model exists, the male or female special background. With no tag model nothing changes.
     */
    private void applyShareBackground() {
        if (tagModel != null) {
            int backgroundRes;
            backgroundRes = R.mipmap.ic_personal_tag_bg_common;
            if (2 == tagModel.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (userModel != null) {
                    backgroundRes = userModel.isMale() ?
                            R.mipmap.ic_personal_tag_bg_special_male :
                            R.mipmap.ic_personal_tag_bg_special_female;
                }
            }
            openTagBinding.personalTagShareInnerContentLayout.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Background used only while capturing the share image. The default is the share background;
     * for tag type 2 a male user gets the male share background and a female user keeps the
     * default, so only that one case differs.
     */
    private void applyShareBackgroundResource() {
        if (tagModel != null) {
            int backgroundRes;
            backgroundRes = R.mipmap.ic_personal_tag_bg_share;
            if (2 == tagModel.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (userModel != null) {
                    backgroundRes = userModel.isMale() ?
                            R.mipmap.ic_personal_tag_bg_share_male:
                            R.mipmap.ic_personal_tag_bg_share;
                }
            }
            openTagBinding.personalTagShareInnerContentLayout.setBackgroundResource(backgroundRes);
        }
    }

    private void setupRotation() {
        // The center comes from the layout's current size, so this runs at refresh time after
        // layout; before measuring, it would be 0,0.
        rotationCenterX = tagLayout.getWidth() / 2;
        rotationCenterY = tagLayout.getHeight() / 2;
        // A fresh animation is built on every refresh, so the center follows any size change.
        rotateAnimation = new Rotate3DAnimationUtils(tagLayout, rotationCenterX, rotationCenterY);
        // Only the midpoint hook does anything; start, end and repeat are empty.
        rotateAnimation.setOnAnimationListener(new Rotate3DAnimationUtils.OnAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationMiddle() {
                showShareCard();
            }
        });
    }

    @Override
    public void showShareCard() {
        // 隐藏茶语底背板
        selectTagBinding.getRoot().setVisibility(View.GONE);

        // 显示分享卡片
        openTagBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagCycled(PersonalTagModel model) {
        // 显示茶语 底部背板
        selectTagBinding.getRoot().setVisibility(View.VISIBLE);

        // 隐藏此前分享页面
        openTagBinding.getRoot().setVisibility(View.GONE);
        // The model travels in a Message to messageHandler, so the text views are set on the
        // looper of the thread that built this dialog, whichever thread calls this method.
        Message message = new Message();
        message.what = 0;
        message.obj = model;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onTagListUpdated() {

    }

    @Override
    public void onTeaRefreshed() {
        // 重置并播放旋转动画
        setupRotation();
        rotateAnimation.start();

        Statistics.trackClick(getContext(), "sign_unsign_btn_click");
    }

    @Override
    public void closeDialog() {
        // A visible share card means the tag was already revealed; otherwise the stopped flag
        // separates a halted roll from one still rolling.
        if (openTagBinding.getRoot().getVisibility() == View.VISIBLE) {
            // 分享页面
            Statistics.trackClick(getContext(), "sign_close_unsigned_btn_click");
            EventTracker.getInstance().trackEvent(getContext(), "sign_close_unsigned_btn_click", "关闭解签结果页");
        } else {
            if (stopped) {
                Statistics.trackClick(getContext(), "sign_close_stop_roll_btn_click");
                EventTracker.getInstance().trackEvent(getContext(), "sign_close_stop_roll_btn_click", "关闭解签页");
                // Reset only on this branch; closing from the share card leaves the flag as it
                // was.
                stopped = false;
            } else {
                Statistics.trackClick(getContext(), "sign_close_rolling_btn_click");
                EventTracker.getInstance().trackEvent(getContext(), "sign_close_rolling_btn_click", "关闭roll签页");
            }
        }
        // Posted on every close path, before dismissing.
        EventBus.getDefault().post(new OnInitAcceptBonusDialogEvent());
        dismiss();
    }

    /**
     * 选定后
     */
    @Override
    public void onSelectedTag(PersonalTagModel model) {
        // Read by closeDialog to pick which close event to log.
        stopped = true;

        Statistics.trackClick(getContext(), "sign_stop_btn_click");
        EventTracker.getInstance().trackEvent(getContext(), "sign_stop_btn_click", "日签停止");
    }

    /**
     * 分享
     */
    @Override
    public void shareTag() {
        // 应用背景到图片上
        applyShareBackgroundResource();

        // 生成分享图片
        Bitmap teaBitmap = BitmapUtils.captureView(shareContentLayout);

        // 再恢复背景
        applyShareBackground();

        // If the capture returns null, no popup event is posted, but the click is still tracked
        // below.
        if (teaBitmap != null) {
            EventBus.getDefault().post(new OnShowSharePopupEvent(tagModel, teaBitmap));
        }

        Statistics.trackClick(getContext(), "sign_share_btn_click");
        EventTracker.getInstance().trackEvent(getContext(), "sign_share_btn_click", "分享日签");
    }

    @Override
    public void onRulesLoaded(String url) {
        BottomInfoDialog infoDialog = new BottomInfoDialog(
                getContext(), getContext().getString(R.string.text_personal_tag_introduce_title), url);
        infoDialog.show();
    }

    @Override
    public void onTeaDetailLoaded(TeaDetailModel model) {
        // A null model is ignored, so no detail page opens.
        if (model != null) {
            TeaDetailWebViewActivity.startSimple(getContext(), model);
        }
    }

    /**
     * A dismissed dialog is not shown again, so its draw ends here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is torn down after the framework stop, on every dismissal.
        viewModel.onDestroy();
    }

    @Override
    public void dismiss() {
        // Dismissing or showing a dialog whose activity is finishing or destroyed can throw from
        // the window manager, so both calls are skipped then and the dialog keeps its current
        // state.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            super.show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is ever sent. The pinyin must be non-null and is upper-cased with the
            // default locale.
            if (msg.what == 0) {
                tagModel = (PersonalTagModel) msg.obj;
                selectTagBinding.personalTagNameTv.setText(tagModel.getTagName());
                selectTagBinding.personalTagPinyinTv.setText(
                        tagModel.getTagPinyin().toUpperCase());
            }
        }
    };
}

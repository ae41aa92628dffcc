/*
 * A playlist video player that adds like, share and "more" buttons, a no-network notice, a replay
 * panel and a fullscreen panel with share targets and volume and brightness sliders. Clicks and
 * slider releases go through onClick and onStopTrackingTouch, which log events with EventTracker
 * and forward likes and shares to the host's CourseOperatorListener. Each changeUiTo* state hook
 * hides or shows the notice and starts or stops the loading animation. onAutoCompletion and
 * playVideoModel both pick an entry of mUriList, set it up and then call showWifiDialog, which
 * decides whether playback starts.
 */
package com.cytevan.health.library.vp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytevan.health.base.adapter.ShareListAdapter;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.data.VideoDetailModel;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class TListVideoPlayer extends ListGSYVideoPlayer {

    private ImageView likeButton;
    private ImageView shareButton;
    private ImageView moreButton;
    private LinearLayout moreTipsLayout;
    private TextView noNetworkText;
    private LinearLayout replayLayout;

    /**
     * 全屏控制区域
     */
    private SeekBar volumeSeekBar;
    private SeekBar brightnessSeekBar;
    private LinearLayout fullscreenControllerLayout;
    private ImageView fullscreenLikeButton;

    /**
     * 最大音量值
     */
    private int maxVolume;

    /**
     * 当前音量值
     */
    private int currentVolume;

    private Bundle bundle;

    /**
     * May be null, in which case like and share clicks are only logged.
     */
    private CourseOperatorListener courseOperatorListener;
    private VideoAutoCompletionListener videoAutoCompletionListener;

    private ReplayListener replayListener;

    public void setOnCourseOperatorListener(CourseOperatorListener courseOperatorListener) {
        this.courseOperatorListener = courseOperatorListener;
    }

    public void setOnVideoAutoCompletionListener(VideoAutoCompletionListener videoAutoCompletionListener) {
        this.videoAutoCompletionListener = videoAutoCompletionListener;
    }

    public void setOnReplayListener(ReplayListener replayListener) {
        this.replayListener = replayListener;
    }

    /**
     * Every constructor runs initViews after super, because initViews looks up views from the
     * layout the base class inflates and reads isIfCurrentIsFullscreen.
     */
    public TListVideoPlayer(final Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initViews();
    }

    public TListVideoPlayer(final Context context) {
        super(context);
        initViews();
    }

    public TListVideoPlayer(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        ((ImageView) mStartButton).setImageResource(R.mipmap.ic_pause);  // 设置播放按钮为暂停

        // 标题区域
        LinearLayout topHeaderLayout = findViewById(R.id.layout_top_header);
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topHeaderLayout.getLayoutParams();
        // Header height is 48dp plus the toolbar top padding; at a density of 3 that is 144px plus
        // the dimension's pixel offset.
        topLayoutParams.height = UiUtils.dpToPx(getContext(), 48) + getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_padding_top);
        topHeaderLayout.requestLayout();

        // 提示
        noNetworkText = findViewById(R.id.no_network_tv);
        noNetworkText.setVisibility(View.GONE);

        // 重新播放
        replayLayout = findViewById(R.id.replay_video_layout);
        replayLayout.setOnClickListener(view -> {
            if (replayListener != null) {
                replayListener.onReplay();
            }
        });

        // 收藏、分享、更多
        likeButton = findViewById(R.id.video_detail_like);
        likeButton.setOnClickListener(this);
        shareButton = findViewById(R.id.video_detail_share);
        shareButton.setOnClickListener(this);
        moreButton = findViewById(R.id.video_detail_more);
        moreButton.setOnClickListener(this);
        moreTipsLayout = findViewById(R.id.video_detail_more_tips_layout);
        int paddingLr = UiUtils.dpToPx(getContext(), 10);
        int paddingT = UiUtils.dpToPx(getContext(), 3);
        // The tips bubble gets 10dp side padding and 3dp top padding, and the -20dp top margin
        // pulls it up into the space above it.
        moreTipsLayout.setPadding(paddingLr, paddingT, paddingLr, 0);
        LinearLayout.LayoutParams moreTipsLayoutParams = (LinearLayout.LayoutParams) moreTipsLayout.getLayoutParams();
        moreTipsLayoutParams.topMargin = UiUtils.dpToPx(getContext(), -20);
        moreTipsLayout.requestLayout();
        // A fullscreen instance shows only "more"; a normal instance shows only like and share.
        likeButton.setVisibility(isIfCurrentIsFullscreen() ? View.GONE : View.VISIBLE);
        shareButton.setVisibility(isIfCurrentIsFullscreen() ? View.GONE : View.VISIBLE);
        moreButton.setVisibility(isIfCurrentIsFullscreen() ? View.VISIBLE : View.GONE);
        // The tips bubble appears only in fullscreen and only until a tap on "more" stores this
        // flag as true.
        boolean tipsHiden = IPreference.provider.create(getContext()).getBoolean("key_hide_video_full_screen_tips");
        moreTipsLayout.setVisibility(isIfCurrentIsFullscreen() && !tipsHiden ? View.VISIBLE : View.GONE);

        // 音量
        volumeSeekBar = findViewById(R.id.video_fullscreen_volume_progress);
        volumeSeekBar.setOnSeekBarChangeListener(this);

        // 亮度
        brightnessSeekBar = findViewById(R.id.video_fullscreen_brightness_progress);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        // 收藏
        fullscreenControllerLayout = findViewById(R.id.video_fullscreen_controller_layout);
        fullscreenLikeButton = findViewById(R.id.video_fullscreen_like_iv);
        fullscreenLikeButton.setOnClickListener(this);
        fullscreenControllerLayout.setVisibility(View.GONE);

        // 触摸时隐藏全屏控制
        findViewById(R.id.video_fullscreen_controller_empty).setOnTouchListener((v, event) -> {
            v.performClick();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideFullscreenController();
            }
            return true;
        });
    }

    /**
     * 隐藏全屏控制
     */
    public void hideFullscreenController() {
        // setStateAndUi runs only if the panel was open; it restores the controls for the current
        // state, which the "more" click hid with hideAllWidget.
        if (fullscreenControllerLayout.getVisibility() == View.VISIBLE) {
            fullscreenControllerLayout.setVisibility(View.GONE);
            setStateAndUi(mCurrentState);
        }
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    private void initVolume() {
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Maps the system music volume to 0–100 with integer division: with max 15 and current 7,
        // 700 / 15 gives 46.
        volumeSeekBar.setProgress(100 * currentVolume / maxVolume);
    }

    private void initBrightness() {
        float currentBrightness = getCurrentScreenBrightness();
        // A brightness of 0.5 becomes slider position 50.
        brightnessSeekBar.setProgress((int) (currentBrightness * 100));
    }

    /**
     * Runs on every "more" click, so a new adapter and click handler replace the previous ones
     * each time the panel opens.
     */
    private void setupShareView() {
        RecyclerView shareList = findViewById(R.id.video_fullscreen_share_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        shareList.setHasFixedSize(true);
        shareList.setLayoutManager(layoutManager);
        ShareListAdapter shareListAdapter = new ShareListAdapter(getContext());
        shareListAdapter.setOnItemClickListener((viewHolder, position, shareEntity) -> {
            String platform = "wechat";
            String platformName = "";
            // Positions follow the order of buildShareIcons; a position outside 0–4 keeps "wechat"
            // with an empty display name.
            switch (position) {
                case 0:
                    platform = "wechat";
                    platformName = "微信";
                    break;
                case 1:
                    platform = "wechat_circle";
                    platformName = "朋友圈";
                    break;
                case 2:
                    platform = "qq";
                    platformName = "QQ";
                    break;
                case 3:
                    platform = "qzone";
                    platformName = "QQ空间";
                    break;

                case 4:
                    platform = "weibo";
                    platformName = "新浪微博";
                    break;
            }

            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_videofull_sharevalue_click", "全屏分享:" + platformName);

            if (courseOperatorListener != null) {
                courseOperatorListener.onShare(platform);
            }
            // The panel closes after any share pick, whether or not a listener is set.
            hideFullscreenController();
        });
        shareListAdapter.setData(buildShareIcons());
        shareList.setAdapter(shareListAdapter);
    }

    /**
     * This order must match the position switch in setupShareView.
     */
    private List<Integer> buildShareIcons() {
        List<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.ic_wechat_white);
        icons.add(R.mipmap.ic_wechat_timeline_white);
        icons.add(R.mipmap.ic_qq_white);
        icons.add(R.mipmap.ic_qzone_white);
        icons.add(R.mipmap.ic_sina_white);
        return icons;
    }

    @Override
    protected void updateStartImage() {
        // Only the playing state shows the pause icon; error and every other state show the hollow
        // play icon.
        ImageView imageView = (ImageView) mStartButton;
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                imageView.setImageResource(R.mipmap.ic_pause);
                break;
            case CURRENT_STATE_ERROR:
                imageView.setImageResource(R.mipmap.ic_play_hollow);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_play_hollow);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_video_layout_standard;
    }

    public void updateLikeState(boolean isLiked) {
        // Sets both the half-screen and the fullscreen like buttons, so they stay in step
        // whichever one the user sees.
        likeButton.setImageResource(isLiked ? R.mipmap.ic_like_white : R.mipmap.ic_video_unlike);
        fullscreenLikeButton.setImageResource(isLiked ? R.mipmap.ic_like_white : R.mipmap.ic_video_unlike);
    }

    /**
     * 显示无网提示
     */
    public void showNoNetworkState() {
        // Like and share stay hidden until showWifiDialog finds a network again.
        noNetworkText.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void showWifiDialog() {
        // With no network, only the notice is shown and playback is not started.
        if (!NetworkUtils.isAvailable(mContext)) {
            noNetworkText.setVisibility(View.VISIBLE);
            return;
        }

        noNetworkText.setVisibility(View.GONE);
        likeButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);

        // On a non-Wi-Fi network, playback starts only if the user confirms the dialog; cancelling
        // just closes it.
        if (!DeviceUtils.isWifiConnected(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
            builder.setMessage(getResources().getString(R.string.tips_not_wifi));
            builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> {
                dialog.dismiss();
                startPlayLogic();
            });
            builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> dialog.dismiss());
            builder.create().show();
            return;
        }
        startPlayLogic();
    }

    @Override
    public void onClick(final View v) {
        // The base class handles its own views first; the checks below cover only the buttons
        // added here.
        super.onClick(v);
        if (v.getId() == R.id.video_detail_like) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_video_collect_click", "半屏视频收藏");

            // Restarts the auto-hide timer so the controls stay on screen after the tap.
            startDismissControlViewTimer();
            // 收藏
            if (courseOperatorListener != null) {
                courseOperatorListener.onLike();
            }

        } else if (v.getId() == R.id.video_fullscreen_like_iv) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_videofull_collect_click", "全屏收藏");

            // 全屏收藏
            if (courseOperatorListener != null) {
                courseOperatorListener.onLike();
            }

        } else if (v.getId() == R.id.video_detail_share) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_video_share_click", "视频详情页分享点击量");

            startDismissControlViewTimer();
            // 分享
            if (courseOperatorListener != null) {
                // A null platform means the share came from the half-screen button; the fullscreen
                // share list passes a platform string.
                courseOperatorListener.onShare(null);
            }

        } else if (v.getId() == R.id.video_detail_more) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_videofull_more_click", "视频横屏右上角更多点击量");

            // 更多
            IPreference.provider.create(getContext()).put("key_hide_video_full_screen_tips", true);
            // Hides the regular controls and the lock button, then opens the panel and fills its
            // share list and sliders with the current volume and brightness.
            hideAllWidget();
            setViewShowState(moreTipsLayout, GONE);
            setViewShowState(mLockScreen, GONE);
            fullscreenControllerLayout.setVisibility(View.VISIBLE);
            setupShareView();
            initVolume();
            initBrightness();
        }
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Switches this instance's buttons to the fullscreen set and re-reads the tips flag before
        // the base class enters fullscreen.
        shareButton.setVisibility(View.GONE);
        likeButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        boolean tipsHiden = IPreference.provider.create(context).getBoolean("key_hide_video_full_screen_tips");
        moreTipsLayout.setVisibility(tipsHiden ? View.GONE : View.VISIBLE);
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Restores the half-screen buttons before the base class returns the player to its normal
        // container.
        shareButton.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.GONE);
        moreTipsLayout.setVisibility(View.GONE);
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

        setViewShowState(noNetworkText, GONE);

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            // The loading view's drawable is cast to AnimationDrawable; it is stopped here because
            // nothing loads in the normal state.
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        setViewShowState(noNetworkText, GONE);

        // 开始按钮
        setViewShowState(mStartButton, VISIBLE);
        ((ImageView) mStartButton).setImageResource(R.mipmap.ic_pause);

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            // The loading animation runs only while preparing or buffering; every other state hook
            // stops it.
            if (animationDrawable != null && !animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        setViewShowState(noNetworkText, GONE);

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();

        setViewShowState(noNetworkText, GONE);

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

        setViewShowState(noNetworkText, GONE);

        // 开始按钮
        setViewShowState(mStartButton, VISIBLE);

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && !animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();

        setViewShowState(noNetworkText, GONE);

        // With 3 entries, positions 0 and 1 hide the replay panel and position 2, the last, shows
        // it.
        if (mPlayPosition < mUriList.size() - 1) {
            // 非最后，隐藏重播
            setViewShowState(replayLayout, GONE);
        } else {
            // 最后一条，显示重播
            setViewShowState(replayLayout, VISIBLE);
        }

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }

        // The complete state falls into the default case, so the button shows the hollow play
        // icon.
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();

        // The header stays visible on error, and the notice is shown only when the error comes
        // with no network.
        setViewShowState(mTopContainer, VISIBLE);
        if (!NetworkUtils.isAvailable(getContext())) {
            setViewShowState(noNetworkText, VISIBLE);
        }

        // 缓存提示
        if (mLoadingProgressBar instanceof ImageView) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) mLoadingProgressBar).getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    public void setReplayVisibility(int visibility) {
        setViewShowState(replayLayout, visibility);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The pause event is logged on every slider release, including the volume and brightness
        // sliders.
        EventTracker.getInstance().onEvent(getContext(), "c_app_sc_video_pause_click", "视频暂停按钮点击量");

        if (seekBar.getId() == R.id.video_fullscreen_volume_progress) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_videofull_voice_click", "音量");

            // Reverses the 0–100 mapping: position 46 with max 15 gives 690 / 100 = 6.
            currentVolume = seekBar.getProgress() * maxVolume / 100;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        } else if (seekBar.getId() == R.id.video_fullscreen_brightness_progress) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_videofull_luminance_click", "亮度");

            // Position 0 gives 0f, which setScreenBrightness raises to 0.01.
            setScreenBrightness(seekBar.getProgress() / 100f);
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    private void setScreenBrightness(float brightness) {
        // The return value is not used; the call only refreshes the base field mBrightnessData.
        getCurrentScreenBrightness();
        // Requires mContext to be an Activity, because brightness is set on its window rather than
        // system-wide.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        // Clamps the value to 0.01–1.0, so the screen is never set fully dark.
        if (layoutParams.screenBrightness > 1.0f) {
            layoutParams.screenBrightness = 1.0f;
        } else if (layoutParams.screenBrightness < 0.01f) {
            layoutParams.screenBrightness = 0.01f;
        }
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    private float getCurrentScreenBrightness() {
        mBrightnessData = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
        // A window brightness of zero or less, such as -1 when the window follows the system
        // setting, is shown as 0.5, which puts the slider at 50.
        if (mBrightnessData <= 0.00f) {
            mBrightnessData = 0.50f;
        } else if (mBrightnessData < 0.01f) {
            mBrightnessData = 0.01f;
        }
        return mBrightnessData;
    }


    @Override
    public void onAutoCompletion() {
        // When a next entry exists, it is set up and started here; only after the last entry does
        // the base completion handling run, which shows the replay panel.
        if (mPlayPosition < mUriList.size() - 1) {
            mPlayPosition++;

            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);

            setUp(gsyVideoModel.getUrl(), mCache, mCachePath, gsyVideoModel.getTitle());

            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                mTitleTextView.setText(gsyVideoModel.getTitle());
            }

            // Lets the network checks decide whether the next video starts on its own or waits for
            // confirmation.
            showWifiDialog();

            if (videoAutoCompletionListener != null) {
                // The listener receives mOriginUrl and mTitle as they stand after setUp for the
                // next entry.
                videoAutoCompletionListener.onVideoCompleted(mOriginUrl, mTitle);
            }

        } else {
            super.onAutoCompletion();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Hides the replay panel after the base completion handling has run.
        setViewShowState(replayLayout, GONE);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

        LogUtil.log(TListVideoPlayer.class.getSimpleName(), "onError: what=" + what + ", extra=" + extra);
    }

    /**
     * 播放指定视频
     */
    public void playVideoModel(VideoDetailModel videoDetailModel) {
        // An entry matches only if its title and its url both equal the model's title and
        // formatted url; the first match is played, and with no match nothing changes.
        GSYVideoModel newGSYVideoModel = new GSYVideoModel(StringUtils.formatUrl(videoDetailModel.getVideoUrl()), videoDetailModel.getTitle());
        for (int i = 0; i < mUriList.size(); i++) {
            GSYVideoModel oldGSYVideoModel = mUriList.get(i);

            if (oldGSYVideoModel.getTitle().equals(videoDetailModel.getTitle()) && StringUtils.formatUrl(videoDetailModel.getVideoUrl()).equals(oldGSYVideoModel.getUrl())) {
                mPlayPosition = i;
                setUp(newGSYVideoModel.getUrl(), mCache, mCachePath, newGSYVideoModel.getTitle());

                if (!TextUtils.isEmpty(newGSYVideoModel.getTitle())) {
                    mTitleTextView.setText(newGSYVideoModel.getTitle());
                }

                showWifiDialog();

                break;
            }
        }
    }

    @Override
    public boolean backFromFull(Context context) {
        return super.backFromFull(context);
    }

    /**
     * Implemented by the host; onShare receives a platform key from the fullscreen list, or null
     * from the half-screen share button.
     */
    public interface CourseOperatorListener {
        void onLike();

        void onShare(String sharePlatform);
    }

    /**
     * Called only when playback moves on to the next entry of the list on its own.
     */
    public interface VideoAutoCompletionListener {
        void onVideoCompleted(String videoUrl, String videoTitle);
    }

    /**
     * Called when the replay panel is tapped; the player does not restart on its own.
     */
    public interface ReplayListener {
        void onReplay();
    }
}

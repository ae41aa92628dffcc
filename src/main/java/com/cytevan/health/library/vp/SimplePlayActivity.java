/*
 * Plays a single video full screen. The address and title come from the launch URI's query
 * parameters or, when there is no URI, from the intent extras. They are passed to a SampleVideo
 * widget that reports playback callbacks back to this activity. Playback starts at once, or after
 * the shared-element enter transition ends when the TRANSITION extra is set on Lollipop or later.
 * An OrientationUtils helper rotates the screen for the fullscreen button. On back, the activity
 * posts a PlayProgressEvent carrying position, duration and whether the video reached its end.
 */
package com.cytevan.health.library.vp;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.View;

import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.library.vp.event.PlayProgressEvent;
import com.cytevan.health.library.vp.event.PlayRetryEvent;
import com.cytevan.health.library.vp.listener.TransitionEndListener;
import com.cytevan.health.library.vp.widget.SampleVideo;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放界面
 */
@PageTrack(pages = "video_player")
public class SimplePlayActivity extends BaseActivity implements VideoAllCallBack {

    private SampleVideo videoPlayer;

    //外部辅助的旋转，帮助全屏
    private OrientationUtils orientationUtils;

    private String videoAddress;

    private String videoTitle;

    /**
     * Read from the TRANSITION extra in onCreate; startPlayWithTransition and onBackPressed both
     * combine it with an API level check of Lollipop or later.
     */
    private boolean shouldUseTransition = false;

    /**
     * Only onAutoComplete sets this, always to true, so once the video has ended once, every later
     * back press reports completion.
     */
    private boolean isAutoCompleted; // 自动播放完成

    private Transition sharedElementTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simple_play_activity);
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            // URI query parameters take priority over extras; either value stays null if its key
            // is absent.
            if (uri != null) {
                videoAddress = uri.getQueryParameter("videoAddress");
                videoTitle = uri.getQueryParameter("title");
            } else {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    videoAddress = bundle.getString("videoAddress");
                    videoTitle = bundle.getString("title");
                }
            }
        }

        videoPlayer = findViewById(R.id.video_player);
        // Callbacks come to this activity; onBackPressed and onDestroy clear the callback before
        // releasing the player so no further callbacks reach it.
        videoPlayer.setVideoAllCallBack(this);
        videoPlayer.setUp(videoAddress, true, videoTitle);
        // Must be read before startPlayWithTransition, which branches on it.
        shouldUseTransition = getIntent().getBooleanExtra("TRANSITION", false);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);

        // The on-screen back button goes through onBackPressed, so it gets the same progress event
        // and landscape handling as the system back key.
        videoPlayer.getBackButton().setOnClickListener(v -> {
            onBackPressed();
        });

        startPlayWithTransition();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume follow the activity lifecycle so playback stops while the screen is not
        // in the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // The player may already have been released in onBackPressed; clearing the callback again
        // before release keeps callbacks away from a destroyed activity.
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
            videoPlayer.release();
        }
    }


    @Override
    public void onBackPressed() {
        // 回传事件
        EventBus.getDefault().post(new PlayProgressEvent(isAutoCompleted,
                videoPlayer.getCurrentPositionWhenPlaying(), videoPlayer.getDuration()));

        // In landscape the press is handled by clicking the fullscreen button and the activity
        // stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // From here on the activity is leaving, so playback is torn down before the exit starts.
        videoPlayer.setVideoAllCallBack(null);
        videoPlayer.release();

        if (shouldUseTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Calling super lets the framework run the shared-element return transition.
            super.onBackPressed();
        } else {
            // Without the transition the activity finishes 500 ms after release and uses a
            // fade-in/fade-out window animation.
            new Handler().postDelayed(() -> {
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }, 500);
        }
    }

    /**
     * 启动视频播放或者带共享动画切换
     */
    private void startPlayWithTransition() {
        // Same condition as in onBackPressed, so enter and exit use matching transition behaviour.
        if (shouldUseTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Postpone the shared element enter transition.
            postponeEnterTransition();
            // A shared-element transition pairs views by name, so this must match the name set on
            // the launching screen's view.
            ViewCompat.setTransitionName(videoPlayer, "IMG_TRANSITION");
            // When the window has no shared-element enter transition, no listener is added and
            // this branch does not start playback.
            addTransitionListener();
            // Start the postponed transition.
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * 添加动画监听
     *
     * @return true 添加成功
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        sharedElementTransition = getWindow().getSharedElementEnterTransition();
        if (sharedElementTransition != null) {
            sharedElementTransition.addListener(new TransitionEndListener() {

                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    // Playback starts only after the enter animation has finished, so the video
                    // does not run while its view is still moving.
                    videoPlayer.startPlayLogic();
                    // The listener removes itself so a later transition on the same object cannot
                    // start playback again.
                    transition.removeListener(this);
                }

            });
            return true;
        }
        return false;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onPrepared");
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickStartError");
        // A retry event is posted only when the start error happens while the player is in the
        // auto-complete state.
        if (videoPlayer != null && videoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            EventBus.getDefault().post(new PlayRetryEvent());
        }
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onAutoComplete");
        // Recorded for the PlayProgressEvent posted in onBackPressed.
        isAutoCompleted = true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onQuitFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onPlayError");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickBlankFullscreen");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickStartThumb");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtil.log("SimplePlayActivity", "onClickBlankFullscreen");
    }
}

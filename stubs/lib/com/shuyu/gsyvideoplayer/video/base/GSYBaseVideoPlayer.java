// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central (its real
// player also needs native decoders and a device). The player core: a FrameLayout that inflates
// getLayoutId(), finds the library's standard views by id name (start, title, back, fullscreen,
// thumb, loading, surface_container, layout_top, layout_bottom, progress, current, total,
// lock_screen, bottom_progressbar; each optional) and plays without decoding: a timer on the main
// thread runs NORMAL -> PREPAREING -> PLAYING (position advancing each second over a 30-second
// video) -> AUTO_COMPLETE, and reports every step to the VideoAllCallBack. A video without URL ends
// in ERROR. Fullscreen puts a new instance of the same class over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Locale;

/**
 * Base of every player: state, views, simulated playback, callbacks and fullscreen.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Length of every simulated video, in ms. */
    private static final int VIDEO_DURATION = 30000;
    private static final int PREPARE_DELAY = 500;
    private static final int PROGRESS_STEP = 1000;
    private static final int DISMISS_CONTROL_DELAY = 2500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable preparedRunnable = this::onVideoPrepared;
    private final Runnable progressRunnable = this::onProgressStep;
    private final Runnable dismissControlRunnable = this::onDismissControl;

    protected Context mContext;
    /** -1 until the first setUp. */
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected long mSeekOnStart = -1;
    protected int mCurrentPosition;
    protected int mDuration;
    protected AudioManager mAudioManager;
    protected float mBrightnessData = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mLoadingProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;

    /** The fullscreen player shown over the activity, while one is open. */
    protected GSYVideoPlayer mFullPlayer;
    /** For a fullscreen player: the player it was opened from. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    private boolean statusBarHidden;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * fullFlag true builds the player of a fullscreen window.
     */
    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void updateStartImage();

    /**
     * Asked before playing on a network that is not Wi-Fi.
     */
    public abstract void showWifiDialog();

    /**
     * Inflates the layout and finds the standard views.
     */
    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewByName("start");
        mTitleTextView = findViewByName("title");
        mBackButton = findViewByName("back");
        mFullscreenButton = findViewByName("fullscreen");
        mThumbImageViewLayout = findViewByName("thumb");
        mLoadingProgressBar = findViewByName("loading");
        mTextureViewContainer = findViewByName("surface_container");
        mTopContainer = findViewByName("layout_top");
        mBottomContainer = findViewByName("layout_bottom");
        mProgressBar = findViewByName("progress");
        mCurrentTimeTextView = findViewByName("current");
        mTotalTimeTextView = findViewByName("total");
        mLockScreen = findViewByName("lock_screen");
        mBottomProgressBar = findViewByName("bottom_progressbar");

        setClickListener(mStartButton);
        setClickListener(mFullscreenButton);
        setClickListener(mThumbImageViewLayout);
        setClickListener(mTextureViewContainer);
        setClickListener(mLockScreen);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        setViewShowState(mLockScreen, GONE);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private <T extends View> T findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void setClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /*************************************** set up and play ***************************************/

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        stopPlaybackTimers();
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mCurrentPosition = 0;
        mDuration = 0;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        updateProgressViews();
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        stopPlaybackTimers();
        mCurrentPosition = 0;
        mDuration = 0;
        updateProgressViews();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        handler.postDelayed(preparedRunnable, PREPARE_DELAY);
    }

    private void onVideoPrepared() {
        if (TextUtils.isEmpty(mOriginUrl)) {
            onError(1, 0);
            return;
        }
        mDuration = VIDEO_DURATION;
        if (mSeekOnStart > 0) {
            mCurrentPosition = (int) Math.min(mSeekOnStart, mDuration);
            mSeekOnStart = 0;
        }
        updateProgressViews();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        handler.postDelayed(progressRunnable, PROGRESS_STEP);
    }

    private void onProgressStep() {
        mCurrentPosition = Math.min(mDuration, mCurrentPosition + PROGRESS_STEP);
        updateProgressViews();
        if (mCurrentPosition >= mDuration) {
            onAutoCompletion();
        } else {
            handler.postDelayed(progressRunnable, PROGRESS_STEP);
        }
    }

    /**
     * The video played to its end.
     */
    public void onAutoCompletion() {
        stopPlaybackTimers();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Playback was stopped before its end (release).
     */
    public void onCompletion() {
        stopPlaybackTimers();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        stopPlaybackTimers();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Pauses a playing or preparing video.
     */
    protected void pausePlayback() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            stopPlaybackTimers();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * Resumes a paused video; one paused while preparing goes on preparing.
     */
    protected void resumePlayback() {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        if (mDuration == 0) {
            setStateAndUi(CURRENT_STATE_PREPAREING);
        } else {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        continuePlayback();
    }

    /**
     * Restarts the timer that belongs to the current state.
     */
    protected void continuePlayback() {
        stopPlaybackTimers();
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            handler.postDelayed(preparedRunnable, PREPARE_DELAY);
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            handler.postDelayed(progressRunnable, PROGRESS_STEP);
        }
    }

    protected void stopPlaybackTimers() {
        handler.removeCallbacks(preparedRunnable);
        handler.removeCallbacks(progressRunnable);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelDismissControlViewTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelDismissControlViewTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelDismissControlViewTimer();
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelDismissControlViewTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected void updateProgressViews() {
        int percent = mDuration > 0 ? (int) (100L * mCurrentPosition / mDuration) : 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(mCurrentPosition));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(mDuration));
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /*************************************** controls ***************************************/

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == -1) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
                }
                clickStartIcon();
            } else {
                onClickUiToggle();
            }
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            onClickUiToggle();
        } else if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setSelected(mLockCurScreen);
            if (mLockCurScreen) {
                hideAllWidget();
                setViewShowState(mLockScreen, VISIBLE);
            } else {
                setStateAndUi(mCurrentState);
            }
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        }
    }

    /**
     * Start/pause button: starts (asking first off Wi-Fi), pauses, resumes or replays.
     */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == -1) {
            // Off Wi-Fi this asks for every URL, local files included, and nothing turns the
            // question off. The library skips it for file URLs and when its Wi-Fi tip is switched
            // off.
            if (!isWifiConnected()) {
                showWifiDialog();
            } else {
                startButtonLogic();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            pausePlayback();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            resumePlayback();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * Reports the start (a first start, or a start after completion or an error) and plays.
     */
    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
        }
        prepareVideo();
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A tap on the video shows the controls, or hides them when shown.
     */
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            setStateAndUi(mCurrentState);
            startDismissControlViewTimer();
        }
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /**
     * Hides the controls after a while of playing.
     */
    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        handler.postDelayed(dismissControlRunnable, DISMISS_CONTROL_DELAY);
    }

    protected void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControlRunnable);
    }

    private void onDismissControl() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            hideAllWidget();
            setViewShowState(mLockScreen, GONE);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && seekBar == mProgressBar && mCurrentTimeTextView != null && mDuration > 0) {
            mCurrentTimeTextView.setText(formatTime(progress * mDuration / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelDismissControlViewTimer();
    }

    /**
     * Seeks to the released progress bar position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != mProgressBar) {
            return;
        }
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (mDuration > 0 && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            mCurrentPosition = Math.min(mDuration - PROGRESS_STEP, seekBar.getProgress() * mDuration / 100);
            updateProgressViews();
        }
        startDismissControlViewTimer();
    }

    /*************************************** fullscreen ***************************************/

    /**
     * Opens a fullscreen player of the same class over the activity's content; playback moves to
     * it. Returns the fullscreen player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar argument is ignored here, unlike the library, which hides the support
        // action bar when it is true. Only statusBar takes effect, through the window's fullscreen
        // flag. The flags mRotateViewAuto, mLockLand and mShowFullAnimation are only copied to the
        // new player, so no rotation or animation follows from them, whereas the library uses them
        // to rotate the screen and animate the change.
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYVideoPlayer fullPlayer = newFullscreenPlayer(activity);
        fullPlayer.mIfCurrentIsFullscreen = true;
        fullPlayer.mSmallPlayer = this;
        stopPlaybackTimers();
        cancelDismissControlViewTimer();
        cloneParams(this, fullPlayer);
        content.addView(fullPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = fullPlayer;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusBarHidden = true;
        }
        View.OnClickListener quit = v -> clearFullscreenLayout();
        if (fullPlayer.mBackButton != null) {
            fullPlayer.mBackButton.setOnClickListener(quit);
        }
        if (fullPlayer.mFullscreenButton != null) {
            fullPlayer.mFullscreenButton.setOnClickListener(quit);
        }
        fullPlayer.setStateAndUi(fullPlayer.mCurrentState);
        fullPlayer.continuePlayback();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, fullPlayer);
        }
        return fullPlayer;
    }

    private GSYVideoPlayer newFullscreenPlayer(Activity activity) {
        try {
            try {
                return (GSYVideoPlayer) getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
            } catch (NoSuchMethodException e) {
                return (GSYVideoPlayer) getClass().getConstructor(Context.class).newInstance(activity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the fullscreen player of " + getClass().getName(), e);
        }
    }

    /**
     * Leaves fullscreen; true when a fullscreen player was open.
     */
    public boolean backFromFull(Context context) {
        if (mSmallPlayer != null) {
            return mSmallPlayer.backFromFull(context);
        }
        if (mFullPlayer == null) {
            return false;
        }
        clearFullscreenLayout();
        return true;
    }

    private void quitFullscreen() {
        if (mSmallPlayer != null) {
            mSmallPlayer.clearFullscreenLayout();
        }
    }

    /**
     * Removes the fullscreen player and moves playback back here.
     */
    protected void clearFullscreenLayout() {
        GSYVideoPlayer fullPlayer = mFullPlayer;
        if (fullPlayer == null) {
            return;
        }
        fullPlayer.stopPlaybackTimers();
        fullPlayer.cancelDismissControlViewTimer();
        mFullPlayer = null;
        Activity activity = scanForActivity(getContext());
        ViewGroup content = null;
        if (activity != null) {
            content = activity.findViewById(android.R.id.content);
            if (statusBarHidden) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                statusBarHidden = false;
            }
        }
        resolveNormalVideoShow(fullPlayer, content, fullPlayer);
    }

    protected void resolveNormalVideoShow(View oldFullscreen, ViewGroup content, GSYVideoPlayer fullPlayer) {
        if (oldFullscreen != null && content != null) {
            content.removeView(oldFullscreen);
        }
        if (fullPlayer != null) {
            cloneParams(fullPlayer, this);
        }
        setStateAndUi(mCurrentState);
        continuePlayback();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Copies the video, its progress and the settings from one player to another.
     */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mDuration = from.mDuration;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.updateFullscreenButton();
        to.updateProgressViews();
    }

    protected void updateFullscreenButton() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (mFullscreenButton != null && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    protected static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /*************************************** getters and settings ***************************************/

    public Context getActivityContext() {
        Activity activity = scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * The position while playing or paused, else 0 (ms).
     */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return mCurrentPosition;
        }
        return 0;
    }

    /**
     * The video's length once prepared, else 0 (ms).
     */
    public int getDuration() {
        return mDuration;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.mLockClickListener = listener;
    }

    /**
     * Where the next start begins, in ms.
     */
    public void setSeekOnStart(long seekOnStart) {
        this.mSeekOnStart = seekOnStart;
    }

    /**
     * Puts a view (a cover image) into the thumb area shown while idle.
     */
    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Whether swipes on the video change progress, volume and brightness. This stand-in reads no
     * swipes.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    /**
     * Whether fullscreen shows the lock button.
     */
    public void setNeedLockFull(boolean needLockFull) {
        this.mNeedLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    /**
     * Icon of the fullscreen button outside fullscreen.
     */
    public void setEnlargeImageRes(int res) {
        this.mEnlargeImageRes = res;
        updateFullscreenButton();
    }

    /**
     * Icon of the fullscreen button in fullscreen.
     */
    public void setShrinkImageRes(int res) {
        this.mShrinkImageRes = res;
        updateFullscreenButton();
    }
}

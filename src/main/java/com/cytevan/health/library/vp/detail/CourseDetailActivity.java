/*
 * Shows one course: it reads a course id and a 1-based lesson number from the launching intent's
 * URI or extras, loads the course through the video repository, binds it to two pager fragments
 * and sets up an inline list player that holds every lesson in order. When no valid lesson is
 * given, the saved watch history picks the lesson and the start position, and on destroy the
 * current lesson and position are saved back. Share and collect actions come from both the inline
 * player and the fullscreen player received on entering fullscreen, and the collect flag is
 * flipped before its request is sent. EventBus events switch the course or the lesson, and on
 * finishing, the viewed courses are returned as the result and also posted with their collect
 * flags.
 */
package com.cytevan.health.library.vp.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.adapter.TFragmentAdapter;
import com.cytevan.health.base.event.ItemGroup;
import com.cytevan.health.base.event.LoginEvent;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.ExceptionView;
import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.data.CourseHistoryModel;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.VideoDetailModel;
import com.cytevan.health.library.vp.data.source.VideoDataSource;
import com.cytevan.health.library.vp.data.source.VideoRepository;
import com.cytevan.health.library.vp.playback.CoursePlayItem;
import com.cytevan.health.library.vp.playback.VideoPlayItem;
import com.cytevan.health.library.vp.widget.TListVideoPlayer;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.ShareManager;
import com.cytevan.health.userlibrary.share.SharePopup;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * description: 课程详情页
 */
@PageTitle(title = "course_detail")
public class CourseDetailActivity extends BaseActivity
        implements View.OnClickListener, VideoAllCallBack {

    // 页面中的视频播放器
    private TListVideoPlayer listPlayer;
    // 全屏时的视频播放界面
    private TListVideoPlayer fullscreenPlayer;
    /**
     * Page 0 holds the lesson-selection fragment and page 1 the course-info fragment, because of
     * the order they are added in initViewPager; the indicators and onClick depend on that
     * mapping.
     */
    private ViewPager viewPager;
    /**
     * Both fragments are kept as fields so that loadCourse, startVideoAt and the playing-state
     * updates can call them directly instead of going through the adapter.
     */
    private CourseDetailFirstFragment firstFragment;
    private CourseDetailSecondFragment secondFragment;
    private TextView studyIndicatorText;
    private ImageView studyIndicatorIcon;
    private TextView chooseIndicatorText;
    private ImageView chooseIndicatorIcon;
    /**
     * Its state is set when there is no network, when the loaded course is null, or when the load
     * fails. It is hidden once a course arrives, and its reload click calls loadCourse again.
     */
    private ExceptionView exceptionView;

    // 课程数据
    private CourseModel course;
    // 当前选中课时的视频数据
    private VideoDetailModel currentVideo;

    /**
     * Assigned in readIntentParams, which onCreate runs before loadCourse, so every request after
     * creation sees a non-null repository.
     */
    private VideoRepository repository;

    // 当前课程Id
    private int courseId;
    // 当前课程选中课时下标
    private int selectedIndex;

    /**
     * The instance state from onCreate, which is null on a first launch; it is handed to the
     * player and to the share UI.
     */
    private Bundle savedBundle;

    // 屏幕旋转工具类
    protected OrientationUtils orientationUtils;
    // 是否开始播放视频
    protected boolean isVideoStarted;
    // 页面是否处于暂停状态
    protected boolean isPaused;

    // 当前页面中浏览过的课程列表
    private ArrayList<CourseModel> viewedCourses = new ArrayList<>();

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice, and onStart runs again after every onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this, course and lesson events posted while the page is stopped are not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: readIntentParams sets the repository and the ids, initViews builds
        // the player with savedBundle, and loadCourse then uses all of them.
        super.onCreate(savedInstanceState);
        savedBundle = savedInstanceState;
        setContentView(R.layout.course_detail_activity);
        readIntentParams();
        initViews();
        loadCourse();
    }

    private void initViews() {
        exceptionView = findViewById(R.id.course_detail_exception);
        // Reload simply repeats loadCourse, so it keeps the same courseId and selectedIndex as the
        // first attempt.
        exceptionView.setOnReLoadClickListener(() -> loadCourse());

        // 初始化播放界面
        initVideoPlayer();
        // 初始化ViewPager
        initViewPager();

        // 指示图标宽度与文字宽度保持一致
        FrameLayout studyIndicatorLayout = findViewById(R.id.video_detail_study_indicator_layout);
        studyIndicatorLayout.setOnClickListener(this);
        studyIndicatorIcon = findViewById(R.id.video_detail_study_indicator_iv);
        studyIndicatorText = findViewById(R.id.video_detail_study_indicator_tv);
        // The listener is never removed. The icon width is copied from the text whenever the two
        // differ after a layout pass, so it keeps following text changes.
        studyIndicatorText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Without the inequality check, each requestLayout would cause another global layout
            // pass and fire this listener again without end.
            if (studyIndicatorIcon.getLayoutParams().width != studyIndicatorText.getWidth()) {
                studyIndicatorIcon.getLayoutParams().width = studyIndicatorText.getWidth();
                studyIndicatorIcon.requestLayout();
            }
        });

        FrameLayout chooseIndicatorLayout = findViewById(R.id.video_detail_choose_indicator_layout);
        chooseIndicatorLayout.setOnClickListener(this);
        chooseIndicatorIcon = findViewById(R.id.video_detail_choose_indicator_iv);
        chooseIndicatorText = findViewById(R.id.video_detail_choose_indicator_tv);
        chooseIndicatorText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // This is the same width sync as for the study indicator, applied to the selection
            // tab.
            if (chooseIndicatorIcon.getLayoutParams().width != chooseIndicatorText.getWidth()) {
                chooseIndicatorIcon.getLayoutParams().width = chooseIndicatorText.getWidth();
                chooseIndicatorIcon.requestLayout();
            }
        });

        // This matches the tab highlight to the pager, which starts on page 0, the selection page.
        selectChooseIndicator();
    }

    /**********************************视频播放器相关***********************************/
    private void initVideoPlayer() {
        // Turns off the debug logging of the player library.
        Debuger.disable();

        // 初始化播放器界面
        listPlayer = findViewById(R.id.video_detail_player);
        // Passes the saved state to the player before it is configured.
        listPlayer.setBundle(savedBundle);

        // 全屏、缩小图标资源id
        listPlayer.setEnlargeImageRes(R.mipmap.ic_video_full_screen);
        listPlayer.setShrinkImageRes(R.mipmap.ic_video_shrink_full_screen);

        // 底部进度条样式
        listPlayer.setBottomProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.video_progress));
        // 音量进度条样式
        listPlayer.setDialogVolumeProgressBar(ContextCompat.getDrawable(this, R.drawable.video_volume_progress_bg));
        listPlayer.setDialogProgressColor(ContextCompat.getColor(
                this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.color_ffffff));
        // 拖动调节进度条样式
        listPlayer.setDialogProgressBar(ContextCompat.getDrawable(this, R.drawable.video_dialog_progress));

        // 默认改变暂停播放按钮图标
        ImageView startButton = (ImageView) listPlayer.getStartButton();
        // The start button shows the pause icon from the start, before any playback.
        startButton.setImageResource(R.mipmap.ic_pause);

        // 创建全屏播放的工具
        setupFullscreen();

        // Back on the player goes through finishWithResult, so the viewed-course result is set on
        // this exit path too.
        listPlayer.getBackButton().setOnClickListener(v -> finishWithResult());

        // 设置分享、收藏监听
        listPlayer.setOnCourseOperatorListener(new TListVideoPlayer.CourseOperatorListener() {
            @Override
            public void onShare(String shareType) {
                // Share text is built from the course, so share does nothing until a course has
                // loaded.
                if (course != null) {
                    showShareDialog(shareType);
                }
            }

            @Override
            public void onLike() {
                if (course != null) {
                    checkLoginThenToggleCollect();
                }
            }
        });

        // 设置播放完成的回调
        listPlayer.setOnVideoAutoCompletionListener((url, title) -> {
            // The player reports a url and title, and updatePlayingStateByUrl moves the playing
            // mark in the lesson list to the lesson that matches both.
            updatePlayingStateByUrl(url, title);
        });

        // 设置重新播放按钮监听
        listPlayer.setOnReplayListener(() -> {
            if (listPlayer != null) {
                // The replay view is hidden first, then playback restarts from the beginning of
                // the current item.
                listPlayer.setReplayVisibility(View.GONE);
                listPlayer.startPlayLogic();
            }
        });
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_detail_view_pager);

        List<Fragment> list = new ArrayList<>(2);
        firstFragment = CourseDetailFirstFragment.newInstance();
        secondFragment = CourseDetailSecondFragment.newInstance();
        // The second fragment is added first on purpose, so position 0 is the selection page and
        // position 1 is the course-info page.
        list.add(secondFragment);
        list.add(firstFragment);

        TFragmentAdapter adapter = new TFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so bindCourse and showCourse
        // always reach attached fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {// 页面切换时更新指示器，position表示当前页面下标
                // Position 0 is the selection page, so it lights the choose indicator; any other
                // position lights the study indicator.
                if (position == 0) {
                    selectChooseIndicator();
                } else {
                    selectStudyIndicator();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * The icons use INVISIBLE, not GONE, so they keep their space and the tab layout does not
     * shift when switching.
     */
    private void selectStudyIndicator() {
        chooseIndicatorText.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        chooseIndicatorIcon.setVisibility(View.INVISIBLE);
        studyIndicatorText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        studyIndicatorIcon.setVisibility(View.VISIBLE);
    }

    private void selectChooseIndicator() {
        studyIndicatorText.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        studyIndicatorIcon.setVisibility(View.INVISIBLE);
        chooseIndicatorText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        chooseIndicatorIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The caller must make sure course is non-null, since title, intro, cover and the link suffix
     * all come from it. Only a successful share is reported to the server.
     */
    public void showShareDialog(String shareType) {
        SharePopup sharePopup = new SharePopup(this, savedBundle);
        sharePopup.setShareType(4).setTitle(course.getTitle())
                .setSummary("https://www.healthcourse.example/article/#/share/6/" + course.getCourseId())
                .setContent(course.getIntroduce())
                .setUrl("https://www.healthcourse.example/article/#/share/6/" + course.getCourseId())
                .setImageUrl(StringUtils.formatImageUrl(course.getCoverUrl()));
        sharePopup.showAtLocation(listPlayer, Gravity.BOTTOM, 0, 0);
        sharePopup.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String platform) {
                reportShare();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void checkLoginThenToggleCollect() {
        // The checks run in order: a fast repeat click is dropped, then a missing network shows a
        // toast and stops, and only then is login required.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // The toggle runs only from onLoggedIn, so no collect request is sent without a
                // login.
                toggleCollect();
            }

            @Override
            public void onLoginCompleted() {
            }
        });
    }

    /**
     * The flag and both players are updated before the request is sent. If the request fails, the
     * error callback restores the previous state.
     */
    private void toggleCollect() {
        boolean isCollect = course.isCollect();
        course.setIsCollect(!isCollect);
        if (listPlayer != null) {
            listPlayer.updateLikeState(course.isCollect());
        }
        if (fullscreenPlayer != null) {
            fullscreenPlayer.updateLikeState(course.isCollect());
        }

        // After the flip, true means the course was not collected before, so an add request is
        // sent; false sends a cancel request.
        if (course.isCollect()) {
            addCollect();
        } else {
            cancelCollect();
        }
    }

    // 添加收藏
    private void addCollect() {
        // The course is captured now, so if the user switches course before the reply, a failure
        // resets the flag on the course that was changed, not on the current one.
        final CourseModel target = course;
        UserRepository.getInstance().collectTarget(this,
                ContentTypeEnum.MEDIA.getTypeName(), course.getCourseId(),
                new ApiCallbacks.OnSimpleResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // The add failed, so the flag goes back to not collected.
                        restoreCollect(target, false);
                    }
                });
    }

    // 请求失败时恢复收藏状态
    private void restoreCollect(CourseModel target, boolean collect) {
        target.setIsCollect(collect);
        // The players show only the current course's state, so they are refreshed only when the
        // failed course is still the one on screen.
        if (target == course) {
            if (listPlayer != null) {
                listPlayer.updateLikeState(collect);
            }
            if (fullscreenPlayer != null) {
                fullscreenPlayer.updateLikeState(collect);
            }
        }
    }

    // 取消收藏
    public void cancelCollect() {
        // As in addCollect, the course is captured so that a late failure restores the right
        // object.
        final CourseModel target = course;
        UserRepository.getInstance().cancelCollectTarget(this,
                ContentTypeEnum.MEDIA.getTypeName(), course.getCourseId(),
                new ApiCallbacks.OnDoneCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        restoreCollect(target, true);
                    }
                });
    }

    /**********************************播放前期动作相关***********************************/

    private void readIntentParams() {
        // The repository is set even when there is no intent, so loadCourse can still use it.
        repository = VideoRepository.getInstance();
        if (getIntent() != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                String courseIdParam = data.getQueryParameter("course_id");
                String selectionParam = data.getQueryParameter("selection");
                // A missing course_id becomes -1, which makes loadCourse do nothing. A non-numeric
                // value makes parseInt throw.
                courseId = courseIdParam != null ? Integer.parseInt(courseIdParam) : -1;
                selectedIndex = selectionParam != null ? Integer.parseInt(selectionParam) : 0;
            } else if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                courseId = bundle.getInt("course_id", -1);
                selectedIndex = bundle.getInt("selection", 0);
            }
            // Turns the 1-based lesson number into a list index: selection=3 becomes 2. A missing
            // selection defaults to 0 and becomes -1, which is outside the list, so loadCourse
            // falls back to the watch history.
            selectedIndex--;
        }
    }

    private void loadCourse() {
        // -1 marks a missing course id, so no request is made.
        if (-1 == courseId) {
            return;
        }
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            // With no network, both the error view and the player show an offline state, and no
            // request is sent.
            exceptionView.setState(2);
            if(listPlayer != null){
                listPlayer.showNoNetworkState();
            }
            return;
        }
        repository.getCourseById(this, courseId, new VideoDataSource.GetCourseCallback() {
            @Override
            public void onCourseLoaded(CourseModel courseModel) {
                if (courseModel != null) {
                    exceptionView.setVisibility(View.GONE);

                    // The course is stored before the fragments and the player are set up, because
                    // setupPlayer and the collect and share handlers read this field.
                    course = courseModel;
                    // 添加浏览过的课程
                    addViewedCourse(courseModel);

                    if (firstFragment != null) {
                        firstFragment.bindCourse(courseModel);
                    }

                    if (secondFragment != null) {
                        List<VideoDetailModel> videoDetailList = courseModel.getVideoList();
                        if(videoDetailList != null && !videoDetailList.isEmpty()) {
                            if (selectedIndex >= 0 && selectedIndex < videoDetailList.size()) {// 指定了课时
                                // An explicitly chosen lesson always starts from the beginning, so
                                // any saved position is ignored.
                                startVideoAt(courseModel, videoDetailList, 0);
                            } else {// 读取历史记录
                                // A negative or too large index means no usable lesson was given,
                                // so the saved history chooses one.
                                resolveHistoryAndPlay(courseModel, videoDetailList);
                            }
                        }
                    }

                    // The play count is reported on every successful load, including reloads and
                    // course switches sent as events.
                    updatePlayCount(course.getCourseId());
                } else {
                    // A successful reply with a null course gets a different error state from a
                    // failed request.
                    exceptionView.setState(1);
                }
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                // Shows the repository's message, then puts the error view in its failure state.
                Toast.makeText(CourseDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                exceptionView.setState(3);
            }
        });
    }

    // 在指定下标处开始播放视频
    private void startVideoAt(CourseModel courseModel, List<VideoDetailModel> videoDetailList, long seekPosition) {
        // The seek position must be set before setupPlayer calls setUp on the player.
        // selectedIndex must already be a valid index into videoDetailList.
        listPlayer.setSeekOnStart(seekPosition);
        currentVideo = videoDetailList.get(selectedIndex);
        currentVideo.setPlaying(true);
        secondFragment.showCourse(courseModel, selectedIndex);

        setupPlayer();
    }

    private void resolveHistoryAndPlay(CourseModel courseModel, List<VideoDetailModel> videoDetailList) {
        repository.getCourseHistoryById(this, courseModel.getCourseId(), new VideoDataSource.GetCourseHistoryCallback() {
            @Override
            public void onGetCourseHistorySuccess(CourseHistoryModel courseHistory) {
                long seekPosition = 0;
                if (courseHistory != null) {
                    // A probe holding only the course id and video id is built, so indexOf finds
                    // the lesson through VideoDetailModel.equals. For example, if the history
                    // names the third lesson, the index is 2 and playback starts at the saved
                    // position.
                    VideoDetailModel video = new VideoDetailModel();
                    video.setCourseId(courseModel.getCourseId());
                    video.setVideoId(courseHistory.getVideoId());
                    selectedIndex = videoDetailList.indexOf(video);
                    // 历史记录中的视频不在列表中时从第一个开始播放
                    if (selectedIndex >= 0) {
                        seekPosition = courseHistory.getSeekPosition();
                    } else {
                        // The saved lesson is no longer in the list, so playback starts at the
                        // first lesson from position 0.
                        selectedIndex = 0;
                    }
                } else {
                    selectedIndex = 0;
                }
                startVideoAt(courseModel, videoDetailList, seekPosition);
            }

            @Override
            public void onGetCourseHistoryFailed(int errorCode, String message) {
                // If the history cannot be read, playback starts at the first lesson, just as it
                // does with no history.
                selectedIndex = 0;
                startVideoAt(courseModel, videoDetailList, 0);
            }
        });
    }

    // 添加已浏览过的课程
    private void addViewedCourse(CourseModel courseModel) {
        // contains uses CourseModel.equals, so loading the same course again does not add a
        // duplicate, and the first-view order is kept.
        if (!viewedCourses.contains(courseModel)) {
            viewedCourses.add(courseModel);
        }
    }

    /**********************************播放器设置相关***********************************/

    private void setupPlayer() {
        // Nothing is played for a course without lessons. This also covers calls made before a
        // course has loaded.
        if (course == null || course.getVideoList() == null || course.getVideoList().isEmpty()) {
            return;
        }

        // An index past the end is reset to the first lesson, so the cover lookup and setUp below
        // stay in range.
        if (selectedIndex >= course.getVideoList().size()) {
            selectedIndex = 0;
        }

        // 需要播放的视频列表，视频标题+播放url
        List<GSYVideoModel> modelList = Observable.from(course.getVideoList())
                .map(model -> new GSYVideoModel(model.getVideoUrl(), model.getTitle()))
                .toList().toBlocking().single();

        // The play list is built first with the same indices as the course's lesson list, so
        // selectedIndex points to the same lesson in both. The view work then runs on the main
        // thread, and runs at once if already there.
        runOnUiThread(() -> {
            // 设置播放视频封面
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover image of the chosen lesson is loaded into a new view that the player uses
            // as its thumbnail.
            Glide.with(this).load(course.getVideoList().get(selectedIndex).getCoverUrl()).into(imageView);
            listPlayer.setThumbImageView(imageView);

            // 设置需要播放的视频列表及当前需要播放的视频下标
            listPlayer.setUp(modelList, true, selectedIndex);

            // 设置播放控制界面组件
            showVideoControls();

            // 关闭自动旋转
            listPlayer.setRotateViewAuto(false);
            // 不锁定横屏
            listPlayer.setLockLand(false);
            // 是否可以滑动界面改变进度，声音等
            listPlayer.setIsTouchWiget(true);
            // 不显示全屏动画
            listPlayer.setShowFullAnimation(false);
            // 设置全屏锁定
            listPlayer.setNeedLockFull(true);

            // 获得控制回调
            listPlayer.setVideoAllCallBack(this);
            // 锁定时禁用屏幕旋转
            listPlayer.setLockClickListener((view, lock) -> {
                // While the screen is locked, rotation handling is turned off, and it is turned
                // back on when unlocked.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            });
            // 收藏状态
            listPlayer.updateLikeState(course.isCollect());

            // 显示WiFi提醒对话框
            listPlayer.showWifiDialog();
        });
    }

    /**
     * Binds the rotation helper to the inline player but leaves it off; onPrepared turns it on
     * once playback is ready. It must run after listPlayer is found, because the helper is built
     * around it.
     */
    public void setupFullscreen() {
        // 创建全屏播放所需工具
        orientationUtils = new OrientationUtils(this, getVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        if (getVideoPlayer().getFullscreenButton() != null) {
            // 设置全屏播放按键监听
            getVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
                EventTracker.getInstance().trackEvent(this, "c_app_sc_video_full_click", "全屏");
                // 开始全屏播放
                orientationUtils.resolveByClick();
                // The fullscreen player itself arrives later through the onEnterFullscreen(url,
                // objects) callback, and the call after this line goes to an empty hook.
                getVideoPlayer().startWindowFullscreen(CourseDetailActivity.this, true, true);

                onEnterFullscreen();
            });
        }
    }

    /**
     * Always returns the inline player. Lifecycle methods reach the active player through its
     * getCurrentPlayer.
     */
    public TListVideoPlayer getVideoPlayer() {
        return listPlayer;
    }

    @Override
    public void onBackPressed() {
        // Orientation goes back to portrait first. While in fullscreen, backFromFull handles the
        // press, so the page stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // 全屏播放时退出全屏
        if (listPlayer != null && listPlayer.backFromFull(this)) {
            return;
        }

        // Outside fullscreen, the result is set before the default back handling runs.
        finishWithResult();

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whichever player is active, inline or fullscreen. isPaused then stops rotation
        // from switching to fullscreen while the page is in the background.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVideoPlayer().getCurrentPlayer().onVideoResume();
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Progress is saved only once a lesson has been chosen, and playback is released only
        // after onPrepared has run.
        if (listPlayer != null && currentVideo != null) {
            saveWatchProgress();
        }
        if (isVideoStarted) {
            getVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * The history record uses the courseId field, which onUpdateCourseInfo keeps current, the
     * current lesson's id, today's date and the player's position. The result of the save is
     * ignored.
     */
    private void saveWatchProgress() {
        CourseHistoryModel courseHistory = new CourseHistoryModel();
        courseHistory.setVideoId(currentVideo.getVideoId());
        courseHistory.setUpdateTime(DateUtils.getCurrentDate("yyyy-MM-dd"));
        courseHistory.setCourseId(courseId);
        LogUtil.log("CourseDetailActivity", "saveVideoPlayingPosition: "+listPlayer.getCurrentPositionWhenPlaying());
        courseHistory.setSeekPosition(listPlayer.getCurrentPositionWhenPlaying());
        repository.saveCourseHistory(this, courseHistory, new VideoDataSource.SaveCourseHistoryCallback() {
            @Override
            public void onSaveCourseHistoryFailed(int errorCode, String message) {

            }

            @Override
            public void onSaveCourseHistorySuccess() {

            }
        });
    }

    /**
     * description: 更新播放量
     *
     * @param courseId 课程ID
     */
    public void updatePlayCount(int courseId) {
        // Only informs the server; neither outcome changes the page.
        repository.updatePlayCount(this, courseId, new VideoDataSource.UpdatePlayCountCallback() {
            @Override
            public void onPlayCountUpdated() {
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The study tab goes to page 1 and the choose tab to page 0, matching the fragment order.
        // Only the choose click is tracked.
        int id = v.getId();
        if (id == R.id.video_detail_study_indicator_layout) {
            selectStudyIndicator();
            viewPager.setCurrentItem(1);
        } else if (id == R.id.video_detail_choose_indicator_layout) {
            selectChooseIndicator();
            viewPager.setCurrentItem(0);
            EventTracker.getInstance().trackEvent(this, "c_app_sc_video_anthology_click", "视频课程选集点击量");
        }
    }

    /****************************************VideoAllCallBack 回调*********************************************/
    public void onEnterFullscreen() {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // The library passes the fullscreen player as objects[1]. It is a separate instance, so
        // the like state and every listener set on the inline player have to be set again here,
        // and course must already be loaded.
        fullscreenPlayer = (TListVideoPlayer) objects[1];
        fullscreenPlayer.updateLikeState(course.isCollect());
        fullscreenPlayer.getBackButton().setVisibility(View.VISIBLE);

        // 设置播放完成的回调
        fullscreenPlayer.setOnVideoAutoCompletionListener((fullUrl, title) -> {
            updatePlayingStateByUrl(fullUrl, title);
        });

        // 设置重新播放按钮监听
        fullscreenPlayer.setOnReplayListener(() -> {
            if (fullscreenPlayer != null) {
                fullscreenPlayer.setReplayVisibility(View.GONE);
                fullscreenPlayer.startPlayLogic();
            }
        });

        // 设置分享、收藏监听
        fullscreenPlayer.setOnCourseOperatorListener(new TListVideoPlayer.CourseOperatorListener() {
            @Override
            public void onShare(String shareType) {
                // The fullscreen controller is hidden before sharing, so it does not cover the
                // share flow.
                fullscreenPlayer.hideFullscreenController();

                // In fullscreen the share goes straight to the platform that was picked, through
                // ShareManager, instead of opening the popup, but it uses the same course fields
                // and link.
                ShareManager shareManager = ShareManager.getInstance()
                        .selectPlatform(CourseDetailActivity.this, shareType, savedBundle);
                shareManager.setShareType(4).setTitle(course.getTitle())
                        .setSummary("https://www.healthcourse.example/article/#/share/6/" + course.getCourseId())
                        .setUrl("https://www.healthcourse.example/article/#/share/6/" + course.getCourseId())
                        .setContent(course.getIntroduce())
                        .setImageUrl(StringUtils.formatImageUrl(course.getCoverUrl()));
                shareManager.share(new ShareCallback() {
                    @Override
                    public void onSuccess(String platform) {
                        LogUtil.log("CourseDetailActivity", "onSuccess: share success!");
                        reportShare();
                    }

                    @Override
                    public void onFailed() {
                        LogUtil.log("CourseDetailActivity", "onFailed: share failed!");
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log("CourseDetailActivity", "onCancel: share cancelled!");
                    }
                });
            }

            @Override
            public void onLike() {
                fullscreenPlayer.hideFullscreenController();

                if (course != null) {
                    checkLoginThenToggleCollect();
                }
            }
        });
    }

    /**
     * Tells the server a share happened; its reply is ignored.
     */
    private void reportShare() {
        UserRepository.getInstance().shareHome(this, new ApiCallbacks.OnCompleteCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // 退出全屏时恢复竖屏
        if (orientationUtils != null) {
            // Leaving fullscreen puts the screen back in portrait.
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // The rotation helper comes from setupFullscreen, which initVideoPlayer calls, so reaching
        // this branch means setup was skipped.
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(isOrientationEnabled());
        // Enables rotation only once playback is prepared. isVideoStarted then allows release in
        // onDestroy and fullscreen on rotation.
        isVideoStarted = true;
    }

    /**
     * Always true, so onPrepared always turns rotation on.
     */
    public boolean isOrientationEnabled() {
        return true;
    }

    /**
     * This and the other empty callbacks are required by VideoAllCallBack and do nothing here.
     * Completion is handled through the player's own auto-completion listener.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * Shows the title and back button once the play list is set.
     */
    private void showVideoControls(){
        // 增加title
        listPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        // 增加返回键
        listPlayer.getBackButton().setVisibility(View.VISIBLE);
    }

    /**
     * A lesson counts as the playing one only when both its title and its formatted url match. For
     * example, if lesson 2 matches and lesson 0 was marked, both flags change and the fragment
     * refreshes only rows 0 and 2.
     */
    private void updatePlayingStateByUrl(String url, String title) {
        List<VideoDetailModel> videos = course == null ? null : course.getVideoList();
        if (course == null || videos == null || videos.isEmpty()) {
            return;
        }

        for (int i = 0; i < videos.size(); i++) {
            VideoDetailModel videoDetail = videos.get(i);
            // The stored url goes through formatVideoUrl before the comparison, so the url the
            // player reports must match that formatted form.
            if (videoDetail.getTitle().equals(title) && StringUtils.formatVideoUrl(videoDetail.getVideoUrl()).equals(url)) {
                if (!videoDetail.isPlaying()) {
                    videoDetail.setPlaying(true);
                    if (secondFragment != null) {
                        secondFragment.updateVideo(i, videoDetail);
                    }
                }
            } else {
                if (videoDetail.isPlaying()) {
                    videoDetail.setPlaying(false);
                    if (secondFragment != null) {
                        secondFragment.updateVideo(i, videoDetail);
                    }
                }
            }
        }
    }

    /**
     * Same update as the url version, but the match uses VideoDetailModel.equals on a model taken
     * from the selection page.
     */
    private void updatePlayingStateByModel(VideoDetailModel video) {
        List<VideoDetailModel> videos = course == null ? null : course.getVideoList();
        if (course == null || videos == null || videos.isEmpty()) {
            return;
        }

        for (int i = 0; i < videos.size(); i++) {
            VideoDetailModel videoDetail = videos.get(i);
            if (videoDetail.equals(video)) {
                if (!videoDetail.isPlaying()) {
                    videoDetail.setPlaying(true);
                    if (secondFragment != null) {
                        secondFragment.updateVideo(i, videoDetail);
                    }
                }
            } else {
                if (videoDetail.isPlaying()) {
                    videoDetail.setPlaying(false);
                    if (secondFragment != null) {
                        secondFragment.updateVideo(i, videoDetail);
                    }
                }
            }
        }
    }

    /**********************************课时选择相关***********************************/
    // 选中课程事件，更新课程信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCourseInfo(CoursePlayItem coursePlayItem) {
        // The event's course replaces the current one at once. Its position is used directly as
        // the list index, and the course is loaded again.
        course = coursePlayItem.course;
        if (course != null) {
            // 更新courseId字段
            courseId = course.getCourseId();
            selectedIndex = coursePlayItem.position;
            // 重新加载课程
            loadCourse();

            selectChooseIndicator();
            // After a course switch the pager goes back to the selection page, and its indicator
            // is lit to match.
            viewPager.setCurrentItem(0);
        }
    }

    // 选集界面选择某个课时事件，更新播放界面视频数据并开始播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePlayVideo(VideoPlayItem videoPlayItem) {
        // Tapping the lesson that is already playing does nothing. With no network, the choice is
        // dropped after a toast.
        if (videoPlayItem.video.isPlaying()) {
            return;
        }
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // Kept so that saveWatchProgress records this lesson when the page is destroyed.
        currentVideo = videoPlayItem.video;
        updatePlayingStateByModel(currentVideo);
        if (listPlayer != null) {
            listPlayer.playVideoModel(currentVideo);
        }
        if (course != null) {
            updatePlayCount(course.getCourseId());
        }
    }

    /**********************************退出页面结果传递相关***********************************/
    // 退出当前页面时，传递浏览过的课程信息
    private void finishWithResult() {
        // The viewed courses go back with the result, and their collect flags are broadcast so
        // other screens can sync them; finish is called last.
        Intent intent = new Intent();
        // 将浏览过的课程列表返回
        intent.putParcelableArrayListExtra("extra_course_list", viewedCourses);
        setResult(3000, intent);
        // 发送浏览过的课程的收藏状态
        List<ItemGroup.Item> items = new ArrayList<>();
        for (CourseModel courseModel : viewedCourses) {
            ItemGroup.Item item = new ItemGroup.Item(courseModel.getCourseId()
                    , ContentTypeEnum.MEDIA.getTypeName(), courseModel.isCollect());
            items.add(item);
        }
        EventBus.getDefault().post(new ItemGroup(items));
        finish();
    }

    /**********************************系统回调***********************************/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isVideoStarted && !isPaused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void onLoginSuccess(LoginEvent event) {// 登录成功回调
        // Only passes the login event on to the base class; a pending collect goes through
        // LoginGuard's callback instead.
        super.onLoginSuccess(event);
    }
}

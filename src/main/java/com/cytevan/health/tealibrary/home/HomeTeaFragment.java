/*
 * Drives a home screen that shows a paged list of recommended content below a header with an
 * auto-rotating image banner and dot indicators. A shared RecommendContentListViewModel is taken
 * from a tagged holder fragment. It loads data and calls back through the HomeNavigator methods
 * here, which fill the list adapter, the banner pages and the indicators. Pull-to-refresh and
 * load-more reach the view model only after a network check. Results from opened detail screens
 * and EventBus events patch matching list items in place. Setup order matters: onCreate gets the
 * view model, onActivityCreated wires the views and builds the header, and only then can banner
 * data arrive, since it writes into the pager, adapter and indicator row created there.
 */
package com.cytevan.health.tealibrary.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badoo.mobile.util.WeakHandler;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.HomeNewsItemDecoration;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.event.OpenEarnPointsEvent;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.LinkedViewPager;
import com.cytevan.health.base.adapter.LinkedViewAdapter;
import com.cytevan.health.library.video.VideoModule;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.maplibrary.MapController;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.databinding.HomeTeaFragmentBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaHeaderBinding;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;
import com.cytevan.health.tealibrary.news.NewsActivity;
import com.cytevan.health.tealibrary.params.RecommendListHolder;
import com.cytevan.health.tealibrary.selection.SelectionDetailActivity;
import com.cytevan.health.userlibrary.data.OnlineActivityModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as navigator for both the list view model and each item's view model, and listens to the
 * refresh layout for refresh and load-more gestures.
 */
@PageTitle(title = "home")
public class HomeTeaFragment extends BaseFragment implements HomeNavigator, com.scwang.smartrefresh.layout.listener.OnLoadmoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private static final String TAG = "HomeTeaFragment";

    /**
     * Shared list view model, set in onCreate and also replaceable through setViewModel.
     */
    private RecommendContentListViewModel viewModel;

    private HomeTeaFragmentBinding binding;

    /**
     * 根布局视图
     */
    private View rootView;

    private Bundle savedInstanceState;

    private Toolbar toolbar;

    private View toolbarDivider;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Rebuilt on every onActivityCreated; it holds the header view as well as the list items.
     */
    private HomeNewsAdapter newsAdapter;

    private HomeNewsItemDecoration itemDecoration;

    /**
     * Running sum of every vertical scroll delta the list reports, used to fade the toolbar in.
     */
    private int scrollOffset;

    private LinkedViewPager bannerPager;

    private LinkedViewAdapter bannerAdapter;

    private LinearLayout indicatorLayout;

    private HomeTeaHeaderBinding headerBinding;

    /**
     * 轮播数据集
     */
    private List<OnlineActivityModel> onlineActivities = new ArrayList<>();

    /**
     * 轮播视图集
     */
    private ArrayList<View> bannerViews = new ArrayList<>();

    /**
     * 活动卡片视图集
     */
    private ArrayList<View> cardBackgroundViews = new ArrayList<>();

    /**
     * Whether the timer task should advance the banner; it is cleared while the user drags and
     * whenever there are fewer than two banners.
     */
    private boolean autoPlay;

    /**
     * Delay in milliseconds between automatic banner advances, and also before the first one.
     */
    private int bannerIntervalMs = 3000;

    private WeakHandler autoPlayTimer;

    /**
     * Pager position of the shown banner, counting the extra edge page at position 0, so real
     * banners occupy positions 1 to bannerCount.
     */
    private int currentBannerPage;

    /**
     * Number of real banners, not counting the two edge copies added for looping.
     */
    private int bannerCount;

    /**
     * Side length in pixels of an unselected indicator dot; onCreate overwrites the default with
     * 5dp.
     */
    private int dotWidth = 10;

    /**
     * Gap in pixels below the indicator row, set to 35dp in onCreate; the header then adds another
     * 9dp.
     */
    private int indicatorBottomMargin = 0;


    /**
     * Repeating task that keeps reposting itself every bannerIntervalMs on autoPlayTimer; while
     * autoPlay is off it only reschedules, so the loop lasts until its callbacks are removed.
     */
    private Runnable autoSlideTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay) {
                // Steps through positions 1 to bannerCount+1: with 3 banners, 1 goes to 2, 3 goes
                // to 4 (the copy of the first), and 4 wraps to 1; landing on 4 is snapped back to
                // 1 without animation by the idle-state handler.
                currentBannerPage = currentBannerPage % (bannerCount + 1) + 1;
                bannerPager.setCurrentItem(currentBannerPage);
                autoPlayTimer.postDelayed(this, bannerIntervalMs);
            } else {
                autoPlayTimer.postDelayed(this, bannerIntervalMs);
            }

        }
    };

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setTeaViewModel((RecommendContentListViewModel) viewModel);
    }

    /**
     * Also reached through setViewModel, which casts the base view model to this type.
     */
    public void setTeaViewModel(RecommendContentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log(TAG, "onStart: ");
        //订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(TAG, "onStart: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.log(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // Changes the host activity's window, so it affects the whole activity and not just this
        // fragment.
        applyStatusBarStyle();
        // Converts the fixed dp sizes to pixels once, so the banner and indicator code can work in
        // pixels.
        indicatorBottomMargin = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 35.0f);
        dotWidth = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 5);
        this.savedInstanceState = savedInstanceState;
        // Binding the navigator lets the view model push list and banner data back through this
        // fragment's HomeNavigator methods.
        viewModel = obtainViewModel();
        viewModel.bindNavigator(this);
    }

    private void applyStatusBarStyle() {
        // From KitKat on, a translucent status bar lets content draw behind it; from M on, dark
        // status icons are requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (getActivity() != null) {
                WindowManager.LayoutParams winParams = getActivity().getWindow().getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                getActivity().getWindow().setAttributes(winParams);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏图标，布局延伸至状态栏下
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.log(TAG, "onCreateView: ");
        // The inflated view and its binding are kept across view recreation, so the layout is
        // built only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_tea_fragment, container, false);
            binding = HomeTeaFragmentBinding.bind(rootView);
            binding.setFragment(this);
            binding.setViewModel(viewModel);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its old container, and a ViewGroup will not add a
        // child that already has a parent, so the view is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.log(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        toolbar = binding.toolbarBinding.toolbar;
        toolbarDivider = binding.toolbarBinding.toolbarDivider;
        recyclerView = binding.recyclerView;
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        // Because rootView and its RecyclerView are reused, the decoration and the scroll listener
        // are added only the first time, or they would stack up on each recreation; the adapter,
        // by contrast, is replaced every time.
        boolean firstSetup = itemDecoration == null;
        if (firstSetup) {
            itemDecoration = new HomeNewsItemDecoration(getContext(), true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        RecommendContentViewModel itemViewModel = new RecommendContentViewModel(getContext());
        itemViewModel.bindNavigator(this);
        newsAdapter = new HomeNewsAdapter(Objects.requireNonNull(getContext()), itemViewModel, this);
        recyclerView.setAdapter(newsAdapter);
        if (firstSetup) recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                int titleBarHeight = toolbar.getHeight();

                // Fades the toolbar from clear to opaque white over its own height: with a 100px
                // toolbar and 50px scrolled, alpha is 127; past that height it turns solid white
                // and the divider shows.
                if (scrollOffset <= titleBarHeight) {
                    float scale = (float) scrollOffset / titleBarHeight;
                    float alpha = (255 * scale);
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    toolbarDivider.setVisibility(View.GONE);
                } else {
                    toolbar.setBackgroundResource(R.color.color_ffffff);
                    toolbarDivider.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.toolbarBinding.actionLayout.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.start("");
            }
        });

        // The header must exist before the refresh, because banner data from the view model is
        // written into views that initHeader creates.
        initHeader();

        if (viewModel != null) {
            // Starts the first data load; results come back through showContentList and
            // showOnlineActivities.
            viewModel.refresh();
        }
    }

    private void initHeader() {
        // Inflated against the list so it gets matching layout params, but not attached; the
        // adapter takes it as its header view.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_tea_header, recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        if (headerBinding != null) {
            headerBinding.setViewModel(viewModel);
        }
        int screenWidth = DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity()));
        // The banner height is 54% of the screen width; for example, 1080px wide gives
        // round(583.2) = 583px.
        int bannerHeight = (int) Math.round(screenWidth * 0.54);
        FrameLayout bannerLayout = headerBinding.bannerLayout;
        ViewGroup.LayoutParams bannerLp = bannerLayout.getLayoutParams();
        bannerLp.height = bannerHeight;
        bannerLayout.requestLayout();
        newsAdapter.setHeaderView(headerView);
        bannerPager = headerBinding.bannerPager;
        indicatorLayout = headerBinding.bannerIndicator;
        FrameLayout.LayoutParams indicatorLp = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        int margin = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 9);
        // Places the dots 35dp plus 9dp above the bottom edge of the banner.
        indicatorLp.bottomMargin = indicatorBottomMargin + margin;
        indicatorLayout.requestLayout();
        initBanner();
    }

    private void initBanner() {
        // The adapter wraps the bannerViews list, which buildBanners later refills and hands over
        // again through setViews.
        bannerAdapter = new LinkedViewAdapter(bannerViews);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setBannerPageListener(new LinkedViewPager.BannerPageListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int index = 0; index < indicatorLayout.getChildCount(); index++) {
                    View current = indicatorLayout.getChildAt(index);
                    if (current != null) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) current.getLayoutParams();
                        // Pager position p maps to dot p-1 because position 0 is the leading copy;
                        // the edge copies at 0 and bannerCount+1 match no dot, so none is
                        // highlighted there.
                        if (index == position - 1) {
                            current.setBackgroundResource(R.drawable.shape_semi_round_solid_ffffff);
                            // The selected dot becomes a 12dp-wide white pill, while the others
                            // stay dotWidth squares.
                            lp.width = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 12);
                        } else {
                            current.setBackgroundResource(R.drawable.drawable_round_dot_80ffffff);
                            lp.width = dotWidth;
                        }
                        indicatorLayout.updateViewLayout(current, lp);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE: {
                        // When scrolling stops on an edge copy, the pager jumps without animation
                        // to the real page it repeats: 0 goes to bannerCount and bannerCount+1
                        // goes to 1, so swiping appears endless.
                        if (bannerPager.getCurrentItem() == 0) {
                            bannerPager.setCurrentItem(bannerCount, false);
                        } else if (bannerPager.getCurrentItem() == bannerCount + 1) {
                            bannerPager.setCurrentItem(1, false);
                        }
                        // Keeps the timer's position in step with wherever the user left the
                        // pager.
                        currentBannerPage = bannerPager.getCurrentItem();
                        autoPlay = true;
                        break;
                    }
                    case ViewPager.SCROLL_STATE_DRAGGING: {
                        // A drag cancels pending advances so the banner does not move under the
                        // user's finger.
                        if (autoPlayTimer != null) {
                            autoPlayTimer.removeCallbacksAndMessages(null);
                        }
                        autoPlay = false;
                        break;
                    }
                    case ViewPager.SCROLL_STATE_SETTLING: {
                        // The timer is restarted only if a drag had paused play, so a settle
                        // caused by the timer itself does not post a second loop.
                        if (!autoPlay) {
                            if (autoPlayTimer != null) {
                                autoPlayTimer.postDelayed(autoSlideTask, bannerIntervalMs);
                            }
                        }
                        autoPlay = true;
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private RecommendContentListViewModel obtainViewModel() {
        // The view model lives in a tagged holder fragment in the activity's fragment manager, so
        // every lookup with this tag gets the same instance; a new holder with a fresh view model
        // is added only when none is found or the found one has no view model.
        ViewModelHolder<RecommendContentListViewModel> holder = (ViewModelHolder<RecommendContentListViewModel>) Objects.requireNonNull(getActivity()).getSupportFragmentManager().findFragmentByTag("home_tea_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new RecommendContentListViewModel(getContext(), TeaRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), holder, "home_tea_view_model_tag");
        }
        return holder.getViewModel();
    }

    @Override
    public void showErrorToast() {

    }


    @Override
    public void openSearch() {
        // Taps that fall within the fast-click window are dropped, as in the other open methods.
        if (UiUtils.isFastClick()) return;
        EventTracker.getInstance().track(getContext(), "c_app_sc_home_search_click", "首页茶搜索");
        TeaManager.getInstance().openWikiSearch(getContext());
    }

    @Override
    public void openMessageCenter() {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        // The action runs in onLoggedIn, which here only shows a toast; onLoginCompleted does
        // nothing.
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Toast.makeText(getContext(), "打开消息中心", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoginCompleted() {
            }
        });
    }

    @Override
    public void openEarnPoints() {
        if (UiUtils.isFastClick()) return;
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("extra_load_url",
                        "https://www.teaapp.example/active/#/integral/earnpoints/index?appNative=true");
                // After login, posts OpenEarnPointsEvent and then opens the web view route, with
                // the page address in the extra_load_url extra.
                EventBus.getDefault().post(new OpenEarnPointsEvent());
                intent.putExtras(bundle);
                RouteNavigator.navigate(getContext(), "main/PersonalTagWebViewActivity", intent);
            }

            @Override
            public void onLoginCompleted() {
            }
        });
    }

    public void onVideoClick(int courseId) {
        if (UiUtils.isFastClick()) return;
        EventTracker.getInstance().track(getContext(), "c_app_sc_home_video_click", "首页视频进入");
        // Started for a result so the course screen can return a course list, which is handled
        // under result code 3000.
        VideoModule.getInstance().openCourseDetailForResult((BaseActivity) getActivity(), HomeTeaFragment.class.getName(), courseId);
    }

    private void openArticle(RecommendContentModel recommendContentModel){
        if (UiUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The detail address is built from the item's target id, and the current collection state
        // is passed along with the id; the request code is 2000.
        intent.putExtra(ArticleDetailActivity.extraLoadUrl, "https://www.teaapp.example/article/#/recommend/articleDetail?id=" + recommendContentModel.getTargetId());
        intent.putExtra("extra_collection_status", recommendContentModel.isCollect());
        intent.putExtra("extra_article_id", recommendContentModel.getTargetId());
        startActivityForResult(intent, 2000);
    }

    private void openOfflineActivity(RecommendContentModel recommendContentModel){
        if (UiUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), OfflineActivityDetailActivity.class);
        // The address is built from the target id and the id is passed as an extra; the request
        // code is 2001.
        String url = "https://www.teaapp.example/active/#/teaActivity/" + recommendContentModel.getTargetId();
        intent.putExtra(OfflineActivityDetailActivity.extraLoadUrl, url);
        intent.putExtra("extra_off_line_activity_id", recommendContentModel.getTargetId());
        startActivityForResult(intent, 2001);
    }

    private void openSelection(RecommendContentModel recommendContentModel){
        if (UiUtils.isFastClick()){
            return;
        }
        SelectionDetailActivity.start(getContext(),recommendContentModel.getTargetId());
    }

    @Override
    public void showContentItem(RecommendContentModel recommendContentModel) {
        // Chooses the screen by the item's target type; an item whose type matches none of the
        // four is ignored.
        if (ContentTypeEnum.ARTICLE.getTypeName().equals(recommendContentModel.getTargetType())) {
            openArticle(recommendContentModel);
        } else if (ContentTypeEnum.OFFLINE_ACTIVITY.getTypeName().equals(recommendContentModel.getTargetType())) {
            openOfflineActivity(recommendContentModel);
        } else if (ContentTypeEnum.MEDIA.getTypeName().equals(recommendContentModel.getTargetType())) {
            onVideoClick(recommendContentModel.getTargetId());

        }else if (ContentTypeEnum.CHOICENESS.getTypeName().equals(recommendContentModel.getTargetType())){
            // 精选
            openSelection(recommendContentModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so the code the child screen returns decides
        // the handler; 4000 reaches a handler that does nothing.
        switch (resultCode) {
            case 3000: {
                handleCourseResult(data);
                break;
            }
            case 2000: {
                handleArticleResult(data);
                break;
            }
            case 4000: {
                handleActivityResult(data);
                break;
            }
            default:
                break;
        }
    }

    private void handleActivityResult(Intent data) {

    }

    private void handleCourseResult(Intent data) {
        // Expects a parcelable list under extra_course_list; each course becomes a MEDIA record
        // that is matched against the list.
        List<CourseModel> courseList = data.getParcelableArrayListExtra("extra_course_list");
        addCourseRecords(courseList);
    }

    private void addCourseRecords(List<CourseModel> courseList) {
        for (CourseModel courseModel : courseList) {
            // Builds a lookup record carrying only the id, type and collection state, which
            // updateContentRecord compares with list items.
            RecommendContentModel recommendContent = new RecommendContentModel(courseModel.getCourseId(), ContentTypeEnum.MEDIA.getTypeName(), courseModel.isCollect());
            updateContentRecord(recommendContent);
        }
    }

    private void handleArticleResult(Intent data) {
        // A missing id gives -1, which is then used as the lookup id.
        int articleId = data.getIntExtra("extra_article_id", -1);
        boolean isCollection = data.getBooleanExtra("extra_collection_status", false);
        RecommendContentModel recommendContent = new RecommendContentModel(articleId, ContentTypeEnum.ARTICLE.getTypeName(), isCollection);
        updateContentRecord(recommendContent);
    }


    /**
     * 更新当前页面中的内容记录
     *
     * @param updateContent 要更新的内容记录
     */
    private void updateContentRecord(RecommendContentModel updateContent) {
        // The match depends on RecommendContentModel's equality with the lightweight record; when
        // several items are equal, the last one is updated.
        int index = newsAdapter.getData().lastIndexOf(updateContent);
        if (-1 != index && newsAdapter.getItemCount() > index) {
            RecommendContentModel current = (RecommendContentModel) newsAdapter.getData().get(index);
            if (current != null) {
                // Every update counts as one more view, so each returned result or event raises
                // the browse count by one.
                current.setBrowseNumbers(current.getBrowseNumbers() + 1);
                // The collect count moves only when the state flips: 5 uncollected becoming
                // collected gives 6, while collected with 0 becoming uncollected stays at 0 rather
                // than going negative.
                if (current.isCollect() != updateContent.isCollect()) {
                    int collectNumbers = current.getCollectNumbers();
                    if (updateContent.isCollect()) {
                        current.setCollectNumbers(++collectNumbers);
                    } else {
                        current.setCollectNumbers(collectNumbers > 0 ? --collectNumbers : 0);
                    }
                    current.setCollect(updateContent.isCollect());
                }
                // Writes the changed model back through the adapter so that row is redrawn.
                newsAdapter.updateItem(index, current);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network the gesture is ended as failed at once, so the refresh indicator does
        // not stay open.
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            refreshLayout.finishRefresh(false);
            return;
        }
        if (viewModel != null) {
            viewModel.onRefreshData();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Same network check as refresh, ending load-more as failed.
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            refreshLayout.finishLoadmore(false);
            return;
        }
        if (viewModel != null) {
            viewModel.loadMore();
        }
    }

    @Override
    public void showContentList(boolean isRefresh, boolean isReLogin, List<RecommendContentModel> contentList) {
        // A relogin replaces the whole list, a refresh inserts the new items at the top, and
        // otherwise the items are appended and load-more is closed.
        if (isReLogin) {
            refreshLayout.finishRefresh();
            newsAdapter.updateData(contentList);
        } else if (isRefresh) {
            refreshLayout.finishRefresh();
            newsAdapter.insert(0, contentList);
        } else {
            refreshLayout.finishLoadmore();
            newsAdapter.append(contentList);
        }
    }

    /**
     * 更新记录
     *
     * @param recommendListHolder 需要更新的内容记录列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateContentEvent(RecommendListHolder recommendListHolder) {
        // The subscription delivers on the main thread, so adapter changes are made there; a
        // holder with a null list is ignored.
        if (recommendListHolder.recommendList != null) {
            for (RecommendContentModel recommendContentModel : recommendListHolder.recommendList) {
                updateContentRecord(recommendContentModel);
            }
        }
    }

    @Override
    public void openNews() {
        NewsActivity.start(getContext());
    }

    @Override
    public void showOnlineActivities(List<OnlineActivityModel> onlineActivityList) {
        // A null list leaves the current banner as it is; otherwise data, count and views are
        // rebuilt, then the dots, then the timer, in that order.
        if (onlineActivityList != null) {
            onlineActivities.clear();
            onlineActivities.addAll(onlineActivityList);
            bannerCount = onlineActivities.size();
            bannerViews.clear();
            cardBackgroundViews.clear();
            buildBanners();
            updateIndicators();
            startAutoSlide();
        }
    }

    private void updateIndicators() {
        indicatorLayout.removeAllViews();
        // Dots are shown only for two or more banners, yet bannerCount dots are still added while
        // the row is hidden.
        if (2 > onlineActivities.size()) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        int margin = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 9);
        for (int i = 0; i < bannerCount; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.drawable_round_dot_80ffffff);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth,
                    dotWidth);
            layoutParams.rightMargin = margin;
            indicatorLayout.addView(dot, layoutParams);
        }
        // The first dot starts out selected, matching pager position 1, which buildBanners sets.
        View current = indicatorLayout.getChildAt(0);
        if (current != null) {
            current.setBackgroundResource(R.drawable.shape_semi_round_solid_ffffff);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) current.getLayoutParams();
            lp.width = UiUtils.dpToPx(getContext(), 12);
            indicatorLayout.updateViewLayout(current, lp);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void buildBanners() {
        // The helpers below append to both lists, so the order in which pages are created becomes
        // the page order.
        bannerViews.clear();
        cardBackgroundViews.clear();
        if (getContext() == null) {
            return;
        }
        if (onlineActivities.isEmpty()) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return;
        }
        // A single banner gets one page with no edge copies, and the pager stays on position 0.
        if (1 == bannerCount) {
            View bannerItem = createBannerView(layoutInflater);
            View cardBackgroundItem = createCardBackgroundView(layoutInflater);
            bannerItem.setOnClickListener(v -> onBannerClick(onlineActivities.get(0)));
            // Glide loads the image asynchronously; the page shows no image until the bitmap
            // arrives, and the card background is tinted at the same moment.
            Glide.with(getContext())
                    .asBitmap()
                    .load(onlineActivities.get(0).getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setBannerImage(bannerItem, resource);
                            applyCardBackground(cardBackgroundItem, onlineActivities.get(0), resource);
                        }
                    });
        } else {
            // 首尾各多放一页，用于循环轮播
            for (int i = 0; i < bannerCount + 2; i++) {
                OnlineActivityModel currentItem;
                if (i == 0) {
                    currentItem = onlineActivities.get(bannerCount - 1);
                } else if (i == bannerCount + 1) {
                    currentItem = onlineActivities.get(0);
                } else {
                    currentItem = onlineActivities.get(i - 1);
                }
                View bannerItem = createBannerView(layoutInflater);
                // Each page keeps its own item, so an edge copy opens the same link as the banner
                // it repeats.
                bannerItem.setOnClickListener(v -> onBannerClick(currentItem));
                View cardBackgroundItem = createCardBackgroundView(layoutInflater);
                Glide.with(getContext())
                        .asBitmap()
                        .load(currentItem.getImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                setBannerImage(bannerItem, resource);
                                applyCardBackground(cardBackgroundItem, currentItem, resource);
                            }
                        });
            }
        }
        bannerAdapter.setViews(bannerViews);
        // Starts on position 1, the first real banner, whenever edge copies exist.
        bannerPager.setCurrentItem(bannerViews.size() > 1 ? 1 : 0);
    }

    private View createBannerView(LayoutInflater layoutInflater) {
        // Inflated with no parent and appended to bannerViews.
        View bannerItem = layoutInflater.inflate(R.layout.home_tea_header_banner_item, null);
        bannerViews.add(bannerItem);
        return bannerItem;
    }

    private View createCardBackgroundView(LayoutInflater layoutInflater) {
        // Appended to cardBackgroundViews in step with banner creation.
        View background = layoutInflater.inflate(R.layout.home_tea_card_background_item, null);
        cardBackgroundViews.add(background);
        return background;
    }

    private void setBannerImage(View bannerItem, Bitmap bitmap) {
        ImageView bannerIv = bannerItem.findViewById(R.id.home_banner_iv);
        bannerIv.setImageBitmap(bitmap);
    }

    private void applyCardBackground(View cardBackgroundItem, OnlineActivityModel onlineActivityModel, Bitmap bitmap) {
        LinearLayout cardBackgroundLayout = cardBackgroundItem.findViewById(R.id.home_tea_card_background_layout);
        // 取图片左下角像素作为渐变起始色
        int pixel = bitmap.getPixel(0, bitmap.getHeight() - 1);
        onlineActivityModel.setSequence(pixel);
        cardBackgroundLayout.setBackground(createCardGradient(pixel));
    }

    private GradientDrawable createCardGradient(int start) {
        if (getContext() != null) {
            // Vertical gradient from the sampled color at the top to white at the bottom; returns
            // null when the fragment has no context.
            int[] colors = {start, ContextCompat.getColor(getContext(), R.color.color_ffffff)};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setCornerRadius(0);
            return gradientDrawable;
        }
        return null;
    }

    private void startAutoSlide() {
        // With one or no banners the banner never advances on its own.
        if (bannerCount < 2) {
            autoPlay = false;
        } else {
            autoPlay = true;
            // The handler is created once and reused; clearing its queue first keeps a single
            // autoSlideTask chain running after repeated data loads.
            if (autoPlayTimer == null) {
                autoPlayTimer = new WeakHandler();
            } else {
                autoPlayTimer.removeCallbacksAndMessages(null);
            }
            // The first advance comes bannerIntervalMs after the data arrives.
            autoPlayTimer.postDelayed(autoSlideTask, bannerIntervalMs);
        }
    }

    public void onBannerClick(OnlineActivityModel entity) {
        if (UiUtils.isFastClick()) return;
        // Passes whatever the banner's content field holds to UrlRouter.
        UrlRouter.open(getContext(), entity.getContent());
    }

    @Override
    public void onDestroy() {
        LogUtil.log(TAG, "onDestroy: ");
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(HomeTeaFragment.this);
        if (autoPlayTimer != null) {
            // Removes pending banner advances so autoSlideTask stops reposting itself.
            autoPlayTimer.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Stops and clears the shared MapController after the fragment's own teardown has run.
        MapController.getInstance(getContext()).stopAndClear();
    }
}

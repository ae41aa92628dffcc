/*
 * Drives the home screen: it builds the pull-to-refresh feed list with a header, forwards refresh
 * and load-more gestures to MainViewModel, and acts as the MainNavigator the view models call for
 * navigation. The view model comes from a holder fragment kept in the activity's fragment manager,
 * and the view hierarchy is inflated once and then reused. In onActivityCreated the list must be
 * set up before the header is added and the first load starts. Loaded items reach onHotNewsLoaded,
 * which puts them in the adapter and tracks which ones have been seen. reportItems sends one
 * statistics event per item: when the item is fully on screen after a refresh, when scrolling
 * settles past it, or when load-more is reached.
 */
package com.cytevan.health.home.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.Navigator;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.event.SignEnterEvent;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.HorizontalDividerItemDecoration;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PhysicalTagOptionModel;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.databinding.MainFragmentBinding;
import com.cytevan.health.databinding.MainHeaderBinding;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@PageTitle(title = "home")
public class MainFragment extends BaseFragment implements MainNavigator, com.scwang.smartrefresh.layout.listener.OnLoadmoreListener, OnRefreshListener {

    private MainFragmentBinding binding;
    private View rootView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private MainViewModel viewModel;
    private MainAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Items inserted on top by a refresh that were not fully visible after layout, so no view
     * event has been sent for them yet.
     */
    private List<HotNewsModel> pendingTopNews = new ArrayList<>();
    /**
     * Items appended by load-more, waiting in the same way for scrolling to bring them fully into
     * view.
     */
    private List<HotNewsModel> pendingBottomNews = new ArrayList<>();
    /**
     * Lets a visibility report fire only on the change into idle, not on repeated idle callbacks.
     */
    private int lastScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Kept so that a repeated onActivityCreated can remove the earlier decoration and listener;
     * otherwise spacing and listeners would stack on the reused RecyclerView.
     */
    private VerticalDividerItemDecoration itemDecoration;
    private RecyclerView.OnScrollListener scrollListener;


    /**
     * The cast throws ClassCastException for any view model other than MainViewModel, and the
     * attach hook it calls does nothing.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((MainViewModel) viewModel);
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    public void attachViewModel(MainViewModel viewModel) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so onCreateView can put it into the binding and
        // navigator callbacks can reach this fragment.
        viewModel = obtainViewModel();
        viewModel.bindNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view and its binding are created once per fragment instance; later calls reuse
        // them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_fragment, container, false);
            binding = MainFragmentBinding.bind(rootView);
            binding.setView(this);
            binding.setViewModel(viewModel);
        }

        // A reused root may still sit in its previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout = binding.mainRefreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        recyclerView = binding.mainRecycler;

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 10dp converted to pixels for the decoration; requireNonNull fails fast if the fragment
        // is not attached.
        int space = UiUtils.dpToPx(Objects.requireNonNull(getContext()), 10.0f);
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new VerticalDividerItemDecoration(space, 0, space);
        recyclerView.addItemDecoration(itemDecoration);

        HotNewsItemViewModel itemViewModel = new HotNewsItemViewModel(getContext());
        itemViewModel.setNavigator(this);
        adapter = new MainAdapter(Objects.requireNonNull(getContext()), itemViewModel);
        // Clicks arrive as adapter positions and are converted to data indices. The detail screen
        // opens first, then the click is tracked on two analytics channels with the target id and
        // type.
        adapter.setOnClickListener((v, position) -> {
            int realPosition = adapter.getRealPosition(position);
            HotNewsModel newsModel = adapter.getNewsItem(realPosition);
            openNewsDetail(newsModel);

            Statistics.StatEntry entry = new Statistics.StatEntry();
            entry.setKey(String.valueOf(newsModel.getTargetId()));
            entry.setValue(newsModel.getTargetType());
            Statistics.trackViewEvent(getContext(),null,"home_recommend_content_item_click",
                    new Gson().toJson(entry));

            EventTracker.getInstance().track(getContext(), "home_recommend_content_item_click",
                    "内容点击, id=" + newsModel.getTargetId() + ", type=" + newsModel.getTargetType());
        });
        recyclerView.setAdapter(adapter);

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header once addHeaderView has run, so the view model's
                // refreshing flag becomes true when a later row is first visible, and false at
                // position 0 or when nothing is shown (-1).
                int position = layoutManager.findFirstVisibleItemPosition();
                if (viewModel != null) {
                    if(position > 0){
                        viewModel.setRefreshing(true);
                    }else {
                        viewModel.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.log(MainFragment.class.getSimpleName(),
                        "findLastCompletelyVisibleItemPosition=" + layoutManager.findLastCompletelyVisibleItemPosition());
                // -1 (RecyclerView.NO_POSITION) when no row is fully visible.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                // report items once scrolling has come to rest
                if (newState == RecyclerView.SCROLL_STATE_IDLE && newState != lastScrollState) {
                    reportVisibleItems(lastVisibleItem);
                }
                lastScrollState = newState;
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Retry repeats the initial load call with the same empty argument.
        binding.mainException.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.start("");
            }
        });

        // Must follow adapter creation, because the header is installed through
        // adapter.setHeaderView.
        addHeaderView();

        if (viewModel != null) {
            viewModel.start("");
        }
    }

    /**
     * Values of 0 or less mean only the header, or nothing, is fully visible. Otherwise the data
     * item in that row closes off a prefix of each pending list: with pending [A, B, C, D] and C
     * last fully visible, A, B and C are reported and D stays pending. An item in neither list
     * reports nothing.
     */
    private void reportVisibleItems(int lastVisibleItem) {
        if (lastVisibleItem > 0) {
            int lastCompletedPosition = adapter.getRealPosition(lastVisibleItem);
            HotNewsModel lastNewsModel = adapter.getNewsItem(lastCompletedPosition);
            if (lastNewsModel != null) {
                List<HotNewsModel> completedItems;
                if (pendingTopNews.contains(lastNewsModel)) {
                    int endIndex = pendingTopNews.indexOf(lastNewsModel);
                    completedItems = pendingTopNews.subList(0, endIndex + 1);
                    reportItems(completedItems);
                    pendingTopNews.removeAll(completedItems);
                }
                if (pendingBottomNews.contains(lastNewsModel)) {
                    int endIndex = pendingBottomNews.indexOf(lastNewsModel);
                    completedItems = pendingBottomNews.subList(0, endIndex + 1);
                    reportItems(completedItems);
                    pendingBottomNews.removeAll(completedItems);
                }
            }
        }
    }

    private void addHeaderView() {

        // Inflated with the RecyclerView as layout parent but not attached; the adapter shows it
        // at position 0.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.main_header, recyclerView, false);
        MainHeaderBinding headerViewBinding = DataBindingUtil.bind(headerView);
        if (headerViewBinding != null) {
            headerViewBinding.setViewModel(viewModel);
            // The option list inside the header is set up only while the fragment has a context;
            // the header itself is installed either way.
            if (getContext() != null) {
                RecyclerView optionRecycler = headerViewBinding.mainPhysical.mainPhysicalTagRecycler;
                optionRecycler.setHasFixedSize(true);
                optionRecycler.addItemDecoration(new HorizontalDividerItemDecoration(UiUtils.dpToPx(getContext(), 0.5f)));
                PhysicalOptionViewModel physicalOptionViewModel = new PhysicalOptionViewModel(getContext());
                optionRecycler.setAdapter(new MainPhysicalOptionAdapter(getContext(), physicalOptionViewModel, this));
                headerViewBinding.mainPhysical.mainHeaderRightIv.setImageBitmap(
                        BitmapUtils.tintBitmapByColorRes(getContext(), R.mipmap.ic_arrow_right_white, R.color.colorPrimary));
            }
            adapter.setHeaderView(headerView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // The view model's loadNewMessage runs on every resume, not only the first.
            viewModel.loadNewMessage();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Items still pending are dropped without being reported.
        pendingTopNews.clear();
        pendingBottomNews.clear();
    }

    private MainViewModel obtainViewModel() {
        // If a holder registered under this tag already carries a view model, that instance is
        // returned. Otherwise a new view model is created, wrapped in a holder and registered.
        // getActivity() must be non-null, as it is from onCreate on.
        ViewModelHolder holder = (ViewModelHolder)getActivity().getSupportFragmentManager().findFragmentByTag("main_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new MainViewModel(getContext(), MainRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), holder, "main_view_model_tag");
        }
        return (MainViewModel)holder.getViewModel();
    }

    @Override
    public void onHotNewsLoaded(boolean isRefresh, final List<HotNewsModel> items) {
        // A refresh with no items only stops the refresh animation.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            if (items == null || items.isEmpty()) {
                return;
            }
            // Visible positions are valid only after the RecyclerView lays out the inserted rows,
            // so reporting waits for the next global layout.
            adapter.insert(0, items);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once, so the listener runs only for this refresh.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // With the header at 0, adapter position p shows data item p - 1. If nothing
                    // past the header is fully visible, all new items are queued in front. With 8
                    // new items and position 5 last fully visible, rows 1 to 5 show items 0 to 4,
                    // which are reported, while items 5 to 7 are queued; with 3 new items, all are
                    // reported.
                    if (lastVisibleItemPosition <= 0) {
                        pendingTopNews.addAll(0, items);
                    } else {
                        if (items.size() <= lastVisibleItemPosition) {
                            reportItems(items);
                        } else {
                            pendingTopNews.addAll(items.subList(lastVisibleItemPosition, items.size()));
                            reportItems(items.subList(0, lastVisibleItemPosition));
                        }
                    }
                    LogUtil.log(MainFragment.class.getSimpleName(), "onCompletedLoading:" + pendingTopNews.size());
                }
            });
        } else {

            // Appended rows are all queued as pending until scrolling reveals them.
            refreshLayout.finishLoadmore(0);
            adapter.append(items);

            pendingBottomNews.addAll(items);
            LogUtil.log(MainFragment.class.getSimpleName(), "onCompletedLoading:" + pendingBottomNews.size());
        }
    }

    /**
     * One event per item, keyed by target id with the target type as value, sent as JSON.
     */
    private void reportItems(List<HotNewsModel> items) {
        for (HotNewsModel newsItem : items) {
            Statistics.StatEntry entry = new Statistics.StatEntry();
            entry.setValue(newsItem.getTargetType());
            entry.setKey(String.valueOf(newsItem.getTargetId()));
            Statistics.trackEvent(Objects.requireNonNull(getContext()), "home_global", new Gson().toJson(entry));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more is triggered at the end of the list, so every pending item has been scrolled
        // past; both lists are reported in full and emptied.
        if (viewModel != null) {
            viewModel.onLoadMoreData();
        }

        if (!pendingTopNews.isEmpty()) {
            reportItems(pendingTopNews);
            pendingTopNews.clear();
        }

        if (!pendingBottomNews.isEmpty()) {
            reportItems(pendingBottomNews);
            pendingBottomNews.clear();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (viewModel != null) {
            // Load-more is enabled again before each refresh request.
            this.refreshLayout.setEnableLoadmore(true);
            viewModel.onRefreshData();
        }
    }

    @Override
    public void navigateToSignIn() {
        // The checks run in order: rapid repeat taps are ignored, the call stops without a
        // network, and login is required before the page opens.
        if (UiUtils.isFastClick()) {
            return;
        }

        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }

        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Runs only after login and only while the fragment is still attached. It posts a
                // SignEnterEvent on the default EventBus, opens the web view route with a page URL
                // in the extras, and tracks the click against the toolbar sign icon.
                if (getContext() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_load_url",
                            "https://www.app.example/active/#/integral/earnpoints/index?appNative=true");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SignEnterEvent());
                    intent.putExtras(bundle);
                    RouteNavigator.open(getContext(), "main/PersonalTagWebViewActivity", intent);

                    ImageView imageView = binding.mainToolbar.mainToolbarSign;
                    Statistics.trackViewClick(getContext(), imageView, "sign_enter_btn_click");
                    EventTracker.getInstance().track(getContext(), "sign_enter_btn_click", "首页签到入口点击量");
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void navigateToSearch() {

        if (UiUtils.isFastClick()) {
            return;
        }

        // The search bar view is passed to the click tracker, then the full search screen opens
        // with an empty intent.
        if (getContext() != null) {
            LinearLayout searchBar = binding.mainToolbar.mainToolbarContent;
            Statistics.trackViewClick(getContext(), searchBar, "global_search_bar_click");
            EventTracker.getInstance().track(getContext(), "global_search_bar_click", "顶部全站搜索框点击量");
            RouteNavigator.open(getContext(), "teaModule/FullSearchWikiActivity", new Intent());
        }
    }

    /**
     * Both ask entries open the same new-post screen and differ only in the event names tracked.
     */
    @Override
    public void navigateToAskBar() {
        openNewPost();
        Statistics.trackClick(getContext(), "forum_ask_question_bar_click");
        EventTracker.getInstance().track(getContext(), "forum_ask_question_bar_click", "引导提问横条");

    }

    @Override
    public void navigateToAskQuestion() {
        openNewPost();
        Statistics.trackClick(getContext(), "forum_ask_question_btn_click");
        EventTracker.getInstance().track(getContext(), "forum_ask_question_btn_click", "提问按钮");
    }

    private void openNewPost() {
        // The cast requires the host activity to be a HomeActivity.
        if (getActivity() != null) {
            Navigator.getInstance().openNewPost((HomeActivity) getActivity(), MainFragment.class.getName());
        }
    }

    @Override
    public void onPhysicalOptionSelected(PhysicalTagOptionModel physicalTagOptionModel) {
        // The choice is tracked, keyed by question id, before the view model submits the answer.
        Statistics.StatEntry entry = new Statistics.StatEntry();
        entry.setKey(String.valueOf(physicalTagOptionModel.getQuestionId()));
        entry.setValue(ContentTypeEnum.USER_PHYSICAL_QUESTION.getTypeName());
        Statistics.trackViewEvent(Objects.requireNonNull(getContext()), null,
                "home_daily_question_click", new Gson().toJson(entry));

        EventTracker.getInstance().track(getContext(), "home_daily_question_click",
                "问题id=" + physicalTagOptionModel.getQuestionId() + ", 选项id=" + physicalTagOptionModel.getOptionId());

        if (viewModel != null) {
            viewModel.submitPhysicalAnswer(physicalTagOptionModel);
        }
    }

    public void openNewsDetail(HotNewsModel newsModel) {
        // Articles, media and forum questions each have their own screen. Any other type name that
        // ContentTypeEnum resolves goes to the tea detail screen, and an unresolved type does
        // nothing.
        if (ContentTypeEnum.ARTICLE.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openArticleDetailWithTarget((HomeActivity) getActivity(), MainFragment.class.getName(), newsModel.getTargetId());
        } else if (ContentTypeEnum.MEDIA.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openCourseDetailWithTarget((HomeActivity) getActivity(), MainFragment.class.getName(), newsModel.getTargetId());
        } else if (ContentTypeEnum.FORUM_QUESTION.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openForumPost((HomeActivity) getActivity(), MainFragment.class.getName(), newsModel.getTargetId());
        } else if (ContentTypeEnum.getContentType(newsModel.getTargetType()) != null) {
            Navigator.getInstance().openTeaDetail((HomeActivity) getActivity(), ContentTypeEnum.getContentType(newsModel.getTargetType()), newsModel.getTargetId());
        }
    }

    /**
     * Test and result open the same questionnaire and differ only in the integer passed; both
     * ignore rapid repeat taps.
     */
    @Override
    public void navigateToPhysicalTest() {
        if (UiUtils.isFastClick()) {
            return;
        }

        QuestionnaireManager.getInstance().openQuestionnaire((HomeActivity) getActivity(),
                getClass().getName(), 2);
    }

    @Override
    public void navigateToPhysicalResult() {
        if (UiUtils.isFastClick()) {
            return;
        }

        QuestionnaireManager.getInstance().openQuestionnaire((HomeActivity) getActivity(),
                getClass().getName(), 0);
    }
}

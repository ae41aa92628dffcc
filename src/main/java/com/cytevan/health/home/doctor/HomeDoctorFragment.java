/*
 * Runs the home "doctor" tab: a horizontal list of tea fitness plans with exposure tracking, a
 * tabbed area of recommended-tea child fragments, symptom tag chips and a tool list, all driven by
 * a DoctorHomeViewModel that is kept in a holder fragment registered under a tag with the
 * activity's fragment manager. onCreateView obtains and binds the view model, and
 * onActivityCreated wires the recyclers and the tab listener. Each onResume calls
 * viewModel.start(""), and the view model answers through the HomeDoctorView callbacks
 * (showRecommendTeas, showFitnessList, showFitnessDetail, onRecommendTeasLoaded and the click
 * handlers). pendingPlans and shownPlans split the first loaded plan list into reported and
 * unreported courses. Three load flags together gate a one-time newbie guide.
 */
package com.cytevan.health.home.doctor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.listener.ItemListener;
import com.cytevan.health.base.listener.TabEntity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.PermissionUtils;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.CommonTabLayout;
import com.cytevan.health.base.widget.HorizontalDividerItemDecoration;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.data.SymptomTagModel;
import com.cytevan.health.data.TeaDoctorModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.databinding.HomeDoctorFragmentBinding;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.FitnessSignShareRenderer;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.library.fitness.popup.FitnessReportPopup2;
import com.cytevan.health.library.fitness.popup.FitnessSignSuccessDialog;
import com.cytevan.health.library.fitness.tags.FitnessTagsActivity;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;
import com.cytevan.health.tealibrary.home.RecommendTeaViewModel;
import com.cytevan.health.tealibrary.home.TeaCarouselViewModel;
import com.cytevan.health.tealibrary.home.TeaCommonFragment;
import com.cytevan.health.tealibrary.home.TeaDoctorQAWebViewActivity;
import com.cytevan.health.tealibrary.home.TeaHerbFragment;
import com.cytevan.health.tealibrary.home.TeaListViewModel;
import com.cytevan.health.tealibrary.home.TeaVegetableFragment;
import com.cytevan.health.tealibrary.symptomtea.SymptomTeaActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Besides the HomeDoctorView callbacks, the class is also the pull-to-refresh listener. Most
 * callbacks stop the refresh spinner once their data arrives.
 */
@PageTitle(title = "tea")
public class HomeDoctorFragment extends BaseFragment implements HomeDoctorView, OnRefreshListener  {


    /**
     * Assigned in onCreateView through createViewModel and replaceable through setViewModel. Many
     * methods still null-check it before use.
     */
    private DoctorHomeViewModel viewModel;

    private View rootView;

    private HomeDoctorFragmentBinding binding;

    private SmartRefreshLayout refreshLayout;

    private CommonTabLayout recommendTeaTabs;

    /**
     * These three child fragments are rebuilt on every showRecommendTeas. Each stays null until
     * its matching tea list in the view model is non-empty.
     */
    private TeaCommonFragment commonTeaFragment;
    private TeaHerbFragment herbTeaFragment;
    private TeaVegetableFragment vegetableTeaFragment;

    /* 推荐的茶列表 */
    private int selectedTeaTab = 0;
    /**
     * -1 is never a valid index, so the first switchRecommendFragment call has no current fragment
     * to hide.
     */
    private int previousTeaTab = -1; // 第一次默认从-1到0
    /**
     * A tab position is used directly as an index into this list, so it is filled in the same
     * order as the tab titles: common, vegetable, herb.
     */
    private List<Fragment> recommendFragments = new ArrayList<>();
    private List<TabEntity> tabEntities = new ArrayList<>();

    private RecyclerView fitnessRecycler;

    private LinearLayoutManager fitnessLayoutManager;

    private FitnessItemAdapter fitnessAdapter;

    /**
     * The cast requires a DoctorHomeViewModel; any other BaseViewModel throws ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((DoctorHomeViewModel) viewModel);
    }

    /**
     * Last scroll state seen by the listener. It starts at SCROLL_STATE_IDLE, so
     * an idle callback before any movement reports nothing.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    // 未上报的计划
    private List<FitnessCourseModel> pendingPlans = new ArrayList<>();
    // 已上报的计划列表
    private List<FitnessCourseModel> shownPlans = new ArrayList<>();


    /**
     * No arguments are placed in the bundle; all content comes from the view model.
     */
    public static HomeDoctorFragment newInstance() {
        Bundle arguments = new Bundle();
        HomeDoctorFragment fragment = new HomeDoctorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createViewModel calls getActivity(), so the fragment must already be attached here.
        // Binding the view model before setupRefreshLayout makes it available to the layout's data
        // bindings.
        rootView = inflater.inflate(R.layout.home_doctor_fragment, container, false);
        binding = HomeDoctorFragmentBinding.bind(rootView);
        viewModel = createViewModel();
        viewModel.attachNavigator(this);
        binding.setViewModel(viewModel);
        setupRefreshLayout();
        viewModel.attachNavigator(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on binding from onCreateView, which always runs before onActivityCreated.
        fitnessRecycler = binding.homeDoctorFitnessListLayout.homeDoctorFitnessRecycler;
        fitnessLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // 设置为水平列表
        fitnessRecycler.setLayoutManager(fitnessLayoutManager);
        fitnessRecycler.setHasFixedSize(true);

        fitnessAdapter = new FitnessItemAdapter(getContext(), new FitnessPresenter(getContext()), this);
        fitnessRecycler.setAdapter(fitnessAdapter);
        // 添加分割线
        HorizontalDividerItemDecoration dividerItemDecoration =
                new HorizontalDividerItemDecoration(UiUtils.dpToPx(Objects.requireNonNull(getContext()),5f));
        fitnessRecycler.addItemDecoration(dividerItemDecoration);
        // 水平滚动停止时上报可见的计划
        fitnessRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read on every state change, but it is used only on the move into
                // IDLE from another state. For example, DRAGGING → SETTLING → IDLE reports once,
                // and a second IDLE in a row reports nothing.
                int lastVisibleItemPosition = fitnessLayoutManager.findLastCompletelyVisibleItemPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE && newState != scrollState) {
                    reportVisiblePlans(lastVisibleItemPosition);
                }

                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Must run before any showRecommendTeas call, because updateTeaTabs uses recommendTeaTabs,
        // which is assigned here.
        setupRecommendTeaTabs();

        RecyclerView homeDoctorRecycler = binding.homeDoctorToolRecycler;
        homeDoctorRecycler.setHasFixedSize(true);
        ToolsItemAdapter toolsAdapter = new ToolsItemAdapter(getContext(), new ToolViewModel(getContext()), this);
        homeDoctorRecycler.setAdapter(toolsAdapter);

        // 重新加载数据
        binding.homeDoctorException.retryButton.setOnClickListener(v -> viewModel.start(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads every time the fragment resumes, including on returning from the detail
        // pages opened below.
        if (viewModel != null) {
            viewModel.start("");
        }
    }

    /**
     * Only pull-down refresh is enabled. Callbacks such as showFitnessList and
     * onRecommendTeasLoaded call finishRefresh to end it.
     */
    private void setupRefreshLayout() {
        refreshLayout = binding.rootRefreshLayout;
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    public void bindViewModel(DoctorHomeViewModel viewModel){
        this.viewModel=viewModel;
    }

    /**
     * Looks for the holder fragment by tag. Its view model is reused when present; otherwise a new
     * model is created and the holder is added. The model therefore outlives this fragment's view
     * while the holder remains in the activity's fragment manager.
     */
    private DoctorHomeViewModel createViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .findFragmentByTag("home_doctor_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new DoctorHomeViewModel(getContext()));
            FragmentUtils.addFragmentWithTag(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), viewModelHolder, "home_doctor_view_model_tag");
        }
        return (DoctorHomeViewModel) viewModelHolder.getViewModel();
    }

    /**
     * 上报可见的计划
     */
    private void reportVisiblePlans(int lastVisibleItemPosition) {
        // An empty pending list means every course from the first load has already been reported.
        if (pendingPlans.isEmpty()) {
            return;
        }

        // Also covers RecyclerView.NO_POSITION (-1). Position 0 is skipped as well, so a stop with
        // only the first card fully visible reports nothing.
        if (lastVisibleItemPosition <= 0) {
            return;
        }

        // The adapter position is converted by the adapter before it indexes its data list.
        int position = fitnessAdapter.getRealPosition(lastVisibleItemPosition);
        FitnessCourseModel course = (FitnessCourseModel) fitnessAdapter.getData().get(position);
        if (course == null) {
            return;
        }

        // A course that was already reported, or one that was never part of the first load, is not
        // in pendingPlans and ends the method here.
        if (!pendingPlans.contains(course)) {
            return;
        }

        // Reports every pending course up to and including the visible one. Example: pending [C,
        // D, E] with D visible gives indexOf 1, so [C, D] is tracked and moved, leaving [E]. The
        // sublist is copied so that removeAll does not change the list it is iterating over.
        int indexOf = pendingPlans.indexOf(course);
        List<FitnessCourseModel> subList = new ArrayList<>(pendingPlans.subList(0, indexOf + 1));

        trackPlanExposure(subList);
        shownPlans.addAll(subList);
        pendingPlans.removeAll(subList);
    }

    /**
     * Sends one teaplan_list_show event per course. Each event carries a JSON entry with the
     * course id as key and the tea-plan content type as value.
     */
    private void trackPlanExposure(List<FitnessCourseModel> list) {
        // 上报埋点
        Gson gson = new Gson();
        for (FitnessCourseModel item : list) {
            Statistics.StatEntry entry = new Statistics.StatEntry();
            entry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
            entry.setKey(String.valueOf(item.getCourseId()));
            Statistics.trackEvent(Objects.requireNonNull(getContext()),"teaplan_list_show", gson.toJson(entry));
        }
    }

    /**
     * 初始化 常用推荐组合对应的 tabs 和 fragments
     */
    private void setupRecommendTeaTabs() {
        // 只随机第一次的显示的tab
        selectedTeaTab = new Random().nextInt(3);
        recommendTeaTabs = binding.homeDoctorRecommendTeaLayout.homeRecommendTeaDetail.homeRecommendTeaStl;

        // The old tab is saved before selectedTeaTab is overwritten, so the switch can hide the
        // fragment that was showing.
        recommendTeaTabs.setOnTabSelectListener(new ItemListener() {
            @Override
            public void onItemSelected(int position) {
                LogUtil.log("HomeDoctorFragment", "onTabSelect: ");
                previousTeaTab = selectedTeaTab;
                selectedTeaTab = position;
                // 切换个性化推荐Tab的样式
                recommendTeaTabs.setCurrentTab(position);
                // 点击标签，切换Fragment
                switchRecommendFragment(previousTeaTab, selectedTeaTab);
            }

            @Override
            public void onItemDeselected(int position) { }
        });
    }

    /**
     * 根据 Tab 标题更新 Tab
     */
    private void updateTeaTabs(List<TabEntity> entities) {
        // 更新 tabs
        recommendTeaTabs.setTabData(entities);
        // Called after setupRecommendFragments has reduced selectedTeaTab, so the highlighted tab
        // matches the fragment being shown.
        recommendTeaTabs.setCurrentTab(selectedTeaTab);
    }

    /**
     * Builds tab titles from the server model and falls back to string resources when a title is
     * empty. Returns an empty list when there is no view model.
     */
    private List<TabEntity> buildTabEntities(RecommendTeasModel teas) {
        List<TabEntity> entities = new ArrayList<>();

        if (viewModel != null) {
            if (viewModel.hasCommonTeas(teas)) {
                String title = teas.getCommonTeas().getTitle();
                if (StringUtils.isEmpty(title)) {
                    title = getContext().getString(R.string.text_tea_common);
                }
                entities.add(new TabEntity(title));
            }
            if (viewModel.hasVegetableTeas(teas)) {
                String title = teas.getVegetables().getTitle();
                if (StringUtils.isEmpty(title)) {
                    title = getContext().getString(R.string.vegetable_fruit);
                }
                entities.add(new TabEntity(title));
            }
            if (viewModel.hasHerbTeas(teas)) {
                String title = teas.getHerbTeas().getTitle();
                if (StringUtils.isEmpty(title)) {
                    title = getContext().getString(R.string.text_tea_herb);
                }
                entities.add(new TabEntity(title));
            }
        }
        return entities;
    }

    /**
     * Each call creates new fragment instances and new presenters, so state held by earlier child
     * fragments is discarded. The local names shadow the viewModel field inside each block, but
     * the conditions are checked before those locals exist.
     */
    private void setupRecommendFragments(RecommendTeasModel teas) {
        recommendFragments.clear();
        if (viewModel != null) {
            if (!viewModel.commonTeas.isEmpty()) {
                commonTeaFragment = TeaCommonFragment.newInstance();
                RecommendTeaViewModel viewModel = new RecommendTeaViewModel(getContext());
                commonTeaFragment.setPresenter(viewModel);
                recommendFragments.add(commonTeaFragment);
            }
            if (!viewModel.vegetableTeas.isEmpty()) {
                vegetableTeaFragment = TeaVegetableFragment.newInstance();
                TeaCarouselViewModel viewModel = new TeaCarouselViewModel(getContext());
                vegetableTeaFragment.setPresenter(viewModel);
                recommendFragments.add(vegetableTeaFragment);
            }
            if (!viewModel.herbTeas.isEmpty()) {
                herbTeaFragment = TeaHerbFragment.newInstance();
                TeaListViewModel viewModel = new TeaListViewModel(getContext());
                herbTeaFragment.setPresenter(viewModel);
                recommendFragments.add(herbTeaFragment);
            }
        }

        // remove all fragments
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        // The modulo divides by the fragment count, so at least one tea list must be non-empty at
        // this point. Example: selectedTeaTab 2 with three fragments stays 2.
        selectedTeaTab = selectedTeaTab % recommendFragments.size();
        LogUtil.log("HomeDoctorFragment", "setupRecommendTeaFragments: ");
        // previousTeaTab now indexes the new list. The fragment it points to is a fresh, unadded
        // instance and so is not visible, which means nothing is hidden on this switch.
        switchRecommendFragment(previousTeaTab, selectedTeaTab);
    }

    /**
     * Adds the target to recommendTeaFrame if it is not yet added, shows it if hidden, and hides
     * the previous fragment, all in one transaction. Reselecting the tab that is already visible
     * returns early without a transaction.
     */
    private void switchRecommendFragment(int from, int to) {
        Fragment target = recommendFragments.get(to);

        if (from == to && target.isVisible()) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment current = null;
        // The bounds check covers the initial -1 and any old index past the end of a shorter
        // rebuilt list.
        if (from >= 0 && from < recommendFragments.size()) {
            current= recommendFragments.get(from);
        }

        if (!target.isAdded()) {
            transaction.add(R.id.recommendTeaFrame, target);
        }

        if (target.isHidden()) {
            transaction.show(target);
        }

        if (current != null && current.isVisible()) {
            transaction.hide(current);
        }

        // commitAllowingStateLoss lets this run from data callbacks that arrive after the activity
        // has saved its state, instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showRecommendTeas(RecommendTeasModel recommendTeas) {
        // A fragment with no context is detached, and several steps below need getContext(), so
        // the update is skipped.
        if (getContext() == null) {
            return;
        }

        // Tab item
        List<TabEntity> entities = buildTabEntities(recommendTeas);
        tabEntities.clear();
        tabEntities.addAll(entities);

        // Fragment item
        setupRecommendFragments(recommendTeas);

        // update the tab's title
        updateTeaTabs(tabEntities);

        if (viewModel != null) {
            // The head type follows the class of the fragment on the selected tab: 1 for common, 2
            // for herb, 3 for vegetable. Example: lists common and vegetable with selectedTeaTab 1
            // select TeaVegetableFragment and send 3.
            int headType = 1;
            Fragment firstFragment = recommendFragments.get(selectedTeaTab);
            if (firstFragment instanceof TeaHerbFragment) {
                headType = 2;
            } else if (firstFragment instanceof TeaVegetableFragment) {
                headType = 3;
            }

            viewModel.selectTea(headType);
          }

        // notify data change
        if (viewModel != null) {
            // These are the same emptiness checks used in setupRecommendFragments, so each
            // fragment field touched here was just assigned. The common fragment gets its data
            // from the model argument; the other two get the view model's lists.
            if (!viewModel.commonTeas.isEmpty()) {
                commonTeaFragment.showRecommend(recommendTeas.getCommonTeas());
            }
            if (!viewModel.vegetableTeas.isEmpty()) {
                vegetableTeaFragment.showVegetableTeas(viewModel.vegetableTeas);
            }
            if (!viewModel.herbTeas.isEmpty()) {
                herbTeaFragment.showHerbTeas(viewModel.herbTeas);
            }
        }
    }

    @Override
    public void showSymptomTags(List<SymptomTagModel> tags) {
        List<String> tagList = new ArrayList<>();
        for (SymptomTagModel model : tags) {
            tagList.add(model.getName());
        }

        FlexboxLayout flexboxLayout = binding.homeDoctorTagsLayout.homeDoctorSymptomItems;
        flexboxLayout.removeAllViews();

        new TagFlowBuilder(flexboxLayout, R.layout.recuperation_tag_item_layout, tagList)
                .setOnTagClickListener(title -> {
                    // Maps the clicked title back to a tag by comparing against a model built from
                    // that title. With duplicate names the first match wins; -1 opens nothing.
                    int index = tags.indexOf(new SymptomTagModel(title));
                    if (-1 != index) {
                        SymptomTagModel tag = tags.get(index);
                        if (tag != null) {
                            // 跳转
                            openSymptomTea(tag.getTagId());
                        }
                    }
                });
    }

    @Override
    public void showTeaDoctor(TeaDoctorModel teaDoctor) {
        if (getActivity() != null) {
            String url = "https://www.tea-health.example/article/#/blueGrandpaQuestionDetails?nativeapp=true&id=" + teaDoctor.getQuestionId();
            Bundle arguments = new Bundle();
            arguments.putString(TeaDoctorQAWebViewActivity.extraLoadUrl, url);
            ((HomeActivity)getActivity()).startActivity(getClass().getName(), TeaDoctorQAWebViewActivity.class, arguments);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码回调
        if (resultCode == 5000) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("qrcode_result");
                UrlRouter.open(getContext(), scanResult);
            }
        }
    }

    @Override
    public void showFitnessList(List<FitnessCourseModel> courses) {
        refreshLayout.finishRefresh();

        if (courses == null || courses.isEmpty()) {
            return;
        }

        // 首次加载后，按布局完成时的可见位置划分已上报和未上报的计划
        if (shownPlans.isEmpty() && pendingPlans.isEmpty()) {
            fitnessRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fitnessRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lastVisiblePosition = fitnessLayoutManager.findLastCompletelyVisibleItemPosition();
                    // With only item 0 fully visible, everything stays pending. Otherwise, for
                    // example with 5 courses and last fully visible 2, courses 0–2 are reported
                    // and 3–4 wait. A result of -1 also takes the else branch, which makes every
                    // course pending and reports an empty list.
                    if (lastVisiblePosition == 0) {
                        pendingPlans.addAll(0, courses);
                    } else {
                        pendingPlans.addAll(courses.subList(lastVisiblePosition + 1, courses.size()));
                        shownPlans.addAll(courses.subList(0, lastVisiblePosition + 1));
                        trackPlanExposure(shownPlans);
                    }
                }
            });
        }
        // The guide needs three callbacks: the fitness list, the fitness detail and the teas.
        // Each one sets its own flag and checks the other two, so whichever arrives last triggers
        // the guide. An empty or null list returns above and never sets this flag.
        plansLoaded = true;
        if (contentReady && fitnessLoaded) {
            showGuideIfReady();
        }
    }

    @Override
    public void showFitnessDetail(FitnessDetailModel fitness) {
        refreshLayout.finishRefresh();
        fitnessLoaded = true;
        if (plansLoaded && contentReady) {
            showGuideIfReady();
        }
    }

    /**
     * guideShown guards the current instance, and the preference key guards across launches. None
     * of these flags is reset in this class, so once the guide has run, later callbacks return at
     * the guards.
     */
    private boolean guideShown = false;
    private boolean plansLoaded = false;
    private boolean fitnessLoaded = false;
    private boolean contentReady = false;

    /**
     * Shows the guide only if the preference is not set, the view model reports its data loaded,
     * and the guide has not started yet. guideShown is set before the listener is queued, so
     * repeated calls in the same layout pass do not stack guides.
     */
    private void showGuideIfReady() {
        if (IPreference.provider.create(getContext()).getBoolean("key_hide_home_doctor_guide")) {
            return;
        }

        if (viewModel == null || !viewModel.isDataLoaded()) {
            return;
        }

        if (guideShown) {
            return;
        }

        guideShown = true;
        fitnessRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitnessRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Builder builder = NewbieGuide.with(HomeDoctorFragment.this)
                        .setLabel("home_doctor_guide")
                        .alwaysShow(true);

                // The first page appears only when the view model reports no fitness plan. Its top
                // margin is the list container's top plus half the recycler's top offset; for
                // example, 600 px and 80 px give a margin of 640 px.
                if (Boolean.FALSE == viewModel.hasFitnessPlan.get()) {
                    builder.addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.home_doctor_guide_1)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                LinearLayout layout = view.findViewById(R.id.home_doctor_guide_1_layout);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                                params.topMargin = binding.homeDoctorFitnessListLayout.getRoot().getTop() + fitnessRecycler.getTop() / 2;
                                layout.requestFocus();
                            })
                            .setEverywhereCancelable(true));
                }
                builder.addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.home_doctor_guide_2)
                        .setEverywhereCancelable(true))
                        .show();

                // The preference is written right after show(), so this fragment's own key, not
                // the guide label, stops the guide from appearing again.
                IPreference.provider.create(getContext()).put("key_hide_home_doctor_guide", true);
            }
        });
    }

    @Override
    public void onRecommendTeasLoaded(boolean loaded) {
        refreshLayout.finishRefresh();
        contentReady = true;
        if (plansLoaded && fitnessLoaded) {
            showGuideIfReady();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            refreshLayout.finishRefresh(false);
            return;
        }

        if (viewModel != null) {
            viewModel.onRefreshData();
        }
    }

    /**
     * 打开简化版体质测试
     */
    @Override
    public void openSimplifiedTest() {
        // Repeated taps within the fast-click window are ignored.
        if (UiUtils.isFastClick()) {
            return;
        }

        // The questionnaire opens from HomeActivity, so the host must be one.
        QuestionnaireManager.getInstance().openQuestionnaire((HomeActivity) getActivity());
        EventTracker.getInstance().trackEvent(getContext(),"c_app_sc_simplifiedtestbutton_click_startBtn", "简化版体质测试入口：开始寻茶按钮");
    }


    /**
     * 打开饮茶计划详情。
     */
    @Override
    public void showFitnessPlan(FitnessDetailModel item) {
        if (UiUtils.isFastClick()) {
            return;
        }

        Statistics.trackClick(getContext(), "teaplan_dailyplan_detail_click");
        EventTracker.getInstance().trackEvent(getContext(),"teaplan_clockin_click", "饮茶计划详情页查看");
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }

        if (getActivity() != null) {
            FitnessManager.getInstance().openFitnessDetailWithTag((HomeActivity) getActivity(), getClass().getName(), item.getUserPlanId());
        }
    }

    @Override
    public void trackSignClick() {
        Statistics.trackClick(getContext(),"teaplan_clockin_click");
        EventTracker.getInstance().trackEvent(getContext(),"teaplan_clockin_click", "饮茶计划打卡点击");
    }

    @Override
    public void showSignResult(FitnessSignResultModel model) {
        new FitnessSignSuccessDialog(getContext(), model, (signResult) -> {
            FitnessSignShareRenderer.renderSignShareBitmap(Objects.requireNonNull(getActivity()),
                    model, (bitmap) -> FitnessManager.getInstance().shareBitmap((HomeActivity)getActivity(), null, bitmap));
        }).show();
    }

    @Override
    public void showFitnessReport(int planId) {
        new FitnessReportPopup2(getContext(), planId, DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())),
                DeviceUtils.getScreenHeight(getActivity()), new FitnessReportPopup2.ReportCallback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onShare(String title, String url, Bitmap bitmap) {
                FitnessManager.getInstance().shareBitmapWithTips((HomeActivity)getActivity(), title, url, bitmap);
            }
        });
    }

    @Override
    public void openFitnessList() {
        Statistics.trackClick(getContext(), "teaplan_moreplan_click");
        EventTracker.getInstance().trackEvent(getContext(),"teaplan_moreplan_click", "精选计划更多计划按钮");
        if (getActivity() != null) {
            FitnessManager.getInstance().openFitnessListWithTag((HomeActivity)getActivity(), getClass().getName());
        }
    }

    @Override
    public void showFitnessItem(FitnessCourseModel item) {
        if (UiUtils.isFastClick()) {
            return;
        }
        Statistics.StatEntry entry = new Statistics.StatEntry();
        entry.setKey(String.valueOf(item.getCourseId()));
        entry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
        Statistics.trackViewEvent(Objects.requireNonNull(getContext()), null,
                "teaplan_item_click", new Gson().toJson(entry));
        // 处理埋点
        EventTracker.getInstance().trackEvent(getContext(),"teaplan_moreplan_click", "饮茶计划在更多计划的纵向list点击(" + item.getName() + ")");
        // check network
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        
        // Only onLoggedIn continues the flow; onLoginCompleted does nothing here.
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (item.isRunning()) {
                    // open the plan
                    openPlanWithFitnessCheck(item);
                } else {
                    FitnessManager.getInstance().openFitnessTagsWithTag((HomeActivity)getActivity(), HomeDoctorFragment.this.getClass().getName(), item.getCourseId(),
                            item.getName(), item.getTips());
                }
            }

            @Override
            public void onLoginCompleted() {
            }
        });
    }

    /**
     * Loads the fitness settings first. If loading fails, the user still reaches the course's tags
     * page.
     */
    private void openPlanWithFitnessCheck(FitnessCourseModel course) {
        FitnessDataRepository.getInstance().loadSettings(getContext(), new FitnessDataSource.SettingsCallback() {

            @Override
            public void onSettingsLoaded(FitnessSettingModel settingModel) {
                openPlanOrTags(settingModel, course);
            }

            @Override
            public void onError(int code, String error) {
                FitnessTagsActivity.start(getContext(), course.getName(), course.getCourseId(), course.getTips());
            }
        });
    }

    /**
     * With settings present, opens the detail page and passes the settings' status under
     * extra_fitness_id, with a slide-up transition. A null result falls back to the tags page,
     * just as the error path does.
     */
    private void openPlanOrTags(FitnessSettingModel result, FitnessCourseModel item) {
        if (result != null) {
            // 打开计划详情页
            if (getActivity() != null) {
                Bundle arguments = new Bundle();
                arguments.putInt("extra_fitness_id", result.getStatus());
                ((HomeActivity)getActivity()).startActivity(getClass().getName(), FitnessDetailActivity.class, arguments);
                getActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no);
            }
        } else {
            FitnessTagsActivity.start(getContext(), item.getName(), item.getCourseId(), item.getTips());
        }
    }

    @Override
    public void openMyArchives() {
        if (getActivity() != null) {
            Statistics.trackViewClick(Objects.requireNonNull(getContext()), null, "tea_life_management_modify_proposal_click");
            EventTracker.getInstance().trackEvent(getContext(),"tea_life_management_modify_proposal_click","问茶tab 智能茶推荐，调整方案按钮");
            Navigator.getInstance().openMyArchives((HomeActivity)getActivity(), getClass().getName());
        }
    }

    @Override
    public void requireLogin() {
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {

            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void showFitnessResult(FitnessDetailModel model) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }

        if (getActivity() != null) {
            FitnessManager.getInstance().openFitnessDetailWithModel((HomeActivity)getActivity(), getClass().getName(), model, 500);
        }
    }

    @Override
    public void showTools(ToolsModel tool) {
        if (tool != null) {
            // track
            Statistics.StatEntry entry = new Statistics.StatEntry();
            entry.setKey(String.valueOf(tool.getToolId()));
            entry.setValue(ContentTypeEnum.TEA_LIFE_MANAGEMENT.getTypeName());
            Statistics.trackViewEvent(getContext(), null,
                    "tea_life_management_tools_click", new Gson().toJson(entry));
            // EVENT track
            EventTracker.getInstance().trackEvent(getContext(),"tea_life_management_tools_click", "问茶tab工具栏，点击内容:" + tool.getTitle());
            // judge link
            if (tool.getUrl().contains("tea_map")) {
                PermissionUtils.requestPermissions(getContext(), DeviceUtils.getLocationStoragePermissions(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(final List<String> pers) {
                        UrlRouter.open(getContext(), tool.getUrl());
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
            } else {
                UrlRouter.open(getContext(), tool.getUrl());
            }
        }
    }

    /**
     * Public, so the tag chips and any other caller can open the symptom tea page for a tag id.
     */
    public void openSymptomTea(int tagId) {
        SymptomTeaActivity.start(getContext(), tagId);
    }

    @Override
    public void onFitnessFeedbackSaved(int planId) {
    }
}

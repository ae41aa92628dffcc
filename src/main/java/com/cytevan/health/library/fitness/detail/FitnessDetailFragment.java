/*
 * Shows one user's plan detail: a sign-in grid, herb tea ingredients and suggestions, common tea
 * suggestions and life items, each in its own RecyclerView inside a scroll view. The host sets the
 * view model through setViewModel before the view is created, and onCreateView hands it and the
 * fragment to the binding. onActivityCreated builds the lists and installs the adapters that the
 * binding adapters later feed. It then either loads the plan by id or binds a detail passed in the
 * arguments. Scrolling reports each section's first appearance through trackPage.
 */
package com.cytevan.health.library.fitness.detail;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.GridDividerItemDecoration;
import com.cytevan.health.base.widget.HorizontalDividerItemDecoration;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.databinding.FitnessDetailFragmentBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 养生计划详情。
 */

public class FitnessDetailFragment extends BaseFragment {

    /**
     * Injected through setViewModel and read by the binding, the retry button and trackPage. While
     * it is null, nothing is loaded or tracked.
     */
    private FitnessDetailViewModel viewModel;
    
    /**
     * -1 means no id was given, so the parcelable detail is shown instead of being loaded.
     */
    private int planId = -1;
    private FitnessDetailModel planDetail;
    private FitnessDetailFragmentBinding binding;
    /**
     * Holds the sections already reported; checking membership keeps each report to once per
     * fragment instance.
     */
    private List<View> exposedViews = new ArrayList<>(); 

    /**
     * Factory for loading by id. No detail is stored, so planDetail stays null.
     */
    public static FitnessDetailFragment newInstance(int userPlanId) {
        FitnessDetailFragment fragment = new FitnessDetailFragment();
        Bundle args = new Bundle();
        args.putInt("arg_user_plan_id", userPlanId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for a detail already in hand. The id is set to -1 so that onActivityCreated binds
     * this model instead of loading.
     */
    public static FitnessDetailFragment newInstance(FitnessDetailModel userPlanDetailModel) {
        FitnessDetailFragment fragment = new FitnessDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_user_plan_detail", userPlanDetailModel);
        args.putInt("arg_user_plan_id", -1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both factories always put the id; getParcelable returns null for the id-only
            // factory.
            planId = getArguments().getInt("arg_user_plan_id");
            planDetail = getArguments().getParcelable("arg_user_plan_detail");
        }
    }
    
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fitness_detail_fragment, container, false);
        binding = FitnessDetailFragmentBinding.bind(mainView);
        binding.setFragment(this);
        // viewModel must be set before this point, since only this call passes it to the binding.
        binding.setViewModel(viewModel);
        
        return mainView;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Throws ClassCastException for any other view model type.
        setFitnessViewModel((FitnessDetailViewModel) viewModel);
    }

    public void setFitnessViewModel(FitnessDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // One 20dp divider is shared by the three vertical lists.
        VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration(
                UiUtils.dpToPx(Objects.requireNonNull(getContext()), 20.0F));

        RecyclerView signList = binding.signLayout.signedList;
        // Seven columns; the grid decoration gets the same count and a 2dp gap.
        GridLayoutManager signLayoutManager = new GridLayoutManager(getContext(), 7);
        signList.setHasFixedSize(true);
        signList.setLayoutManager(signLayoutManager);
        signList.addItemDecoration(new GridDividerItemDecoration(7, UiUtils.dpToPx(Objects.requireNonNull(getContext()), 2.0F)));
        FitnessDetailSignedViewModel signViewModel = new FitnessDetailSignedViewModel(getContext());
        // The host activity must be a FitnessDetailActivity, which every adapter takes as its
        // navigator. Each list gets its own view model instance.
        FitnessDetailSignedAdapter signAdapter = new FitnessDetailSignedAdapter(getContext(), signViewModel, (FitnessDetailActivity) getActivity());
        signList.setAdapter(signAdapter);


        View herbTeaView = binding.herbTeaLayout.contentLayout;
        RecyclerView herbTeaList = binding.herbTeaLayout.ingredientList;
        herbTeaList.setHasFixedSize(true);
        // Scrolling is turned off on this layout manager, as it is for the vertical lists below,
        // so the page moves only through the scroll view.
        CustomLinearLayoutManager hvLayoutManager = new CustomLinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false);
        hvLayoutManager.setScrollEnabled(false);
        herbTeaList.setLayoutManager(hvLayoutManager);
        FitnessDetailHerbIngredientViewModel herbIngredientViewModel = new FitnessDetailHerbIngredientViewModel(getContext());
        FitnessDetailHerbIngredientAdapter herbIngredientAdapter = new FitnessDetailHerbIngredientAdapter(getContext(), 
                herbIngredientViewModel, (FitnessDetailActivity) getActivity());
        herbTeaList.setAdapter(herbIngredientAdapter);
        // Leaves a 40dp gap between ingredients.
        herbTeaList.addItemDecoration(new HorizontalDividerItemDecoration(UiUtils.dpToPx(getContext(), 40.0F)));

        RecyclerView herbTeaSuggestionList = binding.herbTeaLayout.suggestionList;
        CustomLinearLayoutManager hvSuggestionLayoutManager = new CustomLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        hvSuggestionLayoutManager.setScrollEnabled(false);
        herbTeaSuggestionList.setLayoutManager(hvSuggestionLayoutManager);
        herbTeaSuggestionList.setHasFixedSize(true);
        herbTeaSuggestionList.addItemDecoration(divider);
        FitnessDetailSuggestionViewModel suggestionViewModel = new FitnessDetailSuggestionViewModel(getContext());
        FitnessDetailSuggestionAdapter suggestionAdapter = new FitnessDetailSuggestionAdapter(getContext(), suggestionViewModel, (FitnessDetailActivity) getActivity());
        herbTeaSuggestionList.setAdapter(suggestionAdapter);

        // herbTeaView and commonTeaView are kept for the exposure checks in the scroll listener.
        View commonTeaView = binding.commonTeaLayout.teaContent;
        RecyclerView commonTeaSuggestionList = binding.commonTeaLayout.teaRecyclerView;
        CustomLinearLayoutManager cvSuggestionLayoutManager = new CustomLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        cvSuggestionLayoutManager.setScrollEnabled(false);
        commonTeaSuggestionList.setLayoutManager(cvSuggestionLayoutManager);
        commonTeaSuggestionList.setHasFixedSize(true);
        commonTeaSuggestionList.addItemDecoration(divider);
        // The common tea list gets its own suggestion view model and adapter, separate from the
        // herb tea ones though of the same types.
        FitnessDetailSuggestionViewModel commonTeaSuggestionViewModel = new FitnessDetailSuggestionViewModel(getContext());
        FitnessDetailSuggestionAdapter commonTeaSuggestionAdapter = new FitnessDetailSuggestionAdapter(getContext(), 
                commonTeaSuggestionViewModel, (FitnessDetailActivity) getActivity());
        commonTeaSuggestionList.setAdapter(commonTeaSuggestionAdapter);

        RecyclerView lifeList = binding.lifeLayout.lifeList;
        CustomLinearLayoutManager lifeLayoutManager = new CustomLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        lifeLayoutManager.setScrollEnabled(false);
        lifeList.setLayoutManager(lifeLayoutManager);
        lifeList.setHasFixedSize(true);
        lifeList.addItemDecoration(divider);
        FitnessDetailLifeViewModel lifeViewModel = new FitnessDetailLifeViewModel(getContext());
        FitnessDetailLifeAdapter lifeAdapter = new FitnessDetailLifeAdapter(getContext(), lifeViewModel, (FitnessDetailActivity) getActivity());
        lifeList.setAdapter(lifeAdapter);
        
        // 每个区块首次滚动到可见时上报一次页面统计。
        binding.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // These checks run on every scroll change. The list lookup stops a section from being
            // reported again once it has been seen.
            if (UiUtils.isViewVisible(getActivity(), herbTeaView) && !exposedViews.contains(herbTeaView)) {
                exposedViews.add(herbTeaView);
                trackPage("teaplan_recuperatetea_page");
            }
            if (UiUtils.isViewVisible(getActivity(), commonTeaView) && !exposedViews.contains(commonTeaView)) {
                exposedViews.add(commonTeaView);
                trackPage("teaplan_dailytea_page");
            }
            // For the life section the list itself is the visibility target.
            if (UiUtils.isViewVisible(getActivity(), lifeList) && !exposedViews.contains(lifeList)) {
                exposedViews.add(lifeList);
                trackPage("teaplan_lifetuning_page");
            }
        });

        // 初始化用户的配方。
        if (viewModel != null) {
            // With an id, the plan is loaded and retry repeats the same load. Otherwise the detail
            // from the arguments is bound, and it is null when the fragment was created without
            // arguments.
            if (-1 != planId) {
                binding.exceptionLayout.retryButton.setOnClickListener(v -> viewModel.loadDetail(planId));
                viewModel.loadDetail(planId);
            } else {
                viewModel.bindDetail(planDetail);
            }
        }

    }
    
    /**
     * Reports a page event whose key is the plan's user plan id and whose value is the tea plan
     * content type name, serialised with Gson.
     */
    private void trackPage(String pageName) {
        if (viewModel != null) {
            Statistics.StatEntry statEntry = new Statistics.StatEntry();
            statEntry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
            // detailModel must already hold a model; if it is called before the detail is loaded
            // or bound, requireNonNull throws.
            statEntry.setKey(String.valueOf(Objects.requireNonNull(viewModel.detailModel.get()).getUserPlanId()));
            Statistics.trackEvent(Objects.requireNonNull(getContext()), pageName, new Gson().toJson(statEntry));
        }
    }

    /**
     * Before onCreateView the binding is null and the call does nothing.
     */
    public void syncImageHeights() {
        if (binding != null) {
            final SelectableRoundedImageView commonTeaImage = binding.commonTeaLayout.teaBackground;
            final LinearLayout commonTeaContainer = binding.commonTeaLayout.teaContent;
            final ImageView headerImage = binding.headerImage;
            final LinearLayout topInfoLayout = binding.topInfoLayout;

            // Each listener runs once: it removes itself on its first global layout, when the
            // measured height is available, and then copies that height.
            commonTeaContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    commonTeaContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The background image takes the container's height, and requestLayout applies
                    // the changed params.
                    commonTeaImage.getLayoutParams().height = commonTeaContainer.getHeight();
                    commonTeaImage.requestLayout();
                }
            });

            topInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The header image matches the height of the top info block in the same way.
                    headerImage.getLayoutParams().height = topInfoLayout.getHeight();
                    headerImage.requestLayout();
                }
            });

        }
    }
}

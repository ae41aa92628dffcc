/*
 * Home screen fragment: it inflates its layout, binds itself and the activity-supplied view model,
 * and sets up the physique list. Once layout has run, it widens the background image to the
 * title's measured width. The activity must call setViewModel and setNavigator before the view is
 * created: onCreateView binds the view model, and initRecyclerView hands the navigator to the
 * adapter. onActivityCreated then starts the view model's load, and the loaded items reach the
 * list through the physique_items binding adapter.
 */
package com.cytevan.health.library.questionnaire.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.binding.QuestionnaireHomeFragmentBinding;

/**
 * Function: 体质测试首页界面
 */

public class QuestionnaireHomeFragment extends BaseFragment {

    private QuestionnaireHomeFragmentBinding binding;
    private QuestionnaireHomeViewModel viewModel;
    private RecyclerView recyclerView;
    private QuestionnaireKnowAdapter adapter;
    private QuestionnaireHomeNavigator navigator;


    /**
     * Casts to the home view model, so passing any other BaseViewModel throws ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setViewModel((QuestionnaireHomeViewModel) viewModel);
    }

    /**
     * 创建此Fragment
     *
     * @return 体质测试首页Fragment
     */
    public static QuestionnaireHomeFragment newInstance() {
        return new QuestionnaireHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.questionnaire_home_fragment, container, false);
        binding = QuestionnaireHomeFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        initRecyclerView();
        final ImageView backgroundView = binding.backgroundView;
        final TextView titleView = binding.titleView;
        // The title's width is known only after layout. The listener removes itself on its first
        // call, so the background is resized once rather than on every layout pass.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        FrameLayout.LayoutParams layoutParams =
                                (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
                        // Copies the title's measured pixel width onto the background's layout
                        // params, and requestLayout applies it.
                        layoutParams.width = titleView.getWidth();
                        backgroundView.requestLayout();
                    }
                });
        return root;
    }

    private void initRecyclerView() {
        Context context = getContext();
        // Without a context the list gets no layout manager or adapter, and the physique_items
        // binding adapter then skips its updates.
        if (null == context) return;
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        VerticalDividerItemDecoration verticalDividerItemDecoration =
                new VerticalDividerItemDecoration(UiUtils.dpToPx(getContext(), 10.0F));
        recyclerView.addItemDecoration(verticalDividerItemDecoration);
        // A new item view model is created each time the view is built. The adapter passes the
        // navigator to it, so row actions reach the activity.
        QuestionnaireKnowViewModel knowViewModel = new QuestionnaireKnowViewModel(getContext());
        adapter = new QuestionnaireKnowAdapter(knowViewModel, navigator);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The home view model ignores the parameter, so null is enough. The list is reloaded every
        // time the activity is created, including after recreation.
        viewModel.start(null);
    }

    public void setViewModel(QuestionnaireHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setNavigator(QuestionnaireHomeNavigator navigator) {
        this.navigator = navigator;
    }
}

/*
 * Hosts the tea wiki home screen. It inflates the layout and binds both itself and the
 * TeaWikiHomeViewModel to it. It then sets up a category list above an item list, each backed by
 * an adapter with its own row view model. The host activity, cast to TeaWikiHomeActivity, is the
 * navigator for both adapters. Once the activity exists, the view model's start begins the load,
 * and refreshCategories lets callers redraw the two category rows whose selection changed.
 */
package com.cytevan.health.tealibrary.wiki.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.TeaWikiHomeFragmentBinding;
import com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity;

import org.greenrobot.eventbus.EventBus;

public class TeaWikiHomeFragment extends BaseFragment {

    private TeaWikiHomeViewModel homeViewModel;
    private TeaWikiHomeFragmentBinding binding;
    private TeaWikiCategoryAdapter categoryAdapter;

    public static TeaWikiHomeFragment newInstance() {
        return new TeaWikiHomeFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.setHomeViewModel((TeaWikiHomeViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_wiki_home_fragment, container, false);
        binding = TeaWikiHomeFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(homeViewModel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupCategoryList();
        setupItemList();
        // The empty-state retry reruns the whole load, starting from categories. The error-state
        // retry reloads only the selected category's items, which needs the category list already
        // loaded.
        binding.emptyLayout.retryButton.setOnClickListener(view -> homeViewModel.start(""));
        binding.errorLayout.retryButton.setOnClickListener(view -> homeViewModel.reloadSelectedItems());
        homeViewModel.start(null);
    }

    /**
     * 初始化类别列表样式
     */
    private void setupCategoryList() {
        RecyclerView topRecyclerView = binding.topRecyclerView;
        topRecyclerView.setHasFixedSize(true);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TeaWikiCategoryViewModel viewModel = new TeaWikiCategoryViewModel(getContext());
        // The host activity must be a TeaWikiHomeActivity, or this cast throws ClassCastException.
        categoryAdapter = new TeaWikiCategoryAdapter(viewModel, (TeaWikiHomeActivity) getActivity());
        topRecyclerView.setAdapter(categoryAdapter);
    }

    /**
     * 初始化列表样式
     */
    private void setupItemList() {
        RecyclerView bottomRecyclerView = binding.bottomRecyclerView;
        bottomRecyclerView.setHasFixedSize(true);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TeaWikiItemViewModel viewModel = new TeaWikiItemViewModel(getContext());
        TeaWikiItemAdapter adapter = new TeaWikiItemAdapter(viewModel, (TeaWikiHomeActivity) getActivity());
        bottomRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a disabled EnabledFlag on the default EventBus each time this screen resumes; the
        // search fragment posts an enabled one instead.
        EventBus.getDefault().post(new EnabledFlag(false));
    }

    public void setHomeViewModel(TeaWikiHomeViewModel viewModel) {
        this.homeViewModel = viewModel;
    }

    public void refreshCategories(int oldIndex, int newIndex) {
        // Guards calls made before setupCategoryList has created the adapter.
        if (categoryAdapter != null) {
            categoryAdapter.refreshItems(oldIndex, newIndex);
        }
    }

}

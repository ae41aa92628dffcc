/*
 * Hosts the wiki home screen: it binds the layout, builds two vertical lists (categories and
 * illnesses), each with its own adapter and item view model, wires two retry buttons, then starts
 * the home view model to load data. The home view model must be injected through setViewModel
 * before the view is created, since the binding and start both use it. The host activity must be
 * an IllnessWikiHomeActivity, which both adapters receive as their navigator.
 */
package com.cytevan.health.illness.wiki.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.IllnessWikiHomeFragmentBinding;
import com.cytevan.health.illness.wiki.IllnessWikiHomeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The illness wiki screen fragment. Contains the list of categories and items UI and handles user
 * interaction events.
 *
 */

public class IllnessWikiHomeFragment extends BaseFragment {

    private IllnessWikiHomeFragmentBinding binding;
    private IllnessWikiHomeViewModel viewModel;
    private IllnessWikiCategoryAdapter categoryAdapter;

    public static IllnessWikiHomeFragment newInstance() {
        return new IllnessWikiHomeFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setHomeViewModel((IllnessWikiHomeViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.illness_wiki_home_fragment, container, false);
        binding = IllnessWikiHomeFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initCategoryList();
        initItemList();
        setListeners();
        // Runs after both lists have adapters; start ignores its argument and loads the
        // categories, then the first category's illnesses.
        viewModel.start(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts false here, while the search screen posts true in its own onResume.
        EventBus.getDefault().post(new EnabledFlag(false));
    }

    private void initCategoryList() {
        RecyclerView categoryList = binding.categoryList;
        categoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        categoryList.setLayoutManager(layoutManager);
        IllnessWikiCategoryViewModel categoriesViewModel = new IllnessWikiCategoryViewModel(getContext());
        // getActivity is cast, so attaching this fragment to any other activity type throws
        // ClassCastException.
        categoryAdapter = new IllnessWikiCategoryAdapter(categoriesViewModel, (IllnessWikiHomeActivity) getActivity());
        categoryList.setAdapter(categoryAdapter);
    }

    private void initItemList() {
        RecyclerView illnessList = binding.illnessList;
        illnessList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        illnessList.setLayoutManager(layoutManager);
        IllnessWikiItemViewModel itemViewModel = new IllnessWikiItemViewModel(getContext());
        IllnessWikiItemAdapter itemAdapter = new IllnessWikiItemAdapter(itemViewModel, (IllnessWikiHomeActivity) getActivity());
        illnessList.setAdapter(itemAdapter);
    }

    private void setListeners() {
        // Retry on the illness error layout calls start, which reloads the category list and, on
        // success, the first category's illnesses.
        binding.illnessErrorLayout.retryButton.setOnClickListener(v -> {
            viewModel.start("");
        });
        // Retry on the category error layout reloads only the illnesses of the selected category,
        // and needs at least one loaded category.
        binding.categoryErrorLayout.retryButton.setOnClickListener(v -> {
            viewModel.reloadSelectedCategory();
        });
    }

    public void setHomeViewModel(IllnessWikiHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void refreshCategories(int previousIndex, int currentIndex) {
        // categoryAdapter is created in onActivityCreated, so this must not be called before then.
        categoryAdapter.refreshItems(previousIndex, currentIndex);
    }
}

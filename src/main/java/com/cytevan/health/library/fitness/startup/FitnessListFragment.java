/*
 * Shows the plan list on a data-bound layout bound to itself and the list view model. Once the
 * activity is created, it builds the RecyclerView, adapter and header, wires the retry button and
 * starts the first load. setListViewModel must be called before onActivityCreated, and the host
 * activity must implement FitnessListNavigator.
 */
package com.cytevan.health.library.fitness.startup;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.databinding.FitnessListFragmentBinding;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

import java.util.List;

/**
 * Fitness plan list fragment.
 *
 */
public class FitnessListFragment extends BaseFragment {

    private FitnessListViewModel listViewModel;
    private FitnessListFragmentBinding binding;
    private RecyclerView recyclerView;
    private FitnessListAdapter adapter;
    private LinearLayout actionLayout;

    /**
     * This is the generic base-class entry point. Any view model that is not a
     * FitnessListViewModel fails the cast with a ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setListViewModel((FitnessListViewModel) viewModel);
    }

    public static FitnessListFragment newInstance() {
        return new FitnessListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fitness_list_fragment, container, false);
        binding = FitnessListFragmentBinding.bind(rootView);
        binding.setFragment(this);
        // Binds whatever view model was set at this moment, so it must be set before the view is
        // created.
        binding.setViewModel(listViewModel);
        return rootView;
    }

    private void setupRecyclerView() {
        // Row taps go through the item view model to the host activity, cast here to the
        // navigator.
        adapter = new FitnessListAdapter(new FitnessListItemViewModel(getContext()), (FitnessListNavigator) getActivity());
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public void setListViewModel(FitnessListViewModel listViewModel) {
        this.listViewModel = listViewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is set in onCreateView, which runs before this method.
        recyclerView = binding.recyclerView;
        setupRecyclerView();
        View headerView = getLayoutInflater().inflate(R.layout.fitness_list_header, recyclerView, false);
        adapter.setHeaderView(headerView);

        // Tapping the exception view reloads the list
        actionLayout = binding.exceptionBinding.retryButton;
        // The retry button and the first load both call start(null), so retrying runs the same
        // initial query again.
        actionLayout.setOnClickListener(v -> listViewModel.start(null));
        listViewModel.start(null);
    }

    /**
     * A refresh replaces the adapter data, while any other load appends to it.
     */
    public void showPlans(boolean isRefresh, List<FitnessCourseModel> planList) {
        if (isRefresh) {
            adapter.updateData(planList);
        } else {
            adapter.append(planList);
        }
    }
}

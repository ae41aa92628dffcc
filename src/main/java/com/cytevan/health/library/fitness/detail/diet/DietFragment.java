/*
 * Shows the diet list and its vegetable. newInstance packs both into arguments, and onCreateView
 * binds the fragment, the DietViewModel and the vegetable, then fills a non-scrolling list through
 * DietAdapter from the stored diet list. The view model comes from the hosting activity through
 * attachViewModel, and onActivityCreated asks it to load with a null placeholder.
 */
package com.cytevan.health.library.fitness.detail.diet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;
import com.cytevan.health.library.fitness.databinding.DietFragmentBinding;

import java.util.ArrayList;

public class DietFragment extends BaseFragment {

    private DietViewModel viewModel;
    private DietFragmentBinding binding;

    private RecyclerView recyclerView;
    private DietAdapter adapter;

    public static DietFragment newInstance(ArrayList<FitnessDetailDietModel> dietList, FitnessDetailVegetableModel vegetable) {

        Bundle args = new Bundle();
        // These keys are read back in onCreateView and setupRecyclerView.
        args.putParcelableArrayList("extra_diet", dietList);
        args.putParcelable("extra_vegetable", vegetable);

        DietFragment fragment = new DietFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((DietViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.diet_fragment, container, false);
        binding = DietFragmentBinding.bind(root);
        binding.setFragment(this);
        // Binds whatever viewModel holds at this moment, which is null if attachViewModel has not
        // been called yet.
        binding.setPresenter(viewModel);
        if (getArguments() != null) {
            // Without arguments, the item variable stays unset.
            binding.setVariable(BR.item, getArguments().getParcelable("extra_vegetable"));
        }
        setupRecyclerView();
        return root;
    }

    private void setupRecyclerView() {
        recyclerView = binding.recyclerView;

        // Each adapter gets its own DietItemViewModel, which serves as presenter for all of its
        // rows.
        adapter = new DietAdapter(new DietItemViewModel(getContext()));

        // The list is shown inside a scrolling parent, so it must not scroll by itself
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            // The list comes from the arguments, so it is the list given to newInstance, which may
            // be null.
            adapter.updateData(getArguments().getParcelableArrayList("extra_diet"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A view model attached after this point never receives this call.
        if (viewModel != null) {
            viewModel.loadPlaceholder(null);
        }
    }

    public void attachViewModel(DietViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

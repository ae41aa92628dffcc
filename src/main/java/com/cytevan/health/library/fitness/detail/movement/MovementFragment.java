/*
 * Shows gym movement items as a vertical list. newInstance stores the items in the fragment
 * arguments. onCreateView binds the layout with this fragment and the attached view model, then
 * fills a FitnessMovementAdapter from those arguments. The binding reads the view model field when
 * the view is created, so attachViewModel has to run first for the presenter to be set.
 * onActivityCreated starts the attached view model with no data.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.databinding.MovementFragmentBinding;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MovementFragment extends BaseFragment{

    private MovementViewModel viewModel;
    private MovementFragmentBinding binding;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((MovementViewModel) viewModel);
    }

    public static MovementFragment newInstance(List<FitnessDetailGYMModel> movementItems) {
        MovementFragment fragment = new MovementFragment();

        Bundle args = new Bundle();
        // The cast requires the list to be an ArrayList or null; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("extra_movement", (ArrayList<? extends Parcelable>) movementItems);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movement_fragment, container, false);
        binding = MovementFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setPresenter(viewModel);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        RecyclerView movementRecycler = binding.movementRecycler;
        // The adapter and its shared item view model are local; the RecyclerView keeps a reference
        // to the adapter.
        FitnessMovementAdapter adapter = new FitnessMovementAdapter(new MovementItemViewModel(getContext()));
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        movementRecycler.setLayoutManager(layoutManager);
        // The decoration gets 5 dp converted to pixels; requireNonNull throws if the fragment has
        // no context.
        movementRecycler.addItemDecoration(new VerticalDividerItemDecoration(UiUtils.dpToPx(Objects.requireNonNull(getContext()), 5.0F)));
        movementRecycler.setAdapter(adapter);
        if (getArguments() != null) {
            ArrayList<FitnessDetailGYMModel> models = getArguments().getParcelableArrayList("extra_movement");
            // A missing list is skipped, so updateData is never called with null here.
            if (models != null) {
                adapter.updateData(models);
            }
        }
    }

    public void attachViewModel(MovementViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewModel != null) {
            // Started with no data, because the rows come from the arguments.
            viewModel.start(null);
        }
    }
}

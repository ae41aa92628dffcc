/*
 * Shows the massage items as a vertical list. newInstance stores the items in the fragment
 * arguments. onCreateView inflates and binds the layout, sets this fragment and the attached view
 * model on the binding, then fills a MassageAdapter from those arguments. The binding reads the
 * view model field at view creation, so attachViewModel must run earlier for the presenter to be
 * non-null. onActivityCreated starts the attached view model once the host activity exists.
 */
package com.cytevan.health.library.fitness.detail.massage;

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
import com.cytevan.health.library.fitness.databinding.MassageFragmentBinding;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MassageFragment extends BaseFragment {

    private MassageViewModel viewModel;
    private MassageFragmentBinding binding;
    private MassageAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((MassageViewModel) viewModel);
    }

    public static MassageFragment newInstance(List<FitnessDetailMassageModel> massageItems) {
        Bundle args = new Bundle();
        // The cast requires the list to be an ArrayList or null; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("extra_massage", (ArrayList<? extends Parcelable>) massageItems);
        MassageFragment fragment = new MassageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.massage_fragment, container, false);
        binding = MassageFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setPresenter(viewModel);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        recyclerView = binding.massageRecyclerView;
        // Each created view gets a fresh item view model, which all its rows share.
        adapter = new MassageAdapter(new MassageItemViewModel(getContext()));
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration(
                UiUtils.dpToPx(Objects.requireNonNull(getContext()), 10.0F));
        recyclerView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView its own size does not depend on the adapter content, so item
        // changes need not relayout the list itself.
        recyclerView.setHasFixedSize(true);
        if (getArguments() != null) {
            // Fills the list from the arguments stored by newInstance.
            adapter.updateData(getArguments().getParcelableArrayList("extra_massage"));
        }
    }

    public void attachViewModel(MassageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (viewModel != null) {
            // Started with no data, because the rows already come from the arguments.
            viewModel.start(null);
        }
    }
}

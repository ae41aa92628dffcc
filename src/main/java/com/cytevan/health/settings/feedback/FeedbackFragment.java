/*
 * Fragment holding the feedback form. It binds feedback_fragment to itself and to the
 * FeedbackViewModel supplied by the activity, and it sets up a three-column image grid. Once the
 * activity exists it calls start on the view model, so the grid first shows the add tile. The view
 * model must be set through setFeedbackViewModel or setViewModel before the view is created,
 * because both the binding and start read that field.
 */
package com.cytevan.health.settings.feedback;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.databinding.FeedbackFragmentBinding;

public class FeedbackFragment extends BaseFragment {

    private FeedbackFragmentBinding binding;
    private FeedbackViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setFeedbackViewModel((FeedbackViewModel) viewModel);
    }

    public static FeedbackFragment newInstance() {
        // The arguments bundle is empty; everything the fragment needs arrives through
        // setFeedbackViewModel.
        Bundle bundle = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_fragment, container, false);
        binding = FeedbackFragmentBinding.bind(view);
        binding.setView(this);
        binding.setViewModel(viewModel);
        initImageRecycler();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start(null) resets the tile list to a single add tile at position 0, so the grid always
        // begins with it.
        viewModel.start(null);
    }

    private void initImageRecycler() {
        final RecyclerView recyclerView = binding.opinionImageRecycler;
        CustomGridLayoutManager manager = new CustomGridLayoutManager(getContext(), 3);
        // Scrolling is off here and on the recycler, so the grid lays out all its tiles inside the
        // page.
        manager.setScrollEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Tiles get their own FeedbackImageViewModel, whose navigator is the host activity. Tile
        // remove and preview therefore go through FeedbackActivity to the main view model. The
        // cast requires the host to be FeedbackActivity.
        FeedbackImageViewModel viewModel = new FeedbackImageViewModel(getContext());
        viewModel.attachNavigator((FeedbackActivity) getActivity());
        recyclerView.setAdapter(new FeedbackAdapter(viewModel));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setFeedbackViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

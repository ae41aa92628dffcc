/*
 * Shows the fitness report through data binding: the layout is bound to this fragment and to the
 * view model, whose observable fields drive what is displayed. The plan id arrives as a fragment
 * argument, and the host injects the view model through bindViewModel. The load begins in
 * onActivityCreated, and captureReport turns the bound scroll view into a bitmap for sharing.
 */
package com.cytevan.health.library.fitness.report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.databinding.FitnessReportFragmentBinding;

public class FitnessReportFragment extends BaseFragment {

    private FitnessReportViewModel viewModel;
    private FitnessReportFragmentBinding binding;
    private ScrollView scrollView;

    private int fitnessId;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Entry point from the base class; the cast requires a FitnessReportViewModel.
        bindViewModel((FitnessReportViewModel) viewModel);
    }

    public static FitnessReportFragment newInstance(int fitnessId) {
        Bundle arguments = new Bundle();
        arguments.putInt("fitness_id", fitnessId);
        FitnessReportFragment fragment = new FitnessReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent.
            fitnessId = getArguments().getInt("fitness_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without the container, and the fragment manager attaches the
        // returned view. If the host has not bound a view model yet, the binding receives null
        // here.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.fitness_report_fragment, null, false);
        binding = FitnessReportFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        scrollView = binding.scrollView;
        // Without a view model no load starts, and the screen keeps its layout defaults.
        if (viewModel != null) {
            viewModel.loadUserAndReport(fitnessId);
        }
    }

    public void bindViewModel(FitnessReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * scrollView is assigned only in onActivityCreated, so this must run after that callback.
     */
    public Bitmap captureReport() {
        return BitmapUtils.captureScrollView(scrollView);
    }

}

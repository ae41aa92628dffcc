/*
 * Displays one symptom through data binding. It is created from either a fitness id or a symptom
 * model passed as arguments. Once the activity exists, it either asks the bound view model to load
 * the symptom by id or hands it the model directly. The host calls adjustDescriptionHeight after
 * each load so the title matches the report's laid-out height.
 */
package com.cytevan.health.library.fitness.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.databinding.FitnessSymptomFragmentBinding;

/**
 * 调理症状详情展示页面对应的Fragment
 */

public class FitnessSymptomFragment extends BaseFragment {

    private FitnessSymptomFragmentBinding binding;

    private FitnessSymptomViewModel viewModel;

    private int fitnessId;

    private FitnessSymptomModel symptomModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((FitnessSymptomViewModel) viewModel);
    }

    /**
     * Used when the symptom must be fetched; no model argument is stored.
     */
    public static FitnessSymptomFragment newInstanceWithId(int id) {
        FitnessSymptomFragment fragment = new FitnessSymptomFragment();
        Bundle args = new Bundle();
        args.putInt("arg_fitness_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static FitnessSymptomFragment newInstanceWithModel(FitnessSymptomModel model) {
        FitnessSymptomFragment fragment = new FitnessSymptomFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_fitness_symptom", model);
        // The -1 id makes onActivityCreated take the model branch instead of loading.
        args.putInt("arg_fitness_id", -1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both factories always set this argument, so the 0 default of getInt is not reached
            // through them.
            fitnessId = getArguments().getInt("arg_fitness_id");
            symptomModel = getArguments().getParcelable("arg_fitness_symptom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fitness_symptom_fragment, container, false);
        binding = FitnessSymptomFragmentBinding.bind(root);
        binding.setFragment(this);
        // The view model must be bound before the view is created; otherwise the layout gets null.
        binding.setViewModel(viewModel);
        return root;
    }

    public void bindViewModel(FitnessSymptomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing loads if no view model was bound.
        if (viewModel != null) {
            if (-1 != fitnessId) {
                viewModel.loadSymptom(fitnessId);
            } else {
                viewModel.onSymptomLoaded(symptomModel);
            }
        }
    }

    /**
     * Waits for the next layout pass of reportLayout, then sets the title view height to the
     * report height. For example, a report laid out at 480 px makes the title 480 px tall.
     */
    public void adjustDescriptionHeight() {
        final TextView topTitleView = binding.topTitleView;
        final LinearLayout reportLayout = binding.reportLayout;

        ViewTreeObserver viewTreeObserver = reportLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the resize runs only once per call.
                reportLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topTitleView.getLayoutParams().height = reportLayout.getHeight();
                topTitleView.requestLayout();
            }
        });
    }
}

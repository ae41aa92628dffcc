/*
 * Inflates the tag list layout and binds it to the tags view model. It then hands the fitness id
 * from its arguments to the view model, which starts loading tags.
 */
package com.cytevan.health.library.fitness.tags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.databinding.FitnessTagsFragmentBinding;

/**
 * 调理标签展示页面对应的Fragment
 */

public class FitnessTagsFragment extends BaseFragment {

    private FitnessTagsViewModel viewModel;

    private int fitnessId;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((FitnessTagsViewModel) viewModel);
    }

    public static FitnessTagsFragment newInstanceWithId(int id) {
        FitnessTagsFragment fragment = new FitnessTagsFragment();
        Bundle args = new Bundle();
        args.putInt("arg_fitness_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are set only by newInstanceWithId.
            fitnessId = getArguments().getInt("arg_fitness_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fitness_tags_fragment, container, false);
        FitnessTagsFragmentBinding binding = FitnessTagsFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // Runs on every view creation, so tags reload each time. It also requires bindViewModel to
        // have been called first.
        viewModel.setFitnessId(fitnessId);
        return root;
    }

    public void bindViewModel(FitnessTagsViewModel viewModel) {
        this.viewModel = viewModel;
    }

}

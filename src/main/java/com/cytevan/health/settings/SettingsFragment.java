/*
 * Displays the settings layout bound to a view model supplied by the hosting activity, and
 * restarts that view model on each resume.
 */
package com.cytevan.health.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.databinding.SettingsFragmentBinding;

/**
 * 设置页面
 */

public class SettingsFragment extends BaseFragment<SettingsViewModel> {

    /**
     * Set by SettingsActivity through setViewModel; it is not created here.
     */
    private SettingsViewModel viewModel;
    private SettingsFragmentBinding binding;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs start with no argument on every resume, so the view model refreshes each time the
        // screen comes back.
        viewModel.start(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.settings_fragment, container, false);
        binding = SettingsFragmentBinding.bind(root);
        binding.setView(this);
        // The view model must already be set, since the binding receives whatever the field holds
        // at this point.
        binding.setViewModel(viewModel);
        return root;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

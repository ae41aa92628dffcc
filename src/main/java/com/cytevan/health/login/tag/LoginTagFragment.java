/*
 * Shows the tag-selection layout, bound to a LoginTagViewModel that the activity attaches through
 * attachViewModel. Once the activity exists, it calls start, which resets the selection and loads
 * the tags. The retry button in the included exception layout calls start again.
 */
package com.cytevan.health.login.tag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.LoginTagFragmentBinding;

/**
 * 添加标签Fragment
 */
public class LoginTagFragment extends BaseFragment {

    private LoginTagViewModel viewModel;
    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.start(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.login_tag_fragment, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding uses the view inflated in onCreateView. The view model must be attached by
        // now, because the binding receives it only once.
        LoginTagFragmentBinding binding = LoginTagFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        // Retry reruns the full start, so any ids already collected are cleared and the tags are
        // fetched again.
        binding.healthyArticleException.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.start(null);
            }
        });
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((LoginTagViewModel) viewModel);
    }

    public void attachViewModel(LoginTagViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static LoginTagFragment newInstance() {
        return new LoginTagFragment();
    }

}

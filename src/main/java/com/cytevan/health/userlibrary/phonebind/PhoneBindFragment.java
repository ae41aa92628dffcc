/*
 * Shows the bind-or-change phone form through data binding, connecting this fragment and a
 * PhoneBindViewModel to the layout. newInstance stores the mode in arguments, onCreate reads it
 * back, and once the activity exists the mode sets the view model's title and hint. The view model
 * is not created here; the hosting activity supplies it through setPhoneBindViewModel or
 * setViewModel.
 */
package com.cytevan.health.userlibrary.phonebind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.databinding.PhoneBindFragmentBinding;

/**
 *
 * 绑定/更换手机号
 */

public class PhoneBindFragment extends BaseFragment {

    private PhoneBindViewModel viewModel;
    private boolean isBindPhone;
    /**
     * Key shared by newInstance and onCreate.
     */
    private static final String ARG_IS_BIND_PHONE = "arg_is_bind_phone";

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setPhoneBindViewModel((PhoneBindViewModel) viewModel);
    }

    public static PhoneBindFragment newInstance(boolean isBind) {

        PhoneBindFragment fragment = new PhoneBindFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_BIND_PHONE, isBind);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPhoneBindViewModel(PhoneBindViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the mode stays false, so the change-number title is shown.
            isBindPhone = getArguments().getBoolean(ARG_IS_BIND_PHONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.phone_bind_fragment, container, false);
        PhoneBindFragmentBinding binding = PhoneBindFragmentBinding.bind(view);
        // Binds the view model set at this moment, so it must be supplied before the view is
        // created.
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when no view model was supplied, which leaves the title and hint unset.
        if (viewModel != null) {
            viewModel.updateTitle(isBindPhone);
        }
    }
}

/*
 * Shows the verification-code input and hint, bound to PhoneCodeViewModel through data binding. It
 * keeps the phone number and verify type in its arguments so they survive recreation. Once the
 * activity exists, it wires VerifyCodeView's completion event to submitCode and calls setupPhone,
 * which sends the first code.
 */
package com.cytevan.health.userlibrary.phonecode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.databinding.PhoneCodeFragmentBinding;

/**
 * 验证码 Fragment
 */
public class PhoneCodeFragment extends BaseFragment {

    private static final String ARG_PHONE_NUMBER = "arg_phone_number";
    private static final String ARG_VERIFY_CODE_TYPE = "arg_verify_code_type";

    private PhoneCodeFragmentBinding binding;
    private String phoneNumber;
    private PhoneCodeViewModel viewModel;
    private int verifyCodeType;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Entry point from the base class. The cast throws ClassCastException for any other model
        // type.
        bindViewModel((PhoneCodeViewModel) viewModel);
    }

    public static PhoneCodeFragment newInstance(String phoneNumber, int verifyCodeType) {
        PhoneCodeFragment fragment = new PhoneCodeFragment();
        Bundle args = new Bundle();
        args.putString(PhoneCodeFragment.ARG_PHONE_NUMBER, phoneNumber);
        args.putInt(PhoneCodeFragment.ARG_VERIFY_CODE_TYPE, verifyCodeType);
        fragment.setArguments(args);
        return fragment;
    }

    public void bindViewModel(PhoneCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE_NUMBER);
            // A missing type reads as 0, which submitCode ignores.
            verifyCodeType = getArguments().getInt(ARG_VERIFY_CODE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.phone_code_fragment, container, false);
        binding = PhoneCodeFragmentBinding.bind(root);
        binding.setFragment(this);
        // The model must already be bound when the view is inflated, because a later bindViewModel
        // only sets the field and never reaches the binding.
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final VerifyCodeView verifyCodeView = binding.verifyCodeView;
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                if (viewModel != null) {
                    // Fires only when exactly four characters are present, as decided by
                    // VerifyCodeView's text watcher.
                    viewModel.submitCode(verifyCodeView.getEditContent());
                }
            }

            @Override
            public void onInputIncomplete() {}
        });
        // Unlike the listener above, this has no null check, so the activity must bind the model
        // before this callback. Each run sends a fresh SMS request.
        viewModel.setupPhone(phoneNumber, verifyCodeType);
    }
}

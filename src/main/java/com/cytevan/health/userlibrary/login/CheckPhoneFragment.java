/*
 * Hosts the phone-number entry screen of the login flow, inflating its layout with data binding
 * and wiring both this fragment and a LoginViewModel into it. The host creates it through
 * newInstance, which packs the bind flag and title into arguments that onCreate reads back. The
 * view model arrives separately through setViewModel or setLoginViewModel. Once the activity is
 * created, the stored flag and title are handed to the view model's init.
 */
package com.cytevan.health.userlibrary.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.databinding.CheckPhoneFragmentBinding;

/**
 * 判断手机号
 */

public class CheckPhoneFragment extends BaseFragment {

    /**
     * Argument keys; newInstance and onCreate must use the same ones for the values to survive.
     */
    private static final String ARG_IS_BIND = "arg_is_bind";
    private static final String ARG_TITLE = "arg_title";
    //是否为绑定手机号
    private boolean isBind;
    private String title;
    private LoginViewModel loginViewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setLoginViewModel((LoginViewModel) viewModel);
    }

    /**
     * Must be called before onActivityCreated, which dereferences loginViewModel without a null
     * check.
     */
    public void setLoginViewModel(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    public static CheckPhoneFragment newInstance(boolean isBind, String title) {
        CheckPhoneFragment fragment = new CheckPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_BIND, isBind);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, isBind stays false and title stays null.
        if (getArguments() != null) {
            isBind = getArguments().getBoolean(ARG_IS_BIND);
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_check_phone_fragment, container, false);
        CheckPhoneFragmentBinding binding = CheckPhoneFragmentBinding.bind(root);
        binding.setFragment(this);
        // Binds whatever view model is set at this moment, so the view model has to be supplied
        // before the view is created.
        binding.setViewModel(loginViewModel);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("CheckPhoneFragment", "onStart: ");
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has read the arguments, so init receives the values that were passed
        // to newInstance.
        loginViewModel.init(isBind, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

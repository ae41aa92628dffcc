/*
 * Runs the phone verification-code screen. It reads the phone number and verify type from the
 * launching intent, puts a PhoneCodeFragment in the content frame and keeps a PhoneCodeViewModel
 * in a holder fragment stored under a tag, then gives the model to the fragment. The model reports
 * back through the PhoneCodeNavigator methods implemented here. When a code is verified, the
 * activity returns the user and the type to its caller under result code 6000 and finishes.
 */
package com.cytevan.health.userlibrary.phonecode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

/**
 * 验证码 Activity
 */
public class PhoneCodeActivity extends BaseLinearActivity implements PhoneCodeNavigator {

    private PhoneCodeFragment fragment;
    private String phoneNumber;
    private PhoneCodeViewModel viewModel;
    private int verifyCodeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_code_activity);

        addDefaultCustomView();

        // Must run before findOrCreateFragment, because a new fragment copies phoneNumber and
        // verifyCodeType into its arguments.
        loadArguments();
        fragment = findOrCreateFragment();
        viewModel = findOrCreateViewModel();
        // The fragment uses the model in onCreateView and onActivityCreated without waiting for
        // it, so the model has to be bound here, before those callbacks run.
        viewModel.bindNavigator(this);

        fragment.bindViewModel(viewModel);
    }

    private void loadArguments() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing key gives -1, and with no extras at all the field stays 0.
                // PhoneCodeViewModel.submitCode acts on neither value.
                verifyCodeType = bundle.getInt("extra_verify_code_type", -1);
                phoneNumber = bundle.getString("extra_phone_number");
            }
        }
    }

    @Override
    public void showToast(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeVerified(UserModel userModel, int type) {
        // The user and the verify type go back to the launching activity as extras under result
        // code 6000.
        Intent data = new Intent();
        data.putExtra("userInfo", userModel);
        data.putExtra("phoneCodeType", type);
        setResult(6000, data);
        ActivityStack.getInstance().pop();
        saveLoginType(getResources().getString(R.string.phone_code_string));
        finish();
    }

    /**
     * 保存当前登录方式
     * @param type  本次登录方式
     */
    private void saveLoginType(String type) {
        IPreference iPreference = IPreference.PreferenceFactory.create(this);
        String loginType = iPreference.getString("key_login_type");
        // Only the first login type is ever stored and later calls never overwrite it. A different
        // type only logs a tracking event.
        if (loginType == null || loginType.isEmpty()) {
            iPreference.put("key_login_type", type);
        } else {
            if (!loginType.equals(type)) {
                EventTracker.getInstance().onEvent(this, "c_app_sc_login_click_change", "更换了登录方式");
            }
        }
    }

    @Override
    public void showError(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public PhoneCodeFragment findOrCreateFragment() {
        // After a recreation the fragment manager may already hold the fragment in contentFrame,
        // so that one is reused instead of adding a second.
        fragment = (PhoneCodeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PhoneCodeFragment.newInstance(phoneNumber, verifyCodeType);
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private static final String TAG_VIEW_MODEL = "phone_code_view_model_tag";

    private PhoneCodeViewModel findOrCreateViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag(TAG_VIEW_MODEL);
        // A holder found by tag may come back without its model, so in both cases a fresh view
        // model is built on UserRepository's shared instance.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(
                    new PhoneCodeViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, TAG_VIEW_MODEL);
        }
        return (PhoneCodeViewModel) viewModelHolder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the model's countdown timer and clears its navigator reference, so later
        // repository callbacks find no navigator to call.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}

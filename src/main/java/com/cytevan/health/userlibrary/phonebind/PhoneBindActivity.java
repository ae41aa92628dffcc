/*
 * Screen for binding or changing the account's phone number. onCreate reads the mode from the
 * intent, obtains a PhoneBindViewModel kept in a tagged holder fragment, attaches itself as
 * navigator and hands the view model to the content fragment. When the view model reports a number
 * to verify, the activity opens the verification-code step, and result code 6000 from a later
 * screen decides whether to move on or return to the caller. Leaving the screen in bind mode logs
 * the user out.
 */
package com.cytevan.health.userlibrary.phonebind;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

@PageTitle(title = "bind_phone")
public class PhoneBindActivity extends BaseLinearActivity implements PhoneBindNavigator {

    private PhoneBindViewModel viewModel;
    /**
     * Defaults to bind mode when the intent carries no extras.
     */
    private boolean isBindPhone = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        addDefaultCustomView();

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Binding is the default when the extra is absent. With no extras at all,
                // isBindPhone keeps its default of true.
                isBindPhone = bundle.getBoolean("extra_is_bind_phone", true);
            }
        }
        // The view model is obtained before the fragment is looked up, so the fragment always
        // receives a non-null one.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        getPhoneBindFragment().setPhoneBindViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave this screen open.
        if (6000 == resultCode) {
            // With at most one activity on the stack there is nothing to return to, so the next
            // screen opens here: LoginTagActivity for a new user, and HomeActivity otherwise or
            // when no user is stored.
            if (ActivityStack.getInstance().size() <= 1) {
                UserModel user = UserManager.getInstance().getUser(this);
                if (user != null && user.isNewUser()) {
                    RouteNavigator.navigate(this, "main/LoginTagActivity", new Intent());
                } else {
                    RouteNavigator.navigate(this, "main/HomeActivity", new Intent());
                }
            } else {
                // Otherwise the result code and data are passed back to the activity that opened
                // this one.
                setResult(6000, data);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showVerifyCode(String phoneNumber) {
        // Opens the verification-code step through UserManager for the number the view model has
        // checked.
        UserManager.getInstance().startPhoneCode(this, phoneNumber, 3);
    }

    private PhoneBindFragment getPhoneBindFragment() {
        PhoneBindFragment fragment = (PhoneBindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // A fragment already in contentFrame, such as one restored after recreation, is reused
        // instead of being replaced.
        if (fragment == null) {
            fragment = PhoneBindFragment.newInstance(isBindPhone);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private PhoneBindViewModel obtainViewModel() {

        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("phone_bind_view_model_tag");

        // A holder found by tag is reused together with its view model. A missing holder, or one
        // without a view model, is replaced by a new holder that wraps a fresh PhoneBindViewModel.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(
                    new PhoneBindViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "phone_bind_view_model_tag");
        }
        return (PhoneBindViewModel) holder.getViewModel();
    }

    @Override
    protected void handleBack() {
        // In bind mode, backing out counts as skipping: the view model logs out through the
        // repository and LoginLogic, then UserManager logs out as well. In change mode the screen
        // just closes.
        if (isBindPhone) {
            if (viewModel != null) {
                viewModel.skipBinding();
            }
            // 跳过绑定手机号， 注销
            UserManager.getInstance().logout(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as handleBack.
        handleBack();
    }
}

/*
 * Runs the change-password screen. onCreate builds or reuses a ChangePasswordViewModel, attaches
 * this activity to it as its ChangePasswordView, and hands the same view model to the
 * ChangePasswordFragment in the content frame. The view model then reports back through
 * showChangePasswordSuccess, which shows a toast and closes the screen, or
 * showNewPasswordIncorrect, which only shows a toast. onDestroy passes the teardown on to the view
 * model, pairing it with the attachView call made in onCreate.
 */
package com.cytevan.health.changepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

/**
 * 修改密码界面，负责创建 ViewModel 与 Fragment，并处理修改结果的回调.
 */

public class ChangePasswordActivity extends BaseLinearActivity implements ChangePasswordView {

    private ChangePasswordViewModel viewModel;


    /**
     * Launches with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_activity);
        addDefaultCustomView();
        setStatusBarColor(R.color.color_ffffff);
        // The view model must exist and be attached before the fragment gets it, because the
        // fragment reads it in onCreateView and onResume.
        viewModel = obtainViewModel();
        viewModel.attachView(this);
        obtainFragment().setViewModel(viewModel);
    }


    /**
     * Looks up a holder fragment under a fixed tag and reuses its view model. A new one is created
     * only when the holder is missing or holds none, and it is stored under the same tag so the
     * next lookup finds it.
     */
    private ChangePasswordViewModel obtainViewModel() {
        ViewModelHolder holder = (ViewModelHolder)
                getSupportFragmentManager()
                .findFragmentByTag("change_password_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            ChangePasswordViewModel viewModel = new ChangePasswordViewModel(this, UserRepository.getInstance());
            holder = ViewModelHolder.createContainer(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "change_password_view_model_tag");
        }
        return (ChangePasswordViewModel) holder.getViewModel();
    }


    /**
     * Reuses any fragment already in the content frame and adds a new one only when the frame is
     * empty, so the screen never gets two copies.
     */
    private ChangePasswordFragment obtainFragment() {
        ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ChangePasswordFragment.newInstance();
            FragmentUtils.addFragmentToFrame(getSupportFragmentManager(),
                    fragment,
                    R.id.contentFrame);
        }
        return fragment;
    }


    @Override
    public void showChangePasswordSuccess() {
        Toast.makeText(this, getString(R.string.toast_success_change_password), Toast.LENGTH_SHORT).show();
        // Success closes the activity, while the incorrect-password case below leaves it open for
        // another try.
        finish();
    }


    @Override
    public void showNewPasswordIncorrect() {
        Toast.makeText(this, getString(R.string.toast_new_password_incorrect), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}

/*
 * Hosts a third-party phone-binding flow as steps in one content frame: a bind-phone step, then
 * either a verify-code step or a register step. Each step's view model is fetched from, or created
 * into, a tagged holder fragment; this activity is set as its navigator and the view model is
 * handed to the step's fragment. The view models drive the flow through the LoginNavigator
 * callbacks here: onVerifyStep picks the next step, onLoginRequested leaves for login, and
 * setTopMargin and resetTopMargin shift and restore the root layout. Back moves through the
 * fragment back stack before finishing.
 */
package com.cytevan.health.phonebind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.AppManager;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.login.LoginNavigator;
import com.cytevan.health.login.LoginRouter;
import com.cytevan.health.register.RegisterFragment;
import com.cytevan.health.register.RegisterViewModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

public class ThirdPartyBindActivity extends BaseLinearActivity implements LoginNavigator {

    private UserRepository userRepository;
    /**
     * The bind-phone view model, kept so that onDestroy can release it; the verify and register
     * view models are not kept in fields.
     */
    private BindCheckViewModel presenter;
    private TextView titleText;
    private LinearLayout rootLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, ThirdPartyBindActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.third_party_bind_activity);
        initTitleBar();
        setTitleBarBackground(R.drawable.drawable_rectangle_solid_gradient_color_primary);
        userRepository = UserRepository.getInstance();

        rootLayout = findViewById(R.id.bind_root_view);
        titleText = findViewById(R.id.bind_header_text);
        titleText.setText(R.string.text_bind_phone);
        leftImageView.setImageResource(R.mipmap.ic_back_white);
        // On a fresh start the content frame is empty and the bind-phone step is shown; after
        // recreation, the restored top fragment decides which path is taken.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (current instanceof VerifyCodeFragment || current instanceof RegisterFragment) {
            // A restored verify or register step is reused and given its view model again, as is
            // the restored bind-phone step under it.
            presenter = obtainBindPresenter();
            presenter.setNavigator(this);
            BindPhoneFragment restored = FragmentUtils.findFragment(getSupportFragmentManager(), BindPhoneFragment.class);
            if (restored != null) {
                restored.setPresenter(presenter);
            }
            // The null mobile is not used here: the current fragment is already of the wanted
            // type, so it is reused with its original arguments rather than recreated.
            onVerifyStep(current instanceof VerifyCodeFragment, null);
        } else {
            showBindPhone();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is consumed and sent to the same goBack path as the title bar's back
        // button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                goBack();
                break;
            default:
                break;
        }
    }

    private void goBack() {
        // With more than one back stack entry, the top step is popped; at one or none, the
        // activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private BindPhoneFragment obtainBindPhoneFragment(boolean isBindMode, String title) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        BindPhoneFragment bindPhoneFragment;
        // A new fragment is added only when the content frame holds no fragment or one from
        // another step; otherwise the current one is reused and its arguments are kept. The verify
        // and register lookups below follow the same rule.
        if (fragment == null || !(fragment instanceof BindPhoneFragment)) {
            bindPhoneFragment = BindPhoneFragment.newInstance(isBindMode, title);
            FragmentUtils.addFragment(getSupportFragmentManager(), bindPhoneFragment, R.id.contentFrame);
        } else {
            bindPhoneFragment = (BindPhoneFragment) fragment;
        }
        return bindPhoneFragment;
    }

    /**
     * The same tag lookup is used for all three view models: a missing holder, or one holding no
     * view model, is replaced by a new holder under the tag so that the next lookup can find it.
     * Each new view model gets this activity and the shared UserRepository.
     */
    private BindCheckViewModel obtainBindPresenter() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("bind_check_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            BindCheckViewModel viewModel = new BindCheckViewModel(this,
                    userRepository);
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentByTag(getSupportFragmentManager(), holder, "bind_check_view_model_tag");
        }
        return (BindCheckViewModel) holder.getViewModel();
    }

    private VerifyCodeFragment obtainVerifyCodeFragment(boolean isBindToWechat, String phone) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        VerifyCodeFragment verifyCodeFragment;
        if (fragment == null || !(fragment instanceof VerifyCodeFragment)) {
            verifyCodeFragment = VerifyCodeFragment.newInstance(isBindToWechat, phone);
            FragmentUtils.addFragment(getSupportFragmentManager(), verifyCodeFragment, R.id.contentFrame);
        } else {
            verifyCodeFragment = (VerifyCodeFragment) fragment;
        }
        return verifyCodeFragment;
    }

    private VerifyCodeViewModel obtainVerifyCodeViewModel() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("bind_verify_code_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            VerifyCodeViewModel viewModel = new VerifyCodeViewModel(this,
                    userRepository);
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentByTag(getSupportFragmentManager(), holder, "bind_verify_code_view_model_tag");
        }
        return (VerifyCodeViewModel) holder.getViewModel();
    }

    private RegisterFragment obtainRegisterFragment(boolean isBind, String phone) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RegisterFragment registerFragment;
        if (fragment == null || !(fragment instanceof RegisterFragment)) {
            registerFragment = RegisterFragment.newInstance(isBind, phone);
            FragmentUtils.addFragment(getSupportFragmentManager(), registerFragment, R.id.contentFrame);
        } else {
            registerFragment = (RegisterFragment) fragment;
        }
        return registerFragment;
    }

    private RegisterViewModel obtainRegisterViewModel() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("bind_register_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            RegisterViewModel viewModel = new RegisterViewModel(this,
                    userRepository);
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentByTag(getSupportFragmentManager(), holder, "bind_register_view_model_tag");
        }
        return (RegisterViewModel) holder.getViewModel();
    }

    /**
     * The bind-phone step is always opened in bind mode, titled with the bind-phone string.
     */
    public void showBindPhone() {
        BindPhoneFragment bindPhoneFragment = obtainBindPhoneFragment(true, getString(R.string.text_bind_phone));
        presenter = obtainBindPresenter();
        presenter.setNavigator(this);
        bindPhoneFragment.setPresenter(presenter);
    }


    @Override
    public void onBindResult(String userId, boolean isSuccess) {

    }

    @Override
    public void onPhoneChanged(String realPhoneNumber) {

    }

    @Override
    public void onVerifyStep(boolean isMobileUsed, String mobile) {
        // When isMobileUsed is true, the verify-code step opens for the given number with
        // bind-to-WeChat set; when false, the register step opens in bind mode. In both cases the
        // navigator is set before the view model is passed to the fragment.
        if (isMobileUsed) {
            VerifyCodeViewModel viewModel = obtainVerifyCodeViewModel();
            viewModel.setNavigator(this);
            VerifyCodeFragment verifyCodeFragment = obtainVerifyCodeFragment(true, mobile);
            verifyCodeFragment.setPresenter(viewModel);
        } else {
            RegisterViewModel viewModel = obtainRegisterViewModel();
            viewModel.setNavigator(this);
            RegisterFragment registerFragment = obtainRegisterFragment(true, mobile);
            registerFragment.setViewModel(viewModel);
        }
    }

    @Override
    public void onLoginRequested() {
        // The login screen is started before this activity finishes, replacing the bind flow.
        LoginRouter.start(this);
        finish();
    }

    @Override
    public void onScrollView(View focusView) {

    }

    @Override
    public void onImageSelected() {

    }

    @Override
    public void setTopMargin(int keyboardY) {
        // Only negative values are applied, moving the root layout up: -150 sets topMargin to
        // -150, while 0 or a positive value leaves the margin unchanged.
        if (keyboardY < 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                    rootLayout.getLayoutParams();
            lp.topMargin = keyboardY;
            rootLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void resetTopMargin() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                rootLayout.getLayoutParams();
        // Layout params are reassigned only when the margin is not already 0, so an unchanged
        // layout is not requested again.
        if (lp.topMargin != 0) {
            lp.topMargin = 0;
            rootLayout.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the bind-phone presenter is released here. VerifyCodeFragment and RegisterFragment
        // release their own view models in their onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}

/*
 * Hosts the account and security screen. It creates or reuses the list fragment and its view
 * model, and acts as the navigator that the view model and the row view model call back into. Row
 * clicks arrive in onAccountItemClick: the phone row goes to the phone binding flow, and
 * third-party rows get either an unbind dialog or an authorization dialog, depending on their
 * bound flag. A successful authorization hands the returned user to the view model for binding.
 * Activity results are forwarded to the last login handler so its SDK can finish.
 */
package com.cytevan.health.userlibrary.security;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.event.LoginEvent;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.qq.QqShareComponent;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;
import com.cytevan.health.userlibrary.sina.WeiboShareHandler;
import com.cytevan.health.userlibrary.wechat.WechatSessionShare;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号和安全界面.
 */
@PageTitle(title = "account_safe")
public class AccountSecurityActivity extends BaseLinearActivity implements AccountSecurityNavigator {

    private AccountSecurityFragment fragment;
    private AccountSecurityActivityViewModel viewModel;
    private Bundle savedState;
    /**
     * Last third-party login handler started; kept so onActivityResult can pass results to it.
     */
    private SharePlatform loginHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so the Weibo handler started later can receive the saved
        // state.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        // The view model gets this activity as navigator and is handed to the fragment, which
        // starts loading from it once its view is created.
        viewModel = initViewModel();
        viewModel.attachNavigator(this);
        getFragment().bindViewModel(viewModel);
        // The guard keeps a repeated call from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获得Fragment.
     *
     * @return AccountSecurityFragment
     */
    public AccountSecurityFragment getFragment() {
        // Reuses a fragment already in the content frame, as after recreation, and creates and
        // adds one only when none is there. This field is what showAccounts and updateAccount
        // check before forwarding.
        fragment = (AccountSecurityFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = AccountSecurityFragment.newInstance();
            FragmentUtils.replaceFragmentWithBackStack(
                    getSupportFragmentManager(),
                    fragment, R.id.contentFrame);
        }

        return fragment;
    }

    private AccountSecurityActivityViewModel initViewModel() {
        // The view model lives inside a helper fragment found by tag. A holder already added under
        // that tag is reused rather than building a new view model.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("account_and_safe_activity");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new AccountSecurityActivityViewModel(this,
                    UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder,
                    "account_and_safe_activity");
        }
        return (AccountSecurityActivityViewModel) viewModelHolder.getViewModel();
    }

    private void openLoginDialog(AccountItem item) {
        final BaseConfirmDialog dialog = new BaseConfirmDialog(AccountSecurityActivity.this,
                getString(R.string.text_open_third_party, item.getLoginMode().getModeName()),
                R.string.cancel, R.string.confirm);
        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        dialog.setRightButtonClickListener(v -> {
            // Maps the row's mode to its SDK login; any other mode, such as PHONE, does nothing.
            switch (item.getLoginMode()) {
                case WECHAT:
                    loginWithWechat(item);
                    break;
                case QQ:
                    loginWithQq(item);
                    break;
                case SINA:
                    loginWithSina(item);
                    break;
                default:
                    break;
            }
        });

        dialog.show();
    }

    /**
     * 解除绑定提示.
     */
    public void showUnbindDialog(AccountItem item) {
        BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                getString(R.string.un_bind_hint_text, item.getLoginMode().getModeName()),
                R.string.cancel, R.string.confirm);
        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        dialog.setRightButtonClickListener(v -> {
            // The phone row is never unbound from here; confirming on it only closes the dialog.
            if (LoginModeEnum.PHONE != item.getLoginMode()) {
                viewModel.unbindAccount(item);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void logout() {
        BaseConfirmDialog dialog = new BaseConfirmDialog(AccountSecurityActivity.this,
                getString(R.string.text_logout_confirm_message),
                R.string.cancel, R.string.text_logout_confirm_sure);

        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        dialog.setRightButtonClickListener(v -> {
            // Clears the repository and login session first, then runs the user manager logout,
            // then closes the screen.
            if (viewModel != null) {
                viewModel.clearSession();
            }
            UserManager.getInstance().logout(AccountSecurityActivity.this);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6000 carries the updated user in the userInfo extra. A new bound PHONE item
        // built from it replaces the existing phone row, because items are matched by login mode.
        // A phoneCodeType of 2 shows the binding toast, 3 shows the change toast, and any other
        // value shows none. The method then returns without calling super or the login handler.
        if (6000 == resultCode) {
            if (data != null) {
                UserModel user = data.getParcelableExtra("userInfo");
                if (fragment != null) {
                    AccountItem item = new AccountItem(true, user.getPhoneNumber(),
                            LoginModeEnum.PHONE, false);
                    fragment.updateAccount(item);
                }
                int phoneCodeType = data.getIntExtra("phoneCodeType", 0);
                if (phoneCodeType == 2) {
                    ToastUtils.showCompleteToast(this, getResources().getString(R.string.binding_success));
                } else if (phoneCodeType == 3) {
                    ToastUtils.showCompleteToast(this,
                            getResources().getString(R.string.change_bind_change));
                }
            }
            return;
        } else if (loginHandler != null) {
            loginHandler.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A bound row offers unbinding, while an unbound row asks for confirmation before
     * authorization starts; the QQ and Sina handlers follow the same rule.
     */
    private void handleWechatClick(AccountItem item) {
        if (item.isBound()) {
            showUnbindDialog(item);
            return;
        }
        openLoginDialog(item);
    }

    private void handleQqClick(AccountItem item) {
        if (item.isBound()) {
            showUnbindDialog(item);
            return;
        }
        openLoginDialog(item);
    }

    private void handleSinaClick(AccountItem item) {
        if (item.isBound()) {
            showUnbindDialog(item);
        } else {
            openLoginDialog(item);
        }
    }

    /**
     * 微信授权登录.
     */
    private void loginWithWechat(final AccountItem item) {
        // The handler is stored before login so the SDK's activity result reaches it. On success,
        // the third-party nickname is written into the row and the user is sent for binding.
        loginHandler = WechatSessionShare.getInstance(this);
        loginHandler.login(user -> {
            LogUtil.log("AccountSecurityActivity", "openWechat: TODO: 微信注册成功=" + user.toString());
            item.setNickname(user.getNickname());
            viewModel.bindAccount(user, item);
        });
    }

    /**
     * QQ授权登录.
     */
    private void loginWithQq(final AccountItem item) {
        loginHandler = new QqShareComponent(this);
        loginHandler.login(user -> {
            LogUtil.log("AccountSecurityActivity", "openQQ: TODO: QQ注册成功=" + user.toString());
            item.setNickname(user.getNickname());
            viewModel.bindAccount(user, item);
        });
    }

    /**
     * 微博授权登录.
     */
    private void loginWithSina(final AccountItem item) {
        // Unlike the other two handlers, the Weibo handler receives the state saved in onCreate.
        loginHandler = WeiboShareHandler.getInstance(this, savedState);
        loginHandler.login(user -> {
            LogUtil.log("AccountSecurityActivity", "openSina: TODO: 微博注册成功=" + user.toString());
            item.setNickname(user.getNickname());
            viewModel.bindAccount(user, item);
        });
    }

    @Override
    public void onAccountItemClick(AccountItem item) {
        switch (item.getLoginMode()) {
            case PHONE:
                // The flag passed is true when the phone row is not bound yet.
                UserManager.getInstance().startPhoneBind(this, !item.isBound());
                break;
            case WECHAT:
                handleWechatClick(item);
                break;
            case QQ:
                handleQqClick(item);
                break;
            case SINA:
                handleSinaClick(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAccounts(List<AccountItem> items) {
        // Forwards only once getFragment has set the field; earlier calls are dropped.
        if (fragment != null) {
            fragment.showAccounts(items);
        }
    }

    @Override
    public void updateAccount(AccountItem item) {
        if (fragment != null) {
            fragment.updateAccount(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 登录成功后更新用户信息.
     * @param event LoginEvent 事件
     */
    @Override
    public void onLoginSuccess(LoginEvent event) {
        if (viewModel != null) {
            // A login event reloads the bind status so the rows reflect the new account; start
            // ignores the empty string passed.
            viewModel.start("");
        }
    }
}

/*
 * Loads the bind status of the signed-in account, turns it into the ordered row list the screen
 * shows, and binds or unbinds third-party accounts through the repository. Results go back through
 * a weakly held navigator, normally the activity. UI updates after a network call are skipped once
 * that reference is gone or cleared in onDestroy. Binding takes two steps: the third-party
 * identity is first checked against the server, and if it already exists the user is asked to
 * combine accounts before the bind request is sent.
 */
package com.cytevan.health.userlibrary.security;

import android.content.Context;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.BindStatus;
import com.cytevan.health.userlibrary.data.ShareUser;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;
import com.cytevan.health.userlibrary.login.LoginLogic;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号和安全ViewModel.
 */

public class AccountSecurityActivityViewModel extends BaseViewModel {

    /**
     * Held weakly so a pending callback does not keep the activity alive; cleared in onDestroy.
     */
    private WeakReference<AccountSecurityNavigator> navigator;
    /**
     * The same list instance is cleared, refilled and passed to showAccounts on every load.
     */
    private List<AccountItem> items = new ArrayList<>();
    private UserRepository accountRepository;
    public Context context;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((AccountSecurityNavigator) navigator);
    }

    /**
     * 账号的ViewModel.
     *
     * @param context Context
     */
    public AccountSecurityActivityViewModel(Context context, UserRepository accountRepository) {
        super(context);
        this.context = context;
        this.accountRepository = accountRepository;
    }

    @Override
    public void start(Object event) {
        // The event is not used; any call reloads the rows.
        loadAccounts();
    }

    /**
     * 注入Navigator.
     *
     * @param accountSecurityNavigator AccountSecurityNavigator
     */
    public void attachNavigator(AccountSecurityNavigator accountSecurityNavigator) {
        this.navigator = new WeakReference<>(accountSecurityNavigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    /**
     * 登出
     */
    public void requestLogout() {
        navigator.get().logout();
    }

    /**
     * 清除会话
     */
    public void clearSession() {
        // Ends the repository session before the login logic logout; both use the stored context.
        accountRepository.logout(context);
        LoginLogic.getInstance().logout(context);
    }

    /**
     * 绑定第三方账号.
     *
     * @param user UserModel
     * @param item AccountItem
     */
    public void bindAccount(UserModel user, AccountItem item) {
        // Asks the server whether this union id is already registered for the row's mode code.
        // Success binds directly, error 11015 offers to combine accounts, and any other error
        // shows the server message.
        accountRepository.checkThirdPartyExist(context,
                user.getUnionId(), item.getLoginMode().getModeCode(),
                new ApiCallbacks.OnAttentionDiseaseCallback() {
                    @Override
                    public void onSuccess() {
                        doBindAccount(user, item);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (11015 == errorCode) {
                            showCombineDialog(user, item);
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showCombineDialog(UserModel user, AccountItem item) {
        final BaseConfirmDialog dialog = new BaseConfirmDialog(context,
                R.string.text_combine_account_msg, R.string.text_combine_account_cancel,
                R.string.text_combine_account_ok);
        // Confirming the combine sends the same bind request as the direct path.
        dialog.setRightButtonClickListener(v -> {
            doBindAccount(user, item);
            dialog.dismiss();
        });
        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 加载账号列表.
     */
    public void loadAccounts() {
        // Errors are ignored, so a failed load leaves the previous rows on screen.
        accountRepository.fetchBindStatus(context,
                new ApiCallbacks.AuthTypeCallback() {
                    @Override
                    public void onSuccess(BindStatus model) {
                        buildAccountItems(model);
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    private void buildAccountItems(BindStatus model) {
        // The current login mode code decides which account row is disabled and moved to the top.
        final int mode = UserManager.getInstance().getLoginMode(context);

        // 重新加载时清空旧条目, 否则列表重复
        items.clear();
        AccountItem phoneItem = new AccountItem(model.isPhoneBound(), model.getPhoneNumber(),
                LoginModeEnum.PHONE, false);
        // Each row matching the current mode is disabled and inserted at index 0; the rest are
        // appended in the order phone, WeChat, QQ, Sina. Example with WeChat as the login mode:
        // after the four rows the list is WeChat, phone, QQ, Sina.
        if (LoginModeEnum.PHONE.getModeCode() == mode) {
            phoneItem.setDisabled(true);
            items.add(0, phoneItem);
        } else {
            items.add(phoneItem);
        }
        AccountItem wechatItem = new AccountItem(model.isWechatBound(), model.getWechatNickname(),
                LoginModeEnum.WECHAT, false);
        if (LoginModeEnum.WECHAT.getModeCode() == mode) {
            wechatItem.setDisabled(true);
            items.add(0, wechatItem);
        } else {
            items.add(wechatItem);
        }

        AccountItem qqItem = new AccountItem(model.isQqBound(), model.getQqNickname(),
                LoginModeEnum.QQ, false);
        if (LoginModeEnum.QQ.getModeCode() == mode) {
            qqItem.setDisabled(true);
            items.add(0, qqItem);
        } else {
            items.add(qqItem);
        }

        AccountItem sinaItem = new AccountItem(model.isWeiboBound(),
                model.getWeiboNickname(), LoginModeEnum.SINA, false);
        if (LoginModeEnum.SINA.getModeCode() == mode) {
            sinaItem.setDisabled(true);
            items.add(0, sinaItem);
        } else {
            items.add(sinaItem);
        }
        // 插入账号管理标题行
        AccountItem thirdTitleItem = new AccountItem(context.getString(R.string.login_account_type));
        // With the headers, the example becomes header, WeChat, header, phone, QQ, Sina. The
        // second header goes to index 2, so the current login row sits alone between the headers,
        // matching the adapter's fixed title positions 0 and 2. If no row matches the mode, phone
        // takes index 1 instead.
        items.add(0, thirdTitleItem);
        AccountItem oauthListTitleItem = new AccountItem(context.getString(R.string.other_login_type_text));
        items.add(2, oauthListTitleItem);

        // Rows are pushed only while a navigator is attached.
        if (navigator != null && navigator.get() != null) {
            navigator.get().showAccounts(items);
        }
    }

    /**
     * 解绑某账号.
     *
     * @param item AccountItem
     */
    public void unbindAccount(final AccountItem item) {
        // Sends only the mode code. On success the row is marked unbound and refreshed while a
        // navigator is attached. Any failure shows a generic message instead of the server's.
        accountRepository.unbindThirdParty(context,
                item.getLoginMode().getModeCode(),
                new ApiCallbacks.OnActionDoneCallback() {
                    @Override
                    public void onSuccess() {
                        if (navigator != null && navigator.get() != null) {
                            item.setBound(false);
                            navigator.get().updateAccount(item);
                            ToastUtils.showCompleteToast(context,
                                    context.getString(R.string.un_binding_success));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(context,
                                context.getString(R.string.un_binding_failure),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void doBindAccount(UserModel user, final AccountItem item) {
        // Builds the bind payload from the third-party user's union id, nickname, avatar and sex,
        // together with the row's mode code.
        ShareUser shareUser = new ShareUser(user.getUnionId(),
                item.getLoginMode().getModeCode(), user.getNickname(),
                user.getAvatar(), user.getSex());
        // Sent through bindThirdParty; success marks the row bound and refreshes it while the
        // activity is attached.
        accountRepository.bindThirdParty(context, shareUser,
                new ApiCallbacks.OnFinishCallback() {
                    @Override
                    public void onSuccess() {
                        if (navigator != null && navigator.get() != null) {
                            item.setBound(true);
                            navigator.get().updateAccount(item);
                            ToastUtils.showCompleteToast(context,
                                    context.getResources().getString(R.string.binding_success));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Code 11015 shows the used-account message; other errors show the server
                        // text.
                        if (errorCode == 11015) {
                            ToastUtils.showCompleteToast(context,
                                    context.getString(R.string.toast_used_account));
                            return;
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

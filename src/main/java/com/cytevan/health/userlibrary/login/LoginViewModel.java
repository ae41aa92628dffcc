/*
 * Backs the login screens. It checks the typed phone number as it changes, runs third-party
 * sign-in through UserRepository, and forwards button actions to a LoginNavigator. The navigator
 * is held by a WeakReference, and every call checks that it is still there, so actions arriving
 * after onDestroy, or after the host is collected, are dropped. Sign-in chains two requests: the
 * third-party login saves the user through LoginLogic, then the health profile fetch records
 * whether personal archives exist, and only then does onLoggedIn fire.
 */
package com.cytevan.health.userlibrary.login;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.userlibrary.BindingIds;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.ShareUser;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;

/**
 * LoginViewModel
 *
 */

public class LoginViewModel extends BaseViewModel {
    //手机号
    public final ObservableField<String> phone = new ObservableField<>();
    //手机号有效
    public final ObservableField<Boolean> phoneValid = new ObservableField<>(false);
    //手机号错误
    public final ObservableField<Boolean> phoneError = new ObservableField<>(false);

    /**
     * Weak, so this view model does not keep the host reachable; onDestroy clears it.
     */
    private WeakReference<LoginNavigator> navigatorRef;
    private UserRepository userRepository;
    //是否为绑定手机号
    private boolean bindPhone;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((LoginNavigator) navigator);
    }

    @Override
    public void start(Object param) {
        observePhone((String) param);
    }


    public LoginViewModel(Context context, UserRepository repository) {
        super(context);
        this.userRepository = repository;
    }

    /**
     * Registers a callback on phone so that every change re-notifies BindingIds.baseId and reruns
     * validatePhone, keeping phoneValid and phoneError current while the user types.
     */
    public void observePhone(String title) {
        notifyPropertyChanged(BindingIds.baseId);

        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                notifyPropertyChanged(BindingIds.baseId);
                validatePhone();
            }
        });
    }

    /**
     * Called from CheckPhoneFragment.onActivityCreated with the fragment's arguments.
     */
    public void init(boolean isBind, String title) {
        bindPhone = isBind;
        observePhone(title);
    }

    /**
     * attach navigator
     *
     * @param navigator LoginNavigator
     */
    public void attachNavigator(LoginNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }


    /**
     * 登录，成功后保存用户信息并检查个人档案
     *
     * @param user ShareUser
     */
    public void login(final ShareUser user) {

        // On success the login mode is saved from the ShareUser type, then the user is saved
        // through LoginLogic (which posts LoginEvent), then the health profile check starts.
        // Errors and a null model end the chain without calling the navigator.
        userRepository.loginThirdParty(context, user, new ApiCallbacks.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                if (model != null) {
                    UserManager.getInstance().saveLoginMode(context, user.getType());
                    LoginLogic.getInstance().saveUserInfo(context, model);
                    checkPersonalArchives(model);
                }
            }

            @Override
            public void onError(int code, String error) {
            }
        });

    }

    private void checkPersonalArchives(final UserModel model) {
        userRepository.fetchHealthProfile(context, new ApiCallbacks.ProgressCallback() {
            @Override
            public void onSuccess(HealthProfile healthProfile) {
                // Stores true only when the fetched profile has some content, as decided by
                // isAllEmpty.
                IPreference.provider.create(context)
                        .put("key_has_personal_archives", !healthProfile.isAllEmpty());
                notifyLoginSuccess(model);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed profile fetch still completes login; the archives flag keeps whatever
                // value it already had.
                notifyLoginSuccess(model);
            }
        });
    }

    private void notifyLoginSuccess(final UserModel model) {

        // The reference may be unset or already cleared; both cases skip the callback.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onLoggedIn(model);
        }
    }

    /**
     * 提交手机号，去除空格后交给 navigator
     */
    public void submitPhone() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // Spaces are stripped, so an entry typed as 138 0000 0000 reaches the navigator as
            // 13800000000.
            navigatorRef.get().showVerifyCode(StringUtils.removeSpaces(phone.get()));
        }
    }

    /**
     * 验证手机号
     *
     * @return 手机号是否有效
     */
    public boolean validatePhone() {

        // Null or empty input marks the number invalid and leaves phoneError as it was.
        if (StringUtils.isEmpty(phone.get())) {
            phoneValid.set(false);
            return false;
        }

        String phoneNumber = StringUtils.removeSpaces(phone.get());

        // Input made only of spaces becomes empty here and returns false without updating either
        // flag.
        if (!StringUtils.isEmpty(phoneNumber)) {
            boolean valid = StringUtils.isPhoneNumber(phoneNumber);
            phoneValid.set(valid);
            // The error flag is raised only for a full 11-character number that fails the check,
            // so a partly typed number is never flagged. For example, ten digits give phoneValid
            // false and phoneError false.
            phoneError.set(phoneNumber.length() == 11 && !valid);
            return valid;
        }
        return false;
    }


    /**
     * 显示注册协议弹窗
     */
    public void onAgreementClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showRegisterAgreement();
        }
    }

    /**
     * 微信登录
     */
    public void onWechatLoginClick() {

        // A click that follows the previous one too quickly is ignored, as in the other sign-in
        // buttons.
        if (UiUtils.isFastClick()) {
            return;
        }

        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().loginWithWechat();
        }
    }

    /**
     * QQ登录
     */
    public void onQqLoginClick() {

        if (UiUtils.isFastClick()) {
            return;
        }

        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().loginWithQq();
        }
    }

    /**
     * 微博登录
     */
    public void onWeiboLoginClick() {

        if (UiUtils.isFastClick()) {
            return;
        }

        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().loginWithWeibo();
        }
    }


    @Override
    public void onDestroy() {

        // After this, pending callbacks such as a login response find no navigator and do nothing.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }
}

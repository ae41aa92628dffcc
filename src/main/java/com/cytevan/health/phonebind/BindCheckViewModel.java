/*
 * Phone-entry step of the account flow. Each change to phone is posted on the EventBus. nextStep
 * formats the number, asks the repository whether it is registered, and hands the answer to the
 * LoginNavigator. initData switches between bind mode and the third-party login variant and
 * refreshes all bindings, and the keyboard callbacks turn heights into a top margin for the
 * screen.
 */
package com.cytevan.health.phonebind;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.event.WatchPhoneTextEvent;
import com.cytevan.health.login.LoginNavigator;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 绑定手机号第一步：输入手机号，检查是否已注册
 */
public class BindCheckViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>();

    private UserRepository repository;
    private WeakReference<LoginNavigator> navigatorRef;
    /**
     * Defaults to false, so until initData runs, isThirdPartLogin returns true.
     */
    private boolean isBindMode;

    public BindCheckViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
        // The fragment enables the next-step button from these events.
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Posts the current text, which may be null, on each change notification of phone.
                EventBus.getDefault().post(new WatchPhoneTextEvent(phone.get()));
            }
        });
    }

    @Override
    public void setNavigator(Navigator navigator) {
        navigatorRef = new WeakReference<>((LoginNavigator) navigator);
    }

    @Override
    public void start(Object o) {
    }

    public void initData(boolean isBindMode, String title) {
        this.isBindMode = isBindMode;
        // notifyChange refreshes every bound property, so views that read isThirdPartLogin update
        // after the mode changes.
        notifyChange();
    }

    /**
     * Binding a phone shows the next-step button; otherwise the third-party login row is shown.
     */
    public boolean isThirdPartLogin() {
        return !isBindMode;
    }

    public void loginWithWechat() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onLoginRequested();
        }
    }

    public void nextStep() {
        // Does nothing without network or while the field is empty, and the empty check looks at
        // the raw text before formatting.
        if (!DeviceUtils.checkNetworkAndToast(context) || StringUtils.isEmpty(phone.get())) {
            return;
        }
        // The formatted number is both sent to the repository and passed on, so the next step
        // receives the same form.
        final String phoneNumber = StringUtils.formatPhoneNumber(phone.get());
        repository.verifyAccount(context, phoneNumber, new ApiCallbacks.BooleanCallback() {
            @Override
            public void onSuccess(boolean isUsed) {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onVerifyStep(isUsed, phoneNumber);
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onKeyBoardPop(int keyboardHeight, int bottomHeight) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // For example, bottomHeight 300 and keyboardHeight 800 give setTopMargin(-500); a
            // keyboard shorter than the bottom space gives a positive value.
            navigatorRef.get().setTopMargin(bottomHeight - keyboardHeight);
        }
    }

    public void onKeyBoardClose() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().resetTopMargin();
        }
    }

    @Override
    public void onDestroy() {
        // After this, navigation callbacks are ignored, including verifyAccount results that are
        // still pending.
        navigatorRef = null;
    }
}

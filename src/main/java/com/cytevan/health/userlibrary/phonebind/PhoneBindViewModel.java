/*
 * Holds the phone-bind form state and checks the entered number when Next is pressed. onNextClick
 * runs checkPhone, which passes a fast-click guard, a network check, an empty check and a format
 * check before asking UserRepository.verifyAccount about the number. A false result sends the
 * number on to the weakly held navigator; a true one only sets phoneAvailable. skipBinding logs
 * the user out through both the repository and LoginLogic.
 */
package com.cytevan.health.userlibrary.phonebind;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.login.LoginLogic;

import java.lang.ref.WeakReference;

public class PhoneBindViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    /**
     * Set from each verifyAccount result, and false until the first answer arrives.
     */
    public final ObservableField<Boolean> phoneAvailable = new ObservableField<>(false);

    private WeakReference<PhoneBindNavigator> navigatorRef;
    private UserRepository userRepository;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((PhoneBindNavigator) navigator);
    }

    @Override
    public void start(Object param) {
        updateTitle((Boolean) param);
    }

    public PhoneBindViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.userRepository = userRepository;
    }

    public void updateTitle(Boolean isBindPhone) {
        // Only the title changes between the two modes; both use the same hint string.
        if (isBindPhone) {
            title.set(context.getString(R.string.text_bind_phone));
            hint.set(context.getString(R.string.bind_phone_hint));
        } else {
            title.set(context.getString(R.string.text_update_phone));
            hint.set(context.getString(R.string.bind_phone_hint));
        }
    }

    private void checkPhone() {
        if (UiUtils.isFastClick()) {
            return;
        }
        // Returns without any further checks when there is no network.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        // Null or empty input is ignored without a message.
        if (StringUtils.isEmpty(phone.get())) {
            return;
        }
        // Spaces are removed before validation, so the number that is checked and the number that
        // is forwarded are the same string.
        final String number = StringUtils.removeSpaces(phone.get());
        if (StringUtils.isPhoneNumber(number)) {
            userRepository.verifyAccount(context, number, new ApiCallbacks.BooleanCallback() {
                @Override
                public void onSuccess(boolean result) {
                    // The result is stored before branching, so a true result leaves
                    // phoneAvailable true and the flow stops there.
                    phoneAvailable.set(result);
                    if (result) {
                        return;
                    } else {
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().showVerifyCode(number);
                        }
                    }
                }

                @Override
                public void onError(int code, String error) {
                    // The error message from the repository is shown as it is given.
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // A non-empty number that fails the format check gets a toast instead of a request.
            Toast.makeText(context, context.getString(R.string.tip_phone_regex_not_right),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void attachNavigator(PhoneBindNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    public void skipBinding() {
        // Repository logout runs first, then LoginLogic.logout, which clears the user, posts
        // LogoutEvent and cancels alarms.
        userRepository.logout(context);
        LoginLogic.getInstance().logout(context);
    }

    public void onNextClick() {
        checkPhone();
    }

    @Override
    public void onDestroy() {

    }
}

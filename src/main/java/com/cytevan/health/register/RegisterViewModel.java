/*
 * Holds the state and actions behind the registration screen. start fills phoneText, clears the
 * inputs and, on its first call only, hooks the code and password fields so that every change
 * posts a WatchRegisterEvent for the fragment. onFetchVerifyCode starts a 120-tick countdown
 * driven by a Timer whose ticks are posted to mHandler, and it asks UserRepository to send an SMS
 * code. onClick then either registers by phone code or binds the phone, and the result is reported
 * through the weakly held LoginNavigator. onDestroy cancels the timer, removes pending posts and
 * drops the navigator.
 */
package com.cytevan.health.register;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.event.WatchRegisterEvent;
import com.cytevan.health.login.LoginNavigator;
import com.cytevan.health.userlibrary.data.SmsCodeRequest;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RegisterViewModel extends BaseViewModel<String, LoginNavigator> {

    /**
     * Bound to the layout; verifyCodeText and passwordText are also two-way inputs whose changes
     * drive the fragment's submit state.
     */
    public final ObservableField<String> phoneText = new ObservableField<>();
    public final ObservableField<String> verifyCodeText = new ObservableField<>();
    public final ObservableField<String> passwordText = new ObservableField<>();
    /**
     * isCountDown and countDownValue together drive the label and state of the send-code control.
     */
    public final ObservableField<Boolean> isCountDown = new ObservableField<>(false);
    public final ObservableField<String> countDownValue = new ObservableField<>();
    private UserRepository repository;
    private Timer timer;
    /**
     * Seconds left in the countdown. startCountDownTask resets it to 120 and each tick decrements
     * it after displaying it.
     */
    private int countDownLength = 120;
    /**
     * Created on the thread that constructs the view model, which must have a Looper; timer ticks
     * post to it so that fields change on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Held weakly so the view model does not keep the navigator alive. Every use checks both the
     * reference and its target for null.
     */
    private WeakReference<LoginNavigator> mNavigator;
    private String phoneValue;
    private boolean isBindToThirdParty;
    /**
     * Ensures the two property callbacks are added once even though start runs on every resume.
     */
    private boolean fieldCallbacksAdded;

    public RegisterViewModel(@NonNull Context context, @NonNull UserRepository userRepository) {
        super(context);
        this.repository = userRepository;
    }

    @Override
    public void setNavigator(LoginNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    /**
     * Stores the flag first because onFetchVerifyCode and onClick read it to choose between the
     * bind path and the register path.
     */
    public void start(boolean isBindToThirdParty, String param) {
        this.isBindToThirdParty = isBindToThirdParty;
        start(param);
    }

    @Override
    public void start(String param) {
        phoneValue = param;
        // Formats the phone into a display string; phoneValue keeps the raw value for requests.
        phoneText.set(context.getString(R.string.text_phone_number_string, param));
        clearField();

        // On the first start clearField runs before these callbacks are added, and they are added
        // only once. Every later change to either field posts a WatchRegisterEvent so the fragment
        // re-checks the submit button.
        if (fieldCallbacksAdded) {
            return;
        }
        fieldCallbacksAdded = true;
        verifyCodeText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventBus.getDefault().post(new WatchRegisterEvent(verifyCodeText.get(), passwordText.get()));
            }
        });

        passwordText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventBus.getDefault().post(new WatchRegisterEvent(verifyCodeText.get(), passwordText.get()));
            }
        });
    }

    /**
     * Resets the inputs and the send-code label and cancels any running countdown; countDownLength
     * itself is reset only when a new countdown starts.
     */
    private void clearField() {
        verifyCodeText.set("");
        passwordText.set("");
        isCountDown.set(false);
        countDownValue.set(context.getString(R.string.send_verification_code));
        if (timer != null) {
            timer.cancel();
        }
    }

    public void updateTitle(String title) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().onBindResult(title, true);
        }
    }

    /**
     * Does nothing without a network. The countdown starts before the request is sent and is not
     * stopped on error. The code type is 2 on the bind path and 1 otherwise.
     */
    public void onFetchVerifyCode() {
        if (DeviceUtils.isNetworkAvailable(context)) {
            startCountDownTask();
            int codeType = isBindToThirdParty ? 2 : 1;
            repository.sendPhoneCode(context, new SmsCodeRequest(StringUtils.formatPhoneNumber(phoneValue), codeType), new ApiCallbacks.OnLogoutDoneCallback() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(context, context.getString(R.string.send_verification_code_success), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(int errorCode, String info) {
                            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                        }
                    }
            );

        }
    }

    /**
     * Ignored on a fast double click or without a network; otherwise the bind flag from start
     * picks the request.
     */
    public void onClick() {
        if (!ViewAnimator.isFastDoubleClick() && DeviceUtils.isNetworkAvailable(context)) {
            if (isBindToThirdParty) {
                doBindPhoneToRegister();
            } else {
                doRegister();
            }
        }
    }

    /**
     * Sends the formatted phone with the entered code. On success it saves the returned user
     * before notifying the navigator; on error it shows the server's message.
     */
    private void doRegister() {
        SmsCodeRequest request = new SmsCodeRequest(StringUtils.formatPhoneNumber(phoneValue), verifyCodeText.get());
        repository.loginByPhoneCode(context, request, new ApiCallbacks.UserCallback() {
            @Override
            public void onSuccess(@NonNull UserModel response) {
                BaseApplication.getInstance().saveUser(response);
                if (mNavigator != null && mNavigator.get() != null) {
                    mNavigator.get().onLoginRequested();
                }
            }

            @Override
            public void onError(int errorCode, String info) {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success it stores false under the preference key before requesting login, and errors are
     * shown as a toast.
     */
    private void doBindPhoneToRegister() {
        SmsCodeRequest request = new SmsCodeRequest(StringUtils.formatPhoneNumber(phoneValue), verifyCodeText.get());
        repository.bindAccount(context, request, new ApiCallbacks.OnBindDoneCallback() {
            @Override
            public void onSuccess() {
                IPreference.PreferenceFactory.create(context).put("key_is_wechat_token", false);
                if (mNavigator != null && mNavigator.get() != null) {
                    mNavigator.get().onLoginRequested();
                }
            }

            @Override
            public void onError(int errorCode, String info) {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void onScrollView(View v) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().onScrollView(v);
        }
    }

    /**
     * Cancelling the timer and clearing mHandler stops both future ticks and ticks already queued
     * from touching fields after teardown.
     */
    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses a post-decrement, so the label shows the current value and the next tick sees one less;
     * with 120 the first label reads 120.
     */
    private void setCountDownOn() {
        isCountDown.set(true);
        countDownValue.set(context.getString(R.string.count_down, countDownLength--));
    }

    private void setCountDownOff() {
        isCountDown.set(false);
        countDownValue.set(context.getString(R.string.resend_verification_code));
    }

    /**
     * Example: countDownLength is 120 and ticks run at 0 ms and then every 1000 ms. The 120th
     * tick, about 119 s in, shows 1, leaves 0 and switches to the resend label in the same step.
     */
    private void startCountDownTask() {
        // restart the countdown from its full length for every new request
        if (timer != null) {
            timer.cancel();
        }
        countDownLength = 120;

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the field updates are posted back
                // through mHandler.
                mHandler.post(() -> {
                    setCountDownOn();
                    if (countDownLength < 1) {
                        setCountDownOff();
                    }
                });
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);

    }

    /**
     * Passes bottomHeight minus keyboardHeight to the navigator. Example: 220 - 800 = -580.
     */
    public void onKeyBoardPop(int keyboardHeight, int bottomHeight) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().setTopMargin(bottomHeight - keyboardHeight);
        }
    }

    public void onKeyBoardClose() {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().resetTopMargin();
        }
    }
}

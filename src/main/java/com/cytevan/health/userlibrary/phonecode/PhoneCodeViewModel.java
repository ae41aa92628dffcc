/*
 * Drives the verification-code screen. setupPhone sets the hint and asks UserRepository for an SMS
 * code, and a one-second Timer then counts down 60 seconds before resend is offered. submitCode
 * sends the entered code either as a phone login or as an account bind, chosen by verifyCodeType.
 * Results reach the screen through the public ObservableFields and through a weakly held
 * PhoneCodeNavigator. setupPhone must run before submitCode or resendCode, since both read the
 * stored phone number and type.
 */
package com.cytevan.health.userlibrary.phonecode;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.SmsCodeRequest;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;
import com.cytevan.health.userlibrary.login.LoginLogic;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码 Fragment 的ViewModel
 */

public class PhoneCodeViewModel extends BaseViewModel {

    private UserRepository userRepository;
    /**
     * Held weakly so the model never keeps the activity alive. Every use checks both the reference
     * and its target for null.
     */
    private WeakReference<PhoneCodeNavigator> navigatorRef;
    private Timer countdownTimer;
    private TimerTask countdownTask;

    /**
     * True only after a submit fails with error code 11007. Every other outcome, and setupPhone,
     * sets it back to false.
     */
    public final ObservableField<Boolean> codeError = new ObservableField<>(false);
    public final ObservableField<String> countdownText = new ObservableField<>();
    public final ObservableField<Boolean> resendEnabled = new ObservableField<>(false);
    public final ObservableField<String> hintText = new ObservableField<>();
    /**
     * Drops by one on each timer tick and is reset to 60 only when it reaches zero, so a countdown
     * restarted early resumes from the remaining value.
     */
    private int secondsLeft = 60;
    private String phoneNumber;
    private int verifyCodeType;

    public PhoneCodeViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.userRepository = userRepository;
    }

    public void setupPhone(String phoneNumber, int verifyCodeType) {
        this.phoneNumber = phoneNumber;
        this.verifyCodeType = verifyCodeType;
        hintText.set(context.getString(R.string.phone_code_hint, phoneNumber));
        codeError.set(false);
        sendVerifyCode();
    }

    public void bindNavigator(PhoneCodeNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object args) {}

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
        // Timer.cancel drops any scheduled tick. The task field is left as it is, and the next
        // startCountdown replaces it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((PhoneCodeNavigator) navigator);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        // The request carries the verify type, not a code. On success a toast is shown and the
        // countdown starts. On error the message is shown and resend is enabled again.
        userRepository.sendPhoneCode(context, new SmsCodeRequest(phoneNumber, verifyCodeType), new ApiCallbacks.OnLogoutDoneCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showCompleteToast(context, context.getString(R.string.send_code_success));
                startCountdown();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                enableResend();
            }
        });
    }

    /**
     * 提交验证码
     * @param verifyCode    用户输入验证码
     */
    public void submitCode(String verifyCode) {
        // Type 1 goes to login and types 2 and 3 go to bind. Any other value, including the -1 and
        // 0 defaults, sends nothing.
        if (1 == verifyCodeType) {
            loginWithCode(verifyCode);
        } else if (2 == verifyCodeType ||
                3 == verifyCodeType) {

            verifyForRegistration(verifyCode);
        }
    }

    private void verifyForRegistration(String verifyCode) {
        userRepository.bindAccount(context, new SmsCodeRequest(phoneNumber, verifyCode),
                new ApiCallbacks.OnBindDoneCallback() {
            @Override
            public void onSuccess() {
                codeError.set(false);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Only the stored local user changes: it is reloaded, given the verified phone
                    // number and saved before being passed to the navigator.
                    UserModel userModel = UserManager.getInstance().getUser(context);
                    userModel.setPhoneNumber(phoneNumber);
                    UserManager.getInstance().saveUser(context, userModel);
                    navigatorRef.get().onCodeVerified(userModel, verifyCodeType);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code 11007 only flags the input and shows no toast. Other codes clear the flag
                // and show the server message.
                if (11007 == code) {
                    codeError.set(true);
                } else {
                    codeError.set(false);
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showToast(code, message);
                    }
                }
            }
        });
    }

    private void loginWithCode(String verifyCode) {
        userRepository.loginByPhoneCode(context, new SmsCodeRequest(phoneNumber, verifyCode),
                new ApiCallbacks.UserCallback() {
                    @Override
                    public void onSuccess(UserModel currentUser) {
                        codeError.set(false);
                        // A successful call with a null user only clears the error flag and never
                        // notifies the navigator.
                        if (currentUser != null) {
                            UserManager.getInstance().saveLoginMode(context, LoginModeEnum.PHONE.getModeCode());
                            LoginLogic.getInstance().saveUserInfo(context, currentUser);
                            // The navigator hears of the login only after the health profile
                            // lookup finishes, whether it succeeds or fails.
                            checkPersonalArchives(currentUser);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        codeError.set(11007 == code);
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().showError(code, message);
                        }
                    }
                });
    }

    private static final String KEY_HAS_PERSONAL_ARCHIVES = "key_has_personal_archives";

    private void checkPersonalArchives(final UserModel user) {
        userRepository.fetchHealthProfile(context, new ApiCallbacks.ProgressCallback() {
            @Override
            public void onSuccess(HealthProfile model) {
                IPreference preference = IPreference.PreferenceFactory.create(context);
                // Stores the inverse of model.isAllEmpty(), so an all-empty profile records false.
                preference.put(KEY_HAS_PERSONAL_ARCHIVES, !model.isAllEmpty());
                notifyLoginSuccess(user);
            }

            @Override
            public void onError(int code, String message) {
                // A failed lookup still completes the login but leaves the stored flag untouched.
                notifyLoginSuccess(user);
            }
        });
    }

    private void notifyLoginSuccess(UserModel user) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onCodeVerified(user, verifyCodeType);
        }
    }

    /**
     * 重发验证码
     */
    public void resendCode() {
        // Stops any running countdown before requesting again. Resend stays disabled until the new
        // request fails or its countdown ends.
        cancelTimers();
        resendEnabled.set(false);
        sendVerifyCode();
    }

    private void cancelTimers() {
        // Also called from inside run() when the countdown ends. Cancelling a Timer from within
        // its own task lets that run finish and schedules nothing further.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    private void startCountdown() {
        cancelTimers();
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // each second: set countdown text
                    updateCountdown(--secondsLeft);
                    // time's over
                    if (secondsLeft < 1) {
                        // Worked example: the first tick runs at once and shows 59, and the
                        // sixtieth tick, 59 seconds later, shows 0. The count then resets to 60
                        // and enableResend replaces the text. This runs on the Timer's background
                        // thread.
                        secondsLeft = 60;
                        enableResend();
                        // cancel timer once finished
                        cancelTimers();
                    }
                }
            };
        }

        // cancelTimers above has cleared both, so a fresh task goes on a fresh timer; a scheduled
        // TimerTask cannot be scheduled again.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // With delay 0 and a period of 1000 ms, the first update lands immediately.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void updateCountdown(int seconds) {
        // Disabled again on every tick, so resend stays off while the count runs.
        resendEnabled.set(false);
        countdownText.set(context.getString(R.string.phone_code_text, seconds));
    }

    private void enableResend() {
        resendEnabled.set(true);
        countdownText.set(context.getString(R.string.resend_verification_code));
    }
}

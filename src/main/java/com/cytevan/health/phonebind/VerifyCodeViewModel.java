/*
 * Code step of the account flow. requestVerifyCode starts a 120-second countdown and asks the
 * repository to text a code to the stored phone. submit binds that phone with the typed code and
 * reports success to the LoginNavigator. A Timer ticks once a second on its own thread and posts
 * each update to a Handler, so the countdown fields change on the Handler's thread. init must run
 * first so that phone is set, and onDestroy cancels the timer.
 */
package com.cytevan.health.phonebind;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Handler;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.event.WatchCodeTextEvent;
import com.cytevan.health.login.LoginNavigator;
import com.cytevan.health.userlibrary.data.SmsCodeRequest;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定手机号第二步：手机号已注册时，发送验证码（120秒倒计时）并绑定
 */
public class VerifyCodeViewModel extends BaseViewModel {

    public final ObservableField<String> phoneText = new ObservableField<>();
    public final ObservableField<String> verifyCodeText = new ObservableField<>();
    /**
     * Starts false, which lets requestVerifyCode run and lets init set the send label.
     */
    public final ObservableField<Boolean> isCountDown = new ObservableField<>(false);
    /**
     * Holds the button label: the send text, the countdown text, or the resend text.
     */
    public final ObservableField<String> countDownValue = new ObservableField<>();

    private UserRepository repository;
    private WeakReference<LoginNavigator> navigatorRef;
    private String phone;
    private String appName;
    private Timer timer;
    /**
     * Decremented by each tick and reset to 120 in startCountDownTask.
     */
    private int countDownLength = 120;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * view model.
     */
    private Handler handler = new Handler();

    public VerifyCodeViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
        // The fragment enables the submit button from these events.
        verifyCodeText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventBus.getDefault().post(new WatchCodeTextEvent(verifyCodeText.get()));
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

    public void init(boolean isBindToWechat, String phone) {
        this.phone = phone;
        phoneText.set(context.getString(R.string.text_phone_number_string, phone));
        // Leaves the label alone during a running countdown, so calling init again mid-countdown
        // keeps the seconds shown.
        if (!Boolean.TRUE.equals(isCountDown.get())) {
            countDownValue.set(context.getString(R.string.send_verification_code));
        }
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void requestVerifyCode() {
        // A second request during the countdown is ignored, so this method sends at most one code
        // per countdown.
        if (!DeviceUtils.checkNetworkAndToast(context) || Boolean.TRUE.equals(isCountDown.get())) {
            return;
        }
        // The countdown starts before the send is answered and onError does not stop it, so the
        // resend label appears only after the full countdown.
        startCountDownTask();
        repository.sendPhoneCode(context, new SmsCodeRequest(phone), new ApiCallbacks.OnLogoutDoneCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, context.getString(R.string.send_verification_code_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void submit() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        // The typed code is sent with no local check; the repository's answer decides the outcome.
        repository.bindAccount(context, new SmsCodeRequest(phone, verifyCodeText.get()), new ApiCallbacks.OnBindDoneCallback() {
            @Override
            public void onSuccess() {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Success reports the phone as the id with true; errors only show a toast, and
                    // this class never calls onBindResult with false.
                    navigatorRef.get().onBindResult(phone, true);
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
            navigatorRef.get().setTopMargin(bottomHeight - keyboardHeight);
        }
    }

    public void onKeyBoardClose() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().resetTopMargin();
        }
    }

    private void startCountDownTask() {
        // Cancelling the previous timer keeps two tasks from decrementing the same counter.
        if (timer != null) {
            timer.cancel();
        }
        countDownLength = 120;
        isCountDown.set(true);
        timer = new Timer();
        // A delay of 0 runs the first tick at once, showing 120, and ticks then repeat every 1000
        // ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The field changes reach bound views, so they are posted to the Handler's thread
                // instead of running on the Timer thread.
                handler.post(() -> {
                    isCountDown.set(true);
                    // Post-decrement shows the current value and then lowers it. Ticks show 120
                    // down to 1, and the tick that shows 1 leaves 0, which ends the countdown.
                    countDownValue.set(context.getString(R.string.count_down, countDownLength--));
                    if (countDownLength < 1) {
                        timer.cancel();
                        isCountDown.set(false);
                        countDownValue.set(context.getString(R.string.resend_verification_code));
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        // This stops further ticks, but updates already posted to the Handler are not removed by
        // it.
        if (timer != null) {
            timer.cancel();
        }
        navigatorRef = null;
    }
}

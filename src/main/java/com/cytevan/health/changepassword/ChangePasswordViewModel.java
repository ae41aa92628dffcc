/*
 * Backs the change-password form. Data-bound fields hold the phone, the code and both new
 * passwords, and a one-second Timer drives the label of the send-code button. start fills the
 * phone from the signed-in user and resets the label. fetchVerifyCode starts the countdown and
 * asks the repository for an SMS code. onNextStep checks the two passwords through the view given
 * to attachView. Every edit of either password posts a WatchForgotEvent on the default EventBus.
 * onDestroy cancels the timer and drops the view, after which onNextStep returns at once.
 */
package com.cytevan.health.changepassword;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.event.WatchForgotEvent;
import com.cytevan.health.userlibrary.data.SmsCodeRequest;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码：手机号、验证码（120秒倒计时）、新密码与确认密码
 */
public class ChangePasswordViewModel extends BaseViewModel {

    public final ObservableField<String> phoneText = new ObservableField<>();
    public final ObservableField<String> verifyCodeText = new ObservableField<>();
    public final ObservableField<String> passwordText = new ObservableField<>();
    public final ObservableField<String> confirmPasswordText = new ObservableField<>();
    /**
     * Starts false, so start() shows the send label and fetchVerifyCode lets the first request
     * through.
     */
    public final ObservableField<Boolean> isCountDown = new ObservableField<>(false);
    /**
     * Holds the button label: the send text, the countdown, or the resend text.
     */
    public final ObservableField<String> countDownValue = new ObservableField<>();

    private UserRepository repository;
    /**
     * Held weakly so this model does not keep the screen alive; every read must check for null.
     */
    private WeakReference<ChangePasswordView> viewRef;
    private ImageView nextStepButton;
    private Timer timer;
    /**
     * Seconds left to show; reset to 120 each time a countdown starts.
     */
    private int countDownLength = 120;
    /**
     * Bound to the Looper of the constructing thread; timer ticks are posted through it.
     */
    private Handler handler = new Handler();

    public ChangePasswordViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
        // Every change of either password posts a WatchForgotEvent, so the fragment re-checks the
        // next-step button.
        Observable.OnPropertyChangedCallback watcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The event carries verifyCodeText and passwordText; the confirmation text is
                // never sent, even when its own change triggered the post.
                EventBus.getDefault().post(new WatchForgotEvent(verifyCodeText.get(), passwordText.get()));
            }
        };
        // Only the two password fields are watched, so editing the code alone posts nothing.
        passwordText.addOnPropertyChangedCallback(watcher);
        confirmPasswordText.addOnPropertyChangedCallback(watcher);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    /**
     * Replaces any earlier view; onDestroy clears it again.
     */
    public void attachView(ChangePasswordView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void start(Object o) {
        // With no signed-in user the phone field becomes an empty string, not null.
        UserModel user = BaseApplication.getInstance().getUserModel();
        phoneText.set(user != null ? user.getPhoneNumber() : "");
        // A countdown still running keeps its label across start calls.
        if (!Boolean.TRUE.equals(isCountDown.get())) {
            countDownValue.set(context.getString(R.string.send_verification_code));
        }
    }

    public void setNextStepButton(ImageView nextStepButton) {
        this.nextStepButton = nextStepButton;
    }

    public void fetchVerifyCode() {
        // Returns silently when checkNetworkAndToast reports false or a countdown is running, so
        // taps during the 120 seconds send no new request.
        if (!DeviceUtils.checkNetworkAndToast(context) || Boolean.TRUE.equals(isCountDown.get())) {
            return;
        }
        // The countdown begins before the request and neither callback stops it, so the button
        // stays locked for the full count whatever the result.
        startCountDownTask();
        // The phone field is passed through formatPhoneNumber before it goes into the request.
        repository.sendPhoneCode(context, new SmsCodeRequest(StringUtils.formatPhoneNumber(phoneText.get())),
                new ApiCallbacks.OnLogoutDoneCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(context, context.getString(R.string.send_verification_code_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The server's message is shown as it arrives.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The two new passwords must be equal. This version of the app has no password endpoint, so
     * nothing more is sent.
     */
    public void onNextStep() {
        // A view that was never attached, or has been collected, makes the check do nothing.
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        // A mismatch is reported only when the first password is non-empty. An empty first
        // password, or two equal ones, returns with no callback.
        if (!StringUtils.isEmpty(passwordText.get()) && !passwordText.get().equals(confirmPasswordText.get())) {
            viewRef.get().showNewPasswordIncorrect();
        }
    }

    private void startCountDownTask() {
        // Cancelling the previous timer keeps two tasks from counting down the same field.
        if (timer != null) {
            timer.cancel();
        }
        countDownLength = 120;
        isCountDown.set(true);
        timer = new Timer();
        // The first tick runs at once (delay 0), then every 1000 ms on the Timer's own background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posting to the handler moves the field updates and getString onto the
                // constructing thread.
                handler.post(() -> {
                    isCountDown.set(true);
                    // Post-decrement shows the value before lowering it. The first tick shows 120.
                    // When 1 is shown the counter drops to 0, so the resend label appears on the
                    // 120th tick, about 119 seconds after the tap.
                    countDownValue.set(context.getString(R.string.count_down, countDownLength--));
                    // After the last tick, cancel stops further runs and the button is freed for
                    // fetchVerifyCode.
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
        // Without the cancel, the Timer thread would keep posting ticks after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the reference makes onNextStep return immediately from now on.
        viewRef = null;
    }
}

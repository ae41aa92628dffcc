/*
 * Backs the new-phone step of changing a phone number. Every change to the phone field is posted
 * on the default EventBus. onNextStep checks the network and the input, formats the number and
 * asks the user repository whether an account already uses it. It then hands the answer and the
 * number to the page. The page is held weakly: setNavigator must run before setTitle or a check
 * result can reach it, and onDestroy drops it so that late callbacks do nothing.
 */
package com.cytevan.health.updatephone;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.event.WatchPhoneTextEvent;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 更换手机号第二步：输入新手机号，并检查它是否已被使用
 */
public class InputNewPhoneViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>();

    private UserRepository repository;
    private WeakReference<UpdatePhoneView> navigatorRef;
    private ImageView nextButton;

    public InputNewPhoneViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
        // The fragment enables the next-step button from these events.
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Posts on every change, including when the field is cleared, so the event's text
                // can be empty.
                EventBus.getDefault().post(new WatchPhoneTextEvent(phone.get()));
            }
        });
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // A navigator that is not an UpdatePhoneView throws ClassCastException here.
        navigatorRef = new WeakReference<>((UpdatePhoneView) navigator);
    }

    @Override
    public void start(Object o) {
    }

    public void setTitle(String title) {
        // Checking get() covers both a page that has been collected and a model that was never
        // attached.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showHeaderText(title, true);
        }
    }

    public void setNextButton(ImageView nextButton) {
        this.nextButton = nextButton;
    }

    public void onNextStep() {
        // Returns without a request when the network check fails or the field is empty.
        if (!DeviceUtils.checkNetworkAndToast(context) || StringUtils.isEmpty(phone.get())) {
            return;
        }
        // The formatted number is captured as final, so the callback passes on the same value that
        // was checked.
        final String phoneNumber = StringUtils.formatPhoneNumber(phone.get());
        repository.verifyAccount(context, phoneNumber, new ApiCallbacks.BooleanCallback() {
            @Override
            public void onSuccess(boolean isExisted) {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Passes the repository's answer along with the checked number; the page
                    // decides what happens next.
                    navigatorRef.get().onPhoneCheck(isExisted, phoneNumber);
                }
            }

            @Override
            public void onError(int code, String message) {
                // An error only shows its message as a short toast; the page is not told.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Repository callbacks that arrive after this find no page and skip onPhoneCheck.
        navigatorRef = null;
    }
}

/*
 * Backs the first step of changing the phone number: it holds the current number for data binding
 * and, through a weakly held UpdatePhoneView, sets the header and moves the flow on to entering a
 * new number. Calls made before setNavigator or after onDestroy do nothing.
 */
package com.cytevan.health.updatephone;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * 更换手机号第一步：显示当前手机号
 */
public class OldPhoneViewModel extends BaseViewModel {

    public final ObservableField<String> phoneText = new ObservableField<>();

    private WeakReference<UpdatePhoneView> navigatorRef;

    public OldPhoneViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException unless the navigator is an UpdatePhoneView.
        navigatorRef = new WeakReference<>((UpdatePhoneView) navigator);
    }

    @Override
    public void start(Object o) {
    }

    public void setPhoneNumber(String phone) {
        phoneText.set(phone);
    }

    public void setTitle(String title) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showHeaderText(title, true);
        }
    }

    public void onUpdateClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showInputNewPhone();
        }
    }

    @Override
    public void onDestroy() {
        navigatorRef = null;
    }
}

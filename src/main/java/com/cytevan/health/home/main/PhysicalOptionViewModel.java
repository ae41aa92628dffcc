package com.cytevan.health.home.main;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.data.PhysicalTagOptionModel;

import java.lang.ref.WeakReference;

public class PhysicalOptionViewModel extends BaseViewModel {

    private WeakReference<MainNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        // The navigator must be a MainNavigator, or the cast throws ClassCastException.
        bindNavigator((MainNavigator) navigator);
    }

    @Override
    public void start(Object data) {
        PhysicalTagOptionModel optionModel = (PhysicalTagOptionModel) data;
        bindOption(optionModel);
    }

    @Override
    public void onDestroy() {
        if (null != navigator) {
            // After this, selectOption does nothing.
            navigator = null;
        }
    }

    public PhysicalOptionViewModel(Context context) {
        super(context);
    }

    public void bindOption(PhysicalTagOptionModel optionModel) {

    }

    public void selectOption(PhysicalTagOptionModel optionModel) {
        // Skips the callback once onDestroy has cleared the reference or the navigator has been
        // collected.
        if (null != navigator && null != navigator.get()) {
            navigator.get().onPhysicalOptionSelected(optionModel);
        }
    }

    public void bindNavigator(MainNavigator mainNavigator) {
        navigator = new WeakReference<>(mainNavigator);
    }

    public void resetOption(PhysicalTagOptionModel optionModel) {

    }
}

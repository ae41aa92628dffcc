package com.cytevan.health.personalization;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.PreferenceItem;

import java.lang.ref.WeakReference;

/**
 * Shared view model for all grid items: it holds the option currently being bound in an observable
 * field and forwards taps to the navigator. The navigator is held weakly, so this object does not
 * keep the activity alive.
 */
public class SpecialTagOptionViewModel extends BaseViewModel {
    private WeakReference<SpecialTagNavigator> navigatorRef;

    public final ObservableField<PreferenceItem> selectedOption = new ObservableField<>();

    public void bindNavigator(SpecialTagNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object object) {

    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((SpecialTagNavigator) navigator);
    }

    public SpecialTagOptionViewModel(Context context) {
        super(context);
    }

    public void setSelectedOption(PreferenceItem option) {
        selectedOption.set(option);
    }

    public void dispatchOptionSelected(PreferenceItem option) {
        // A tap is dropped when no navigator was bound, after onDestroy, or once the activity has
        // been collected.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onOptionSelected(option);
        }
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}

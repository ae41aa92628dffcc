/*
 * Holds one brewing step text for data binding. start casts its argument to String and passes it
 * to setStep, which updates the observable field.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

/**
 * Shared view model of the brewing step rows; it holds the step bound last.
 */
public class BrewingStepsViewModel extends BaseViewModel {

    public final ObservableField<String> step = new ObservableField<>();

    public BrewingStepsViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object intent) {
        // An argument that is not a String throws ClassCastException here; null is accepted and
        // clears the step.
        setStep((String) intent);
    }

    public void setStep(String step) {
        this.step.set(step);
    }

    @Override
    public void onDestroy() {
    }
}

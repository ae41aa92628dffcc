/*
 * Row-level view model for one plan in the doing-fitness list. attachNavigator stores a
 * FitnessNavigator, and requestCancel, requestTimePicker and requestDetail pass the tapped plan to
 * that navigator's dialog or detail method. The navigator is held weakly, so a request does
 * nothing before attachNavigator runs or after the navigator is collected.
 */
package com.cytevan.health.library.fitness.history.fitnessing;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

import java.lang.ref.WeakReference;

/**
 * @description Fitness list item action
 */
public class FitnessActionViewModel extends BaseViewModel {

    private WeakReference<FitnessNavigator> navigatorRef;

    /**
     * Casts to FitnessNavigator, so any other Navigator throws ClassCastException.
     */
    @Override
    public void setNavigator(Navigator baseNavigator) {
        attachNavigator((FitnessNavigator) baseNavigator);
    }

    @Override
    public void start(Object data) {
        // data must be a FitnessPlanModel or null; any other type throws ClassCastException.
        startItem((FitnessPlanModel) data);
    }

    public FitnessActionViewModel(Context context) {
        super(context);
    }

    public void startItem(FitnessPlanModel item) {

    }

    public void attachNavigator(FitnessNavigator navigator) {
        // Replaces any earlier navigator, and the weak reference does not keep it from being
        // collected.
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }

    public void requestCancel(FitnessPlanModel item) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showCancelDialog(item);
        }
    }

    public void requestTimePicker(FitnessPlanModel item){
        if(navigatorRef != null && navigatorRef.get() != null){
            navigatorRef.get().showTimePicker(item);
        }
    }

    public void requestDetail(FitnessPlanModel item){
        if(navigatorRef != null && navigatorRef.get() != null){
            navigatorRef.get().openDetail(item);
        }
    }

}

/*
 * Holds a view model for a plan's signed details. start casts its argument to
 * FitnessDetailSignedModel and hands it to loadSignedDetail. The navigator is kept only through a
 * weak reference, which onDestroy drops.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSignedModel;

import java.lang.ref.WeakReference;

public class FitnessDetailSignedViewModel extends BaseViewModel {

    /**
     * Weak, so this view model does not keep the navigator reachable; get() yields null once the
     * navigator has been collected.
     */
    private WeakReference<FitnessDetailNavigator> navigatorRef;

    public FitnessDetailSignedViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException for a navigator that is not a FitnessDetailNavigator.
        attachNavigator((FitnessDetailNavigator) navigator);
    }

    public void attachNavigator(FitnessDetailNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object signedModel) {
        loadSignedDetail((FitnessDetailSignedModel) signedModel);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef =  null;
        }
    }

    public void loadSignedDetail(FitnessDetailSignedModel signedDetail) {

    }

    public void refreshSignedDetail(FitnessDetailSignedModel signedDetail) {

    }
}

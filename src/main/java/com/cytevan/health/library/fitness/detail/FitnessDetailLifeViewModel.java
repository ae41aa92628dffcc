/*
 * View model for life items, with the same shape as the ingredient one: a weakly held navigator,
 * casts in start and setNavigator from the base class's untyped parameters, and an onDestroy that
 * clears the reference.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailLifeModel;

import java.lang.ref.WeakReference;

/**
 * 生活调理viewModel。
 */

public class FitnessDetailLifeViewModel extends BaseViewModel {

    /**
     * A WeakReference does not stop the navigator from being collected. It is null before
     * attachNavigator and after onDestroy.
     */
    private WeakReference<FitnessDetailNavigator> navigatorRef;

    public FitnessDetailLifeViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object object) {
        this.startItem((FitnessDetailLifeModel) object);
    }

    public void startItem(FitnessDetailLifeModel lifeModel) {

    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException unless the navigator is a FitnessDetailNavigator.
        this.attachNavigator((FitnessDetailNavigator)navigator);
    }

    public void attachNavigator(FitnessDetailNavigator navigator) {
        this.navigatorRef = new WeakReference<FitnessDetailNavigator>(navigator);
    }

    public void openDetail(FitnessDetailLifeModel lifeModel) {

    }

}

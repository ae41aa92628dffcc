/*
 * Handles the rows of the plan list and passes a tapped plan on to a navigator held only weakly.
 * The navigator reference is static, so binding through any instance replaces it for all rows.
 * onDestroy on any instance also clears it for all of them.
 */
package com.cytevan.health.library.fitness.startup;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

import java.lang.ref.WeakReference;

/**
 * Fitness plan list item.
 *
 */
public class FitnessListItemViewModel extends BaseViewModel {

    /**
     * Static, so every instance shares the navigator bound last.
     */
    private static WeakReference<FitnessListNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((FitnessListNavigator) navigator);
    }

    /**
     * Casts the argument to a plan and passes it to handleItem, which does nothing.
     */
    @Override
    public void start(Object object) {
        handleItem((FitnessCourseModel) object);
    }

    public FitnessListItemViewModel(Context context) {
        super(context);
    }

    public void bindNavigator(FitnessListNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * Pass the clicked plan to the navigator.
     *
     * @param plan the plan value
     */
    public void navigateToPlan(FitnessCourseModel plan) {
        // Does nothing when no navigator is bound or it has been garbage-collected.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onPlanItemClick(plan);
        }
    }

    /**
     * Handle the target item .
     *
     * @param item the item value
     */
    public void handleItem(FitnessCourseModel item) {
        // Leave blank
    }
}

/*
 * View model for ingredient items that holds its navigator only through a WeakReference, so it
 * does not keep the navigator reachable. start and setNavigator adapt the base class's untyped
 * calls by casting to this screen's types, and onDestroy drops the reference.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel;

import java.lang.ref.WeakReference;

/**
 * 草药原料viewModel。
 */

public class FitnessDetailHerbIngredientViewModel extends BaseViewModel {

    /**
     * Null until a navigator is attached, and null again after onDestroy.
     */
    private WeakReference<FitnessDetailNavigator> navigatorRef;

    public FitnessDetailHerbIngredientViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object object) {
        this.startItem((FitnessDetailHerbIngredientModel) object);
    }

    public void startItem(FitnessDetailHerbIngredientModel ingredientModel) {

    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException for a navigator that is not a FitnessDetailNavigator.
        this.attachNavigator((FitnessDetailNavigator)navigator);
    }

    public void attachNavigator(FitnessDetailNavigator navigator) {
        this.navigatorRef = new WeakReference<FitnessDetailNavigator>(navigator);
    }

    public void openDetail(FitnessDetailHerbIngredientModel ingredientModel) {

    }
}

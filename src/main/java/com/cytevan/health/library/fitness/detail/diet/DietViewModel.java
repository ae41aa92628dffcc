/*
 * Backs the diet screen. It holds the repository given at construction and a weak link to its
 * DietNavigator, and selectVegetable forwards a chosen vegetable to that navigator. start casts
 * its argument to FitnessModelPlaceholder for loadPlaceholder.
 */
package com.cytevan.health.library.fitness.detail.diet;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;
import com.cytevan.health.library.fitness.data.FitnessModelPlaceholder;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;

import java.lang.ref.WeakReference;

public class DietViewModel extends BaseViewModel {

    /**
     * Per instance, so each DietViewModel holds its own navigator. Attaching replaces it for this
     * instance only, and onDestroy clears it for this instance only.
     */
    private WeakReference<DietNavigator> navigatorRef;

    private FitnessDataRepository fitnessRepository;

    public DietViewModel(Context context, FitnessDataRepository fitnessRepository) {
        super(context);
        this.fitnessRepository = fitnessRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // A navigator that is not a DietNavigator throws ClassCastException here.
        attachNavigator((DietNavigator) navigator);
    }

    public void attachNavigator(DietNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object placeholder) {
        loadPlaceholder((FitnessModelPlaceholder) placeholder);
    }

    public void loadPlaceholder(FitnessModelPlaceholder placeholder) {

    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // After this, selectVegetable does nothing until a navigator is attached again.
            navigatorRef = null;
        }
    }

    public void selectVegetable(FitnessDetailVegetableModel vegetableModel) {
        // Skipped when no navigator is attached or it has been collected. The vegetable is passed
        // through unchanged, null included.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onVegetableClick(vegetableModel);
        }
    }
}

/*
 * Serves as the presenter bound to each diet row. start casts its argument to
 * FitnessDetailDietModel and passes it to loadDiet; no navigator is kept, so setNavigator and
 * onDestroy do nothing.
 */
package com.cytevan.health.library.fitness.detail.diet;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;

public class DietItemViewModel extends BaseViewModel {

    public DietItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object dietModel) {
        loadDiet((FitnessDetailDietModel) dietModel);
    }

    public void loadDiet(FitnessDetailDietModel dietModel) {

    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void onDestroy() {

    }
}

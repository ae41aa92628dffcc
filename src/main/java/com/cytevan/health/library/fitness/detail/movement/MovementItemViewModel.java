/*
 * Presenter shared by the gym movement rows. start casts its data to FitnessDetailGYMModel and
 * passes it to loadItem, so callers must pass that type or null. Extending the raw BaseViewModel
 * leaves data and navigator untyped.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;

public class MovementItemViewModel extends BaseViewModel {

    public MovementItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void start(Object data) {
        FitnessDetailGYMModel model = (FitnessDetailGYMModel) data;
        loadItem(model);
    }

    public void loadItem(FitnessDetailGYMModel model) {

    }


    @Override
    public void onDestroy() {

    }
}

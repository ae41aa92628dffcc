/*
 * Screen-level view model for the gym movement page, created with the activity as context and kept
 * in a ViewModelHolder; its navigator, start and destroy methods have empty bodies.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

public class MovementViewModel extends BaseViewModel<Object, Navigator>{
    public MovementViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void start(Object data) {

    }

    @Override
    public void onDestroy() {

    }
}

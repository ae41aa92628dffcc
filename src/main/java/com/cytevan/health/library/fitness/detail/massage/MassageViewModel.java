/*
 * Screen-level view model for the massage page, created with the activity as context and kept in a
 * ViewModelHolder; its navigator, start and destroy methods have empty bodies.
 */
package com.cytevan.health.library.fitness.detail.massage;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

public class MassageViewModel extends BaseViewModel<Object, Navigator>{
    public MassageViewModel(Context context) {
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

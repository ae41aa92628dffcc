/*
 * Presenter bound to each massage row. start casts its data to FitnessDetailMassageModel and
 * passes it to loadItem, so callers must pass that type or null. In this package one instance is
 * shared by every row of the adapter it is given to.
 */
package com.cytevan.health.library.fitness.detail.massage;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

public class MassageItemViewModel extends BaseViewModel{

    public MassageItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void start(Object data) {
        FitnessDetailMassageModel model = (FitnessDetailMassageModel) data;
        loadItem(model);
    }

    public void loadItem(FitnessDetailMassageModel model) {

    }

    @Override
    public void onDestroy() {

    }
}

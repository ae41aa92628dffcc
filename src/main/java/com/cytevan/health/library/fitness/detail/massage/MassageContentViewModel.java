/*
 * View model for a single massage content entry. start casts its argument to
 * FitnessDetailMassageContentModel before handing it to loadContent, so callers must pass that
 * type or null.
 */
package com.cytevan.health.library.fitness.detail.massage;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

public class MassageContentViewModel extends BaseViewModel{


    /**
     * Passes a null context to the base view model; the constructor is protected, so only this
     * package or subclasses create one.
     */
    protected MassageContentViewModel() {
        super(null);
    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void start(Object data) {
        FitnessDetailMassageModel.FitnessDetailMassageContentModel model =
                (FitnessDetailMassageModel.FitnessDetailMassageContentModel) data;
        loadContent(model);
    }

    @Override
    public void onDestroy() {

    }

    public void loadContent(FitnessDetailMassageModel.FitnessDetailMassageContentModel model) {

    }
}

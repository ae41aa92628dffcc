/*
 * Provides a BaseViewModel whose lifecycle overrides and illness-update handler take no action.
 * Its protected constructor passes a null context to the base class.
 */
package com.cytevan.health.tealibrary.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.IllnessModel2;

/**
 * Home view model placeholder.
 */
public class HomePlaceholderViewModel extends BaseViewModel {

    /**
     * Handle illness data update action.
     */
    public void handleDataUpdate(IllnessModel2 illness) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setNavigator(Navigator navigator) {

    }

    @Override
    public void start(Object object) {

    }

    protected HomePlaceholderViewModel() {
        super(null);
    }

}

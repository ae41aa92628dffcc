/*
 * Presenter of the recommend-reasons page whose lifecycle methods are all empty. It keeps no page
 * reference and loads nothing, so start and onDestroy may be called in any order.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

/**
 * Presenter of the recommend reasons page.
 */
public class RecommendViewModel extends BaseViewModel {

    public RecommendViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object intent) {
    }

    @Override
    public void onDestroy() {
    }
}

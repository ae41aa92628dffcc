/*
 * Passes a recommended content item to the bound HomeNavigator through showRecommendContent. The
 * navigator is held weakly, and the call is skipped when it is unbound or collected. Starting and
 * destroying this view model do nothing.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.RecommendContentModel;

import java.lang.ref.WeakReference;

public class RecommendContentViewModel extends BaseViewModel {

    private WeakReference<HomeNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        // Only a HomeNavigator is accepted; any other Navigator type fails the cast.
        bindNavigator((HomeNavigator) navigator);
    }

    public RecommendContentViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object object) {

    }

    public void bindNavigator(HomeNavigator navigator) {
        navigatorRef = new WeakReference<HomeNavigator>(navigator);
    }

    public void showRecommendContent(RecommendContentModel content) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showContentItem(content);
        }
    }


    @Override
    public void onDestroy() {

    }

}

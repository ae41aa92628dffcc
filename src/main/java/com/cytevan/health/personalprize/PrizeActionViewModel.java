/*
 * Forwards prize and address taps from list items to a PersonalPrizeNavigator held through a weak
 * reference, so the view model does not keep the screen alive. Each tap method does nothing if no
 * navigator was attached, if onDestroy has cleared it, or if it has been collected. start is
 * empty, so this class loads no data.
 */
package com.cytevan.health.personalprize;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.PrizeModel;

import java.lang.ref.WeakReference;

/**
 * @desc 奖品点击事件ViewModel
 */
public class PrizeActionViewModel extends BaseViewModel {

    private Context context;

    private WeakReference<PersonalPrizeNavigator> navigatorRef;

    public PrizeActionViewModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Any Navigator passed here is cast, so a navigator that isn't a PersonalPrizeNavigator
        // throws ClassCastException.
        attachNavigator((PersonalPrizeNavigator) navigator);
    }

    public void attachNavigator(PersonalPrizeNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object o) {

    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // Dropping the reference makes every later tap a no-op.
            navigatorRef = null;
        }
    }

    public void onPrizeClick(PrizeModel prizeModel) {
        if (navigatorRef != null) {
            PersonalPrizeNavigator navigator = navigatorRef.get();
            if (navigator != null) {
                navigator.onPrizeClick(prizeModel);
            }
        }
    }

    public void onAddressClick(PrizeModel prizeModel) {
        if (navigatorRef != null) {
            PersonalPrizeNavigator navigator = navigatorRef.get();
            if (navigator != null) {
                navigator.onAddressClick(prizeModel);
            }
        }
    }
}

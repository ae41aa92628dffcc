/*
 * Holds one introduction row for data binding. start casts its argument to IntroItemModel and
 * stores it in the observable field, from which bound views read the row's view type and expanded
 * flag.
 */
package com.cytevan.health.tealibrary.detail.introduction;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

/**
 * Shared view model of the introduction rows; it holds the row bound last.
 */
public class IntroViewModel extends BaseViewModel {

    public final ObservableField<IntroItemModel> item = new ObservableField<>();

    public IntroViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object intent) {
        // An argument that is not an IntroItemModel throws ClassCastException.
        onBindItem((IntroItemModel) intent);
    }

    public void onBindItem(IntroItemModel item) {
        this.item.set(item);
    }

    @Override
    public void onDestroy() {
    }
}

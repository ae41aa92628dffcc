/*
 * Item-level view model for tea cells that relays a tea's change to the weakly held
 * InterestTeaNavigator; start casts its data and passes it to selectTea.
 */
package com.cytevan.health.mine.interest.tea;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaItemModel;

import java.lang.ref.WeakReference;

public class TeaItemViewModel extends BaseViewModel {

    /**
     * Weak, so this object does not keep the navigator reachable; stays null until a navigator is
     * bound.
     */
    private WeakReference<InterestTeaNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException unless the navigator is an InterestTeaNavigator.
        bindNavigator((InterestTeaNavigator) navigator);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Do something before start.
     *
     * @param data the data to be initialized, could be null.
     */
    @Override
    public void start(Object data) {
        // data must be a TeaItemModel or null; any other type throws ClassCastException.
        TeaItemModel item = (TeaItemModel) data;
        selectTea(item);
    }

    public TeaItemViewModel(Context context) {
        super(context);
    }

    public void bindNavigator(InterestTeaNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    public void forwardToNavigator(TeaItemModel item) {
        // Skipped when no navigator is bound or it has been collected; otherwise the item goes to
        // onTeaChanged, which InterestTeaActivity forwards to the fragment's toggleTea.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onTeaChanged(item);
        }
    }

    public void selectTea(TeaItemModel item) {

    }

    public void deselectTea(TeaItemModel item) {

    }

}

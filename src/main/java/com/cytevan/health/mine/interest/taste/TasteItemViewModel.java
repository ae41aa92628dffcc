/*
 * Item-level view model for the taste list: it holds a TasteNavigator weakly and relays a single
 * item's change to it, and start passes its data on to selectItem.
 */
package com.cytevan.health.mine.interest.taste;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.PreferenceItem;

import java.lang.ref.WeakReference;

/**
 * 客户端口味的每一个item
 */

public class TasteItemViewModel extends BaseViewModel {

    /**
     * Weak, so this object does not keep the navigator reachable; stays null until bindNavigator
     * or setNavigator runs.
     */
    private WeakReference<TasteNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException unless the navigator is a TasteNavigator.
        bindNavigator((TasteNavigator) navigator);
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
        // data must be a PreferenceItem or null; any other type throws ClassCastException.
        PreferenceItem item = (PreferenceItem) data;
        selectItem(item);
    }

    public TasteItemViewModel(Context context) {
        super(context);
    }

    public void bindNavigator(TasteNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    public void forwardToNavigator(PreferenceItem item) {
        // Does nothing when no navigator was bound or the referenced one has been garbage
        // collected.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onItemChanged(item);
        }
    }

    public void selectItem(PreferenceItem item) {
    }

    public void deselectItem(PreferenceItem item) {
    }

}

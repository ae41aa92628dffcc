/*
 * Item view model given to the search adapter; it forwards a row tap to a navigator that it holds
 * only through a weak reference, so it does not keep the fragment alive. Its load, bind and
 * destroy hooks are empty.
 */
package com.cytevan.health.tealibrary.fullwiki;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

import java.lang.ref.WeakReference;

/**
 * full search item viewModel
 */

public class FullSearchItemViewModel extends BaseViewModel {

    private WeakReference<FullSearchItemNavigator> navigatorRef;

    public FullSearchItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator presenterNavigator) {
        // A navigator that does not implement FullSearchItemNavigator makes this cast throw.
        setNavigatorRef((FullSearchItemNavigator) presenterNavigator);
    }

    @Override
    public void start(Object model) {
        loadItem(((HomeSearchItem) model));
    }

    public void setNavigatorRef(FullSearchItemNavigator itemNavigator) {
        navigatorRef = new WeakReference<>(itemNavigator);
    }

    public void loadItem(HomeSearchItem item) {
    }

    public void onItemBound(HomeSearchItem item) {

    }

    public void notifyItemClicked(HomeSearchItem item) {
        // Taps that come before a navigator is set, or after it has been garbage-collected, are
        // silently dropped.
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        navigatorRef.get().onSearchItemClick(item);
    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Shared view model for selection list rows; a row click goes through onItemClick to the weakly
 * held SelectionsNavigator and is dropped once onDestroy clears the reference or the navigator is
 * collected.
 */
package com.cytevan.health.tealibrary.selection;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaArticleModel;

import java.lang.ref.WeakReference;

public class SelectionItemViewModel extends BaseViewModel {

    private WeakReference<SelectionsNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((SelectionsNavigator) navigator);
    }

    @Override
    public void start(Object data) {
        bindItem((TeaArticleModel) data);
    }

    public SelectionItemViewModel(Context context) {
        super(context);
    }

    public void attachNavigator(SelectionsNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            this.navigator = null;
        }
    }

    public void onItemClick(TeaArticleModel selection) {
        // The clicked selection is passed on unchanged; the navigator decides what opening it
        // means.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onSelectionClicked(selection);
        }
    }

    public void bindItem(TeaArticleModel selection) {
    }

}

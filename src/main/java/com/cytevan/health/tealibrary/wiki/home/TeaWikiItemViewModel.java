/*
 * Row view model for the item list: it exposes the bound TeaEntity through an observable field and
 * passes a tapped item to a weakly held TeaWikiHomeNavigator.
 */
package com.cytevan.health.tealibrary.wiki.home;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaEntity;

import java.lang.ref.WeakReference;

public class TeaWikiItemViewModel extends BaseViewModel {

    private WeakReference<TeaWikiHomeNavigator> navigator;
    public ObservableField<TeaEntity> item = new ObservableField<>();

    public TeaWikiItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object param) {

    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.attachNavigator((TeaWikiHomeNavigator) navigator);
    }

    public void attachNavigator(TeaWikiHomeNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    /**
     * TeaWikiItemAdapter sets this for each row before the row is bound, so the field holds the
     * most recently bound item.
     */
    public void setItem(TeaEntity item) {
        this.item.set(item);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    /**
     * 选择详情
     */
    public void selectItem(TeaEntity item) {
        // The tap is dropped once onDestroy has cleared the reference or the navigator has been
        // collected.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onItemSelected(item);
        }
    }

}

/*
 * Row view model for the category list: it holds the category being bound in an observable field
 * for the layout, and passes a tapped row to a TeaWikiHomeNavigator held through a weak reference.
 */
package com.cytevan.health.tealibrary.wiki.home;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;

import java.lang.ref.WeakReference;

public class TeaWikiCategoryViewModel extends BaseViewModel {

    /**
     * Held weakly so this view model does not keep the navigator, such as the host activity, from
     * being garbage collected.
     */
    private WeakReference<TeaWikiHomeNavigator> navigator;
    public ObservableField<TeaCategoryModel> category = new ObservableField<>();

    public TeaWikiCategoryViewModel(Context context) {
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

    public void setCategory(TeaCategoryModel category) {
        this.category.set(category);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    /**
     * 选择类别
     */
    public void selectCategory(TeaCategoryModel category) {
        // Both checks are needed because onDestroy nulls the reference and its target may already
        // be collected; in either case the tap is dropped.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onCategorySelected(category);
        }
    }

}

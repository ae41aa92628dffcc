/*
 * Holds the category being bound as an observable field and forwards category taps to an
 * IllnessWikiNavigator. The navigator is held weakly, set through attachNavigator or setNavigator,
 * and dropped in onDestroy, after which taps are ignored.
 */
package com.cytevan.health.illness.wiki.home;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessCategoryModel;

import java.lang.ref.WeakReference;

/**
 * ViewModel class for the IllnessWikiCategoryItem containing this category's data and behavior.
 *
 * @see com.cytevan.health.illness.data.IllnessCategoryModel
 * @see IllnessWikiHomeViewModel
 */
public class IllnessWikiCategoryViewModel extends BaseViewModel {

    /**
     * Written by the adapter through setSelectedCategory for each bound row.
     */
    public ObservableField<IllnessCategoryModel> selectedCategory = new ObservableField<>();

    private WeakReference<IllnessWikiNavigator> navigatorRef;

    public IllnessWikiCategoryViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object object) {
        // empty implementation
    }

    public void attachNavigator(IllnessWikiNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    public void setSelectedCategory(IllnessCategoryModel model) {
        selectedCategory.set(model);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessWikiNavigator) navigator);
    }

    /**
     * Does nothing when no navigator was attached, it was cleared in onDestroy, or it has been
     * garbage-collected, so such a tap is silently dropped.
     */
    public void selectCategory(IllnessCategoryModel category) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onCategoryClicked(category);
        }
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }
}

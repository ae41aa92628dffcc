/*
 * One view model shared by every row. It holds a weak reference to the navigator, and
 * onItemClicked forwards the clicked model to it. start() casts its argument to SymptomTeaModel
 * and passes it to loadItem, whose body is empty.
 */
package com.cytevan.health.tealibrary.symptomtea;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;

import java.lang.ref.WeakReference;

/**
 * 症状下茶疗列表的 Item 对应的 ViewModel。
 */
public class SymptomTeaItemViewModel extends BaseViewModel {

    /**
     * Held weakly so the rows don't keep the host screen alive.
     */
    private WeakReference<SymptomTeaNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((SymptomTeaNavigator) navigator);
    }

    @Override
    public void start(Object argument) {
        loadItem((SymptomTeaModel) argument);
    }

    public SymptomTeaItemViewModel(Context context) {
        super(context);
    }

    public void bindNavigator(SymptomTeaNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    public void loadItem(SymptomTeaModel item) {
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * Item 被点击，通知宿主页面打开该 Item 对应的茶疗页面。
     * @param item item 对应的数据 {@link SymptomTeaModel}。
     */
    public void onItemClicked(SymptomTeaModel item) {
        // Clicks after onDestroy, or after the navigator has been collected, are dropped.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onSymptomSelected(item);
        }
    }

}

package com.cytevan.health.home.main;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.data.HotNewsModel;

import java.lang.ref.WeakReference;

public class HotNewsItemViewModel extends BaseViewModel {

    /**
     * Held weakly so this item never keeps the navigator alive.
     */
    private WeakReference<Navigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object o) {
        // Expects a HotNewsModel; any other type throws ClassCastException.
        HotNewsModel hotNews = (HotNewsModel) o;
        setHotNews(hotNews);
    }

    @Override
    public void onDestroy() {

    }

    public void setHotNews(HotNewsModel hotNews) {

    }

    public HotNewsItemViewModel(Context context) {
        super(context);
    }
}

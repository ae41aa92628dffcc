package com.cytevan.health.base.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.cytevan.health.base.contract.Navigator;

public abstract class BaseViewModel<T, N extends Navigator> extends BaseObservable {

    protected Context context;

    public BaseViewModel(Context context) {
        // Only the application context is kept, so the view model holds no Activity. The context
        // passed in must not be null.
        this.context = context.getApplicationContext();
    }

    /**
     * 在运行时动态设置导航器
     */
    public abstract void setNavigator(N navigator);

    /**
     * T is whatever argument the subclass needs to start.
     */
    public abstract void start(T intent);

    public abstract void onDestroy();

    /**
     * Override to refresh data in subclass
     */
    public void onRefreshData() {

    }

    /**
     * Override to load more data in subclass
     */
    public void onLoadMoreData() {

    }
}

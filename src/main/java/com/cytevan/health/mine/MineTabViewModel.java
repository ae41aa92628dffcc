/*
 * Observable view model for the tabs of the older mine page. selectTab passes the index on to
 * MineFragmentListener.selectTab and does nothing when no listener has been set.
 */
package com.cytevan.health.mine;

import android.databinding.BaseObservable;

import com.cytevan.health.data.MineTabModel;

/**
 * 旧版"我的"页面分页标签的ViewModel，点击标签时通知页面切换
 */
public class MineTabViewModel extends BaseObservable {

    private MineFragmentListener listener;
    private MineTabModel tabModel;

    public void setListener(MineFragmentListener listener) {
        this.listener = listener;
    }

    public void setTabModel(MineTabModel tabModel) {
        this.tabModel = tabModel;
    }

    public void selectTab(int index) {
        if (listener != null) {
            listener.selectTab(index);
        }
    }
}

/*
 * Delays a subclass's data loading until two things are true: the fragment's view exists, and
 * setUserVisibleHint has reported it visible. These can happen in either order. Both flags feed
 * checkAndLoad, which calls lazyLoad once and then clears both, so a later load needs a new view
 * and a new visible hint.
 */
package com.cytevan.health.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.viewmodel.BaseViewModel;

/**
 * 懒加载基类
 *  利用setUserVisibleHint回调，在方法中判断是否可以加载数据
 */
public abstract class BaseLazyLoadFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    private boolean userVisible;
    private boolean viewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        checkAndLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        if (isFragmentVisible) {
            userVisible = true;
            checkAndLoad();
            return;
        }
        // Becoming invisible only clears the flag and never triggers a load.
        userVisible = false;
    }

    /**
     * fragment 可见时候并不代表view可以使用（view.getViewById）
     */
    private void checkAndLoad() {
        // If the hint came first, loading waits for onViewCreated; if the view came first, the
        // later visible hint triggers it.
        if (viewCreated && userVisible) {
            lazyLoad();

            // 重置状态，避免重复加载
            viewCreated = false;
            userVisible = false;
        }
    }

    /**
     *  子类实现，页面可见且视图创建后调用的方法
     */
    public abstract void lazyLoad();
}

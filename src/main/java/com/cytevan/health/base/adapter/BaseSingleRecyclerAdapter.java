/*
 * Completes the data-binding adapter for lists whose rows all use one layout, given at
 * construction, and looks items up directly in the adapter's list.
 */
package com.cytevan.health.base.adapter;

import android.support.annotation.LayoutRes;

/**
 * 单类型item列表数据
 */
public abstract class BaseSingleRecyclerAdapter<T, VM> extends BaseRecyclerAdapter<T, VM> {

    private final int layoutId;

    public BaseSingleRecyclerAdapter(@LayoutRes int layoutId, VM viewModel, int viewModelVariableId, int objVariableId) {
        super(viewModel, viewModelVariableId, objVariableId);
        this.layoutId = layoutId;
    }

    @Override
    protected T getObjForPosition(int position) {
        // Returns null instead of throwing when the list is null or the index is at or past its
        // end.
        return mData != null && mData.size() > position ? mData.get(position) : null;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

}

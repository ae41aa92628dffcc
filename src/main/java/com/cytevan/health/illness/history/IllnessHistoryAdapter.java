/*
 * Binds history records to list rows through one item view model shared by every row. The base
 * adapter gets the illness_history_item layout together with that view model and the binding ids
 * for the view model and the item. setItemValue casts each data object to IllnessHistoryModel and
 * stores it in the view model, which also receives the navigator so rows can open reports.
 */
package com.cytevan.health.illness.history;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessHistoryModel;

/**
 * <p>
 * 描述:小病自诊历史记录适配器
 * <p>
 */
public class IllnessHistoryAdapter extends BaseSingleRecyclerAdapter {

    private IllnessHistoryItemViewModel viewModel;
    private IllnessHistoryNavigator navigator;
    private Context context;

    public IllnessHistoryAdapter(Context context, IllnessHistoryItemViewModel viewModel, IllnessHistoryNavigator navigator) {
        super(R.layout.illness_history_item, viewModel, IllnessBindingIds.viewModel, IllnessBindingIds.item);
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.viewModel.setHistoryNavigator(navigator);
        this.context = context;
    }

    protected void bindModel(IllnessHistoryModel model) {
        viewModel.selectRecord(model);
    }

    @Override
    protected void setItemValue(Object data) {
        bindModel((IllnessHistoryModel) data);
    }
}

/*
 * Binds each history row of the physique_history_item layout through one shared item view model.
 * That view model also holds the navigator that handles taps on a row.
 */
package com.cytevan.health.library.questionnaire.history;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.questionnaire.BR;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

/**
 * 体质测试历史适配器
 */
public class PhysiqueHistoryAdapter extends BaseSingleRecyclerAdapter {

    private PhysiqueHistoryNavigator listener;
    private PhysiqueHistoryItemViewModel itemViewModel;

    public PhysiqueHistoryAdapter(Context context, PhysiqueHistoryItemViewModel itemViewModel,
                                  PhysiqueHistoryNavigator listener) {
        super(R.layout.physique_history_item, itemViewModel,
                BR.viewModel, BR.item);
        this.listener = listener;
        // The item view model keeps only a weak reference to the listener.
        itemViewModel.setListener(listener);
        this.itemViewModel = itemViewModel;
    }


    protected void bindItem(PhysiqueDetailModel model) {
        itemViewModel.setModel(model);
    }

    @Override
    protected void setItemValue(Object itemValue) {
        // Every row value must be a PhysiqueDetailModel; any other type fails the cast with
        // ClassCastException.
        bindItem((PhysiqueDetailModel) itemValue);
    }
}

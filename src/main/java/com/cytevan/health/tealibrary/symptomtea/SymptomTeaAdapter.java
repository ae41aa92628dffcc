/*
 * RecyclerView adapter with one row layout for symptom teas. It binds the shared item view model
 * and each row's data through the variable ids passed to the superclass, and links that item view
 * model to the navigator so row clicks reach the host screen.
 */
package com.cytevan.health.tealibrary.symptomtea;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;

/**
 * 症状下茶疗列表的 {@link android.support.v7.widget.RecyclerView} 的适配器。
 */
public class SymptomTeaAdapter extends BaseSingleRecyclerAdapter {

    public SymptomTeaAdapter(SymptomTeaItemViewModel itemViewModel, SymptomTeaNavigator navigator) {
        super(R.layout.symptom_tea_item_layout, itemViewModel, BindingIds.viewModel, BindingIds.item);
        itemViewModel.bindNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object model) {
        // Any model that is not a SymptomTeaModel throws ClassCastException.
        bindItem((SymptomTeaModel) model);
    }

    protected void bindItem(SymptomTeaModel item) {
    }

}

/*
 * Grid adapter for tea items, built on BaseSingleRecyclerAdapter with the tea item layout and one
 * shared TeaItemViewModel, whose navigator is set at construction.
 */
package com.cytevan.health.mine.interest.tea;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.data.TeaItemModel;

public class InterestTeaAdapter extends BaseSingleRecyclerAdapter {

    private TeaItemViewModel viewModel;

    @Override
    protected void setItemValue(Object item) {
        // Items passed in must be TeaItemModel instances, or the cast throws ClassCastException.
        bindItem((TeaItemModel) item);
    }

    public InterestTeaAdapter(TeaItemViewModel itemViewModel, InterestTeaNavigator navigator) {
        super(R.layout.interest_tea_item_layout, itemViewModel, 30, 14);
        this.viewModel = itemViewModel;
        viewModel.bindNavigator(navigator);
    }

    protected void bindItem(TeaItemModel item) {
        viewModel.deselectTea(item);
    }

}

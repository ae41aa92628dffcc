package com.cytevan.health.mine.interest.taste;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.userlibrary.data.PreferenceItem;

/**
 * 茶的口味适配器
 */
public class TeaTasteAdapter extends BaseSingleRecyclerAdapter {

    private TasteItemViewModel itemViewModel;

    public TeaTasteAdapter(TasteItemViewModel viewModel, TasteNavigator navigator) {
        super(R.layout.tea_taste_item_layout, viewModel, 30, 14);
        // The item view model holds the navigator, so clicks reach the activity through
        // forwardToNavigator.
        this.itemViewModel = viewModel;
        itemViewModel.bindNavigator(navigator);
    }

    /**
     * Every bound item goes to deselectItem, whatever its current flag.
     */
    protected void bindItem(PreferenceItem item) {
        itemViewModel.deselectItem(item);
    }

    @Override
    protected void setItemValue(Object t) {
        bindItem((PreferenceItem) t);
    }

}

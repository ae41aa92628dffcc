package com.cytevan.health.mine.interest.taste;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.userlibrary.data.PreferenceItem;

/**
 * 茶的口味适配器
 */
public class TeaTasteAdapter extends BaseSingleRecyclerAdapter {

    private TasteItemViewModel tasteNavigator;

    public TeaTasteAdapter(TasteItemViewModel viewModel, TasteNavigator navigator) {
        super(R.layout.tea_taste_item_layout, viewModel, 30, 14);
        // The item view model holds the navigator, so clicks reach the activity through
        // deselectItem.
        this.tasteNavigator = viewModel;
        tasteNavigator.bindNavigator(navigator);
    }

    /**
     * Every click goes to deselectItem, whatever the item's current flag.
     */
    protected void onItemClicked(PreferenceItem item) {
        tasteNavigator.deselectItem(item);
    }

    @Override
    protected void setItemValue(Object t) {
        onItemClicked((PreferenceItem) t);
    }

}

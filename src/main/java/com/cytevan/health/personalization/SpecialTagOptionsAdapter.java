package com.cytevan.health.personalization;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.userlibrary.data.PreferenceItem;

/**
 * Grid adapter built on BaseSingleRecyclerAdapter with the option item layout and one shared
 * SpecialTagOptionViewModel. It binds the navigator into that view model so item taps reach the
 * activity.
 */
public class SpecialTagOptionsAdapter extends BaseSingleRecyclerAdapter {
    private SpecialTagNavigator navigator;

    public SpecialTagOptionsAdapter(SpecialTagOptionViewModel viewModel,
                                     SpecialTagNavigator navigator) {
        super(R.layout.special_tag_option_item, viewModel, 30, 14);
        viewModel.bindNavigator(navigator);
        this.navigator = navigator;
    }

    protected void selectOption(PreferenceItem option) {
        ((SpecialTagOptionViewModel) mViewModel).setSelectedOption(option);
    }

    @Override
    protected void setItemValue(Object itemData) {
        // The cast requires every item's data to be a PreferenceItem.
        selectOption((PreferenceItem) itemData);
    }

    public void refresh() {
        // A full redraw is needed because toggling changes flags on the existing items rather than
        // the list itself.
        notifyDataSetChanged();
    }

}

/*
 * Binds brewing tip rows by setting each TeaBrewTipModel on one shared BrewingTipViewModel. The
 * constructor hands the fragment's listener to that view model, after super has stored it as
 * mViewModel.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaDetailBrewModel;

public class BrewingTipAdapter extends BaseSingleRecyclerAdapter {

    private BrewingView listener;

    public BrewingTipAdapter(BrewingTipViewModel viewModel, BrewingView listener) {
        super(R.layout.tea_detail_brew_tip_item, viewModel, BindingIds.viewModel, BindingIds.item);
        this.listener = listener;
        ((BrewingTipViewModel) mViewModel).setListener(this.listener);
    }

    @Override
    protected void setItemValue(Object item) {
        bindTip((TeaDetailBrewModel.TeaBrewTipModel) item);
    }


    /**
     * Each bind overwrites the tip held by the shared view model with this row's tip.
     */
    protected void bindTip(TeaDetailBrewModel.TeaBrewTipModel tip) {
        ((BrewingTipViewModel) mViewModel).setTip(tip);
    }

}

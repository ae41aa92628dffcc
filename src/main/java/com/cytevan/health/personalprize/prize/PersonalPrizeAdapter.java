/*
 * Binds PrizeModel rows through BaseSingleRecyclerAdapter, with the item layout chosen by the
 * caller and a PrizeActionViewModel handed to the base class. The constructor attaches the given
 * navigator to that view model. Per-item binding is routed to bindPrize, which adds nothing of its
 * own.
 */
package com.cytevan.health.personalprize.prize;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.personalprize.PrizeActionViewModel;
import com.cytevan.health.personalprize.PersonalPrizeNavigator;
import com.cytevan.health.tealibrary.data.PrizeModel;

/**
 * 功能描述：个人中心奖励adapter
 */
public class PersonalPrizeAdapter extends BaseSingleRecyclerAdapter {

    @Override
    protected void setItemValue(Object o) {
        bindPrize((PrizeModel) o);
    }


    /**
     * Passing null for navigator still reaches attachNavigator; a null viewModel throws
     * NullPointerException once super has returned.
     */
    public PersonalPrizeAdapter(int itemLayoutId, PrizeActionViewModel viewModel, PersonalPrizeNavigator navigator) {
        // data-binding variable ids
        super(itemLayoutId, viewModel, 30, 14);
        viewModel.attachNavigator(navigator);
    }

    protected void bindPrize(PrizeModel prize) {

    }

}

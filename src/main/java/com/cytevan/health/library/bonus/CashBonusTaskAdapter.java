/*
 * Binds each cash bonus task row through one shared CashBonusTaskPresenter. The base adapter gets
 * the row layout and the data-binding ids for the presenter and the item. Every row model is
 * passed to presenter.bind. The constructor also sets the listener on the presenter.
 */
package com.cytevan.health.library.bonus;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

/**
 * 现金红包任务
 */
public class CashBonusTaskAdapter extends BaseSingleRecyclerAdapter {

    private CashBonusTaskPresenter presenter;

    private CashBonusTaskListener listener;

    public CashBonusTaskAdapter(Context context, CashBonusTaskPresenter presenter, CashBonusTaskListener listener) {
        super(R.layout.cash_bonus_task_item_layout, presenter, BR.presenter, BR.item);
        this.listener = listener;
        presenter.setListener(this.listener);
        this.presenter = presenter;
    }

    @Override
    protected void setItemValue(Object object) {
        // Rows must hold CashBonusTaskModel objects; any other type throws ClassCastException
        // here.
        CashBonusTaskModel model = (CashBonusTaskModel) object;
        bindItem(model);
    }


    protected void bindItem(CashBonusTaskModel model) {
        presenter.bind(model);
    }

}

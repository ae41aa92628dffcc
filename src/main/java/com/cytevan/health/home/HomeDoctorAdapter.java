/*
 * Binds doctor items to home_doctor_item_layout rows. Each item given to setItemValue is passed on
 * to the presenter's onItemClick, and the constructor attaches the listener to that presenter.
 */
package com.cytevan.health.home;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.DoctorItemModel;

/**
 * 首页引答Fragment适配器
 */

public class HomeDoctorAdapter extends BaseSingleRecyclerAdapter {

    private DoctorItemViewModel presenter;

    @Override
    protected void setItemValue(Object item) {
        // Items must be DoctorItemModel instances; any other type throws ClassCastException here.
        handleItemClick((DoctorItemModel) item);
    }

    public HomeDoctorAdapter(final DoctorItemViewModel presenter, DoctorItemListener listener) {
        super(R.layout.home_doctor_item_layout, presenter, 19, 11);
        presenter.setListener(listener);
        this.presenter = presenter;
    }

    protected void handleItemClick(DoctorItemModel item) {
        presenter.onItemClick(item);
    }

}

package com.cytevan.health.home.doctor;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.HomeDoctorHeadModel;

/**
 * 功能：首页问诊
 */
public class HomeDoctorHeaderAdapter extends BaseSingleRecyclerAdapter {

    /**
     * Held as a presenter, but binding forwards every item to its head click handler.
     */
    private HomeDoctorHeadPresenter presenter;

    /**
     * Each item must be a HomeDoctorHeadModel, or the cast throws ClassCastException.
     */
    @Override
    protected void setItemValue(Object item) {
        HomeDoctorHeadModel homeDoctorHeadModel = (HomeDoctorHeadModel) item;
        bindHeadModel(homeDoctorHeadModel);
    }

    protected void bindHeadModel(HomeDoctorHeadModel model) {
        presenter.onHeadClick(model);
    }

    protected HomeDoctorHeaderAdapter() {
        super(0, null, 0, 0);
    }
}

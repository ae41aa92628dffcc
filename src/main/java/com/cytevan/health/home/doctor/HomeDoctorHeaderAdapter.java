/*
 * Recycler adapter for home doctor header items. Each bound item is cast to RecommendContentModel
 * and passed to the presenter's onHeadClick during binding.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.data.RecommendContentModel;

/**
 * 功能：首页问诊
 */
public class HomeDoctorHeaderAdapter extends BaseSingleRecyclerAdapter {

    private HomeDoctorHeadPresenter presenter;

    /**
     * Each item must be a RecommendContentModel, or the cast throws ClassCastException.
     */
    @Override
    protected void setItemValue(Object item) {
        RecommendContentModel homeDoctorHeadModel = (RecommendContentModel) item;
        bindHeadModel(homeDoctorHeadModel);
    }

    protected void bindHeadModel(RecommendContentModel model) {
        presenter.onHeadClick(model);
    }

    /**
     * The presenter must be non-null, because bindHeadModel calls it for every item. It is also
     * handed to the base adapter.
     */
    protected HomeDoctorHeaderAdapter(HomeDoctorHeadPresenter presenter) {
        super(0, presenter, 0, 0);
        this.presenter = presenter;
    }
}

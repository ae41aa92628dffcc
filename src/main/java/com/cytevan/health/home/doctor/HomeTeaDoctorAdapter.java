/*
 * Recycler adapter for tea doctor items. Binding casts each item to TeaDoctorModel, throwing
 * ClassCastException for any other type, and passes it to the overridable bindTeaDoctor.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.TeaDoctorModel;

/**
 * 功能：茶医
 */
public class HomeTeaDoctorAdapter extends BaseSingleRecyclerAdapter {

    @Override
    protected void setItemValue(Object item) {
        TeaDoctorModel teaDoctorModel = (TeaDoctorModel) item;
        bindTeaDoctor(teaDoctorModel);
    }

    protected void bindTeaDoctor(TeaDoctorModel model) {}

    protected HomeTeaDoctorAdapter() {
        super(0, null, 0, 0);
    }
}

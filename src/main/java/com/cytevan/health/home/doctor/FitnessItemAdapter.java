/*
 * Binds fitness course items to the home_doctor_fitness_item layout through a shared base adapter.
 * The constructor gives the presenter the home doctor view, and each bound course model is passed
 * to the presenter's onFitnessClick.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

public class FitnessItemAdapter extends BaseSingleRecyclerAdapter {

    private FitnessPresenter listener;

    public FitnessItemAdapter(Context context, FitnessPresenter listener, HomeDoctorView homeDoctorView) {
        super(R.layout.home_doctor_fitness_item, listener, 30, 14);
        this.listener = listener;
        listener.setView(homeDoctorView);
    }

    @Override
    protected void setItemValue(Object entity) {
        // The cast assumes every entity the base adapter hands in is a FitnessCourseModel; any
        // other type throws ClassCastException.
        FitnessCourseModel model = (FitnessCourseModel) entity;
        bindItem(model);
    }

    protected void bindItem(FitnessCourseModel model) {
        listener.onFitnessClick(model);
    }
}

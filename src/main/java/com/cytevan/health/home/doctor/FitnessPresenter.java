/*
 * Presenter for the fitness card on the home doctor screen, which forwards a fitness course model
 * to the view. setNavigator must receive a HomeDoctorView and start a FitnessCourseModel, or the
 * casts throw ClassCastException.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

import java.lang.ref.WeakReference;

/**
 * 功能：健身
 */
public class FitnessPresenter extends BaseViewModel {

    /**
     * Weak, so the presenter does not keep the screen alive. It stays null until setView runs, and
     * onDestroy clears it again.
     */
    private WeakReference<HomeDoctorView> view;

    @Override
    public void setNavigator(Navigator navigator) {
        setView((HomeDoctorView) navigator);
    }

    @Override
    public void start(Object params) {
        loadFitness((FitnessCourseModel) params);
    }

    public FitnessPresenter(Context context) {
        super(context);
    }

    public void loadFitness(FitnessCourseModel model) {

    }

    public void showFitness(FitnessCourseModel model) {
        // Skips the call when setView has not run, when onDestroy has cleared the field, or when
        // the view has been collected.
        if (view != null && view.get() != null) {
            view.get().showFitnessItem(model);
        }
    }

    public void onFitnessClick(FitnessCourseModel model) {

    }

    public void setView(HomeDoctorView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}

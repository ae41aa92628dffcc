/*
 * View model for one tea-doctor entry. start casts its argument to TeaDoctorModel for
 * onDoctorChanged, and openDoctorDetail forwards a doctor to the weakly held HomeDoctorView.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.data.TeaDoctorModel;

import java.lang.ref.WeakReference;

/**
 * 药茶医生模块 View model
 */
public class TeaDoctorViewModel extends BaseViewModel {

    private WeakReference<HomeDoctorView> navigatorRef;

    @Override
    public void setNavigator(Navigator view) {
        // A navigator that is not a HomeDoctorView throws ClassCastException.
        attachNavigator((HomeDoctorView) view);
    }

    @Override
    public void start(Object args) {
        // args must be a TeaDoctorModel or null.
        onDoctorChanged((TeaDoctorModel) args);
    }

    /**
     * 以弱引用持有导航回调
     */
    public void attachNavigator(HomeDoctorView view) {
        navigatorRef = new WeakReference<>(view);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * 打开药茶医生详情
     */
    public void openDoctorDetail(TeaDoctorModel data) {
        // Does nothing once the view is detached or collected.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDoctor(data);
        }
    }

    public void onDoctorChanged(TeaDoctorModel data) {

    }

    /**
     * Protected, so only this package or a subclass can create it; it passes a null context to
     * BaseViewModel.
     */
    protected TeaDoctorViewModel() {
        super(null);
    }
}

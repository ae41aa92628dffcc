/*
 * View model for one illness entry. start casts its argument to IllnessModel and passes it to
 * onIllnessChanged. The host view is kept through a weak reference set by setNavigator.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessModel;

import java.lang.ref.WeakReference;

/**
 * 疾病数据 View model
 */
public class IllnessViewModel extends BaseViewModel {

    private WeakReference<HomeDoctorView> navigatorRef;

    @Override
    public void setNavigator(Navigator view) {
        // A navigator that is not a HomeDoctorView throws ClassCastException.
        attachNavigator((HomeDoctorView) view);
    }

    @Override
    public void start(Object args) {
        // args must be an IllnessModel or null; any other type fails the cast.
        onIllnessChanged((IllnessModel) args);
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

    public void onIllnessChanged(IllnessModel data) {

    }

    public void onIllnessSelected(IllnessModel data) {

    }

    /**
     * Protected, so only this package or a subclass can create it; it passes a null context to
     * BaseViewModel.
     */
    protected IllnessViewModel() {
        super(null);
    }

}

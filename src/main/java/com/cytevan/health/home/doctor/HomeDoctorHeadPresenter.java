/*
 * Presenter for the home doctor header, holding the home doctor view through a weak reference set
 * by setNavigator. start casts its params to RecommendContentModel. The constructor passes a null
 * context to BaseViewModel, and onDestroy drops the view reference.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.RecommendContentModel;

import java.lang.ref.WeakReference;

public class HomeDoctorHeadPresenter extends BaseViewModel {

    private WeakReference<HomeDoctorView> view;

    @Override
    public void setNavigator(Navigator navigator) {
        setView((HomeDoctorView) navigator);
    }

    @Override
    public void start(Object params) {
        loadHead((RecommendContentModel) params);
    }

    /**
     * Protected, so it is created only from this package or a subclass, and it has no context.
     */
    protected HomeDoctorHeadPresenter() {
        super(null);
    }

    public void loadHead(RecommendContentModel model) {

    }

    public void refreshHead(RecommendContentModel model) {
        if (view != null) {
            HomeDoctorView doctorView = view.get();
        }
    }

    public void onHeadClick(RecommendContentModel model) {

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

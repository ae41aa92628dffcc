/*
 * View model for one tool entry. start casts its argument to ToolsModel for onToolChanged, and
 * openTool forwards a tool to the weakly held HomeDoctorView.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.data.ToolsModel;

import java.lang.ref.WeakReference;

/**
 * 药茶实用工具 View model
 */
public class ToolViewModel extends BaseViewModel {

    private WeakReference<HomeDoctorView> navigatorRef;

    @Override
    public void setNavigator(Navigator view) {
        // A navigator that is not a HomeDoctorView throws ClassCastException.
        attachNavigator((HomeDoctorView) view);
    }

    @Override
    public void start(Object args) {
        // args must be a ToolsModel or null.
        onToolChanged((ToolsModel) args);
    }

    /**
     * Unlike the illness and tea-doctor models, this one is public and receives a real Context.
     */
    public ToolViewModel(Context context) {
        super(context);
    }

    public void openTool(ToolsModel data) {
        // Does nothing once the view is detached or collected.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTools(data);
        }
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

    public void onToolChanged(ToolsModel data) {

    }

    public void onToolSelected(ToolsModel data) {

    }

}

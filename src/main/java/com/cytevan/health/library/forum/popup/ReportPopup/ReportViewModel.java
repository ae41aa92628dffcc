/*
 * Minimal BaseViewModel for the report popup's layout binding. All three lifecycle overrides are
 * empty, so it keeps no navigator, loads nothing and frees nothing.
 */
package com.cytevan.health.library.forum.popup.ReportPopup;

import android.content.Context;

import com.cytevan.health.base.viewmodel.BaseViewModel;

public class ReportViewModel extends BaseViewModel<Object, ReportNavigator>{

    public ReportViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(ReportNavigator navigator) {

    }

    @Override
    public void start(Object parameter) {

    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Holds the report target for the reason rows and passes a chosen reason on to it. The navigator
 * is kept only through a weak reference, so this object does not keep the popup it points at
 * alive.
 */
package com.cytevan.health.library.forum.popup.ReportPopup;

import android.content.Context;

import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

public class ReportIemViewModel extends BaseViewModel<Object, ReportNavigator>{

    public ReportIemViewModel(Context context) {
        super(context);
    }

    /**
     * Null until setNavigator runs, and null again after onDestroy.
     */
    private WeakReference<ReportNavigator> mNavigator;

    @Override
    public void setNavigator(ReportNavigator navigator) {
        mNavigator = new WeakReference<ReportNavigator>(navigator);
    }

    @Override
    public void start(Object parameter) {

    }

    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

    public void confirmReportClick(String reason) {
        // Does nothing if no navigator was set, if onDestroy has run, or if the referent has been
        // garbage-collected.
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().confirmReportClick(reason);
        }
    }

}

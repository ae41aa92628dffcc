/*
 * Shared by every row of the report list; a row click is forwarded to the navigator, which opens
 * that report's detail, as long as the navigator is still reachable and the report is not null.
 */
package com.cytevan.health.illness.report;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessReportModel;

import java.lang.ref.WeakReference;

public class IllnessReportItemViewModel extends BaseViewModel {

    public final ObservableField<IllnessReportModel> report = new ObservableField<>();
    public final ObservableField<Integer> rank = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessReportNavigator) navigator);
    }

    @Override
    public void start(Object param) {

    }

    /**
     * Held weakly so the list does not keep a strong reference to the host screen.
     */
    private WeakReference<IllnessReportNavigator> navigatorRef;

    public IllnessReportItemViewModel(Context context) {
        super(context);
    }

    public void attachNavigator(IllnessReportNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // Once cleared, onReportClicked does nothing until a navigator is attached again.
            navigatorRef = null;
        }
    }

    public void onReportClicked(IllnessReportModel report) {
        // Clicks are dropped when there is no navigator, it has been collected, or the report is
        // null.
        if (null != navigatorRef && null != navigatorRef.get() && null != report) {
            navigatorRef.get().showReportDetail(report);
        }
    }

}

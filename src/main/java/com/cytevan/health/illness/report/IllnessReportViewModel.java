/*
 * Loads the illness reports either by posting the saved answers or by querying an exam id. Both
 * paths feed showReports, which fills the observable list and sets the headline fields from the
 * first entry. A failed load clears the list. Each outcome fires the reports notification so
 * bindings such as hasNoReports refresh, and requestDisclaimer forwards to the navigator held
 * weakly.
 */
package com.cytevan.health.illness.report;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessReportModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * Function: 症状报告
 */
public class IllnessReportViewModel extends BaseViewModel {

    private IllnessRepository repository;

    /**
     * Bound to the RecyclerView through the illness_report_items adapter; its first entry drives
     * topReport, titleText and symptomText.
     */
    public final ObservableArrayList<IllnessReportModel> reports = new ObservableArrayList<>();
    public final ObservableField<IllnessReportModel> topReport = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> symptomText = new ObservableField<>();

    private ArrayList<IllnessReportModel> reportList = new ArrayList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessReportNavigator) navigator);
    }

    @Override
    public void start(Object param) {
        // The start parameter must be a SaveIllnessAnswersArg; this path always uses the answers
        // request, never the exam id.
        SaveIllnessAnswersArg illnessAnswers = (SaveIllnessAnswersArg) param;
        loadReports(illnessAnswers);
    }

    private WeakReference<IllnessReportNavigator> navigatorRef;

    public IllnessReportViewModel(Context context, IllnessRepository repository) {
        super(context);
        this.repository = repository;
    }


    public void attachNavigator(IllnessReportNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }


    @Bindable
    public boolean hasNoReports() {
        // Re-evaluated when the reports notification fires after a load or an error.
        return reports.isEmpty();
    }

    public void loadReports(SaveIllnessAnswersArg arg) {

        // When the network check fails, no request is made and no notification fires, so the list
        // keeps its earlier content.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        // Sending the answers returns the report list in the same response, which goes straight to
        // showReports.
        repository.saveIllnessAnswers(context, arg, new IllnessDataSource.SaveIllnessAnswersCallback() {
            @Override
            public void onIllnessReportLoaded(List<IllnessReportModel> reportList) {

                // 刷新视图数据
                showReports(reportList);
            }

            @Override
            public void onDataNotAvailable(int code, String message) {
                onLoadError(code, message);
            }
        });
    }

    /**
     * 根据exam id查询疾病列表
     *
     * @param examId 问题集的唯一ID
     */
    public void loadReportsByExamId(int examId) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        repository.getIllnessReportByExamId(context, examId,
                new IllnessDataSource.GetIllnessReportCallback() {
                    @Override
                    public void onIllnessReportSuccess(List<IllnessReportModel> reportList) {
                        showReports(reportList);
                    }

                    @Override
                    public void onDataNotAvailable(int code, String message) {
                        onLoadError(code, message);
                    }
                });
    }

    private void showReports(List<IllnessReportModel> reportList) {
        // A null list leaves the earlier reports and headline in place, but the notification below
        // still fires.
        if (null != reportList) {
            reports.clear();
            reports.addAll(reportList);

            if (!reports.isEmpty()) {
                // top
                topReport.set(reports.get(0));
                symptomText.set(context.getString(R.string.text_illness_common_symptom,
                        Objects.requireNonNull(topReport.get()).getInducement()));

                // 第一项标记为最大值
                reports.get(0).setMaxValue(true);
                // Floors the score for the headline, e.g. 72.9 gives 72.
                int value = (int) Math.floor(Objects.requireNonNull(topReport.get()).getScore());
                titleText.set(context.getString(R.string.text_illness_probability_value, value));

            }
        }

        notifyPropertyChanged(IllnessBindingIds.reports);
    }

    private void onLoadError(int code, String message) {
        LogUtil.log("IllnessReportViewModel", "onDataNotAvailable: code=" + code + ", msg=" + message);
        // Clearing the list makes hasNoReports true after the notification; topReport and the text
        // fields keep their earlier values.
        reports.clear();
        notifyPropertyChanged(IllnessBindingIds.reports);
    }

    /**
     * 列表滑动事件
     *
     * @param canScrollUp  是否可以向上滑动
     * @param itemPosition LayoutManager 返回的item位置
     */
    public void onScrollChanged(boolean canScrollUp, int itemPosition) {

    }

    /**
     * 展示'免责声明'
     */
    public void requestDisclaimer() {
        // Does nothing once the navigator has been collected or was never attached.
        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().showDisclaimer();
        }
    }


    @Override
    public void onDestroy() {

    }

}

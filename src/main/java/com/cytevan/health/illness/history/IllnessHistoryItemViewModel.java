/*
 * Item-level view model shared by all history rows. selectRecord stores a row's record in an
 * observable field, and openReport hands a record to the navigator. The navigator is held weakly,
 * so the row binding does not keep the activity alive. Once onDestroy drops the reference, or the
 * navigator has been collected, openReport does nothing.
 */
package com.cytevan.health.illness.history;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessHistoryModel;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 描述:小病自诊历史记录列表item ViewModel
 * <p>
 */
public class IllnessHistoryItemViewModel extends BaseViewModel {

    private WeakReference<IllnessHistoryNavigator> navigatorRef;

    private final ObservableField<IllnessHistoryModel> selectedRecord = new ObservableField<>();

    public IllnessHistoryItemViewModel(Context context) {
        super(context);
    }

    public void setHistoryNavigator(IllnessHistoryNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    public void selectRecord(IllnessHistoryModel model) {
        // Because one instance serves every row, the field holds whichever record was set last.
        selectedRecord.set(model);
    }

    public void onRecordSelected(IllnessHistoryModel model) {

    }

    public void openReport(IllnessHistoryModel model) {
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        navigatorRef.get().openReport(model);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        setHistoryNavigator((IllnessHistoryNavigator) navigator);
    }

    @Override
    public void start(Object arg) {
        onRecordSelected((IllnessHistoryModel) arg);
    }
}

/*
 * Loads, pages and deletes self-diagnosis history records through the repository. It reports each
 * result through observable fields for data binding and through a weakly held navigator. start
 * clears the list and issues a fresh query, and onLoadMoreData builds a cursor from the last
 * record's exam id. Both go through loadHistory, which checks the network before calling the
 * repository. status records the outcome: 2 for no network, 1 for an empty result or once the last
 * record is deleted, and 3 for a failed load.
 */
package com.cytevan.health.illness.history;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述:小病自诊历史记录列表 ViewModel
 * <p>
 */
public class IllnessHistoryViewModel extends BaseViewModel {

    private WeakReference<IllnessHistoryNavigator> navigatorRef;

    public final ObservableField<Integer> status = new ObservableField<>(0);

    private IllnessRepository repository;

    /**
     * Holds every record loaded so far, in display order; isRecordsEmpty reads it for the
     * recordsEmpty binding.
     */
    public final ObservableArrayList<IllnessHistoryModel> records = new ObservableArrayList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        setHistoryNavigator((IllnessHistoryNavigator) navigator);
    }

    public IllnessHistoryViewModel(Context context, IllnessRepository repository) {
        super(context);
        // Keeps the application context, so the view model does not hold the activity that created
        // it.
        this.context = context.getApplicationContext();
        this.repository = repository;
    }

    @Override
    public void start(Object arg) {
        // Clearing first means a refresh or retry never mixes old records with the new results.
        records.clear();
        CursorQuery query = new CursorQuery();
        query.setEnabled(false);
        // Without network the navigator still gets a null list, so the activity can end the
        // pending refresh.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().showHistory(query.isForward(), null);
            }
            return;
        }
        loadHistory(query);
    }

    @Override
    public void onLoadMoreData() {
        // A size that is a multiple of 10 is taken to mean another page may follow. With 20
        // records the cursor starts from the 20th record's exam id, and with no records it is -1.
        // With 15 records the navigator gets an empty non-forward batch, which makes the activity
        // turn load-more off.
        if (records.size() % 10 == 0) {
            int id = records.isEmpty() ? -1 : records.get(records.size() - 1).getExamId();
            CursorQuery query = new CursorQuery(false, id);
            query.setEnabled(false);
            loadHistory(query);
        } else {
            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().showHistory(false, new ArrayList<>());
            }
        }
    }

    @Override
    public void onRefreshData() {
        start("");
    }

    private void loadHistory(final CursorQuery query) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().showHistory(query.isForward(), null);
            }
            return;
        }
        repository.loadIllnessHistory(context, query, new IllnessDataSource.LoadIllnessHistoryCallback() {
            @Override
            public void onIllnessHistoryLoaded(List<IllnessHistoryModel> history) {
                // A null or empty batch leaves records untouched; a forward batch is prepended and
                // any other batch is appended. The navigator gets the batch as returned, null
                // included.
                if (null == history || history.isEmpty()) {
                    status.set(1);
                } else {
                    if (query.isForward()) {
                        records.addAll(0, history);
                    } else {
                        records.addAll(history);
                    }
                }
                if (null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().showHistory(query.isForward(), history);
                }
                notifyPropertyChanged(IllnessBindingIds.recordsEmpty);
            }

            @Override
            public void onDataNotAvailable(int code, String errorMessage) {
                LogUtil.log("IllnessHistoryViewModel", "onDataNotAvailable: code=" + code + ", errorMessage=" + errorMessage);
                if (null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().showHistory(query.isForward(), null);
                }
                status.set(3);
                notifyPropertyChanged(IllnessBindingIds.recordsEmpty);
            }
        });
    }

    public void deleteRecord(IllnessHistoryModel record) {
        // The record is removed locally right after the request is issued, without waiting for the
        // callback, whose two outcomes are only logged.
        repository.deleteIllnessRecord(context, record.getExamId(), new IllnessDataSource.DeleteIllnessRecordCallback() {
            @Override
            public void onDeleteSuccess() {
                LogUtil.log("IllnessHistoryViewModel", "onDeleteSuccess: 删除成功");
            }

            @Override
            public void onDeleteFailed(int code, String errorMessage) {
                LogUtil.log("IllnessHistoryViewModel", "onDeleteFailed: code=" + code + ", msg=" + errorMessage);
            }
        });
        records.remove(record);
        notifyPropertyChanged(IllnessBindingIds.recordsEmpty);
        if (records.isEmpty()) {
            status.set(1);
        }
    }

    @Bindable
    public boolean isRecordsEmpty() {
        return records.isEmpty();
    }

    public void setHistoryNavigator(IllnessHistoryNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {

        // Dropping the reference makes any later callback skip the navigator.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }
}

/*
 * Loads offline activities from the repository and publishes the result two ways: through
 * observable fields for data binding and through the attached view. State codes are 1 for an empty
 * result, 2 for no network and 3 for a request error. Each path ends by notifying listEmpty so
 * bound views re-read isListEmpty. The view is held weakly and dropped in onDestroy.
 */
package com.cytevan.health.tealibrary.news.offlineactivity;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public class OfflineActivityListViewModel extends BaseViewModel {

    /**
     * Cleared and refilled on each successful load; backs isListEmpty.
     */
    public final ObservableList<OfflineActivityModel> items = new ObservableArrayList<>();
    public final ObservableField<Integer> state = new ObservableField<>();

    private TeaRepository repository;
    private WeakReference<OfflineActivityView> navigator;

    public OfflineActivityListViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }


    @Override
    public void setNavigator(Navigator navigator) {
        attachView((OfflineActivityView) navigator);
    }

    @Override
    public void start(Object data) {
        loadActivities();
    }

    public void attachView(OfflineActivityView navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    private void loadActivities() {
        // Without a network, no request is made and state becomes 2.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            state.set(2);
            notifyPropertyChanged(BindingIds.listEmpty);
            return;
        }

        repository.fetchOfflineActivities(context, new TeaCallbacks.NoticeListCallback() {
            @Override
            public void onSuccess(List<OfflineActivityModel> data) {
                // Clearing first makes a reload replace the rows instead of appending to them.
                items.clear();
                if (data == null || data.isEmpty()) {
                    state.set(1);
                } else {
                    items.addAll(data);
                }
                if (navigator != null && navigator.get() != null) {
                    // Passes the raw data, which may be null or empty, and marks it as coming from
                    // the network.
                    navigator.get().showActivities(true, data);
                }
                notifyPropertyChanged(BindingIds.listEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (navigator != null && navigator.get() != null) {
                    // Sends null so the view stops refreshing while keeping the rows it already
                    // shows.
                    navigator.get().showActivities(true, null);
                }
                state.set(3);
                notifyPropertyChanged(BindingIds.listEmpty);
            }
        });
    }

    @Bindable
    public boolean isListEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}

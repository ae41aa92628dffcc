/*
 * Fetches the day's daily through DailyDetailRepository and publishes the result in observable
 * fields that a binding reads. state drives the loading and error view, detail drives the content,
 * and actionFinished drives the movement button. Loaded results and movement clicks go to a
 * listener held by a weak reference, so this model does not keep the screen alive, and onDestroy
 * drops that reference.
 */
package com.cytevan.health.library.daily.detail;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;
import com.cytevan.health.library.daily.data.source.DailyDetailRepository;

import java.lang.ref.WeakReference;

/**
 * 健康日刊详情: loads the day's daily, shows it or the load state, and keeps whether today's
 * movement video has been followed to the end.
 */
public class DailyDetailViewModel extends BaseViewModel<Boolean, DailyDetailListener> {

    public final ObservableField<HealthyDailyDetail> detail = new ObservableField<>();

    /**
     * Load state for the exception layout (0 loading, 1 empty, 2 network error, 3 server error),
     * null once the daily is shown.
     */
    public final ObservableField<Integer> state = new ObservableField<>();

    public final ObservableBoolean actionFinished = new ObservableBoolean(false);

    private DailyDetailRepository repository;

    private WeakReference<DailyDetailListener> listener;

    public DailyDetailViewModel(Context context, DailyDetailRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void setListener(DailyDetailListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void setNavigator(DailyDetailListener navigator) {
        setListener(navigator);
    }

    @Override
    public void start(Boolean isOpenDaily) {
        // A null argument counts as false.
        loadData(isOpenDaily != null && isOpenDaily);
    }

    public void loadData(boolean isOpenDaily) {
        // Shows loading until the callback sets another state.
        state.set(0);
        repository.fetchDailyDetail(context, isOpenDaily, new DailyDetailRepository.DailyDetailCallback() {
            @Override
            public void onLoaded(HealthyDailyDetail dailyDetail) {
                // An empty result becomes state 1, and detail keeps whatever value it held before.
                if (dailyDetail == null) {
                    state.set(1);
                    return;
                }
                // A null state hides the exception layout and shows the page before the new detail
                // arrives.
                state.set(null);
                detail.set(dailyDetail);
                if (listener != null && listener.get() != null) {
                    listener.get().onDataLoaded(dailyDetail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A code of -1 maps to 2; any other code maps to 3.
                state.set(-1 == code ? 2 : 3);
            }
        });
    }

    /**
     * The movement counts as followed when the video played to its end.
     */
    public void updatePlayStatus(boolean finished, int progress, int total) {
        // Never resets to false: progress 100 of total 100 sets it even without finished, while 95
        // of 100 leaves it unchanged.
        if (finished || progress >= total) {
            actionFinished.set(true);
        }
    }

    public void onMovementClick() {
        HealthyDailyDetail dailyDetail = detail.get();
        // Does nothing when no daily is loaded, when it has no action, or when the screen is gone.
        if (dailyDetail != null && dailyDetail.getAction() != null && listener != null && listener.get() != null) {
            listener.get().onMovementClick(dailyDetail.getAction().getVideoUrl(), dailyDetail.getAction().getName());
        }
    }

    @Override
    public void onDestroy() {
        // After this, loaded results and movement clicks reach no one.
        listener = null;
    }
}

/*
 * View model shared by every offline activity row. It holds the row's view through a weak
 * reference, so it does not keep the fragment alive, and it forwards item clicks to that view.
 */
package com.cytevan.health.tealibrary.news.offlineactivity;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;

import java.lang.ref.WeakReference;

public class OfflineActivityItemViewModel extends BaseViewModel<OfflineActivityModel, Navigator> {

    private WeakReference<OfflineActivityView> navigator;

    private Context context;

    public OfflineActivityItemViewModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast throws ClassCastException if the navigator is not an OfflineActivityView.
        attachView((OfflineActivityView) navigator);
    }

    public void attachView(OfflineActivityView navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void start(OfflineActivityModel data) {
        onActivityChanged(data);
    }

    public void onActivityChanged(OfflineActivityModel activityModel) {

    }

    @Override
    public void onDestroy() {
        // Clears the reference only while its target is still alive; afterwards clicks are no
        // longer forwarded.
        if (navigator != null && navigator.get() != null) {
            navigator = null;
        }
    }


    /**
     * Clicks are dropped when no view is attached or the view has been collected.
     */
    public void notifyActivityClicked(OfflineActivityModel activityModel) {
        if (navigator != null && navigator.get() != null) {
            navigator.get().onOfflineActivityClick(activityModel);
        }
    }
}

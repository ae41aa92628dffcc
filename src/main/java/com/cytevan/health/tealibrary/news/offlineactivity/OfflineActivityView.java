/*
 * Callbacks through which the offline activity view models report item clicks and loaded lists to
 * their view.
 */
package com.cytevan.health.tealibrary.news.offlineactivity;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;

import java.util.List;

public interface OfflineActivityView extends Navigator {

    void onOfflineActivityClick(OfflineActivityModel activityModel);

    /**
     * activities is null after a failed load.
     */
    void showActivities(boolean fromNet, List<OfflineActivityModel> activities);
}

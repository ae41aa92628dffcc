package com.cytevan.health.library.daily.detail;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;

/**
 * Callbacks from the daily detail view model to its screen; DailyDetailActivity implements them.
 */
public interface DailyDetailListener extends Navigator {

    void onDataLoaded(HealthyDailyDetail dailyDetail);

    void onPhysiqueClick(int id, int type);

    void onTeaClick(int id, int type);

    void onFoodClick(int id);

    void onMovementClick(String videoAddress, String title);
}

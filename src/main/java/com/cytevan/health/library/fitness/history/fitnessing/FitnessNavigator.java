package com.cytevan.health.library.fitness.history.fitnessing;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

import java.util.List;

/**
 * Implemented by the fragment. View models call it through weak references, so any call may be
 * skipped once the fragment is gone.
 */
public interface FitnessNavigator extends Navigator {

    /**
     * on data loaded
     */
    void onDataLoaded(boolean refresh, List<FitnessPlanModel> planModels);

    /**
     * show cancel dialog
     */
    void showCancelDialog(FitnessPlanModel item);

    /**
     * show time picker dialog
     */
    void showTimePicker(FitnessPlanModel item);


    /**
     * open detail
     */
    void openDetail(FitnessPlanModel item);

    /**
     * finish item
     * @param item item
     */
    void finishItem(FitnessPlanModel item);
}

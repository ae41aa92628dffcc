package com.cytevan.health.library.fitness.startup;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

import java.util.List;

/**
 * Fitness list navigator.
 *
 */
public interface FitnessListNavigator extends Navigator {

    /**
     * Perform the action when click the list item.
     *
     * @param plan the clicked plan value
     */
    void onPlanItemClick(FitnessCourseModel plan);

    /**
     * The event callback when loading plans completed.
     *
     * @param isForward if is forward loading data.
     */
    void onPlansLoaded(boolean isForward, List<FitnessCourseModel> dataList);
}

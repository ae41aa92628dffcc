/*
 * Callback through which the tags view model passes the symptom it found to the screen.
 */
package com.cytevan.health.library.fitness.tags;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;

/**
 * 调理标签选择页面View层接口
 */

public interface FitnessTagsNavigator extends Navigator {

    void onSymptomChosen(FitnessSymptomModel model);
}

/*
 * Callbacks the symptom view model uses to drive its hosting screen.
 */
package com.cytevan.health.library.fitness.symptom;

import com.cytevan.health.base.contract.Navigator;

/**
 * 调理症状View层接口
 */

public interface FitnessSymptomView extends Navigator {

    void refresh();

    void onSymptomSelected(int fitnessId);
}

/*
 * Declares the screen actions that FitnessDetailViewModel asks its view to perform: opening
 * related pages, showing pickers and results, and redrawing once a new detail has been bound.
 */
package com.cytevan.health.library.fitness.detail;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;

import java.util.List;

public interface FitnessDetailNavigator extends Navigator {

    void showNotificationSettings();

    void showReport(int planId);

    void showHerbTea(int herbTeaId);

    /**
     * The view model passes the hour and minute parsed from the plan's clock. When the clock is
     * empty or has no colon, it passes 9 and 0.
     */
    void showTimePicker(int openHour, int openMinute, boolean isOpen);

    void showMassageList(List<FitnessDetailMassageModel> massages);

    void showSymptom(int planId);

    void showGymList(List<FitnessDetailGYMModel> gyms);

    void showDiet(FitnessDetailModel detail);

    void onSignStart(FitnessDetailModel detail);

    void showSignResult(FitnessSignResultModel result);

    void showFeedback(FitnessDetailModel detail);

    void shareReport(int planId);

    void refreshView();
}

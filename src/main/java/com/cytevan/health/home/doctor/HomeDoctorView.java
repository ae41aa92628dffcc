/*
 * Contract the home doctor screen implements so presenters and adapters can push loaded data and
 * commands to it. The show methods take models for tea doctors, tools, recommended teas, symptom
 * tags and fitness courses, plans, details, results and sign results. The open methods ask the
 * screen to navigate. Because it extends Navigator, presenters receive it through setNavigator or
 * attachNavigator and cast it back.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.SymptomTagModel;
import com.cytevan.health.data.TeaDoctorModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;

import java.util.List;

/**
 * 功能：首页问诊视图
 */
public interface HomeDoctorView extends Navigator {

    /**
     * Fitness reports and saved feedback are keyed by an int plan id rather than a model.
     */
    void showFitnessReport(int planId);

    void showTeaDoctor(TeaDoctorModel teaDoctorModel);

    void showTools(ToolsModel toolsModel);

    void showFitnessDetail(FitnessDetailModel detailModel);

    void showFitnessItem(FitnessCourseModel model);

    void showSignResult(FitnessSignResultModel model);

    void showRecommendTeas(RecommendTeasModel model);

    void showSymptomTags(List<SymptomTagModel> symptomTagModels);

    /**
     * Called once the recommended teas have loaded, or failed to load.
     */
    void onRecommendTeasLoaded(boolean loaded);

    void openSimplifiedTest();

    void onFitnessFeedbackSaved(int planId);

    void showFitnessPlan(FitnessDetailModel detailModel);

    void showFitnessList(List<FitnessCourseModel> models);

    void trackSignClick();

    void showFitnessResult(FitnessDetailModel model);

    void openFitnessList();

    void openMyArchives();

    void requireLogin();
}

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
     * Extends Navigator so that presenters can take it through setNavigator and cast it back.
     * Presenters keep it only through weak references.
     */
    void showHeadType(int type);

    void showTeaDoctor(TeaDoctorModel teaDoctorModel);

    void showTools(ToolsModel toolsModel);

    void showFitnessDetail(FitnessDetailModel detailModel);

    void showFitnessItem(FitnessCourseModel model);

    void showSignResult(FitnessSignResultModel model);

    void showRecommendTeas(RecommendTeasModel model);

    void showSymptomTags(List<SymptomTagModel> symptomTagModels);

    /**
     * The flag shows or hides the loading state, while hideLoading hides it alone.
     */
    void setLoading(boolean setVisible);

    void hideLoading();

    void showTabIndex(int type);

    void showFitnessPlan(FitnessDetailModel detailModel);

    void showFitnessList(List<FitnessCourseModel> models);

    void showEmpty();

    void showFitnessResult(FitnessDetailModel model);

    void onLoadComplete();

    void showContent();

    void hideContent();
}

package com.cytevan.health.library.questionnaire.result;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;

import java.util.List;

/**
 * 体质测试结果页面导航，由 QuestionnaireResultActivity 实现
 */
public interface QuestionnaireResultNavigator extends Navigator {

    /**
     * 点击保存结果
     */
    void onSaveClicked();

    /**
     * 结果已保存并关联档案
     */
    void onResultSaved();

    /**
     * 结果保存失败
     */
    void onEmpty();

    /**
     * 结果为平和质时询问是否重新作答
     */
    void showConfuseDialog();

    /**
     * 需要重新作答的问题已加载
     */
    void onQuestionsLoaded(List<QuestionModel> questions, SaveAnswersArg answersArg);

    /**
     * 显示体质说明
     */
    void showHintDialog();

    /**
     * 重新测试
     */
    void startAssessment();

    /**
     * 重新作答
     */
    void retakeAssessment();
}

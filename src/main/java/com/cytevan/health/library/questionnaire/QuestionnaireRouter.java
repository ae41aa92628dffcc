/*
 * Lazily created singleton through which other components open the questionnaire; both methods
 * forward to QuestionnaireManager.
 */
package com.cytevan.health.library.questionnaire;

import com.cytevan.health.base.activity.BaseActivity;

/**
 * 档案等其他组件打开体质测试的入口
 */
public class QuestionnaireRouter {

    private static QuestionnaireRouter instance;

    private QuestionnaireRouter() {
    }

    public static QuestionnaireRouter getInstance() {
        if (instance == null) {
            instance = new QuestionnaireRouter();
        }
        return instance;
    }

    /**
     * 还没有体质记录时进入体质测试
     */
    public void openQuestionnaire(BaseActivity activity) {
        // Goes to the test home page through startQuestionnaire.
        QuestionnaireManager.getInstance().startQuestionnaire(activity);
    }

    /**
     * 查看一次测试记录的结果
     */
    public void openQuestionnaire(BaseActivity activity, int examId, int paperId) {
        // Opens the result screen for examId.
        QuestionnaireManager.getInstance().openPhysiqueResult(activity, examId, paperId);
    }
}

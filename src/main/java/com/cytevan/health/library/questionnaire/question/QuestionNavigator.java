/*
 * Callbacks from the question screen's view models and option list to the hosting activity: option
 * taps, showing a tip, submitting answers, showing the computed result, and hiding the loading
 * dialog.
 */
package com.cytevan.health.library.questionnaire.question;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.data.TipModel;

public interface QuestionNavigator extends Navigator {

    void onOptionSelected(QuestionOptionModel optionModel);

    void showTip(TipModel tipModel);

    void submitAnswers();

    void showResult(PhysiqueDetailModel data);

    void hideLoading();
}

/*
 * Callbacks from the home screen's view models and list adapter to the hosting activity, for
 * opening a retest, a new test or a saved physique result.
 */
package com.cytevan.health.library.questionnaire.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

/**
 * Function: 体质测试首页回调
 */
public interface QuestionnaireHomeNavigator extends Navigator {

    void openRecallTest();

    void openPhysiqueResult(PhysiqueDetailModel physiqueModel);

    void openNewTest();
}

/*
 * View model shared by every row of the home physique list. It holds the home navigator weakly and
 * forwards openResult to it, so a row can open that physique's result.
 */
package com.cytevan.health.library.questionnaire.home;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

import java.lang.ref.WeakReference;

/**
 * Function: 体质了解选择视图模型
 */

public class QuestionnaireKnowViewModel extends BaseViewModel {

    /**
     * Set by the adapter constructor and set to null by onDestroy.
     */
    private WeakReference<QuestionnaireHomeNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        setNavigator((QuestionnaireHomeNavigator) navigator);
    }

    public QuestionnaireKnowViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object param) {

    }

    public void setNavigator(QuestionnaireHomeNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * Relies on setNavigator having run and the navigator still being reachable, because the
     * reference is used without a check.
     */
    public void openResult(PhysiqueDetailModel model) {
        navigatorRef.get().openPhysiqueResult(model);
    }

    public void onItemSelected(PhysiqueDetailModel physiqueModel) {

    }
}

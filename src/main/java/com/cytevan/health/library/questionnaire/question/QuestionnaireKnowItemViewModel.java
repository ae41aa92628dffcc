/*
 * View model for one item in the physique list: it exposes the item's PhysiqueDetailModel as an
 * observable field for binding and keeps a listener until onDestroy; navigation and start do
 * nothing.
 */
package com.cytevan.health.library.questionnaire.question;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.home.QuestionnaireListener;

/**
 * 体质了解列表项视图模型
 */
public class QuestionnaireKnowItemViewModel extends BaseViewModel {

    /**
     * Set through setPhysiqueDetail; ObservableField notifies bound views when the value changes.
     */
    public final ObservableField<PhysiqueDetailModel> physiqueDetail = new ObservableField<>();

    private QuestionnaireListener listener;

    public QuestionnaireKnowItemViewModel(Context context) {
        super(context);
    }

    public void setListener(QuestionnaireListener listener) {
        this.listener = listener;
    }

    public void setPhysiqueDetail(PhysiqueDetailModel physiqueDetail) {
        this.physiqueDetail.set(physiqueDetail);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object param) {
    }

    @Override
    public void onDestroy() {
        // Dropping the listener at destroy stops this item holding on to it.
        listener = null;
    }
}

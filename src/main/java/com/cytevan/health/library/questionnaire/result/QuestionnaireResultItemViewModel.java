/*
 * Holds one physique description for a list row: setPhysiqueDescribe puts the model into an
 * ObservableField, so a layout bound to physiqueDescribe redraws when it changes. The
 * BaseViewModel hooks for navigator, start and destroy are empty, so the item does no navigation
 * or lifecycle work.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;

/**
 * 体质描述列表项视图模型
 */
public class QuestionnaireResultItemViewModel extends BaseViewModel {

    public final ObservableField<PhysiqueDescribeModel> physiqueDescribe = new ObservableField<>();

    public QuestionnaireResultItemViewModel(Context context) {
        super(context);
    }

    public void setPhysiqueDescribe(PhysiqueDescribeModel physiqueDescribe) {
        this.physiqueDescribe.set(physiqueDescribe);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object param) {
    }

    @Override
    public void onDestroy() {
    }
}

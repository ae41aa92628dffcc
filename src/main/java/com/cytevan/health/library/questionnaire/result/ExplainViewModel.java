/*
 * Holds one physique description in an observable field for data binding, and keeps the navigator
 * through a weak reference so the navigator is not kept alive by this object. setNavigator casts
 * to QuestionnaireResultNavigator, so any other Navigator throws ClassCastException. start casts
 * its extra to PhysiqueDescribeModel and passes it to handleModel, but only setModel fills
 * explainModel. onDestroy drops the navigator reference.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;

import java.lang.ref.WeakReference;

/**
 * 体质说明子项的视图模型
 */

public class ExplainViewModel extends BaseViewModel {

    private WeakReference<QuestionnaireResultNavigator> navigatorRef;

    // 体质描述信息
    public final ObservableField<PhysiqueDescribeModel> explainModel = new ObservableField<>();

    public ExplainViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((QuestionnaireResultNavigator) navigator);
    }

    @Override
    public void start(Object extra) {
        handleModel((PhysiqueDescribeModel) extra);
    }

    public void bindNavigator(QuestionnaireResultNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public void setModel(PhysiqueDescribeModel model) {
        explainModel.set(model);
    }

    public void handleModel(PhysiqueDescribeModel model) {
    }


}

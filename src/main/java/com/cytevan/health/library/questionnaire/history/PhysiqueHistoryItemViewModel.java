package com.cytevan.health.library.questionnaire.history;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

import java.lang.ref.WeakReference;

/**
 * 体质测试历史列表项 view model
 */

public class PhysiqueHistoryItemViewModel extends BaseViewModel {

    private final ObservableField<PhysiqueDetailModel> model = new ObservableField<>();

    /**
     * Held weakly so the shared item view model does not keep the activity alive. Clicks are
     * dropped once it is gone or after onDestroy.
     */
    private WeakReference<PhysiqueHistoryNavigator> listenerRef;

    public PhysiqueHistoryItemViewModel(Context context) {
        super(context);
    }

    public void setListener(PhysiqueHistoryNavigator listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void setModel(PhysiqueDetailModel model) {
        this.model.set(model);
    }

    public void onItemClick(PhysiqueDetailModel model) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().openDetail(model);
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        PhysiqueHistoryNavigator listener = (PhysiqueHistoryNavigator) navigator;
        setListener(listener);
    }

    @Override
    public void start(Object params) {
        selectModel((PhysiqueDetailModel) params);
    }

    public void selectModel(PhysiqueDetailModel model) {
    }

    @Override
    public void onDestroy() {
        if (listenerRef != null) {
            listenerRef = null;
        }
    }
}

/*
 * View model for a recommend reason row. setValue pushes the model into an observable field, start
 * does nothing, and the navigator is held weakly and dropped on destroy.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;

import java.lang.ref.WeakReference;

public class RecommendItemViewModel extends BaseViewModel<TeaDetailRecommendReasonModel, RecommendNavigator> {

    /**
     * A weak reference, so this view model does not keep the navigator alive.
     */
    private WeakReference<RecommendNavigator> mNavigator;

    private Context context;

    /**
     * Each set replaces the value and notifies the field's observers.
     */
    public final ObservableField<TeaDetailRecommendReasonModel> mDataObservable = new ObservableField<>();

    public RecommendItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(TeaDetailRecommendReasonModel data) {

    }

    @Override
    public void setNavigator(RecommendNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    public void setValue(TeaDetailRecommendReasonModel data) {
        mDataObservable.set(data);
    }

    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

}

/*
 * Passes actions from a completed-plan row to the navigator, normally the fragment, which shows
 * the delete dialog or opens the detail page. The navigator is held only through a weak reference,
 * so this view model does not keep the fragment alive. Once the navigator is gone or detached,
 * requestDelete and openDetail do nothing.
 */
package com.cytevan.health.library.fitness.history.fitnessed;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

import java.lang.ref.WeakReference;

/**
 * @description: item的vm
 **/
public class CompletedFitnessItemViewModel extends BaseViewModel {

    private WeakReference<MyCompletedFitnessNavigator> navigatorRef;

    /**
     * 构造器
     *
     * @param context App Context
     */
    public CompletedFitnessItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException if the navigator is not a MyCompletedFitnessNavigator.
        attachNavigator((MyCompletedFitnessNavigator) navigator);
    }

    @Override
    public void start(Object obj) {
        onItemReady((FitnessPlanModel) obj);
    }

    /**
     * 绑定导航
     *
     * @param navigator
     */
    public void attachNavigator(MyCompletedFitnessNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }

    /**
     * Called from the row; the plan is only removed if the user confirms in the dialog that opens.
     */
    public void requestDelete(FitnessPlanModel plan) {
        if (navigatorRef != null && navigatorRef.get() != null){
            navigatorRef.get().showDeleteDialog(plan);
        }
    }

    public void onItemReady(FitnessPlanModel plan) {

    }

    public void openDetail(FitnessPlanModel plan){
        if (navigatorRef != null && navigatorRef.get() != null){
            navigatorRef.get().openDetail(plan);
        }
    }
}

/*
 * Binds completed plans into rows built from fitness_ed_item_layout. The base adapter receives the
 * item view model and the binding variable ids for the view model and the row item.
 */
package com.cytevan.health.library.fitness.history.fitnessed;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

/**
 * @description: 已经结束的Adapter
 **/
public class MyCompletedFitnessAdapter extends BaseSingleRecyclerAdapter {

    /**
     * @param itemViewModel item vm 子view
     * @param navigator     导航
     */
    public MyCompletedFitnessAdapter(CompletedFitnessItemViewModel itemViewModel, MyCompletedFitnessNavigator navigator) {
        super(R.layout.fitness_ed_item_layout, itemViewModel, BR.viewModel, BR.item);
        // Attaching the navigator here lets row actions, which go through the item view model,
        // reach the fragment.
        itemViewModel.attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object object) {
        bindFitness((FitnessPlanModel) object);
    }

    /**
     * 绑定
     *
     * @param fitnessPlan
     */
    protected void bindFitness(FitnessPlanModel fitnessPlan) {

    }
}

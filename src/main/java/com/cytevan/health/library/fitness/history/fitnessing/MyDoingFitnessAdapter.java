/*
 * Binds each FitnessPlanModel to fitness_ing_item_layout, with the shared FitnessActionViewModel
 * under BR.viewModel and the plan under BR.item. The constructor attaches the navigator so that
 * row actions reach it.
 */
package com.cytevan.health.library.fitness.history.fitnessing;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

public class MyDoingFitnessAdapter extends BaseSingleRecyclerAdapter {

    public MyDoingFitnessAdapter(FitnessActionViewModel viewModel, FitnessNavigator navigator) {
        super(R.layout.fitness_ing_item_layout, viewModel, BR.viewModel, BR.item);
        viewModel.attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object object) {
        // Every item must be a FitnessPlanModel.
        FitnessPlanModel model = (FitnessPlanModel) object;
        bindItem(model);
    }

    protected void bindItem(FitnessPlanModel item) {
    }

}

package com.cytevan.health.library.fitness.startup;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

/**
 * Fitness plans list.
 *
 */
public class FitnessListAdapter extends BaseSingleRecyclerAdapter {

    public FitnessListAdapter(FitnessListItemViewModel viewModel, FitnessListNavigator navigator) {
        // The item view model is bound as BR.viewModel, and each row's plan is bound as BR.item.
        super(R.layout.fitness_list_item, viewModel, BR.viewModel, BR.item);
        viewModel.bindNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object item) {
        // Items must be FitnessCourseModel; any other type throws ClassCastException.
        bindPlan((FitnessCourseModel) item);
    }

    /**
     * Bind the plan value to the item view.
     *
     * @param plan the plan value
     */
    protected void bindPlan(FitnessCourseModel plan) {
        // Leave blank
    }
}

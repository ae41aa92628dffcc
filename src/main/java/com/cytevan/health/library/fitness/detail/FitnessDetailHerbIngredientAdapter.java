/*
 * Shows a plan's herb tea ingredients with one item layout, binding the shared view model as
 * BR.viewModel and each item as BR.item. The constructor attaches the navigator to that view
 * model, and setItemValue casts each item and forwards it to openDetail.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel;

/**
 * 草药成分列表适配器。
 */

public class FitnessDetailHerbIngredientAdapter extends BaseSingleRecyclerAdapter {

    private FitnessDetailHerbIngredientViewModel viewModel;

    public FitnessDetailHerbIngredientAdapter(Context context, FitnessDetailHerbIngredientViewModel viewModel,
                                              FitnessDetailNavigator navigator) {
        super(R.layout.fitness_detail_herb_ingredient_item, viewModel,
                BR.viewModel, BR.item);
        this.viewModel = viewModel;
        this.viewModel.attachNavigator(navigator);
    }

    protected void bindItem(FitnessDetailHerbIngredientModel item) {
        viewModel.openDetail(item);
    }

    @Override
    protected void setItemValue(Object item) {
        // Items must be FitnessDetailHerbIngredientModel, or the cast throws.
        this.bindItem((FitnessDetailHerbIngredientModel) item);
    }
}

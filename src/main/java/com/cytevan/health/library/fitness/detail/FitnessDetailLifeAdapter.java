/*
 * Shows a plan's life items with one layout, binding the shared view model as BR.viewModel and
 * each model as BR.item. The constructor attaches the navigator, and setItemValue casts each item
 * and hands it to openDetail.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailLifeModel;

/**
 * 生活调理列表适配器。
 */

public class FitnessDetailLifeAdapter extends BaseSingleRecyclerAdapter {

    private FitnessDetailLifeViewModel viewModel;

    public FitnessDetailLifeAdapter(Context context, FitnessDetailLifeViewModel viewModel, FitnessDetailNavigator navigator) {
        super(R.layout.fitness_detail_life_item, viewModel, BR.viewModel,
                BR.item);
        this.viewModel = viewModel;
        this.viewModel.attachNavigator(navigator);
    }

    protected void bindItem(FitnessDetailLifeModel item) {
        viewModel.openDetail(item);
    }

    @Override
    protected void setItemValue(Object item) {
        // Items must be FitnessDetailLifeModel, or the cast throws.
        this.bindItem((FitnessDetailLifeModel) item);
    }
}

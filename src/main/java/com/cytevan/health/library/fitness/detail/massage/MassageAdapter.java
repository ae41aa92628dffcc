package com.cytevan.health.library.fitness.detail.massage;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.FitnessIntervals;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

/**
 * Each item must be a FitnessDetailMassageModel, because setItemValue casts without checking.
 */
public class MassageAdapter extends BaseSingleRecyclerAdapter{

    @Override
    protected void setItemValue(Object item) {
        bindModel((FitnessDetailMassageModel) item);
    }

    public MassageAdapter(MassageItemViewModel viewModel) {
        // The layout, the item view model and two FitnessIntervals constants are passed unchanged
        // to the base adapter.
        super(R.layout.massage_item_layout, viewModel, FitnessIntervals.LONG_INTERVAL,
                FitnessIntervals.MEDIUM_INTERVAL);
    }

    protected void bindModel(FitnessDetailMassageModel item) {

    }
}

/*
 * Recycler adapter for massage rows, built on massage_item_layout with the shared item view model
 * bound as presenter and each row's model as item.
 */
package com.cytevan.health.library.fitness.detail.massage;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

public class MassageAdapter extends BaseSingleRecyclerAdapter{

    @Override
    protected void setItemValue(Object item) {
        // The cast means every item given to this adapter must be a FitnessDetailMassageModel;
        // bindModel adds nothing beyond the layout's own bindings.
        bindModel((FitnessDetailMassageModel) item);
    }

    public MassageAdapter(MassageItemViewModel viewModel) {
        // The item view model is bound as BR.presenter, and each row's model as BR.item.
        super(R.layout.massage_item_layout, viewModel, BR.presenter,
                BR.item);
    }

    protected void bindModel(FitnessDetailMassageModel item) {

    }
}

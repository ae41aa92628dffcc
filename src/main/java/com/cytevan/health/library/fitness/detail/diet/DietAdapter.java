/*
 * Adapts diet entries to rows of diet_item_layout, binding one shared DietItemViewModel as
 * presenter and each entry as item. setItemValue casts every item to FitnessDetailDietModel and
 * hands it to bindItem.
 */
package com.cytevan.health.library.fitness.detail.diet;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;

public class DietAdapter extends BaseSingleRecyclerAdapter {

    public DietAdapter(DietItemViewModel presenter) {
        super(R.layout.diet_item_layout,
                presenter,
                BR.presenter,
                BR.item);
    }

    @Override
    protected void setItemValue(Object item) {
        bindItem((FitnessDetailDietModel) item);
    }

    protected void bindItem(FitnessDetailDietModel dietModel) {
    }
}

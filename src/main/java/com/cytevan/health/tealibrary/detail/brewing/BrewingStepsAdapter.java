/*
 * Binds brewing step strings into numbered rows. Each step is set on one shared
 * BrewingStepsViewModel and numbered by its position plus one. Only the last row gets a white
 * container background; the others stay transparent.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.BrewStepItemBinding;

/**
 * 泡茶步骤列表
 */
public class BrewingStepsAdapter extends BaseSingleRecyclerAdapter {

    private BrewingView listener;

    private Context context;

    public BrewingStepsAdapter(Context context, BrewingStepsViewModel viewModel, BrewingView listener) {
        super(R.layout.tea_detail_brew_step_item   , viewModel, BindingIds.viewModel, BindingIds.item);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void setItemValue(Object item) {
        bindStep((String) item);
    }

    /**
     * Numbering is one-based from the item's position: the third step, at position 2, shows "3".
     */
    protected void bindStep(String step) {
        ((BrewingStepsViewModel) mViewModel).setStep(step);
        ((BrewStepItemBinding) getViewDataBinding()).stepNumber.setText(String.valueOf(getPositionByItem(step) + 1));

        FrameLayout frameLayout=((BrewStepItemBinding) getViewDataBinding()).stepContainer;

        // With 4 steps, getItemCount() - 1 is 3, so only the step at position 3 takes
        // color_ffffff.
        if(getItemCount() - 1 == getPositionByItem(step)){ //最后一个item
            frameLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_ffffff));
        }else{
            frameLayout.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
        }
    }
}

/*
 * Recycler adapter for gym movement rows. It inflates fitness_movement_item and binds the shared
 * item view model as presenter and each row's model as item. setItemValue casts each row to
 * FitnessDetailGYMModel. bindModel then routes touches on the row's root layout to that layout's
 * first child.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.databinding.FitnessDetailGYMBinding;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;

public class FitnessMovementAdapter extends BaseSingleRecyclerAdapter {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setItemValue(Object item) {

        bindModel((FitnessDetailGYMModel) item);

    }

    public FitnessMovementAdapter(MovementItemViewModel viewModel) {
        super(R.layout.fitness_movement_item, viewModel, BR.presenter,
                BR.item);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindModel(FitnessDetailGYMModel item) {
        // The cast requires the item binding to be a FitnessDetailGYMBinding.
        FitnessDetailGYMBinding binding = (FitnessDetailGYMBinding) getViewDataBinding();
        // Returning the child's dispatch result lets the child decide whether the touch is
        // consumed; rootLayout must have at least one child when a touch arrives.
        final LinearLayout layout = binding.rootLayout;

        // Forward touches on the row to its first child
        layout.setOnTouchListener((v, event) -> layout.getChildAt(0).dispatchTouchEvent(event));

    }
}

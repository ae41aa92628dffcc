package com.cytevan.health.tealibrary.detail.brewing;

import android.view.View;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaProcessModel;
import com.cytevan.health.tealibrary.databinding.BrewProcessItemBinding;

/**
 * Binds each TeaProcessModel through one shared BrewingProcessViewModel and hides the divider
 * after the last row.
 */
public class BrewingProcessAdapter extends BaseSingleRecyclerAdapter {

    private BrewingView listener;

    private BrewProcessItemBinding processBinding;

    private int shownCount;

    public BrewingProcessAdapter(BrewingProcessViewModel viewModel, BrewingView listener) {
        super(R.layout.tea_detail_brew_process_item, viewModel, BindingIds.viewModel, BindingIds.item);
        this.listener = listener;
        viewModel.setListener(listener);
    }

    @Override
    protected void setItemValue(Object item) {
        bindProcess((TeaProcessModel) item);
    }

    protected void bindProcess(TeaProcessModel process) {
        // Counts binds, not positions: with 3 items, the first two binds show the divider and
        // every bind from the third on hides it.
        shownCount++;
        ((BrewingProcessViewModel) mViewModel).setProcess(process);
        processBinding = (BrewProcessItemBinding) getViewDataBinding();
        processBinding.divider.setVisibility(
                shownCount < getItemCount() ? View.VISIBLE : View.GONE);
    }

}

/*
 * Binds tea brewing process rows. Each item is pushed into one shared BrewingProcessViewModel,
 * which also gets the fragment's listener when the adapter is built. The row's divider shows on
 * every row except the last.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.view.View;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaProcessModel;
import com.cytevan.health.tealibrary.databinding.BrewProcessItemBinding;

public class BrewingProcessAdapter extends BaseSingleRecyclerAdapter {

    private BrewingView listener;

    private BrewProcessItemBinding processBinding;

    public BrewingProcessAdapter(BrewingProcessViewModel viewModel, BrewingView listener) {
        super(R.layout.tea_detail_brew_process_item, viewModel, BindingIds.viewModel, BindingIds.item);
        this.listener = listener;
        // The listener is handed to the shared view model once, here; bindProcess never resets it.
        viewModel.setListener(listener);
    }

    @Override
    protected void setItemValue(Object item) {
        bindProcess((TeaProcessModel) item);
    }

    protected void bindProcess(TeaProcessModel process) {
        // Goes by the process's place in the data: only the last row hides the divider.
        ((BrewingProcessViewModel) mViewModel).setProcess(process);
        // Holds the binding of the row currently being bound and is replaced on each bind.
        processBinding = (BrewProcessItemBinding) getViewDataBinding();
        processBinding.divider.setVisibility(
                getPositionByItem(process) < getData().size() - 1 ? View.VISIBLE : View.GONE);
    }

}

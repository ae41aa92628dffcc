/*
 * Single-layout adapter that binds every selection row to one shared SelectionItemViewModel, after
 * giving it the navigator so row clicks reach the fragment.
 */
package com.cytevan.health.tealibrary.selection;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaArticleModel;

public class SelectionsAdapter extends BaseSingleRecyclerAdapter {

    @Override
    protected void setItemValue(Object item) {
        // Every item must be a TeaArticleModel, or the cast throws.
        bindSelection((TeaArticleModel) item);
    }

    public SelectionsAdapter(SelectionItemViewModel viewModel, SelectionsNavigator navigator) {
        super(R.layout.selections_item_layout,
                viewModel, BindingIds.viewModel, BindingIds.item);
        viewModel.attachNavigator(navigator);
        mViewModel = viewModel;
    }

    protected void bindSelection(TeaArticleModel selection) {

    }
}

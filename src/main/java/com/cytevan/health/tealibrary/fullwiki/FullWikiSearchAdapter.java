/*
 * Adapter for search result rows: each row uses one layout and is bound to the shared item view
 * model and its item through generated binding ids. The constructor sets the navigator on that
 * view model so row taps reach it. Each bound value is cast to HomeSearchItem and passed to the
 * view model's onItemBound hook.
 */
package com.cytevan.health.tealibrary.fullwiki;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

/**
 * 全站搜索列表适配器
 */

public class FullWikiSearchAdapter extends BaseSingleRecyclerAdapter {

    private FullSearchItemViewModel presenter;

    @Override
    protected void setItemValue(Object value) {
        bindSearchItem((HomeSearchItem) value);
    }

    public FullWikiSearchAdapter(FullSearchItemViewModel itemViewModel,
            FullSearchItemNavigator itemNavigator) {
        super(R.layout.full_wiki_search_item_layout, itemViewModel, BindingIds.viewModel, BindingIds.item);
        itemViewModel.setNavigatorRef(itemNavigator);
        presenter = itemViewModel;
    }

    protected void bindSearchItem(HomeSearchItem item) {
        presenter.onItemBound(item);
    }
}

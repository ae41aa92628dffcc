/*
 * Binds search result rows to illness_wiki_search_item_layout with one shared search item view
 * model, which the constructor gives the navigator so row clicks can reach the host. Each bound
 * value is cast to IllnessModel, so the list may hold only that type.
 */
package com.cytevan.health.illness.wiki.search;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.BR;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.home.IllnessWikiNavigator;

/**
 * Adapter class for search results list in the search screen.
 *
 */

public class IllnessWikiSearchAdapter extends BaseSingleRecyclerAdapter {

    public IllnessWikiSearchAdapter(IllnessWikiSearchItemViewModel itemViewModel, IllnessWikiNavigator navigator) {
        super(R.layout.illness_wiki_search_item_layout, itemViewModel, BR.viewModel, BR.item);
        itemViewModel.attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object item) {
        IllnessModel model = (IllnessModel) item;
        bindItem(model);
    }

    protected void bindItem(IllnessModel item) {
    }
}

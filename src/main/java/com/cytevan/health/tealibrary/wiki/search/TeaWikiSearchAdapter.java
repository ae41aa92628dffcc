/*
 * Binds search result rows through one TeaWikiSearchViewModel. The constructor attaches the
 * navigator to it so row taps reach the host, and each bound ContentTypeModel is passed to the
 * view model's bindRecord.
 */
package com.cytevan.health.tealibrary.wiki.search;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ContentTypeModel;

public class TeaWikiSearchAdapter extends BaseSingleRecyclerAdapter {

    private TeaWikiSearchViewModel searchViewModel;

    public TeaWikiSearchAdapter(TeaWikiSearchViewModel viewModel, TeaWikiSearchNavigator navigator) {
        super(R.layout.tea_wiki_search_item_layout, viewModel, BindingIds.viewModel, BindingIds.item);
        viewModel.attachNavigator(navigator);
        this.searchViewModel = viewModel;
    }

    @Override
    protected void setItemValue(Object object) {
        // Items must be ContentTypeModel instances, or this cast throws ClassCastException.
        bindRecord((ContentTypeModel) object);
    }

    protected void bindRecord(ContentTypeModel record) {
        searchViewModel.bindRecord(record);
    }

}

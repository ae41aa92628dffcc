/*
 * Lists search records with full_wiki_search_item_layout and passes each bound record to a
 * FullWikiSearchPresenter. The constructor points the presenter at the given FullSearchView before
 * storing it. setItemValue casts every item to FullSearchRecordModel, so any other item type
 * throws ClassCastException.
 */
package com.cytevan.health.fullwiki;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.FullSearchRecordModel;

public class FullWikiSearchAdapter extends BaseSingleRecyclerAdapter {

    private FullWikiSearchPresenter presenter;

    @Override
    protected void setItemValue(Object item) {
        bindRecord((FullSearchRecordModel) item);
    }

    public FullWikiSearchAdapter(FullWikiSearchPresenter presenter, FullSearchView searchView) {
        super(R.layout.full_wiki_search_item_layout, presenter, 40, 22);

        presenter.setView(searchView);
        this.presenter = presenter;
    }

    protected void bindRecord(FullSearchRecordModel model) {
        presenter.selectRecord(model);
    }
}

/*
 * Binds tea entity rows for the item list through one shared TeaWikiItemViewModel, setting each
 * row's TeaEntity into it on bind. The constructor attaches the navigator to that view model so
 * row taps reach the host.
 */
package com.cytevan.health.tealibrary.wiki.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaEntity;

public class TeaWikiItemAdapter extends BaseSingleRecyclerAdapter {

    public TeaWikiItemAdapter(TeaWikiItemViewModel viewModel, TeaWikiHomeNavigator navigator) {
        super(R.layout.tea_wiki_home_item, viewModel, BindingIds.viewModel, BindingIds.item);
        viewModel.attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object object) {
        this.bindItem((TeaEntity) object);
    }

    protected void bindItem(TeaEntity item) {
        ((TeaWikiItemViewModel) mViewModel).setItem(item);
    }

}

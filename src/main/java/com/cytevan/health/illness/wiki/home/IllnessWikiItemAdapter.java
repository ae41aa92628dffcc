/*
 * Binds illness rows to illness_wiki_home_item with one shared IllnessWikiItemViewModel; each
 * value passed to setItemValue is cast to IllnessModel and stored in that view model, and the
 * constructor attaches the navigator so row taps reach the host screen.
 */
package com.cytevan.health.illness.wiki.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.BR;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessModel;

/**
 * Adapter class for the items list in the wiki home screen.
 *
 */
public class IllnessWikiItemAdapter extends BaseSingleRecyclerAdapter {

    public IllnessWikiItemAdapter(IllnessWikiItemViewModel itemViewModel, IllnessWikiNavigator navigator) {
        super(R.layout.illness_wiki_home_item, itemViewModel, BR.viewModel, BR.item);
        itemViewModel.attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object item) {
        IllnessModel model = (IllnessModel) item;
        bindItem(model);
    }

    protected void bindItem(IllnessModel item) {
        IllnessWikiItemViewModel viewModel = (IllnessWikiItemViewModel) mViewModel;
        viewModel.setItem(item);
    }
}

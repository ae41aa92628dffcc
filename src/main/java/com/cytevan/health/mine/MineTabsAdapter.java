/*
 * Binds each item of a single-layout recycler list by casting it to MineTabModel and handing it to
 * the MineTabViewModel held by the base adapter. The listener passed to the constructor is stored
 * in a field.
 */
package com.cytevan.health.mine;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.MineTabModel;

/**
 * 首页"我的"项列表
 */

public class MineTabsAdapter extends BaseSingleRecyclerAdapter {

    private MineFragmentListener callback;

    public MineTabsAdapter(MineTabViewModel viewModel, MineFragmentListener callback) {
        super(R.layout.home_mine_tab_content_layout, viewModel, 19, 11);
        this.callback=callback;
    }

    @Override
    protected void setItemValue(Object object) {
        bindTabModel((MineTabModel) object);
    }

    protected void bindTabModel(MineTabModel model) {
        ((MineTabViewModel) mViewModel).setTabModel(model);
    }

}

/*
 * Recycler adapter that uses a single row layout for offline activity items. Every row is bound to
 * one shared item view model and to that row's own model, through the two binding ids.
 */
package com.cytevan.health.tealibrary.news.offlineactivity;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;

public class OfflineActivityAdapter extends BaseSingleRecyclerAdapter<OfflineActivityModel,
        OfflineActivityItemViewModel> {

    public OfflineActivityAdapter(OfflineActivityItemViewModel viewModel, OfflineActivityView navigator) {
        super(R.layout.offline_activity_item_layout, viewModel, BindingIds.viewModel, BindingIds.item);
        // Attaches the navigator so that clicks handled by the shared item view model reach the
        // hosting view.
        viewModel.attachView(navigator);
    }

    @Override
    protected void setItemValue(OfflineActivityModel item) {

    }
}

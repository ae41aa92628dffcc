/*
 * Adapts messages to information_item rows through a single InformationListViewModel. Binding each
 * row stores that item as the view model's current model, and the navigator is attached to the
 * view model when the adapter is built, so row taps can reach the activity.
 */
package com.cytevan.health.mine.information;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.base.data.InformationModel;

public class InformationListAdapter extends BaseSingleRecyclerAdapter {
    private InformationListNavigator navigator;
    private InformationListViewModel viewModel;

    @Override
    protected void setItemValue(Object item) {
        bindItem((InformationModel) item);
    }

    public InformationListAdapter(Context context, InformationListViewModel viewModel, InformationListNavigator navigator) {
        super(R.layout.information_item, viewModel, 30, 14);
        this.viewModel = viewModel;
        this.navigator = navigator;
        viewModel.attachNavigator(navigator);
    }

    protected void bindItem(InformationModel informationModel) {
        this.viewModel.setCurrentModel(informationModel);
    }
}

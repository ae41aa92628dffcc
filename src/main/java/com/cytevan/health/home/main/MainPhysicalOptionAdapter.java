/*
 * Lists answer options for the header's physical-tag question in one fixed row layout, and passes
 * each bound option to PhysicalOptionViewModel.resetOption.
 */
package com.cytevan.health.home.main;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.PhysicalTagOptionModel;

public class MainPhysicalOptionAdapter extends BaseSingleRecyclerAdapter {

    private PhysicalOptionViewModel presenter;

    @Override
    protected void setItemValue(Object item) {
        bindOption((PhysicalTagOptionModel)item);
    }

    /**
     * The same view model goes to the base adapter and to bindOption, and receives the navigator.
     */
    public MainPhysicalOptionAdapter(Context context, PhysicalOptionViewModel presenter, MainNavigator navigator) {
        super(R.layout.main_header_physique_option_item, presenter, 30, 14);
        this.presenter = presenter;
        this.presenter.bindNavigator(navigator);
    }

    protected void bindOption(PhysicalTagOptionModel option) {
        presenter.resetOption(option);
    }
}

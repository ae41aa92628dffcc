/*
 * Binds the report reason strings to rows of one item layout. Every row shares a single
 * ReportIemViewModel, which passes the chosen reason on to the ReportNavigator given here.
 */
package com.cytevan.health.library.forum.popup.ReportPopup;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.forum.ForumConstants;
import com.cytevan.health.library.forum.R;

public class ReportAdapter extends BaseSingleRecyclerAdapter<String, ReportIemViewModel> {

    public ReportAdapter(ReportIemViewModel viewModel, ReportNavigator navigator) {
        super(R.layout.report_item_layout, viewModel, ForumConstants.viewModelVariableId, ForumConstants.objVariableId);
        // The navigator is set on the shared view model before any row can use it. mViewModel is
        // the base class field that holds it.
        viewModel.setNavigator(navigator);
        mViewModel = viewModel;
    }

    @Override
    protected void setItemValue(String text) {

    }

}

/*
 * Recycler adapter for the home doctor tools list, inflating home_doctor_tools_item. As each item
 * binds, it is cast to ToolsModel and reported to the ToolViewModel through onToolSelected.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.data.ToolsModel;

/**
 * 功能：工具
 */
public class ToolsItemAdapter extends BaseSingleRecyclerAdapter {

    private ToolViewModel presenter;

    @Override
    protected void setItemValue(Object item) {
        ToolsModel toolsModel = (ToolsModel) item;
        bindTool(toolsModel);
    }

    public ToolsItemAdapter(Context context, ToolViewModel viewModel, HomeDoctorView doctorView) {
        super(R.layout.home_doctor_tools_item, viewModel, 30, 14);
        this.presenter = viewModel;
        // The view model must be non-null. The doctor view becomes its navigator here, before any
        // item binds.
        presenter.attachNavigator(doctorView);
    }

    protected void bindTool(ToolsModel model) {
        presenter.onToolSelected(model);
    }
}

/*
 * Binds each report model to the illness_report_item layout through the single-type base adapter,
 * with one shared item view model under the itemViewModel binding id and each row's data under
 * item.
 */
package com.cytevan.health.illness.report;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessReportModel;

/**
 * Function:顶部预诊断病症列表适配器
 *
 */
public class IllnessReportAdapter extends BaseSingleRecyclerAdapter {

    private IllnessReportNavigator itemListener;

    private Context context;
    private IllnessReportItemViewModel viewModel;

    public IllnessReportAdapter(Context context, IllnessReportItemViewModel viewModel,
                                IllnessReportNavigator itemListener) {
        super(R.layout.illness_report_item, viewModel,
                IllnessBindingIds.itemViewModel, IllnessBindingIds.item);

        this.itemListener = itemListener;
        // Keeps the application context instead of the caller's activity context.
        this.context = context.getApplicationContext();
        this.viewModel = viewModel;
        // Routes row clicks, through the shared item view model, to the screen that implements the
        // navigator.
        this.viewModel.attachNavigator(itemListener);
    }

    protected void bindItem(IllnessReportModel data) {

    }

    @Override
    protected void setItemValue(Object itemData) {
        bindItem((IllnessReportModel) itemData);
    }
}

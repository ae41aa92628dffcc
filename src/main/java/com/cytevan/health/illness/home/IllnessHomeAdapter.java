/*
 * Grid adapter for the hot-illness cells. Every cell uses the home_illness_item layout bound to
 * one shared IllnessItemViewModel, and setItemValue pushes each cell's IllnessModel into it.
 */
package com.cytevan.health.illness.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.data.IllnessModel;

public class IllnessHomeAdapter extends BaseSingleRecyclerAdapter {

    private IllnessHomeNavigator listener;

    public IllnessHomeAdapter(IllnessItemViewModel viewModel, IllnessHomeNavigator listener) {
        super(R.layout.home_illness_item, viewModel,
                IllnessBindingIds.viewModel, IllnessBindingIds.item);
        this.listener = listener;
        // Gives the shared item view model the navigator, so cell clicks reach openQuestionPage.
        viewModel.setListener(listener);
    }

    protected void bindIllness(IllnessModel illness) {
        ((IllnessItemViewModel) mViewModel).setIllness(illness);
    }

    @Override
    protected void setItemValue(Object value) {
        // Items are cast to IllnessModel, so updateData must only be given illness lists.
        bindIllness((IllnessModel) value);
    }
}

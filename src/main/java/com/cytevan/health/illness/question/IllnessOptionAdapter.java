/*
 * Binds option rows for the question screen through the base single-layout adapter. The base
 * adapter receives the options view model and the item, under generated binding ids. When the base
 * class sets an item value, that option becomes the view model's selected option.
 */
package com.cytevan.health.illness.question;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.data.IllnessOptionModel;

/**
 * 问诊选项 RecyclerView Adapter
 * 使用 DataBinding
 */

public class IllnessOptionAdapter extends BaseSingleRecyclerAdapter {

    private IllnessQuestionViewModel viewModel;
    private IllnessQuestionCallback callback;

    public IllnessOptionAdapter(int itemLayout, IllnessQuestionViewModel viewModel
            , IllnessQuestionCallback callback) {
        super(itemLayout, viewModel, IllnessBindingIds.viewModel, IllnessBindingIds.item);
        this.viewModel = viewModel;
        this.callback = callback;
        // Without this call, the view model's click and preview handlers find no callback and do
        // nothing.
        viewModel.setCallback(callback);
    }

    @Override
    protected void setItemValue(Object o) {
        IllnessOptionModel option = (IllnessOptionModel) o;
        selectOption(option);
    }

    protected void selectOption(IllnessOptionModel option) {
        viewModel.setSelectedOption(option);
    }

}

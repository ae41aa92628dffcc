/*
 * RecyclerView adapter for a question's options, built on the base single-layout adapter with
 * binding ids for the shared option view model and each item. The constructor hands the navigator
 * to the option view model, which delivers the taps. setItemValue routes each item to that view
 * model's onOptionChanged.
 */
package com.cytevan.health.library.questionnaire.question;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.questionnaire.QuestionnaireConstants;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;

/**
 * 选项列表适配器
 */
public class QuestionOptionsAdapter extends BaseSingleRecyclerAdapter {

    private QuestionNavigator navigator;

    public QuestionOptionsAdapter(QuestionOptionViewModel viewModel,
                                  QuestionNavigator navigator) {
        super(R.layout.question_option_item, viewModel, QuestionnaireConstants.VIEW_MODEL,
                QuestionnaireConstants.ITEM);
        this.navigator = navigator;
        viewModel.setNavigator(this.navigator);
    }

    protected void onItemSelected(QuestionOptionModel model) {
        ((QuestionOptionViewModel) mViewModel).onOptionChanged(model);
    }

    @Override
    protected void setItemValue(Object item) {
        onItemSelected((QuestionOptionModel) item);
    }

    /**
     * Clears only this adapter's field; the option view model keeps its own weak navigator
     * reference.
     */
    public void detachNavigator() {
        navigator = null;
    }
}

/*
 * RecyclerView adapter for the home screen's physique items, built on the base single-layout
 * adapter. The constructor passes the navigator on to the item view model, and setItemValue
 * forwards each item to that view model's onItemSelected.
 */
package com.cytevan.health.library.questionnaire.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.questionnaire.QuestionnaireConstants;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

/**
 * Function: 体质了解选择适配器
 */
public class QuestionnaireKnowAdapter extends BaseSingleRecyclerAdapter {

    private QuestionnaireHomeNavigator navigator;

    public QuestionnaireKnowAdapter(QuestionnaireKnowViewModel viewModel,
                                    QuestionnaireHomeNavigator navigator) {
        // Every row is bound to the same item view model and to its own item, through the
        // VIEW_MODEL and ITEM binding ids.
        super(R.layout.questionnaire_know_item, viewModel,
                QuestionnaireConstants.VIEW_MODEL, QuestionnaireConstants.ITEM);
        this.navigator = navigator;
        viewModel.setNavigator(this.navigator);
    }

    /**
     * Casts each item to PhysiqueDetailModel, so the list given to updateData must hold only that
     * type.
     */
    @Override
    protected void setItemValue(Object item) {
        onItemSelected((PhysiqueDetailModel) item);
    }

    protected void onItemSelected(PhysiqueDetailModel model) {
        ((QuestionnaireKnowViewModel) mViewModel).onItemSelected(model);
    }
}

/*
 * Binds physique detail items into a recycler list where every row uses one item layout and one
 * item view model. Each model the base adapter hands over is pushed into that view model, and the
 * listener given to the constructor is forwarded to it once, at construction.
 */
package com.cytevan.health.library.questionnaire.question;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.questionnaire.BR;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.home.QuestionnaireListener;

public class QuestionnaireKnowAdapter extends BaseSingleRecyclerAdapter {

    private QuestionnaireListener knowListener;

    public QuestionnaireKnowAdapter(QuestionnaireKnowItemViewModel presenter, QuestionnaireListener listener) {
        super(R.layout.questionnaire_know_item,
                presenter, BR.viewModel,
                BR.item);
        this.knowListener = listener;
        presenter.setListener(knowListener);
    }

    @Override
    protected void setItemValue(Object model) {
        // The cast throws ClassCastException if the list holds anything other than
        // PhysiqueDetailModel.
        bindPhysiqueDetail((PhysiqueDetailModel) model);
    }

    protected void bindPhysiqueDetail(PhysiqueDetailModel model) {
        ((QuestionnaireKnowItemViewModel) super.mViewModel).setPhysiqueDetail(model);
    }

}

/*
 * Adapter for result rows. It casts each item to PhysiqueDescribeModel and passes it to
 * mViewModel, which must be a QuestionnaireResultItemViewModel or the cast throws.
 */
package com.cytevan.health.library.questionnaire.result;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;

public class QuestionnaireResultAdapter extends BaseSingleRecyclerAdapter {


    protected QuestionnaireResultAdapter() {
        super(0, null, 0, 0);
    }

    @Override
    protected void setItemValue(Object model) {
        bindPhysiqueDescribe((PhysiqueDescribeModel) model);
    }

    protected void bindPhysiqueDescribe(PhysiqueDescribeModel model) {
        ((QuestionnaireResultItemViewModel) super.mViewModel).setPhysiqueDescribe(model);
    }
}

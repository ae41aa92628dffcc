/*
 * Recycler adapter for hot illness items. Binding casts each item to IllnessModel, throwing
 * ClassCastException for any other type, and passes it to the overridable bindIllness.
 */
package com.cytevan.health.home.doctor;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.data.IllnessModel;

/**
 * 功能：热门病症
 */
public class HotIllnessAdapter extends BaseSingleRecyclerAdapter {

    @Override
    protected void setItemValue(Object item) {
        IllnessModel illnessModel = (IllnessModel) item;
        bindIllness(illnessModel);
    }

    protected void bindIllness(IllnessModel illness) {

    }

    protected HotIllnessAdapter() {
        super(0, null, 0, 0);
    }
}

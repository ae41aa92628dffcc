/*
 * Passes each bound item, cast to TeaEffectModel, to setEffect on the adapter's view model; the
 * constructor gives the base a zero layout, a null view model and zero ids.
 */
package com.cytevan.health.tealibrary.home.effect;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.data.TeaEffectModel;

public class TeaEffectAdapter extends BaseSingleRecyclerAdapter {

    @Override
    protected void setItemValue(Object item) {
        onEffectSelected((TeaEffectModel) item);
    }

    protected void onEffectSelected(TeaEffectModel effect) {
        ((TeaEffectViewModel)this.mViewModel).setEffect(effect);
    }

    protected TeaEffectAdapter() {
        super(0, null, 0, 0);
    }

}

/*
 * Single-type adapter that passes a zero layout id, a null presenter and zero sizes to its base;
 * binding an item does nothing.
 */
package com.cytevan.health.fullwiki;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;

public class FullSureSearchAdapter extends BaseSingleRecyclerAdapter {


    protected FullSureSearchAdapter() {
        super(0, null, 0, 0);
    }

    @Override
    protected void setItemValue(Object item) {

    }
}

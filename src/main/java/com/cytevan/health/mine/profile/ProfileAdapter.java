/*
 * Recycler adapter that casts each item to PerfectInfoItem and passes it to bindItem, an empty
 * hook that subclasses may override.
 */
package com.cytevan.health.mine.profile;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;

public class ProfileAdapter extends BaseSingleRecyclerAdapter {

    protected ProfileAdapter() {
        super(0, null, 0, 0);
    }



    @Override
    protected void setItemValue(Object itemValue) {
        bindItem((PerfectInfoItem) itemValue);
    }

    protected void bindItem(PerfectInfoItem item) {
    }
}

/*
 * Binds illness items into a grid three wide. Each item is handed to the HomePlaceholderViewModel,
 * and then the item's root layout is aligned by its column.
 */
package com.cytevan.health.tealibrary.home;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.data.IllnessModel2;
import com.cytevan.health.tealibrary.databinding.TeaIllnessItemBinding;

public class TeaIllnessAdapter extends BaseSingleRecyclerAdapter{


    protected TeaIllnessAdapter() {
        super(0, null, 0, 0);
    }

    @Override
    protected void setItemValue(Object data) {
        bindIllness((IllnessModel2) data);
    }

    protected void bindIllness(IllnessModel2 item) {
        ((HomePlaceholderViewModel)mViewModel).handleDataUpdate(item);
        TeaIllnessItemBinding dataBinding = (TeaIllnessItemBinding) getViewDataBinding();
        LinearLayout rootLayout = dataBinding.rootLayout;
        // getPositionByItem gives the item's index in the adapter data. Positions 0 and 3 get
        // START, 2 and 5 get END, and 1 and 4 get CENTER.
        int position = getPositionByItem(item);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // three items per row: first column start, last column end, middle centered
        if (position%3==0){
            layoutParams.gravity = Gravity.START;
        } else if((position+1)%3==0){
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        // Gravity is set on every bind and reapplied, because a recycled row may carry the gravity
        // of an earlier position.
        rootLayout.setLayoutParams(layoutParams);
    }
}

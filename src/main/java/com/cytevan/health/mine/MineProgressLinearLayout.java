/*
 * A LinearLayout subclass that adds no behaviour; its three constructors pass straight through, so
 * it can be inflated from XML or built in code.
 */
package com.cytevan.health.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MineProgressLinearLayout extends LinearLayout {
    public MineProgressLinearLayout(Context context) {
        super(context);
    }

    public MineProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

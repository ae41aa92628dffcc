/*
 * Builds a vertical, centered tab item in code, with a title text above a 52dp by 2dp indicator
 * bar, and recolors both when the selected state changes. Every constructor runs init, so both
 * children exist before setTitle or setSelected is called.
 */
package com.cytevan.health.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.util.ViewAnimator;

public class CollectionLinearLayout extends LinearLayout {

    private TextView titleView;
    private View    indicator;

    public CollectionLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public CollectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollectionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        // The 11dp bottom padding puts space between the title and the indicator below it.
        titleView.setPadding(0, 0, 0, ViewAnimator.dp2px(context, 11));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);

        addView(titleView, titleParams);

        indicator = new View(context);
        // Width and height are converted from dp so the bar keeps the same physical size across
        // screen densities.
        LayoutParams indicatorParams = new LayoutParams(ViewAnimator.dp2px(context, 52), ViewAnimator.dp2px
                (context, 2));
        addView(indicator, indicatorParams);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super first records the selected state on the view itself before the children
        // are recolored.
        super.setSelected(selected);
        if (selected) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            indicator.setBackgroundColor(getContext().getResources().getColor(R.color
                    .colorPrimary));
        } else {
            // When unselected, the indicator keeps its size and place in the layout; only its
            // color changes, to color_ffffff.
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            indicator.setBackgroundColor(getContext().getResources().getColor(R.color
                    .color_ffffff));
        }
    }
}

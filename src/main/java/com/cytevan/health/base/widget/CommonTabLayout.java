/*
 * Builds one TextView per TabEntity and gives each an equal share of the width through a layout
 * weight of 1. The index of the selected tab is kept in currentTab. A tap goes through onTabClick,
 * which recolours the tabs with setCurrentTab and then reports the old and the new index to the
 * ItemListener. Calling setCurrentTab directly recolours the tabs without telling the listener.
 * dispatchDraw draws the indicator after the children, centred under the child at currentTab.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.cytevan.health.base.listener.ItemListener;
import com.cytevan.health.base.listener.TabEntity;

import java.util.List;

/**
 * Row of equally wide text tabs with a line under the selected one. A tap selects the tab and
 * tells the listener which tab was left and which was chosen.
 */
public class CommonTabLayout extends LinearLayout {

    private int currentTab;
    private ItemListener listener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private final float indicatorWidth;
    private final float indicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        normalColor = ContextCompat.getColor(context, R.color.color_666666);
        indicatorPaint.setColor(selectedColor);
        // The indicator is 20dp wide and 2dp high, converted to pixels once for this display.
        indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setTabData(List<TabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int index = i;
            // The captured index fixes each tab's position at build time, so a rebuilt list gets
            // fresh listeners.
            tab.setOnClickListener(v -> onTabClick(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the earlier selection if that tab still exists, else moves to the last tab, e.g.
        // currentTab 4 with 3 tabs gives 2, and 0 tabs gives 0; no listener callback is sent here.
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    private void onTabClick(int index) {
        // A tap on the tab that is already selected does nothing and sends no callbacks.
        if (index == currentTab) {
            return;
        }
        int previous = currentTab;
        // The tabs are recoloured before the listener runs, so getCurrentTab already returns the
        // new index inside onItemDeselected and onItemSelected.
        setCurrentTab(index);
        if (listener != null) {
            listener.onItemDeselected(previous);
            listener.onItemSelected(index);
        }
    }

    /**
     * The index is not range-checked: one outside the children leaves every tab in the normal
     * colour, and dispatchDraw then finds no child and draws no indicator.
     */
    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? selectedColor : normalColor);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            // The indicator is centred on the tab's midpoint and touches the bottom edge, e.g. a
            // tab from 200 to 400 px with a 60 px indicator spans 270 to 330.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            canvas.drawRect(center - indicatorWidth / 2, getHeight() - indicatorHeight,
                    center + indicatorWidth / 2, getHeight(), indicatorPaint);
        }
    }
}

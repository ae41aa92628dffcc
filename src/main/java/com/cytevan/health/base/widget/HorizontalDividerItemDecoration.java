package com.cytevan.health.base.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @desc 水平列表 分隔线
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSpacing;

    public HorizontalDividerItemDecoration(int dividerSpacing) {
        this.dividerSpacing = dividerSpacing;
    }

    /**
     * @param outRect item view's offset [left, top, right, bottom]
     * @param view    item view
     * @param parent  RecyclerView
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        state.getItemCount();

        /**
         * 对左边进行处理
         */
        if (position == 0) {
            outRect.left = 0;
        } else {
            outRect.left = dividerSpacing;
        }
    }

}

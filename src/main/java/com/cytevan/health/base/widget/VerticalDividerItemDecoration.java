/*
 * Spaces the rows of a vertical RecyclerView through item offsets only; nothing is drawn. Every
 * row gets dividerSpacing above it. The first row instead gets firstTopSpacing, and only the last
 * row gets a bottom offset, lastBottomSpacing.
 */
package com.cytevan.health.base.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @desc 垂直列表 分隔线
 * Space between the rows of a vertical list, and optionally above the first and below the last.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSpacing;
    private final int firstTopSpacing;
    private final int lastBottomSpacing;

    public VerticalDividerItemDecoration(int dividerSpacing) {
        this(dividerSpacing, 0, 0);
    }

    public VerticalDividerItemDecoration(int dividerSpacing, int firstTopSpacing, int lastBottomSpacing) {
        this.dividerSpacing = dividerSpacing;
        this.firstTopSpacing = firstTopSpacing;
        this.lastBottomSpacing = lastBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With (16, 8, 24), row 0 has a top of 8 and every later row a top of 16.
        outRect.top = position == 0 ? firstTopSpacing : dividerSpacing;
        // The last row gets 24 below it in that example. With the one-argument constructor both
        // edge spacings are 0.
        if (position == state.getItemCount() - 1) {
            outRect.bottom = lastBottomSpacing;
        }
    }
}

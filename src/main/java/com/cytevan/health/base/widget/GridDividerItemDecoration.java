package com.cytevan.health.base.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @desc Grid类型</br>
 * 设置spacing,leftEdge,lastColumnRight时注意该计算方式{@link #getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)}
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int spacing;

    private final int leftEdge;

    private final int lastColumnRight;


    public GridDividerItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, 0, 0);
    }

    public GridDividerItemDecoration(int spanCount, int spacing, int leftEdge, int lastColumnRight) {
        this.spacing = spacing;
        this.leftEdge = leftEdge;
        this.lastColumnRight = lastColumnRight;
        this.spanCount = spanCount;
    }

    /**
     * itemOffset around item
     *
     * @param outRect offset [left, top, right, bottom] item view's
     * @param view    item view
     * @param parent  RecyclerView
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gives -1. -1 % spanCount is -1 in Java, so it takes left
        // 0 and right spacing.
        int position = parent.getChildAdapterPosition(view);
        /**
         * 对左边进行处理
         */
        int column = position % spanCount;
        if (column == 0) {
            outRect.left = leftEdge;
        } else {
            outRect.left = 0;
        }

        /**
         * 对右边进行处理
         */
        if ((position % spanCount + 1) == spanCount) {
            outRect.right = lastColumnRight;
        } else {
            outRect.right = spacing;
        }
    }

}

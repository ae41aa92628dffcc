/*
 * Lays out children left to right and wraps to a new row when the next child, including its
 * margins, would pass the container's width. onMeasure totals the row widths and heights to size
 * the group when a dimension is not EXACTLY. onLayout repeats the same wrap rule to rebuild the
 * row lists and then places each child. Children are cast to MarginLayoutParams in both passes,
 * which is what generateLayoutParams and generateDefaultLayoutParams supply.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowViewGroup extends ViewGroup {

    //1 存储每一行的view
    private List<List<View>> lineViews = new ArrayList<>();
    //2 存储行高
    private List<Integer> lineHeights = new ArrayList<>();

    private int wrapped = 0;


    public FlowViewGroup(Context context) {
        super(context);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //首先对子类View进行测量
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);

        int lineW = 0;
        int lineH = 0;
        //FlowViewGroup最终的宽高
        int width = 0;
        int height = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            //获取child的MarginLayoutParams
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            int cw = childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int ch = childView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // Example with a 300 wide spec and children 120, 120 and 100 wide: rows are 240 and
            // then 100, so the width is 240. If the first child alone is wider than the limit,
            // this branch adds an empty row of height 0 first.
            if (lineW + cw > mWidth) {
                //换行
                //当前行的宽就是最大宽
                width = Math.max(width, lineW);
                //累加已完成行的高度，新行的高取换行的子View的高
                height += lineH;
                lineH = ch;
                lineW = cw;
            } else {
                //不换行
                //叠加当前行的宽度，取最大高度
                lineW = lineW + cw;
                lineH = Math.max(lineH, ch);
            }

            //最后1个时，比较最后一行的行宽和之前的宽度哪个宽
            if (i == childCount - 1) {
                width = Math.max(width, lineW);
                height += lineH;
            }

        }

        // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED use the content size, which is
        // not clamped to the spec.
        setMeasuredDimension((widthModeSpec == MeasureSpec.EXACTLY) ? mWidth : width,
                (heightModeSpec == MeasureSpec.EXACTLY) ? mHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are recomputed on every layout pass, so children added or removed since the last
        // pass are picked up.
        lineViews.clear();
        lineHeights.clear();
        //FlowViewGroup宽度
        int mWidth = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineList = new ArrayList<>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //如果已经需要换行
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > mWidth) {
                //记录lineHeights
                lineHeights.add(lineHeight);
                //记录当前行的的Views
                lineViews.add(lineList);
                //重置行宽
                lineWidth = 0;
                lineHeight = 0;
                //重置存放行中View的list
                lineList = new ArrayList<>();
            }
            //叠加行宽
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineList.add(child);
        }
        //记录最后一行
        lineHeights.add(lineHeight);
        lineViews.add(lineList);

        int left = 0;
        int top = 0;
        //获得行数
        int lineCount = lineViews.size();

        for (int i = 0; i < lineCount; i++) {
            //当前行的views和高度
            lineList = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            //设置每一个ChildView位置
            for (int j = 0; j < lineList.size(); j++) {
                View child = lineList.get(j);
                // GONE children are not placed and do not move left, although they still counted
                // toward where rows break.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cLeft = left + lp.leftMargin;
                int cTop = top + lp.topMargin;
                int cRight = cLeft + child.getMeasuredWidth();
                int cBottom = cTop + child.getMeasuredHeight();
                child.layout(cLeft, cTop, cRight, cBottom);
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            //换到下一行
            left = 0;
            // Each row starts below the previous one, using its tallest child's height plus
            // margins.
            top += lineHeight;
        }

    }

    public MarginLayoutParams createLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

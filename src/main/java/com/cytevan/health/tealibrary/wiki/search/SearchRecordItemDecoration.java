/*
 * Draws a section header above the first search result row and above each row whose type name
 * differs from the previous row's. A header is a thin divider plus a type title. getItemOffsets
 * reserves headerHeight of space above exactly those rows and onDraw paints into that space, so
 * both must apply the same rule. Both methods index records by layout position, so records must
 * hold the adapter's list in the same order.
 */
package com.cytevan.health.tealibrary.wiki.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.data.ContentTypeModel;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so all instances share one parsed divider color and one text color.
     */
    private static int dividerColor = Color.parseColor("#FFE5E5E5");
    private static int textColor = Color.parseColor("#FF999999");

    private Rect textBounds;
    private Context context;
    private Paint paint;
    private List<ContentTypeModel> records;

    private int headerHeight;
    private int textPadding;

    public SearchRecordItemDecoration(Context context) {
        this.context = context;
        records = new ArrayList<>();
        paint = new Paint();
        textBounds = new Rect();
        // Pixel sizes are computed once from the display metrics: header height 30 dp, text inset
        // 20 dp and text size 12 sp. At density 2 and the default font scale these come to 60 px,
        // 40 px and 24 px.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    /**
     * Returns this for chaining. The list is stored as given, so later changes to it show on the
     * next draw.
     */
    public SearchRecordItemDecoration setRecords(List<ContentTypeModel> records) {
        this.records = records;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, child, layoutParams, position);
                } else {
                    // Indexes records by adapter position, so records must be at least as long as
                    // the adapter's data.
                    if (!records.get(position).getTypeName().equals(records.get(position - 1).getTypeName())) {
                        // 绘制名称
                        drawHeader(c, left, right, child, layoutParams, position);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams layoutParams, int position) {
        // 绘制分隔线
        paint.setColor(dividerColor);
        paint.setStrokeWidth(UiUtils.dpToPx(context, 0.5f));
        int textLeft = textPadding + left;
        // The divider runs from the text inset to the right padding edge, at the child's top minus
        // its top margin, which is the lower edge of the reserved header space.
        c.drawLine(textLeft, child.getTop() - layoutParams.topMargin, right, child.getTop() - layoutParams.topMargin, paint);
        // 绘制文字
        paint.setColor(textColor);
        ContentTypeEnum typeEnum = ContentTypeEnum.getContentType(records.get(position).getTypeName());
        // The divider has already been drawn, so a type name with no matching ContentTypeEnum gets
        // a line but no title.
        if (typeEnum == null) {
            return;
        }
        String headerTitle = context.getString(typeEnum.getTitle());
        paint.getTextBounds(headerTitle, 0, headerTitle.length(), textBounds);
        //计算文字居中的偏移量
        int drawLineLeft = (headerHeight / 2) - (textBounds.height() / 2);
        c.drawText(headerTitle, child.getPaddingLeft() + textPadding, child.getTop() - layoutParams.topMargin - (drawLineLeft), paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        if (position > -1) {
            // Must match the header rule in onDraw: the first row, and each row whose type name
            // changes, get a headerHeight top offset.
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // 名称相同，不设置偏移量
                if (records.get(position).getTypeName().equals(records.get(position - 1).getTypeName())) {
                    outRect.setEmpty();
                } else {
                    //名称不同，设置偏移量，留出绘制名称区域
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

}

/*
 * Autofit text view that draws an underline below every laid-out line of text. The colour and
 * stroke width come from the UnderlinedTextView styleable attributes, with defaults of red and
 * 2dp. onDraw draws three horizontal segments per line on the baseline: one spanning the text,
 * plus short segments left and right of it that are spaced 3dp from the text edges. The lines are
 * drawn before the text itself. The setters store the new value and invalidate, so the next draw
 * picks it up.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.cytevan.health.base.R;
import com.cytevan.health.base.util.UiUtils;

import me.grantland.widget.AutofitTextView;

/**
 * 可以自适应宽度并带下划线的 TextView
 *
 */
public class AutoFitUnderTextView extends AutofitTextView {

    private Paint paint;
    private Rect bounds;
    /**
     * Pixels per dp. Used only to make the default underline width 2dp.
     */
    private float density;
    private int underlineColor;
    private float underlineWidth;


    public AutoFitUnderTextView(Context context) {
        this(context, null);
    }

    public AutoFitUnderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitUnderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取屏幕密度
        density = context.getResources().getDisplayMetrics().density;

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.UnderlinedTextView, defStyleAttr, 0);
        underlineColor = typedArray.getColor(
                R.styleable.UnderlinedTextView_underlineColor, Color.RED);
        // getDimension returns pixels, and the fallback density * 2 is also in pixels. For
        // example, at density 3 the default stroke is 6px.
        underlineWidth = typedArray.getDimension(
                R.styleable.UnderlinedTextView_underlineWidth, density * 2);
        // The TypedArray is recycled as soon as both values are read. Reading from it after this
        // point is not allowed.
        typedArray.recycle();
        bounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(underlineColor);
        paint.setStrokeWidth(underlineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is applied again on every draw because setUnderLineColor only stores the
        // field and never touches the paint.
        paint.setColor(underlineColor);
        int count = getLineCount();
        Layout layout = this.getLayout();
        // Offsets such as lineStart + 1 can go past the text end. When that throws, the remaining
        // lines stay without an underline, but the text is still drawn.
        try { // 出现 IndexOutOfBoundsException 时停止划线
            for (int i = 0; i < count; i++) {//根据row 划线
                // getLineBounds fills the bounds rect and returns the baseline y of line i. The
                // underline is centred on that baseline, offset down by half the stroke width.
                int baseline = getLineBounds(i, bounds);
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);

                // This is the advance of the first character only. It is reused below as the width
                // of the last character.
                float advancePixels = layout.getPrimaryHorizontal(lineStart + 1)
                        - layout.getPrimaryHorizontal(lineStart); //每个字符前进的像素数量
                float textLeftX = layout.getPrimaryHorizontal(lineStart);
                // The right edge is the x of the last character plus the width of the first. For
                // example, if the last character starts at 90 and the first is 12 wide, the text
                // ends at 102.
                float textRightX = layout.getPrimaryHorizontal(lineEnd - 1)
                        + advancePixels;

                // Layout x values do not include padding, so the start padding is added to place
                // the lines over the drawn text.
                float underLineStartX = textLeftX + getPaddingStart();
                float underLineStopX = textRightX + getPaddingStart();
                //下划线 中间
                canvas.drawLine(underLineStartX,
                        baseline + underlineWidth / 2,
                        underLineStopX,
                        baseline + underlineWidth / 2,
                        paint);
                //下划线左边
                float leftLineStopX = textLeftX + getPaddingStart()
                        - UiUtils.dpToPx(getContext(), 3);
                // For example, with the text at x 0, padding 16 and density 2 (3dp = 6px), this
                // segment runs from x 0 to x 10.
                canvas.drawLine(textLeftX,
                        baseline + underlineWidth / 2,
                        leftLineStopX,
                        baseline + underlineWidth / 2,
                        paint);
                //下划线 右边
                float rightLineStartX = underLineStopX + UiUtils.dpToPx(getContext(), 3);
                // Continuing the example, with the text ending at 102 this segment runs from 124
                // to 134: the end of the middle line is 118, plus 6, and 118 plus the padding of
                // 16.
                float rightLineStopX = underLineStopX + getPaddingStart();
                canvas.drawLine(rightLineStartX,
                        baseline + underlineWidth / 2,
                        rightLineStopX,
                        baseline + underlineWidth / 2,
                        paint);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // The superclass draws the text after the underlines, so the glyphs are painted on top of
        // them.
        super.onDraw(canvas);
    }

    /**
     * 获取下划线颜色
     */
    public int getUnderLineColor() {
        return underlineColor;
    }

    /**
     * 设置下划线颜色
     *
     * @param underlineColor 下划线颜色
     */
    public void setUnderLineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        // Only a redraw is requested. onDraw copies the colour into the paint.
        invalidate();
    }

    /**
     * 获取下划线宽度
     */
    public float getUnderlineWidth() {
        return underlineWidth;
    }

    /**
     * 设置下划线的宽度
     *
     * @param underlineWidth 下划线宽度
     */
    public void setUnderlineWidth(float underlineWidth) {
        this.underlineWidth = underlineWidth;
        // The width is pushed to the paint right away, because onDraw never resets the stroke
        // width.
        paint.setStrokeWidth(underlineWidth);
        invalidate();
    }
}

/*
 * Draws a rounded progress bar: an outlined pill for the track and a filled pill whose length
 * follows progress/max. Attributes are read once into fields, and the setters update those fields
 * and their paints and then invalidate. Odd widths and heights are rounded down to even values
 * before drawing, and padding sets the outline thickness and the inset of the fill. The fill is
 * drawn only on API 21 and above, so on older versions only the track appears.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.cytevan.health.base.R;

public class HorizontalProgressBar extends View {

    private int max;
    private int progress;
    private int bgColor;
    private int progressColor;
    private int padding;

    private Paint bgPaint;
    private Paint progressPaint;

    public HorizontalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        max = ta.getInteger(R.styleable.HorizontalProgressBar_max_progress, 100);
        progress = ta.getInteger(R.styleable.HorizontalProgressBar_cur_progress, 0);
        bgColor = ta.getColor(R.styleable.HorizontalProgressBar_bg_color, 0xff3f51b5);
        progressColor = ta.getColor(R.styleable.HorizontalProgressBar_pb_color, 0xffff4081);
        // The fallback of 2 is in pixels, because getDimensionPixelSize returns its default
        // unchanged.
        padding = ta.getDimensionPixelSize(R.styleable.HorizontalProgressBar_padding, 2);
        ta.recycle();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        // Below API 21 the track is drawn with no fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawProgress(canvas);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawProgress(Canvas canvas) {
        // 宽高可能为奇数，影响绘制,确保宽高都是偶数
        int tempWidth;
        int width = getWidth();
        if (width % 2 != 0) {
            tempWidth = width - 1;
        } else {
            tempWidth = width;
        }

        // 先画左边半圆
        float fraction = 0f;
        // A max of 0 leaves the fraction at 0, so only the left cap is drawn.
        if (max != 0) {
            fraction = progress * 1.00f / max;
        }
        int tempHeight;
        // Example: a 24 high view with padding 2 gives 20. On a 200 wide view the bar length is
        // 200 minus 4 minus 20, that is 176.
        int height = getHeight() - padding * 2;
        if (height % 2 != 0) {
            tempHeight = height - 1;
        } else {
            tempHeight = height;
        }

        int rectLenght = tempWidth - padding * 2 - tempHeight;
        float rectDrawover = rectLenght * fraction;

        // In the example the left cap is centered at 12,12 with radius 8, matching the inner white
        // area of the track.
        canvas.drawCircle(padding + tempHeight / 2, padding + tempHeight / 2, tempHeight / 2 - padding, progressPaint);
        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The right edge works out to tempHeight, since the padding terms cancel.
        canvas.drawRect(new RectF(
                        padding + tempHeight / 2,
                        padding * 2,
                        tempHeight + padding - padding,
                        tempHeight),
                paint);

        // In the example, progress 50 of 100 moves 88, so the right cap is centered at x 100.
        float drawLength = padding + tempHeight / 2 + rectDrawover;//右边结束位置
        canvas.drawCircle(drawLength, padding + tempHeight / 2, tempHeight / 2 - padding, progressPaint);
        // Fills the span between the two cap centers, from y of twice the padding down to
        // tempHeight.
        canvas.drawRect(new RectF(padding + tempHeight / 2,
                padding * 2,
                padding + tempHeight / 2 + rectDrawover,
                tempHeight),progressPaint);
    }

    private void drawBackground(Canvas canvas) {
        // 宽高可能为奇数，影响绘制,确保宽高都是偶数
        int tempHeight;
        int height = getHeight();
        if (height % 2 != 0) {
            tempHeight = height - 1;
        } else {
            tempHeight = height;
        }
        int tempWidth;
        int width = getWidth();
        if (width % 2 != 0) {
            tempWidth = width - 1;
        } else {
            tempWidth = width;
        }

        // The track is two end circles plus a center rectangle in the background color. For a 24
        // by 200 view that is circles of radius 12 at x 12 and 188.
        canvas.drawCircle(tempHeight / 2, tempHeight / 2, tempHeight / 2, bgPaint);
        canvas.drawCircle(tempWidth - tempHeight / 2, tempHeight / 2, tempHeight / 2, bgPaint);
        canvas.drawRect(new RectF(tempHeight / 2, 0, tempWidth - tempHeight / 2, tempHeight), bgPaint);

        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The same shape in white, shrunk by padding, covers the inside and leaves a colored
        // outline padding pixels thick.
        canvas.drawCircle(tempHeight / 2, tempHeight / 2, tempHeight / 2 - padding, paint);
        canvas.drawCircle(tempWidth - tempHeight / 2, tempHeight / 2, tempHeight / 2 - padding, paint);
        canvas.drawRect(new RectF(tempHeight / 2, padding, tempWidth - tempHeight / 2, tempHeight - padding), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    /**
     * Changes color and progress together and triggers a single redraw.
     */
    public void setProgressWithColor(int newProgress, int newColor) {
        this.progressColor = newColor;
        progressPaint.setColor(newColor);
        this.progress = newProgress;
        invalidate();
    }

    public int getPadding() {
        return padding;
    }

    /**
     * This stores only the drawing inset; the view's own layout padding is not changed.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public int getPercentage() {
        if (max == 0) {
            return 0;
        }
        // Truncates toward zero, for example 2 of 3 gives 66, and a max of 0 gives 0.
        return (int) (progress * 100.00 / max);
    }
}

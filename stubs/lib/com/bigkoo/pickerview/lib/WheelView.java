// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: only the
// members this app calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * One wheel of consecutive numbers (min..max). The selected number sits in the middle between two
 * divider lines; dragging turns the wheel, and on release it settles on the nearest number.
 */
public class WheelView extends View {

    /** FILL: divider lines across the whole wheel; WRAP: only as wide as the selected text. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told when the wheel settles on a new number. */
    public interface OnItemSelectedListener {
        /**
         * In this stub the listener gets the selected number itself (min plus the item's index),
         * while the library's OnItemSelectedListener is given only the item's index, which the
         * caller adds to its range start.
         */
        void onItemSelected(int value);
    }

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float density;

    private int min;
    private int max;
    private float position;
    private boolean cyclic;
    private String label;
    private boolean centerLabel = true;
    private boolean adjustCenter;
    private int gravity = Gravity.CENTER;
    private int textXOffset;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;
    private float lastY;
    private float downY;

    public WheelView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(1f);
        setTextSize(18);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = Math.max(min, max);
        invalidate();
    }

    public void setCurrentValue(int value) {
        position = Math.max(min, Math.min(max, value)) - min;
        invalidate();
    }

    public int getCurrentValue() {
        return min + normalize(Math.round(position));
    }

    private int count() {
        return max - min + 1;
    }

    private int normalize(int index) {
        int count = count();
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        outPaint.setTextSize(size * density);
        centerPaint.setTextSize(size * density * 1.1f);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** When true the label is written only next to the selected number, else next to every number. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** When true number and label are centered together, else the number is centered and the label follows it. */
    public void setAdjustCenter(boolean adjustCenter) {
        this.adjustCenter = adjustCenter;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        this.textXOffset = (int) (offset * density);
        invalidate();
    }

    /** How many numbers are visible; even counts are rounded up to keep one in the middle. */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setDividerColor(int color) {
        if (color != 0) {
            dividerPaint.setColor(color);
            invalidate();
        }
    }

    public void setDividerWidth(int width) {
        if (width > 0) {
            dividerPaint.setStrokeWidth(width);
            invalidate();
        }
    }

    public void setDividerType(DividerType type) {
        if (type != null) {
            dividerType = type;
            invalidate();
        }
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (centerPaint.measureText(String.valueOf(max) + (label != null ? label : "")) + 16 * density);
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws every item flat, in rows of equal height; the library's wheel instead
     * projects its items onto a turning cylinder, so the items farther from the middle shrink and
     * tilt toward the edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int first = (int) Math.floor(position) - itemsVisible / 2 - 1;
        int last = (int) Math.ceil(position) + itemsVisible / 2 + 1;
        for (int k = first; k <= last; k++) {
            if (!cyclic && (k < 0 || k >= count())) {
                continue;
            }
            float y = centerY + (k - position) * h;
            boolean selected = Math.abs(k - position) < 0.5f;
            Paint paint = selected ? centerPaint : outPaint;
            String number = String.valueOf(min + normalize(k));
            String suffix = label != null && (selected || !centerLabel) ? label : "";
            drawItem(canvas, paint, number, suffix, y + paint.getTextSize() / 3f);
        }
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float textWidth = centerPaint.measureText(String.valueOf(max)) + 8 * density;
            left = (getWidth() - textWidth) / 2f;
            right = left + textWidth;
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    private void drawItem(Canvas canvas, Paint paint, String number, String suffix, float baseline) {
        float numberWidth = paint.measureText(number);
        float block = adjustCenter ? numberWidth + paint.measureText(suffix) : numberWidth;
        float x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = 0;
                break;
            case Gravity.RIGHT:
                x = getWidth() - block - paint.measureText(adjustCenter ? "" : suffix);
                break;
            default:
                x = (getWidth() - block) / 2f;
                break;
        }
        x += textXOffset;
        canvas.drawText(number, x, baseline, paint);
        canvas.drawText(suffix, x + numberWidth, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight();
                if (!cyclic) {
                    position = Math.max(0, Math.min(count() - 1, position));
                }
                lastY = event.getY();
                invalidate();
                return true;
            // On release this stub jumps straight to the nearest number, with no fling and no
            // animated settling, unlike the library's wheel, which keeps turning after a quick
            // swipe and then scrolls smoothly onto an item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getY() - downY) < itemHeight() / 4f) {
                    // A tap on a number above or below the middle selects it.
                    position += Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                position = normalize(Math.round(position));
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getCurrentValue());
                }
                return true;
            default:
                return true;
        }
    }
}

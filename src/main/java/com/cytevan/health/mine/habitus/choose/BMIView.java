/*
 * Draws a horizontal BMI scale of four coloured segments, with a dot marking where the current BMI
 * falls. updateBmi computes the value through BmiUtils and schedules a redraw. onDraw then lays
 * out the segments, picks the band, places the dot in proportion within that band's segment, and
 * reports the value and label to the listener. Because the report is made from inside onDraw, the
 * listener fires on every redraw, not once per update.
 */
package com.cytevan.health.mine.habitus.choose;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BmiUtils;
import com.cytevan.health.base.util.UiUtils;

public class BMIView extends View {
    private double bmiValue;
    private String bmiDescription;
    /**
     * This is the gap between neighbouring segments, 10 dp converted to pixels once per view.
     */
    private float dotSpacing;
    private Paint paint;
    private BmiValueListener valueListener;

    public BMIView(Context context) {
        super(context);
        this.dotSpacing = UiUtils.dpToPx(getContext(), 10.0f);
        this.paint = new Paint();
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dotSpacing = UiUtils.dpToPx(getContext(), 10.0f);
        this.paint = new Paint();
    }

    public BMIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dotSpacing = UiUtils.dpToPx(getContext(), 10.0f);
        this.paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getMeasuredWidth();
        // Four segments share the width left after three gaps. For example, with a 1000 px width
        // and a 30 px gap, each segment is (1000 - 90) / 4 = 227.5 px.
        float lineWidth = (canvasWidth - (this.dotSpacing * 3.0f)) / 4.0f;
        int dotDiameter = UiUtils.dpToPx(getContext(), 15.0f);
        // Half the 15 dp dot size serves both as the line's y position and as the dot radius. This
        // is integer division, so 45 px gives 22.
        int centerY = dotDiameter / 2;
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(UiUtils.dpToPx(getContext(), 2.0f));
        // Four coloured segments, one per BMI range
        this.paint.setColor(getResources().getColor(R.color.color_04C8CC));
        canvas.drawLine(0.0f, centerY, lineWidth, centerY, this.paint);
        this.paint.setColor(getResources().getColor(R.color.color_02a264));
        canvas.drawLine(this.dotSpacing + lineWidth, centerY, (2.0f * lineWidth) + this.dotSpacing, centerY, this.paint);
        this.paint.setColor(getResources().getColor(R.color.color_ebb03a));
        canvas.drawLine((2.0f * lineWidth) + (2.0f * this.dotSpacing), centerY, (3.0f * lineWidth) + (2.0f * this.dotSpacing), centerY, this.paint);
        this.paint.setColor(getResources().getColor(R.color.color_f4333c));
        canvas.drawLine((3.0f * lineWidth) + (3.0f * this.dotSpacing), centerY, (4.0f * lineWidth) + (3.0f * this.dotSpacing), centerY, this.paint);
        // A BMI of exactly zero draws no dot and skips the listener, leaving the caller's
        // placeholder texts in place.
        if (this.bmiValue != 0.0d) {
            float dotCenterX = 0.0f;
            if (this.bmiValue < 18.5d) {
                this.bmiDescription = getStringById(R.string.relatively_thin);
                this.paint.setColor(getResources().getColor(R.color.color_04C8CC));
                // The dot centre moves from centerY to lineWidth - centerY, so the dot stays
                // inside the segment. BMI 0 maps to the left end and 18.5 to the right end. For
                // example, with lineWidth 227.5 and centerY 22, a BMI of 9.25 gives 22 + 0.5 *
                // 183.5 = 113.75.
                dotCenterX = centerY + ((float) ((this.bmiValue / 18.5d) * (lineWidth - (2 * centerY))));
                notifyListener();
            } else if (this.bmiValue >= 18.5d && this.bmiValue <= 23.9d) {
                this.bmiDescription = getStringById(R.string.standard);
                this.paint.setColor(getResources().getColor(R.color.color_02a264));
                // The divisor is the width of the 18.5–23.9 band, so 21.2 lands halfway, since
                // (21.2 - 18.5) / 5.4 = 0.5. The offset starts after the first segment and one
                // gap.
                dotCenterX = this.dotSpacing + lineWidth + centerY + ((float) (((this.bmiValue - 18.5d) / 5.399999999999999d) * (lineWidth - (2 * centerY))));
                notifyListener();
            } else if (this.bmiValue > 23.9d && this.bmiValue < 27.9d) {
                this.bmiDescription = getStringById(R.string.a_bit_overweight);
                this.paint.setColor(getResources().getColor(R.color.color_ebb03a));
                // The divisor 4.0 is 27.9 - 23.9, the width of this band.
                dotCenterX = (lineWidth * 2.0f) + (this.dotSpacing * 2.0f) + centerY + ((float) (((this.bmiValue - 23.9d) / 4.0d) * (lineWidth - (2 * centerY))));
                notifyListener();
            } else if (this.bmiValue >= 27.9d && this.bmiValue <= 35.0d) {
                this.bmiDescription = getStringById(R.string.obesity);
                this.paint.setColor(getResources().getColor(R.color.color_f4333c));
                // The divisor is 35 - 27.9, so the scale's right end stands for a BMI of 35.
                dotCenterX = (lineWidth * 3.0f) + (this.dotSpacing * 3.0f) + centerY + ((float) (((this.bmiValue - 27.9d) / 7.100000000000001d) * (lineWidth - (2 * centerY))));
                notifyListener();
            } else if (this.bmiValue > 35.0d) {
                this.bmiDescription = getStringById(R.string.obesity);
                this.paint.setColor(getResources().getColor(R.color.color_f4333c));
                // Above 35 the dot is pinned against the right edge, with its whole circle still
                // visible.
                dotCenterX = canvasWidth - centerY;
                notifyListener();
            }
            // The dot uses the colour of its band and the same radius as the centre offset.
            canvas.drawCircle(dotCenterX, centerY, centerY, this.paint);
        }
    }

    private String getStringById(int resid) {
        return getContext().getResources().getString(resid);
    }

    /**
     * The listener is called from onDraw, so any redraw, such as one after relayout, repeats the
     * callback with the same value.
     */
    private void notifyListener() {
        if (this.valueListener != null) {
            this.valueListener.onGetBMIValue(this.bmiValue, this.bmiDescription);
        }
    }

    /**
     * postInvalidate lets this be called from any thread. The value is only reported once the next
     * draw happens.
     */
    public void updateBmi(float height, float weight) {
        this.bmiValue = BmiUtils.calculateBmi(height, weight);
        postInvalidate();
    }

    public void setOnGetBMIValueListener(BmiValueListener onGetBmiValueListener) {
        this.valueListener = onGetBmiValueListener;
    }

    /**
     * The listener receives the computed BMI and the label string chosen for its band.
     */
    public interface BmiValueListener {
        void onGetBMIValue(double bmi, String description);
    }
}

/*
 * Wraps a text view and an expand/collapse bar, found by id after XML inflation, and limits the
 * text to maxExpandLines while collapsed. Clicking the bar flips collapsed, updates the label and
 * shadow, tells the listener and requests layout. onMeasure redoes the line-count check only when
 * needsMeasure is set, which happens on a bar click or through setText. setText and
 * setTextAndCollapsed need onFinishInflate to have found the child views first.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.cytevan.health.library.statistics.LogUtil;

/**
 *
 * @desc 可展开的TextView
 */
public class ExpandableTextView extends LinearLayout {

    private TextView contentText; // 展示文本
    private LinearLayout expandLayout;
    private TextView expandText; // 展开
    private View shadowView;

    // 配置参数，可通过attrs.xml中自定义属性配置
    private int maxExpandLines = 4; // 最多展示的行数
    private int duration = 500; //展开缩放的动画时间

    private int fullTextHeight = 0; //展示文本全部展示需要展示的高度
    private boolean collapsed = true; // 为true时折叠显示，只展示最多行数

    /**
     * Both this and shadowOffset are recorded after a collapsed layout in a post callback from
     * onMeasure.
     */
    private int measuredHeight = 0;
    private int shadowOffset = 0;
    private boolean intercepting = false;
    private boolean needsMeasure = false;

    private ExpandListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);

    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // With null attrs, as from the one-argument constructor, both getters return their
        // defaults of 4 lines and 500.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        maxExpandLines = ta.getInteger(R.styleable.ExpandableTextViewAttr_maxExpandLines, 4);
        duration = ta.getInteger(R.styleable.ExpandableTextViewAttr_duration, 500);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtil.log("ExpandableTextView", "onFinishInflate: ");

        contentText = findViewById(R.id.id_content_text_view);
        expandLayout = findViewById(R.id.id_expand_layout);
        expandText = findViewById(R.id.id_expand_text_view);
        shadowView = findViewById(R.id.id_shadow_view);

        expandLayout.setOnClickListener(view -> {
            // The listener receives the new state: true when the text has just been collapsed.
            collapsed = !collapsed;
            if (collapsed) {
                shadowView.setVisibility(VISIBLE);
                expandText.setText("全部");
                if (listener != null) {
                    listener.onExpandChanged(true);
                }
            } else {
                shadowView.setVisibility(GONE);
                expandText.setText("收起");
                if (listener != null) {
                    listener.onExpandChanged(false);
                }
            }

            // Without this flag onMeasure skips the line-count work, and the line limit would not
            // follow the new state.
            needsMeasure = true;
            requestLayout();
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches reach the children while this flag is false.
        return this.intercepting;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always measured once; the early return below measures again and keeps that
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == View.GONE || !needsMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // reset
        expandLayout.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
        // Lifting the line limit before measuring makes getLineCount report the full text length,
        // not the capped one.
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Short text keeps the bar and shadow hidden from the reset above.
        if (contentText.getLineCount() <= maxExpandLines) {
            // 文本行数没有超过最大行数，无需处理展开按钮
            return;
        }

        // 将文本展示的所有内容需要的高度
        fullTextHeight = measureTextHeight(contentText);
        // For example, 10 lines with a limit of 4 shows 4 lines while collapsed and all 10 when
        // expanded, with the bar visible in both cases.
        if (collapsed) {
            // 未展开
            contentText.setMaxLines(maxExpandLines);
        }
        // 展示展开按钮
        expandLayout.setVisibility(View.VISIBLE);
        // 重新测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            shadowView.setVisibility(View.VISIBLE);
            // 布局完成后记录阴影偏移和测量高度
            contentText.post(() -> {
                shadowOffset = getHeight() - contentText.getHeight();
                measuredHeight = getMeasuredHeight();
            });
        } else {
            shadowView.setVisibility(View.GONE);
        }

    }

    private int measureTextHeight(TextView textView) {
        // The top of line index lineCount is the bottom of the last line. This relies on the text
        // view already having a layout from the measure pass.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingBottom() + textView.getCompoundPaddingTop();
    }

    public void setText(String text) {
        // 每次调用setText后需要重新测量高度
        needsMeasure = true;
        contentText.setText(text);
    }

    public void setTextAndCollapsed(String text, boolean collapsed) {
        this.collapsed = collapsed;
        if (this.collapsed) {
            expandText.setText("全部");
        } else {
            expandText.setText("收起");
        }
        // This sets the collapsed state and label without calling the listener.
        clearAnimation();
        setText(text);
        // This needs the view to already have layout params, that is, to sit in a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public interface ExpandListener {
        void onExpandChanged(boolean collapsed);
    }
}

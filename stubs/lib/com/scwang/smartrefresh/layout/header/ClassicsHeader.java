// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The plain text header: tells the user to pull, to release, that it is refreshing, and how the
 * refresh ended.
 */
public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    private static final String PULL_DOWN = "下拉可以刷新";
    private static final String RELEASE = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String FINISH = "刷新完成";
    private static final String FAILED = "刷新失败";
    private static final int FINISH_SHOWN_MS = 500;

    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        // Only this centred title is built, unlike the library's header, which also shows an
        // arrow, a progress icon and the time of the last update.
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.DKGRAY);
        titleText.setText(PULL_DOWN);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight) {
        titleText.setText(percent >= 1f ? RELEASE : PULL_DOWN);
    }

    @Override
    public void onRefreshing(RefreshLayout layout) {
        titleText.setText(REFRESHING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        titleText.setText(success ? FINISH : FAILED);
        return FINISH_SHOWN_MS;
    }
}

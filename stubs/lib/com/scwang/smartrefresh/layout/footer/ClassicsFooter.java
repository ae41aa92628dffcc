// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The plain text footer: tells the user to pull up, to release, that it is loading, how the load
 * ended, or that there is no more data.
 */
public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Shows only one centred line of text. The library's ClassicsFooter also draws an arrow and a
     * progress icon and takes its colours from XML attributes, which this stub ignores.
     */
    private static final String PULL_UP = "上拉加载更多";
    private static final String RELEASE = "释放立即加载";
    private static final String LOADING = "正在加载...";
    private static final String FINISH = "加载完成";
    private static final String FAILED = "加载失败";
    private static final String ALL_LOADED = "没有更多数据了";
    private static final int FINISH_SHOWN_MS = 500;

    private final TextView titleText;
    private boolean loadmoreFinished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.DKGRAY);
        titleText.setText(PULL_UP);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight) {
        if (!loadmoreFinished) {
            titleText.setText(percent >= 1f ? RELEASE : PULL_UP);
        }
    }

    @Override
    public void onLoading(RefreshLayout layout) {
        titleText.setText(LOADING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (loadmoreFinished) {
            return 0;
        }
        titleText.setText(success ? FINISH : FAILED);
        return FINISH_SHOWN_MS;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        titleText.setText(finished ? ALL_LOADED : PULL_UP);
        return true;
    }
}

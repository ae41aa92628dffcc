// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds a content view and an optional header (a RefreshHeader child) and footer (a RefreshFooter
 * child). Pulling the content down past the header's height starts a refresh, pulling it up past
 * the footer's height starts a load-more; the listeners are told, and finishRefresh/finishLoadmore
 * hide the header or footer again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Follows a pull through raw touch events alone and moves every child by the same translation;
     * the library also takes part in nested scrolling. When no header or footer child is given,
     * the library creates a default one, while here none is added and a 60 dp distance is used as
     * its height to trigger a refresh or a load.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 60;
    private static final int ANIMATION_DURATION = 250;

    private final int touchSlop;
    private final int defaultTrigger;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore;
    private boolean manualLoadmore;
    private boolean enableOverScrollDrag;
    private boolean enableOverScrollBounce = true;
    private boolean loadmoreFinished;

    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private int offset;
    private float downY;
    private View target;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read, so srlEnableRefresh or srlEnableLoadmore set in a layout have no
     * effect here; the library applies them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && header == null) {
            header = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && footer == null) {
            footer = (RefreshFooter) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (header != null && header.getView() == child) {
            header = null;
        } else if (footer != null && footer.getView() == child) {
            footer = null;
        }
    }

    private boolean isHeaderOrFooter(View child) {
        return (header != null && header.getView() == child) || (footer != null && footer.getView() == child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderOrFooter(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = (b - t) - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && header.getView() == child) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && footer.getView() == child) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top + lp.topMargin, left + w, top + lp.topMargin + h);
            }
            child.setTranslationY(offset);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                target = findScrollTarget(this, ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                target = findScrollTarget(this, ev.getX(), ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging) {
                    dragTo(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            downY += touchSlop;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            downY -= touchSlop;
        }
        if (dragging && animator != null) {
            animator.cancel();
        }
    }

    private boolean canPullDown() {
        return !refreshing && !loading && (enableRefresh || enableOverScrollDrag)
                && !(target != null && target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return !refreshing && !loading && (enableLoadmore || enableOverScrollDrag)
                && !(target != null && target.canScrollVertically(1));
    }

    private void dragTo(float dy) {
        // The pull follows half the finger distance in a straight line, up to a hard cap of three
        // header or footer heights. The library instead damps the pull once it passes the header
        // height.
        int value = (int) (dy * DRAG_RATE);
        if ((value > 0 && !canPullDown()) || (value < 0 && !canPullUp())) {
            value = 0;
        }
        int max = 3 * Math.max(headerHeight(), footerHeight());
        value = Math.max(-max, Math.min(max, value));
        moveTo(value);
        if (value >= 0 && header != null) {
            header.onPullingDown(value / (float) headerHeight(), value, headerHeight());
        }
        if (value <= 0 && footer != null) {
            footer.onPullingUp(-value / (float) footerHeight(), -value, footerHeight());
        }
    }

    private void release() {
        if (offset > 0 && enableRefresh && offset >= headerHeight()) {
            startRefresh();
        } else if (offset < 0 && enableLoadmore && !loadmoreFinished && -offset >= footerHeight()) {
            startLoadmore();
        } else if (enableOverScrollBounce) {
            animateTo(0);
        } else {
            moveTo(0);
        }
    }

    /** The topmost visible view under (x, y) that can scroll vertically, or null. */
    private View findScrollTarget(ViewGroup parent, float x, float y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE || (parent == this && isHeaderOrFooter(child))) {
                continue;
            }
            float localX = x - child.getLeft() - child.getTranslationX();
            float localY = y - child.getTop() - child.getTranslationY();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findScrollTarget((ViewGroup) child, localX + child.getScrollX(), localY + child.getScrollY());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = header != null ? header.getView().getHeight() : 0;
        return h > 0 ? h : defaultTrigger;
    }

    private int footerHeight() {
        int h = footer != null ? footer.getView().getHeight() : 0;
        return h > 0 ? h : defaultTrigger;
    }

    private void moveTo(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(int value) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, value);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void startRefresh() {
        refreshing = true;
        if (loadmoreFinished) {
            // A new first page: paging may go on again.
            loadmoreFinished = false;
            if (footer != null) {
                footer.setLoadmoreFinished(false);
            }
        }
        animateTo(headerHeight());
        if (header != null) {
            header.onRefreshing(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        loading = true;
        animateTo(-footerHeight());
        if (footer != null) {
            footer.onLoading(this);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    private void hideLater(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading && !dragging) {
                    animateTo(0);
                }
            }
        }, delay);
    }

    private void runDelayed(Runnable action, int delayed) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!manualLoadmore) {
            // Load-more follows the listener until the code switches it by hand.
            enableLoadmore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadmoreListener(listener);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreFinished) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading) {
                    startLoadmore();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    return;
                }
                refreshing = false;
                hideLater(header != null ? header.onFinish(SmartRefreshLayout.this, success) : 0);
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        return finishLoadmore(0, true, true);
    }

    private SmartRefreshLayout finishLoadmore(int delayed, final boolean success, final boolean noMoreData) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                int stay = 0;
                if (loading) {
                    loading = false;
                    stay = footer != null ? footer.onFinish(SmartRefreshLayout.this, success) : 0;
                }
                if (noMoreData) {
                    loadmoreFinished = true;
                    if (footer != null) {
                        footer.setLoadmoreFinished(true);
                    }
                }
                if (offset < 0) {
                    hideLater(stay);
                }
            }
        }, delayed);
        return this;
    }
}

// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {
    View getView();

    /** percent is the pulled distance over the distance that starts loading. */
    void onPullingUp(float percent, int offset, int footerHeight);

    void onLoading(RefreshLayout layout);

    /** Returns how long (ms) the finished state stays shown before the footer hides. */
    int onFinish(RefreshLayout layout, boolean success);

    /** Shows (or clears) the "no more data" state. */
    boolean setLoadmoreFinished(boolean finished);
}

// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {
    View getView();

    /** percent is the pulled distance over the distance that starts a refresh. */
    void onPullingDown(float percent, int offset, int headerHeight);

    void onRefreshing(RefreshLayout layout);

    /** Returns how long (ms) the finished state stays shown before the header hides. */
    int onFinish(RefreshLayout layout, boolean success);
}

package com.cytevan.health.base.widget;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView滑动加载更多监听
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
}

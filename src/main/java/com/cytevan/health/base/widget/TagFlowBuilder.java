/*
 * Inflates one view per string into a FlowViewGroup or FlexboxLayout, puts the string into that
 * view's R.id.title_text and sends clicks to an optional listener. Each constructor does all of
 * the building. The listener is read only when a tag is tapped, so setting it after construction
 * still works for the tags already built. A background resource, when given, replaces the
 * background of each tag's R.id.flex_box_container.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 流布局辅助类
 */

public class TagFlowBuilder {
    /**
     * -1 means the layout's own background is kept; any other value is applied in bindTagView.
     */
    private int backgroundResId = -1;
    private Context context;
    /**
     * 流布局绑定数据
     */
    private List<String> tags;
    private OnTagClickListener listener;

    /**
     * Adds views after the group's existing children without removing them first, unlike the other
     * two constructors.
     */
    public TagFlowBuilder(FlowViewGroup flowViewGroup, int layoutResId, List<String> tags) {
        context = flowViewGroup.getContext();
        this.tags = tags;

        for (String tag : this.tags) {
            View view = LayoutInflater.from(context).inflate(layoutResId, flowViewGroup, false);
            bindTagView(view, tag);
            flowViewGroup.addView(view);
        }
    }

    /**
     * @param resId 支持动态改变背景样式
     */

    public TagFlowBuilder(FlowViewGroup flowViewGroup, int layoutResId, List<String> tags, int resId) {
        backgroundResId = resId;

        // With a null group only backgroundResId is set, and context and tags stay null.
        if (null == flowViewGroup) {
            return;
        }

        context = flowViewGroup.getContext();
        this.tags = tags;

        // Clearing first means building again on the same group replaces the old tags instead of
        // adding to them.
        flowViewGroup.removeAllViews();

        for (String tag : this.tags) {
            View view = LayoutInflater.from(context).inflate(layoutResId, flowViewGroup, false);
            bindTagView(view, tag);
            flowViewGroup.addView(view);
        }
    }


    /**
     * Never sets backgroundResId, so it stays -1 and the tags keep the layout's own background.
     */
    public TagFlowBuilder(FlexboxLayout flexboxLayout, int layoutResId, List<String> tags) {
        if (null == flexboxLayout) {
            return;
        }

        context = flexboxLayout.getContext();

        this.tags = tags;

        flexboxLayout.removeAllViews();

        for (String tag : this.tags) {
            View view = LayoutInflater.from(context).inflate(layoutResId, flexboxLayout, false);
            bindTagView(view, tag);
            flexboxLayout.addView(view);
        }
    }

    /**
     * 点击事件接口回调
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * The click lambdas read this field at tap time, not when the views were built.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定FlexTagFlowLayout的数据
     */
    private void bindTagView(View itemView, String tag) {

        // The inflated layout must contain R.id.title_text; R.id.flex_box_container is only looked
        // up when a background override is set.
        TextView titleText = itemView.findViewById(R.id.title_text);
        titleText.setText(tag);

        if (-1 != backgroundResId) {
            View contaiber = itemView.findViewById(R.id.flex_box_container);
            contaiber.setBackgroundResource(backgroundResId);
        }

        // The lambda captures this tag's string, so each view reports its own text.
        itemView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onTagClick(tag);
            }
        });
    }
}

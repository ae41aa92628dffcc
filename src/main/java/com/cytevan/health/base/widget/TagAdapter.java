package com.cytevan.health.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.R;

import java.util.List;

/**
 * Fills a flow of tags: one item layout per text; the item layout holds a TextView title_text.
 */
public class TagAdapter {

    private final Context context;
    private final int layoutId;
    private final List<String> tags;

    public TagAdapter(Context context, int layoutId, List<String> tags) {
        this.context = context;
        this.layoutId = layoutId;
        this.tags = tags;
    }

    /**
     * Appends the tags to the group; the listener may be null.
     */
    public void bindTo(ViewGroup group, TagFlowBuilder.OnTagClickListener listener) {
        for (String tag : tags) {
            View view = LayoutInflater.from(context).inflate(layoutId, group, false);
            ((TextView) view.findViewById(R.id.title_text)).setText(tag);
            if (listener != null) {
                view.setOnClickListener(v -> listener.onTagClick(tag));
            }
            group.addView(view);
        }
    }
}

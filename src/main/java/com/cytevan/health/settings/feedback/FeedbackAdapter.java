/*
 * Recycler adapter for the feedback image tiles. It inflates feedback_image_item with the shared
 * FeedbackImageViewModel, and its per-item hook hands each FeedbackImage to that view model's
 * onItemClick.
 */
package com.cytevan.health.settings.feedback;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;

public class FeedbackAdapter extends BaseSingleRecyclerAdapter {
    public FeedbackAdapter(FeedbackImageViewModel imageViewModel) {
        super(R.layout.feedback_image_item, imageViewModel, 30, 14);
    }

    @Override
    protected void setItemValue(Object o) {
        bindItem((FeedbackImage) o);
    }

    protected void bindItem(FeedbackImage feedbackImage) {
        ((FeedbackImageViewModel) mViewModel).onItemClick(feedbackImage);
    }
}

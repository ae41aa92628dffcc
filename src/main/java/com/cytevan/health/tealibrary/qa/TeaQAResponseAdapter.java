/*
 * Lists the labels of one response block. Each label is shown as text with tags and line breaks
 * removed, coloured by whether it is enabled. Once the text view has been laid out, the adapter
 * checks whether the last line was cut with an ellipsis. If it was, a show-all row appears that
 * posts a ViewTextPair with the full raw label on EventBus, and the activity opens
 * TeaResponseAllContentActivity for it. Taps on the rows themselves are handled by the item click
 * listener that TeaQAAdapter sets on this adapter.
 */
package com.cytevan.health.tealibrary.qa;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ContentBlock;
import com.cytevan.health.tealibrary.params.ViewTextPair;

import org.greenrobot.eventbus.EventBus;

/**
 *  Desc. Adapter for the response options of a question.
 */
public class TeaQAResponseAdapter extends BaseCommonRecyclerAdapter<ContentBlock.Label> {

    private Context context;

    public TeaQAResponseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tea_qa_response_item, parent, false);
        return new ResponseViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ContentBlock.Label item) {
        if (holder instanceof ResponseViewHolder) {
            bindResponse((ResponseViewHolder) holder, item);
        }
    }

    private void bindResponse(final ResponseViewHolder viewHolder, final ContentBlock.Label item) {
        // strip html tags and line breaks
        viewHolder.responseText.setText(item.getLabel().replaceAll("<.*?>|\\n", ""));
        viewHolder.responseText.setTextColor(ContextCompat.getColor(context,
                item.isEnabled() ? R.color.colorPrimary : R.color.color_333333));

        // Posted so the check runs after layout. Before layout getLayout() returns null, and
        // isEllipsized would report false.
        viewHolder.responseText.post(() -> {
            if (isEllipsized(viewHolder.responseText)) {
                // Text that is cut off gets the show-all row and is never selectable. Uncut text
                // is selectable only when the label is disabled.
                viewHolder.responseAllLayout.setVisibility(View.VISIBLE);
                viewHolder.responseText.setTextIsSelectable(false);
            } else {
                viewHolder.responseAllLayout.setVisibility(View.GONE);
                viewHolder.responseText.setTextIsSelectable(!item.isEnabled());
            }

            // The full label is posted, without the tag and newline stripping applied to the row
            // text.
            viewHolder.responseAllLayout.setOnClickListener(view ->
                EventBus.getDefault().post(new ViewTextPair(viewHolder.responseText,
                        item.getLabel())));
        });
    }

    private boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (null != layout) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The response option view holder.
     */
    static class ResponseViewHolder extends BaseCommonRecyclerAdapter.ViewHolder {

        TextView responseText, responseAllText;
        LinearLayout responseAllLayout;

        public ResponseViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemview) {
            responseText = itemview.findViewById(R.id.qa_illness_response_text);
            responseAllLayout = itemview.findViewById(R.id.qa_response_all_layout);
            responseAllText = itemview.findViewById(R.id.qa_response_all_text);
        }

    }

}

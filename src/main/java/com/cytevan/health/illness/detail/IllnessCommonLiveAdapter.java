/*
 * Binds each title-and-content entry of an illness detail tab to a row view. Rows are inflated in
 * onCreateItemViewHolder and filled in onBindItemViewHolder with the entry passed for that
 * position. The same adapter type serves the common-sense, care and life tabs.
 */
package com.cytevan.health.illness.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessDetailModel;

/**
 * Function: 小病自诊结果页- 常识和生活Adapter <p>
 *
 */

public class IllnessCommonLiveAdapter extends BaseCommonRecyclerAdapter<IllnessDetailModel.CommonCurLiveModel> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView but leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.illness_common_live_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, IllnessDetailModel.CommonCurLiveModel model) {
        // Any other holder type is left untouched; holders made by onCreateItemViewHolder here are
        // always ItemViewHolder.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.titleText.setText(model.title);
            itemViewHolder.contentText.setText(model.content);
        }
    }

    /**
     * Looks up the two text views once per row, so rebinding a recycled row only sets text.
     */
    private class ItemViewHolder extends ViewHolder {

        public TextView titleText;
        public TextView contentText;

        public ItemViewHolder(View convertView) {
            super(convertView);
            titleText = convertView.findViewById(R.id.title_text);
            contentText = convertView.findViewById(R.id.content_text);
        }

    }
}

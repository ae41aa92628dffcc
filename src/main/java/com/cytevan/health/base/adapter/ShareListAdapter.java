/*
 * Shows share icons in a list where each item is a drawable resource id and each row holds only
 * that image. Item rows are inflated from the share-item layout, and the header, footer and click
 * handling come from BaseCommonRecyclerAdapter.
 */
package com.cytevan.health.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.base.R;

/**
 * 分享列表
 */
public class ShareListAdapter extends BaseCommonRecyclerAdapter<Integer> {

    private Context context;

    public ShareListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.video_controller_share_item, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, Integer item) {
        if (holder instanceof ShareViewHolder) {
            ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
            // item is unboxed here, so it must be a drawable resource id and not null.
            shareViewHolder.icon.setImageResource(item);
        }
    }

    static class ShareViewHolder extends ViewHolder {
        ImageView icon;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // Looks the icon up once when the holder is created, so each bind only sets the image.
            icon = itemView.findViewById(R.id.video_controller_share_iv);
        }
    }
}

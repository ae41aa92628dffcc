/*
 * Renders share platforms as a horizontal row of items, each with a label and an icon taken from a
 * ShareEnum. onCreateItemViewHolder inflates one item layout per holder. onBindItemViewHolder
 * fills its views, choosing the icon by comparing the enum's code against the five known
 * platforms.
 */
package com.cytevan.health.userlibrary.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.userlibrary.R;

/**
 * Description :分享适配器
 */
public class ShareAdapter extends BaseCommonRecyclerAdapter<ShareEnum> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_adapter, parent, false);
        return new ShareItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ShareEnum data) {
        // Only holders created by this adapter are filled; any other holder type is left
        // untouched.
        if (holder instanceof ShareItemViewHolder) {
            ShareItemViewHolder itemViewHolder = (ShareItemViewHolder) holder;
            itemViewHolder.titleView.setText(data.getLabel());
            setPlatformIcon(itemViewHolder.iconView, data.getCode());
        }
    }

    /**
     * Picks a drawable by matching the code in turn against WECHAT, WECHAT_CIRCLE, QQ, QQ_ZONE and
     * SINA. A code that matches none sets nothing, so a recycled holder keeps the icon it showed
     * before.
     */
    private void setPlatformIcon(ImageView imageView, int shareType) {
        Context context = imageView.getContext();
        if (shareType == ShareEnum.WECHAT.getCode()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_wechat_share));
        } else if (shareType == ShareEnum.WECHAT_CIRCLE.getCode()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_wxcircle));
        } else if (shareType == ShareEnum.QQ.getCode()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_qq));
        } else if (shareType == ShareEnum.QQ_ZONE.getCode()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_qzone));
        } else if (shareType == ShareEnum.SINA.getCode()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_sina));
        }
    }

    /**
     * Holds the icon and label views, looked up once per inflated item so that binding does no
     * view searches.
     */
    public class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.share_image);
            titleView = itemView.findViewById(R.id.share_text);
        }
    }

}

/*
 * Renders share and action entries as a grid of icon-plus-label cells. Each PostDetailShareEnum
 * item shows its tag name and an icon chosen by comparing its code against each enum constant in
 * turn. Items arrive through setData from PostDetailBindingAdapter. Taps are reported through the
 * base adapter's item listener, which PostDetailPopup sets.
 */
package com.cytevan.health.library.forum.popup.postdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.library.forum.R;

public class PostDetailAdapter extends BaseCommonRecyclerAdapter<PostDetailShareEnum> {

    private boolean isSelf;

    public PostDetailAdapter(boolean isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every item uses the same cell layout, so viewType is not consulted.
        View view = inflater.inflate(R.layout.forum_and_answer_item_layout, parent, false);
        return new ShareItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, PostDetailShareEnum entity) {
        // Holders of any other type are left untouched.
        if (holder instanceof ShareItemViewHolder) {
            ShareItemViewHolder itemViewHolder = (ShareItemViewHolder) holder;
            itemViewHolder.label.setText(entity.getTagName());
            setShareIcon(itemViewHolder.icon, entity.getCode());
        }
    }

    /**
     * Codes are checked against each constant in turn. Example: an entity with REPORT's code fails
     * eight checks before it gets the report icon. A code that matches no constant leaves the
     * drawable the recycled view already showed.
     */
    private void setShareIcon(ImageView image, int shareCode) {
        Context context = image.getContext();
        if (shareCode == PostDetailShareEnum.WECHAT.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_wechat_share));
        } else if (shareCode == PostDetailShareEnum.WECHAT_CIRCLE.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_wxcircle));
        } else if (shareCode == PostDetailShareEnum.QQ.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_qq));
        } else if (shareCode == PostDetailShareEnum.QQ_ZONE.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_qzone));
        } else if (shareCode == PostDetailShareEnum.SINA.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_sina));
        } else if (shareCode == PostDetailShareEnum.COLLECT.getCode()) {
            // COLLECT shows the not-yet-collected icon and ALREADY_COLLECT the collected one, so
            // the icon shows the current state while a tap toggles it.
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_answer_uncollect));
        } else if (shareCode == PostDetailShareEnum.ALREADY_COLLECT.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_answer_collect));
        } else if (shareCode == PostDetailShareEnum.DELETE.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_answer_delete));
        } else if (shareCode == PostDetailShareEnum.REPORT.getCode()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_answer_report));
        }
    }

    /**
     * A non-static inner class, so each holder refers to its adapter. It looks up the two child
     * views once per inflated cell and keeps them.
     */
    public class ShareItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.share_image);
            label = itemView.findViewById(R.id.share_text);
        }
    }

}

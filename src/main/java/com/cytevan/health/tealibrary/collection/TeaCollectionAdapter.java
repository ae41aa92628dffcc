/*
 * Binds collected teas to cards showing name, type, slogan, image and, outside mode 2, a row of
 * tag labels, and reports taps to an ItemActionListener. Each bind clears the holder's old tags
 * and refills the shared tagNames list from the item. When tags are shown, it builds a new
 * TagAdapter over that list. Click and long-click listeners are attached again on each bind and
 * capture the bound item.
 */
package com.cytevan.health.tealibrary.collection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.base.widget.TagAdapter;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaListItemModel;
import com.cytevan.health.tealibrary.data.TeaTagModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TeaCollectionAdapter extends BaseCommonRecyclerAdapter<TeaListItemModel> {
    private Context context;
    private ItemActionListener listener;
    /**
     * Shared scratch list, cleared and refilled on every bind, so it holds only the tag names of
     * the item being bound.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Set once in the constructor with no setter. 2 hides the tag row, and any other value shows
     * it.
     */
    private int mode;

    public TeaCollectionAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tea_collection_item, parent, false);
        return new TeaViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, TeaListItemModel item) {
        if (holder instanceof TeaViewHolder) {
            TeaViewHolder teaViewHolder = (TeaViewHolder) holder;
            teaViewHolder.titleView.setText(item.name);
            teaViewHolder.typeView.setText(item.typeName);
            teaViewHolder.sloganView.setText(item.slogan);
            Glide.with(context).load(item.getImageUrl())
                    .apply(TeaManager.getInstance().getDefaultOptions())
                    .into(teaViewHolder.imageView);
            // A recycled holder still has the previous item's tag views, so they are removed
            // before new ones are added.
            teaViewHolder.tagsView.removeAllViews();
            tagNames.clear();
            // item.tags must be non-null. An empty list gives no tags.
            for (TeaTagModel tagModel : item.tags) {
                tagNames.add(tagModel.name);
            }
            // The hidden row is never made visible again. This holds because mode cannot change
            // after construction, so no holder in this adapter ever shows tags.
            if (mode == 2) {
                teaViewHolder.tagsView.setVisibility(View.GONE);
            } else {
                TagAdapter tagAdapter = new TagAdapter(context, R.layout.tea_card_tags_items, tagNames);
                tagAdapter.bindTo(teaViewHolder.tagsView, null);
            }
            teaViewHolder.bottomView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read at long-press time, so it matches the current list
                    // after earlier removals.
                    int position = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemLongClick(position, item.id);
                    }
                    return true;
                }
            });
            teaViewHolder.bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * position must be a valid index into the data list. The removal is signalled, and then the
     * entry is dropped.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        getData().remove(position);
    }

    /**
     * Appends a loaded page to the list.
     */
    public void addItems(List<TeaListItemModel> items) {
        // Signals a full change, so every visible card rebinds, not only the appended ones.
        getData().addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    static class TeaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView typeView;
        public TextView sloganView;
        public FlowViewGroup tagsView;
        public LinearLayout bottomView;
        public ImageView imageView;

        public TeaViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.tea_title_text);
            typeView = view.findViewById(R.id.tea_type_text);
            sloganView = view.findViewById(R.id.tea_slogan_text);
            tagsView = view.findViewById(R.id.flexbox_tags);
            bottomView = view.findViewById(R.id.linear_bottom);
            imageView = view.findViewById(R.id.tea_image);
        }
    }
}

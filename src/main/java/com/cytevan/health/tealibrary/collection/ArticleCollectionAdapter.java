/*
 * Binds collected articles to cards with a cover image, title, publish time, like count and read
 * count, and reports taps to an ItemActionListener. Each holder sizes its cover once from the card
 * width given in dp. Each bind attaches new click and long-click listeners that capture that
 * bind's item. Pages are appended with addData, and single rows are dropped with removeItem.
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
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.tealibrary.TeaManager;

import java.util.List;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.bumptech.glide.Glide;

public class ArticleCollectionAdapter extends BaseCommonRecyclerAdapter<ArticleModel> {
    private Context context;
    private ItemActionListener listener;
    /**
     * Card width in dp. The holder converts it to pixels for the cover.
     */
    private int itemWidth;

    public ArticleCollectionAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_collection_item_layout, parent, false);
        return new ArticleViewHolder(view, itemWidth);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ArticleModel item) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.titleView.setText(item.title);
            // Glide loads the formatted cover URL, with the shared default request options, into
            // the reused ImageView.
            Glide.with(context)
                    .load(item.formatImgTitle())
                    .apply(TeaManager.getInstance().getDefaultOptions())
                    .into(articleViewHolder.coverView);
            articleViewHolder.timeView.setText(item.formatPublishTime());
            articleViewHolder.collectCountView.setText((item.getLikeCount() + ""));
            articleViewHolder.readCountView.setText(item.traffic + "");

            articleViewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read when the long press happens, not at bind time, so it
                    // reflects rows removed since this holder was bound. The fragment later passes
                    // this value to removeItem.
                    int position = articleViewHolder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemLongClick(position, item.articleId);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });

            articleViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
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
     * position must be a valid index into the data list. The adapter is notified of the removal,
     * and then the entry at that index is dropped.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        getData().remove(position);
    }

    /**
     * Appends a loaded page to the list.
     */
    public void addData(List<ArticleModel> articles) {
        // Signals a full data-set change, so every visible row rebinds, not only the appended
        // ones.
        getData().addAll(articles);
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    static class ArticleViewHolder extends ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView collectCountView;
        public ImageView coverView;
        public TextView readCountView;
        public LinearLayout contentView;

        public ArticleViewHolder(final View view, int itemWidth) {
            super(view);
            titleView = view.findViewById(R.id.title_text);
            coverView = view.findViewById(R.id.article_image);
            ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
            layoutParams.width = ViewAnimator.dpToPx(view.getContext(), itemWidth);
            // The cover keeps a 30:18 shape using integer division. An itemWidth of 320 dp gives
            // 320 by 192 dp, and 100 dp gives 100 by 60.
            layoutParams.height = ViewAnimator.dpToPx(view.getContext(), itemWidth * 18 / 30);
            coverView.setLayoutParams(layoutParams);
            timeView = view.findViewById(R.id.publish_time_text);
            collectCountView = view.findViewById(R.id.coll_count_text);
            readCountView = view.findViewById(R.id.read_count_text);
            contentView = view.findViewById(R.id.content_view);
        }
    }
}

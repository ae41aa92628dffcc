/*
 * Binds health articles in a recycler list. Each bound item is cast to ArticleModel and handed to
 * the ArticleViewModel, and only the item at position 0 gets a 20 dp start margin.
 */
package com.cytevan.health.tealibrary.home;

import android.support.v7.widget.RecyclerView;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.data.ArticleModel;

public class TeaHealthAdapter extends BaseSingleRecyclerAdapter {

    protected TeaHealthAdapter() {
        super(0, null, 0, 0);
    }

    @Override
    protected void setItemValue(Object data) {
        // data must be an ArticleModel, or the cast throws.
        bindArticle((ArticleModel) data);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindItemViewHolder(holder, position);
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The margin is set on every bind, and other positions get 0, because a recycled view that
        // once held position 0 would otherwise keep its 20 dp.
        param.setMarginStart(position==0? UiUtils.dpToPx(holder.itemView.getContext(), 20.0F):0);
        holder.itemView.requestLayout();
    }

    protected void bindArticle(ArticleModel item) {
        ((ArticleViewModel) mViewModel).showArticle(item);
    }
}

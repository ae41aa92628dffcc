/*
 * Binds article rows for the selection detail list through one ArticleItemViewModel shared by all
 * rows, which receives the navigator in the constructor. getObjForPosition supplies the article at
 * a position, and setItemValue forwards an item to the shared view model's onArticleBound.
 */
package com.cytevan.health.tealibrary.selection;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.article.ArticleNavigator;
import com.cytevan.health.tealibrary.data.ArticleModel;

public class SelectionDetailAdapter extends BaseRecyclerAdapter {

    private ArticleNavigator listener;
    private Context appContext;

    @Override
    protected Object getObjForPosition(int position) {
        return getArticle(position);
    }

    @Override
    protected void setItemValue(Object item) {
        // Every item handed here is passed to onArticleBound on the shared item view model.
        bindArticle((ArticleModel) item);
    }

    public SelectionDetailAdapter(Context context, ArticleItemViewModel viewModel, ArticleNavigator navigator) {
        super(viewModel, BindingIds.viewModel, BindingIds.item);
        listener = navigator;
        // Only the application context is stored, so the adapter does not hold on to the activity.
        appContext = context.getApplicationContext();
        ((ArticleItemViewModel) mViewModel).attachNavigator(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_item_layout_with_padding;
    }

    protected void bindArticle(ArticleModel article) {
        ((ArticleItemViewModel) mViewModel).onArticleBound(article);
    }

    protected ArticleModel getArticle(int position) {
        // Every entry in getData() must be an ArticleModel, or the cast throws.
        return (ArticleModel) getData().get(position);
    }

}

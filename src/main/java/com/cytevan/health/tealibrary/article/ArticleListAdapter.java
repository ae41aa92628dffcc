/*
 * Binds article rows through the base single-layout adapter. One ArticleItemViewModel and the
 * current ArticleModel are exposed to each row's layout under BindingIds.viewModel and
 * BindingIds.model. Each item bound is also passed to the view model's onArticleBound.
 */
package com.cytevan.health.tealibrary.article;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.ArticleModel;

/**
 * @Description ArticleListAdapter
 */

public class ArticleListAdapter extends BaseSingleRecyclerAdapter {


    public ArticleListAdapter(int layoutId, ArticleItemViewModel viewModel,
                              ArticleNavigator navigator) {
        // The view model given to super is read back as mViewModel and linked to the navigator, so
        // row clicks reach the fragment.
        super(layoutId, viewModel, BindingIds.viewModel, BindingIds.model);
        ((ArticleItemViewModel) mViewModel).attachNavigator(navigator);
    }

    @Override
    protected void setItemValue(Object model) {
        bindArticle((ArticleModel) model);
    }

    protected void bindArticle(ArticleModel model) {
        ((ArticleItemViewModel) mViewModel).onArticleBound(model);
    }
}

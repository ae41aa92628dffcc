/*
 * Screen side of the collected-article list that ArticleListPresenter drives. It declares
 * callbacks for showing a page, opening an article, toggling one article's collect state and
 * redrawing a single article.
 */
package com.cytevan.health.tealibrary.article;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.util.List;

/**
 * 文章列表页面
 */
public interface ArticleListView extends Navigator {

    /**
     * models is null when loading failed.
     */
    void showArticles(boolean refresh, List<ArticleModel> models);

    void openArticle(ArticleModel articleModel);

    void toggleCollect(ArticleModel model);

    void refreshArticle(ArticleModel model);
}

/*
 * Defines the callbacks a view model uses to drive an article list screen: showing a page as a
 * refresh or as the next page, opening and collecting an article, and showing a title.
 */
package com.cytevan.health.tealibrary.article;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.util.List;

/**
 * @Description ArticleNavigator
 */


public interface ArticleNavigator extends Navigator {

    void onArticlesLoaded(boolean refresh, List<ArticleModel> articleModels);

    void openArticle(ArticleModel model);

    void onArticleCollected(ArticleModel model);

    void showTitle(String keywords);
}

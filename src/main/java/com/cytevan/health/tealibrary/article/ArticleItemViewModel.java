/*
 * Gives all rows of the article list one shared view model that passes row actions to an
 * ArticleNavigator. The navigator is held through a WeakReference, so rows do not keep it from
 * being garbage-collected. It is dropped in onDestroy.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.lang.ref.WeakReference;

/**
 * @Description ArticleItemViewModel
 */


public class ArticleItemViewModel extends BaseViewModel {


    private WeakReference<ArticleNavigator> navigator;

    public ArticleItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Any Navigator that is not an ArticleNavigator fails here with a ClassCastException.
        attachNavigator((ArticleNavigator) navigator);
    }

    public void attachNavigator(ArticleNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object object) {
        // The object given to start must be an ArticleModel.
        onArticleOpen((ArticleModel) object);
    }

    public void onArticleOpen(ArticleModel model) {
    }

    public void onArticleBound(ArticleModel model) {
    }

    public void notifyOpenArticle(ArticleModel model) {
        if (navigator != null) {
            navigator.get().openArticle(model);
        }
    }

    public void notifyArticleCollected(ArticleModel model) {
        // Both the reference and its referent are checked, so nothing happens after onDestroy or
        // once the navigator has been collected.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onArticleCollected(model);
        }
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}

/*
 * Holds a single ArticleModel in an observable field so a data-binding layout can show it, and
 * showArticle is the way that field gets set. The home navigator is kept only through a weak
 * reference, so this view model does not keep the screen behind it alive. The protected
 * constructor hands a null context to BaseViewModel.
 */
package com.cytevan.health.tealibrary.home;

import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.lang.ref.WeakReference;

public class ArticleViewModel extends BaseViewModel {


    public ObservableField<ArticleModel> article = new ObservableField<ArticleModel>();

    private WeakReference<HomeNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast requires a HomeNavigator; any other Navigator type makes it throw
        // ClassCastException.
        bindNavigator((HomeNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        loadArticle((ArticleModel) object);
    }

    /**
     * Bind the active navigator.
     * @param navigator the navigator.
     */
    public void bindNavigator(HomeNavigator navigator) {
        navigatorRef = new WeakReference<HomeNavigator>(navigator);
    }

    public void showArticle(ArticleModel article) {
        this.article.set(article);
    }

    public void onArticleClick(ArticleModel currentArticle) {
        if (navigatorRef != null) {
            navigatorRef.get();
        }
    }

    /**
     * Load article information to the layout.
     */
    public void loadArticle(ArticleModel article) {

    }

    @Override
    public void onDestroy() {

    }

    protected ArticleViewModel() {
        super(null);
    }

}

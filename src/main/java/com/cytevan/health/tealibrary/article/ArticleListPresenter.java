/*
 * Keeps an in-memory list of the user's collected articles and loads it through the tea repository
 * by cursor. start clears the list and asks for the default first page, a refresh sends a query
 * built with true from the first article's id, and a load-more sends one built with false from the
 * last article's id. Each result is merged at the front when the query reports forward and at the
 * back otherwise. Pages and single-article redraws go to an ArticleListView held weakly, and when
 * the view is gone the list is still updated. Collect toggles go through the shared
 * UserRepository, and the model's flag changes only on a successful reply.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Context;
import android.widget.Toast;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the article list screen: pages through the articles and collects or uncollects
 * one.
 */
public class ArticleListPresenter extends BaseViewModel<Object, ArticleListView> {

    /**
     * The order mirrors the screen: forward pages are inserted at index 0 and others are appended,
     * so the first element supplies the refresh cursor and the last supplies the load-more cursor.
     */
    private final List<ArticleModel> articles = new ArrayList<>();

    private TeaRepository repository;

    private WeakReference<ArticleListView> view;

    public ArticleListPresenter(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(ArticleListView navigator) {
        attachView(navigator);
    }

    public void attachView(ArticleListView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void start(Object intent) {
        // The list is cleared first so that later cursors come from the new first page and not
        // from a previous session.
        articles.clear();
        requestArticles(new CursorQuery());
    }

    @Override
    public void onRefreshData() {
        // With no articles the position is -1; otherwise it is the first article's id, e.g. 57
        // when the list starts with article 57.
        int position = articles.isEmpty() ? -1 : articles.get(0).articleId;
        CursorQuery query = new CursorQuery(true, position);
        query.setEnabled(false);
        requestArticles(query);
    }

    @Override
    public void onLoadMoreData() {
        // The last article's id becomes the position, e.g. a list ending in article 12 sends 12.
        int position = articles.isEmpty() ? -1 : articles.get(articles.size() - 1).articleId;
        CursorQuery query = new CursorQuery(false, position);
        query.setEnabled(false);
        requestArticles(query);
    }

    private void requestArticles(final CursorQuery query) {
        repository.fetchCollectedArticles(context, query, new TeaCallbacks.ArticleListCallback() {
            @Override
            public void onSuccess(List<ArticleModel> data) {
                // A null page leaves the list unchanged but is still handed to the view, which by
                // its contract reads null as a failed load.
                if (data != null) {
                    if (query.isForward()) {
                        // addAll at index 0 keeps the page's own order ahead of the existing
                        // items.
                        articles.addAll(0, data);
                    } else {
                        articles.addAll(data);
                    }
                }
                if (view != null && view.get() != null) {
                    view.get().showArticles(query.isForward(), data);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On error the list is left untouched and the view receives null, the failure
                // signal of showArticles.
                if (view != null && view.get() != null) {
                    view.get().showArticles(query.isForward(), null);
                }
            }
        });
    }

    /**
     * Collects the article when it is not collected and uncollects it otherwise. The state flips
     * only after the server agrees.
     */
    public void changeCollectState(final ArticleModel model) {
        // Both branches use the article content-type name and the article id as the collect
        // target.
        String type = ContentTypeEnum.ARTICLE.getTypeName();
        if (model.isCollected()) {
            UserRepository.getInstance().cancelCollectTarget(context, type, model.articleId, new ApiCallbacks.OnDoneCallback() {
                @Override
                public void onSuccess() {
                    // The flag is flipped before the redraw, so the view draws the new state.
                    model.setCollected(false);
                    refreshArticle(model);
                }

                @Override
                public void onError(int code, String message) {
                    // On failure the model keeps its flag, the view redraws it in that unchanged
                    // state, and the server's message is shown as a toast.
                    refreshArticle(model);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            UserRepository.getInstance().collectTarget(context, type, model.articleId, new ApiCallbacks.OnSimpleResultCallback() {
                @Override
                public void onSuccess() {
                    model.setCollected(true);
                    refreshArticle(model);
                }

                @Override
                public void onError(int code, String message) {
                    refreshArticle(model);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void refreshArticle(ArticleModel model) {
        if (view != null && view.get() != null) {
            view.get().refreshArticle(model);
        }
    }

    @Override
    public void onDestroy() {
        // After this, pending repository callbacks skip the view but still update articles.
        if (view != null) {
            view = null;
        }
    }
}

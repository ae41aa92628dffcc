/*
 * Drives the older collections screen without a base view model. The view is passed to the
 * constructor and held weakly, and the context is reduced to the application context. Articles are
 * paged by cursor from the last loaded id and collected into a list, while tea pages never load
 * from the server and always report state 1. Deletes of teas and articles go through the shared
 * UserRepository, and only a successful delete reaches the view.
 */
package com.cytevan.health.tealibrary.collection;

import android.content.Context;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.TeaListItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old collections screen: the collected articles page by page, and deleting a
 * collected article or tea.
 */
public class CollectionPresenter {

    private Context context;

    private TeaRepository repository;

    private WeakReference<CollectionView> view;

    private final List<ArticleModel> articles = new ArrayList<>();

    public CollectionPresenter(Context context, TeaRepository repository, CollectionView view) {
        // The application context lives as long as the app, so repository calls and callbacks that
        // still hold it keep no activity alive.
        this.context = context.getApplicationContext();
        this.repository = repository;
        this.view = new WeakReference<>(view);
    }

    /**
     * The tea library server lists no collected teas, so the tea pages show their empty state.
     */
    public void loadTeas(int type) {
        // State 1 is the no-data code of showLoadError, so the tea page of any type passed in
        // shows its empty state.
        if (view.get() != null) {
            view.get().showTeaLoadError(type, 1);
        }
    }

    public void deleteTea(int id, final int type) {
        // Type 1 maps to the common-tea content type, and every other value, not only 2, maps to
        // herb tea; e.g. type 3 would uncollect a herb tea.
        String typeName = type == 1 ? ContentTypeEnum.COMMON_TEA.getTypeName() : ContentTypeEnum.HERB_TEA.getTypeName();
        UserRepository.getInstance().cancelCollectTarget(context, typeName, id, new ApiCallbacks.OnDoneCallback() {
            @Override
            public void onSuccess() {
                if (view.get() != null) {
                    // The type is passed back unchanged so the view updates the page the delete
                    // came from.
                    view.get().onTeaDeleted(type);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * A tea was uncollected on its detail page; the page of this type is drawn again.
     */
    public void removeTea(int type, TeaListItemModel model) {
        // Only the type is used: the whole page of that type is redrawn rather than a single row.
        if (view.get() != null) {
            view.get().refreshTeas(type);
        }
    }

    /**
     * Loads the next page after the last article loaded.
     */
    public void loadArticles() {
        // Without network the view gets code 2 and no request is made, so the cursor stays where
        // it was.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            if (view.get() != null) {
                view.get().showLoadError(2);
            }
            return;
        }
        // The cursor is -1 when nothing is loaded yet; otherwise it is the last id, e.g. after a
        // page ending in article 40 the next query carries 40.
        int lastId = articles.isEmpty() ? -1 : articles.get(articles.size() - 1).articleId;
        CursorQuery query = new CursorQuery(false, lastId);
        repository.fetchCollectedArticles(context, query, new TeaCallbacks.ArticleListCallback() {
            @Override
            public void onSuccess(List<ArticleModel> list) {
                // If the view is gone, the method returns before addAll, so that page is not kept
                // and the next call asks for the same cursor again.
                if (view.get() == null) {
                    return;
                }
                // A null list is shown as code 1, no data, while an empty list is appended and
                // shown as an empty page.
                if (list == null) {
                    view.get().showLoadError(1);
                } else {
                    articles.addAll(list);
                    view.get().showArticles(list);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (view.get() != null) {
                    // Code 3 marks a failed request, distinct from 2 for no network.
                    view.get().showLoadError(3);
                }
            }
        });
    }

    public void deleteArticle(int id) {
        // A successful uncollect asks the view to reload its whole list and leaves articles as it
        // is.
        UserRepository.getInstance().cancelCollectTarget(context, ContentTypeEnum.ARTICLE.getTypeName(), id, new ApiCallbacks.OnDoneCallback() {
            @Override
            public void onSuccess() {
                if (view.get() != null) {
                    view.get().refreshArticleList();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public void onArticleUncollected(ArticleModel model) {
        // remove finds the model by equals; when no element matches, the list is unchanged but the
        // view still refreshes.
        articles.remove(model);
        if (view.get() != null) {
            view.get().refreshArticleList();
        }
    }

    public void onArticleCollected(ArticleModel model) {
        // A newly collected article is not added to articles; the view only receives doNothing.
        if (view.get() != null) {
            view.get().doNothing();
        }
    }
}

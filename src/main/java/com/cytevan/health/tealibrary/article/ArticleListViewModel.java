/*
 * Backs a paged list of articles fetched from TeaRepository and keeps them in an observable list
 * that data binding watches. start clears the list and makes a first request. onLoadMoreData pages
 * backward from the last article's id, and onRefreshData pages forward from the first article's
 * id; both go through requestArticles. Each outcome sets loadState, notifies the listEmpty binding
 * and reports to the navigator, which is held weakly and dropped in onDestroy. lastPageFull
 * carries the size of an earlier page into the next load-more decision.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Title: ArticleListViewModel
 * <p>
 * Description: 健康汇文章列表视图模式
 * </p>
 */
public class ArticleListViewModel extends BaseViewModel {

    /**
     * Refresh results are inserted at index 0 and load-more results are appended at the end, so
     * the list runs from the forward edge to the backward edge.
     */
    public final ObservableList<ArticleModel> articles = new ObservableArrayList<>();
    /**
     * Set only in requestArticles, to 1 for an empty response, 2 for no network and 3 for a failed
     * request.
     */
    public final ObservableField<Integer> loadState = new ObservableField<>();

    private TeaRepository repository;
    /**
     * Held weakly so the view model does not keep the navigator alive. Every use checks both the
     * reference and its target for null.
     */
    private WeakReference<ArticleNavigator> navigatorRef;
    /**
     * Starts true so the first load-more makes a request. It becomes true when a page has at least
     * 10 items; backward pages always update it, and forward pages update it only while the list
     * is empty.
     */
    private boolean lastPageFull = true;

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException if the navigator is not an ArticleNavigator.
        attachNavigator((ArticleNavigator) navigator);
    }

    /**
     * Creates an instance of ArticleListViewModel.
     *
     * @param context    the context instance
     * @param repository data repository instance
     */
    public ArticleListViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object arg) {
        articles.clear();
        CursorQuery query = new CursorQuery();
        requestArticles(query);
    }

    /**
     * Attach navigator
     *
     * @param navigator article navigator
     */
    public void attachNavigator(ArticleNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    /**
     * Load more data
     */
    @Override
    public void onLoadMoreData() {
        // An empty list, or a full last page of 10 (the first page or the latest load-more), means
        // more articles may follow
        if (articles.isEmpty() || lastPageFull) {
            // The cursor is the id of the last shown article, or -1 when nothing is shown. For
            // example, if a page of 10 ends at id 57, the next request asks backward from 57. If
            // that returns 4, lastPageFull becomes false and the next call only reports an empty
            // list.
            int position = articles.isEmpty() ? -1 : articles.get(articles.size() - 1).articleId;
            CursorQuery query = new CursorQuery(false, position);
            query.setEnabled(false);
            requestArticles(query);
        } else {
            if (navigatorRef != null && navigatorRef.get() != null) {
                // No request is made here. An empty, non-null list tells the navigator the load
                // finished with nothing new, unlike the null it receives on failures.
                navigatorRef.get().onArticlesLoaded(false, new ArrayList<>());
            }
        }
    }

    /**
     * Refresh to get the latest data
     */
    @Override
    public void onRefreshData() {
        // Forward query from the first article's id, or from -1 on an empty list. Its results are
        // inserted at the front.
        int position = articles.isEmpty() ? -1 : articles.get(0).articleId;
        CursorQuery query = new CursorQuery(true, position);
        query.setEnabled(false);
        requestArticles(query);
    }

    private void requestArticles(final CursorQuery query) {
        // Without a network the repository is never called, but the navigator still receives a
        // null result, the same signal it gets for a failed request.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // no network
            loadState.set(2);
            notifyPropertyChanged(BindingIds.listEmpty);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onArticlesLoaded(query.isForward(), null);
            }
            return;
        }
        repository.fetchCollectedArticles(context, query, new TeaCallbacks.ArticleListCallback() {
            @Override
            public void onSuccess(List<ArticleModel> data) {
                // A forward refresh on a non-empty list leaves lastPageFull unchanged, so
                // load-more keeps following the last backward page. For example, a refresh
                // returning 3 after a backward page of 10 keeps it true.
                if (!query.isForward() || articles.isEmpty()) {
                    lastPageFull = data != null && data.size() >= 10;
                }
                if (null == data || data.isEmpty()) {
                    // no data
                    loadState.set(1);
                } else {
                    if (query.isForward()) {
                        articles.addAll(0, data);
                    } else {
                        articles.addAll(data);
                    }
                }
                // Runs after the list is updated, so the navigator sees the new contents. data may
                // be null or empty at this point.
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onArticlesLoaded(query.isForward(), data);
                }
                notifyPropertyChanged(BindingIds.listEmpty);
            }

            @Override
            public void onError(int code, String message) {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onArticlesLoaded(query.isForward(), null);
                }
                // load failed
                loadState.set(3);
                notifyPropertyChanged(BindingIds.listEmpty);
            }
        });
    }


    @Bindable
    public boolean isListEmpty() {
        return articles.isEmpty();
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // Later repository callbacks then skip the navigator, because each use checks for
            // null.
            navigatorRef = null;
        }
    }
}

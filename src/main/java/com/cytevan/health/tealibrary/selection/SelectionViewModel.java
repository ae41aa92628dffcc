/*
 * Keeps an observable list of articles for a paged feed and fills it from the repository through a
 * CursorQuery. start() clears the list and fetches the first page, onRefreshData() fetches forward
 * from the first item's id and prepends the results, and onLoadMoreData() fetches backward from
 * the last item's id and appends them. Every fetch reports to the weakly held navigator, with null
 * articles when there is no network or the load fails. The lastPageFull flag is written by the
 * fetch callback and read by onLoadMoreData().
 */
package com.cytevan.health.tealibrary.selection;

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
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 精选文章页面的 ViewModel。
 */
public class SelectionViewModel extends BaseViewModel {

    public final ObservableList<TeaArticleModel> items = new ObservableArrayList<>();
    public final ObservableField<Integer> loadState = new ObservableField<>();

    private     TeaRepository                       repository;
    private     WeakReference<SelectionsNavigator>  navigatorRef;
    /**
     * Starts true so the first load-more can go through before any page has arrived.
     */
    private     boolean                             lastPageFull = true;

    @Override
    public void setNavigator(Navigator navigator) {
        // A navigator that is not a SelectionsNavigator throws ClassCastException here.
        bindNavigator((SelectionsNavigator) navigator);
    }

    public SelectionViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object argument) {
        // The initial load uses a default CursorQuery, unlike refresh and load-more, which disable
        // theirs.
        items.clear();
        CursorQuery query = new CursorQuery();
        fetchData(query);
    }

    public void bindNavigator(SelectionsNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    /**
     * 加载更多。
     */
    @Override
    public void onLoadMoreData() {
        // Load more runs only while the last page was full: the first page or the latest load-more
        // brought 10. A forward refresh that prepends a few items doesn't change that. An empty
        // list also passes.
        if (items.isEmpty() || lastPageFull) {
            // Stays -1 when the list is empty, so the query starts with no cursor item.
            int lastId = -1;
            if (!items.isEmpty()) {
                TeaArticleModel lastArticle = items.get(items.size() - 1);
                lastId = lastArticle.getId();
            }
            CursorQuery query = new CursorQuery(false, lastId);
            query.setEnabled(false);
            fetchData(query);
        } else {
            if (navigatorRef != null && navigatorRef.get() != null) {
                // The navigator receives an empty list rather than null, so it can end the
                // load-more without a request being made.
                navigatorRef.get().onSelectionsLoaded(false, new ArrayList<>());
            }
        }
    }

    /**
     * 刷新数据。
     */
    @Override
    public void onRefreshData() {
        // When the list is empty, -1 is passed as the cursor instead of an article id.
        int firstId = -1;
        if (!items.isEmpty()) {
            TeaArticleModel firstArticle = items.get(0);
            firstId = firstArticle.getId();
        }
        CursorQuery query = new CursorQuery(true, firstId);
        query.setEnabled(false);
        fetchData(query);
    }

    private void fetchData(final CursorQuery query) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // The navigator gets null here, the same as on a load error.
            loadState.set(2); // 无网络
            notifyPropertyChanged(BindingIds.empty);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onSelectionsLoaded(query.isForward(), null);
            }
            return;
        }

        repository.fetchSelections(context, query, new TeaCallbacks.ReviewListCallback() {
            @Override
            public void onSuccess(List<TeaArticleModel> articles) {
                if (!query.isForward() || items.isEmpty()) {
                    // Null articles count as not full. Example: the first page brings 10, so the
                    // flag is true; a load-more brings 7, so the flag is false and the next
                    // onLoadMoreData takes the else branch.
                    lastPageFull = articles != null && articles.size() >= 10;
                }
                // An empty result only sets the state; the items already shown are left in place.
                if (articles == null || articles.isEmpty()) {
                    loadState.set(1); // 无数据
                } else {
                    if (query.isForward()) {
                        // Newer articles go in at index 0 and keep the order the repository
                        // returned.
                        items.addAll(0, articles);
                    } else {
                        items.addAll(articles);
                    }
                }

                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onSelectionsLoaded(query.isForward(), articles);
                }

                // Sent after the list has changed, so the empty state is read from the new size.
                notifyPropertyChanged(BindingIds.empty);
            }

            @Override
            public void onError(int code, String msg) {
                // The list and lastPageFull are left as they were, so a retry continues from the
                // same cursors.
                loadState.set(3); // 加载失败
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onSelectionsLoaded(query.isForward(), null);
                }
            }
        });
    }

    /**
     * Recomputed from items on each read.
     */
    @Bindable
    public boolean isItemsEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onDestroy() {
        // After this, pending callbacks skip the navigator because of their null checks.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}

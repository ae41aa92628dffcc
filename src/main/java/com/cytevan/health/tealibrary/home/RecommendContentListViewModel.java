/*
 * Drives a cursor-paged list of recommended content, plus a set of online activities, for the home
 * screen. start and refresh clear all state and call onRefreshData, which fetches activities and
 * then fetches content forward from the newest page id; loadMore fetches backward from the oldest.
 * Each content result is prepended or appended to items, passed to the HomeNavigator with the
 * firstLoad flag, and followed by a loadFinished change, which errors also send. The navigator is
 * held weakly, and calls to it are skipped once it is cleared or collected.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.OnlineActivityModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RecommendContentListViewModel.
 */
public class RecommendContentListViewModel extends BaseViewModel {

    // weak reference for the active navigator.
    private WeakReference<HomeNavigator> navigatorRef;
    // tea repository.
    private TeaRepository repository;

    // list view status.
    public final ObservableField<Integer> status = new ObservableField<>(0);
    // item loading states flag.
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    // recommend content item list.
    public final ObservableArrayList<RecommendContentModel> items = new ObservableArrayList<>();
    // fresh loading or refreshing flag.
    private boolean firstLoad = true;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((HomeNavigator) navigator);
    }

    public RecommendContentListViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
        resetState();
    }

    @Override
    public void start(Object object) {
        // Because resetState empties items first, onRefreshData here always queries with page id
        // -1.
        resetState();
        onRefreshData();
    }


    /**
     * Reset view model state.
     */
    public void resetState() {
        loading.set(false);
        status.set(0);
        firstLoad = true;
        // Listeners for stateReset are notified before items is cleared, so at that moment they
        // still see the old items.
        notifyPropertyChanged(BindingIds.stateReset);
        items.clear();

    }

    /**
     * Refresh content list.
     */
    public void refresh() {
        start("");
    }

    @Override
    public void onRefreshData() {
        loadOnlineActivities();
        // The newest item sits at index 0, so its page id is the cursor for newer content. With no
        // items, the cursor is -1.
        long currentPageId = items.isEmpty() ? -1 : items.get(0).getPageId();
        loadContent(new CursorQuery(true, currentPageId));
    }

    /**
     * Load more content items.
     */
    public void loadMore() {
        // Without a network, the view is still told that a backward load ended with null items, so
        // it can stop showing progress.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().showContentList(false, false, null);
            }
            return;
        }
        // Older content is appended at the end, so the last item's page id is the backward cursor.
        // For page ids 9, 8, 7 the query is (false, 7).
        long oldestPageId = items.isEmpty() ? -1 : items.get(items.size() - 1).getPageId();
        loadContent(new CursorQuery(false, oldestPageId));
    }

    /**
     * Loads content with specific cursor query parameter.
     */
    private void loadContent(final CursorQuery query) {
        repository.fetchRecommendContents(context, query, new TeaCallbacks.RecommendListCallback() {

            @Override
            public void onSuccess(List<RecommendContentModel> result) {
                if (result != null) {
                    if (query.isForward()) {
                        // Forward results go to the head in their own order: items [B, C] plus the
                        // result [X, Y] becomes [X, Y, B, C].
                        items.addAll(0, result);
                    } else {
                        items.addAll(result);
                    }
                }
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // firstLoad is cleared only after a navigator receives a result, so while none
                    // is bound, later results are still reported as a first load.
                    navigatorRef.get().showContentList(query.isForward(), firstLoad, result);
                    firstLoad = false;
                }
                notifyPropertyChanged(BindingIds.loadFinished);
            }

            @Override
            public void onError(int code, String message) {
                // An error leaves items and the navigator untouched and only signals that loading
                // finished.
                notifyPropertyChanged(BindingIds.loadFinished);
            }
        });
    }

    /**
     * Load online activities
     */
    private void loadOnlineActivities() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // Status 2 marks the failed network check. Only the activity fetch is skipped, because
            // onRefreshData still goes on to load content.
            status.set(2);
            return;
        }
        UserRepository.getInstance().fetchActivities(context, 1,
                new ApiCallbacks.OnlineActivityListCallback() {

                    @Override
                    public void onSuccess(List<OnlineActivityModel> result) {
                        // Activities are passed on only when the result is non-null and a
                        // navigator is still reachable; errors are ignored.
                        if (result != null && navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().showOnlineActivities(result);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Bind the active navigator.
     * @param navigator the navigator.
     */
    public void bindNavigator(HomeNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // From this point, every forward method and callback skips the navigator.
            navigatorRef = null;
        }
    }

    /**
     * Forward to the search event.
     */
    public void forwardSearch() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openSearch();
        }
    }

    /**
     * Forward to the news event.
     */
    public void forwardNews() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openNews();
        }
    }

    /**
     * Forward to the error toast event.
     */
    public void forwardErrorToast() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showErrorToast();
        }
    }

    /**
     * Forward to the earn points event.
     */
    public void forwardEarnPoints() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openEarnPoints();
        }
    }

    /**
     * Forward to the message center event.
     */
    public void forwardMessageCenter() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openMessageCenter();
        }
    }

}

/*
 * Loads the user's collected content page by page into items. emptyState is set to 2 when there is
 * no network, 1 for an empty result or an emptied list, and 3 for a failed request. start resets
 * paging to page one and onLoadMoreData moves to the next page. Each result goes to the navigator
 * with the page flag, so the screen can replace or append.
 */
package com.cytevan.health.mine.collections;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonalCollectionsViewModel extends BaseViewModel {
    /**
     * Starts at 0; nothing in this class sets it back to 0 once one of the cases has occurred.
     */
    public final ObservableField<Integer> emptyState = new ObservableField<>(0);
    public final ObservableArrayList<HotNewsModel> items = new ObservableArrayList<>();

    private WeakReference<PersonalCollectionsNavigator> navigatorRef;
    private MainRepository repository;

    /**
     * Its enabled flag marks a first-page load; onLoadMoreData needs start to have created it.
     */
    private PageQuery pageRequest;

    public PersonalCollectionsViewModel(Context context, MainRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((PersonalCollectionsNavigator) navigator);
    }

    @Override
    public void start(Object id) {
        // Without a network connection no request is sent, and pageRequest keeps its previous
        // state.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            emptyState.set(2);
            return;
        }

        pageRequest = new PageQuery(true, 1);
        loadPersonalCollections();
    }

    @Override
    public void onLoadMoreData() {
        pageRequest.setEnabled(false);
        // For example, page 1 becomes page 2.
        int page = pageRequest.getPage() + 1;
        pageRequest.setPage(page);
        loadPersonalCollections();
    }

    private void loadPersonalCollections() {
        repository.getPersonalCollections(context, pageRequest, new MainDataSource.GetHotNewsCallback() {
            @Override
            public void onGetHotNewsSuccess(List<HotNewsModel> items) {
                if (items != null && !items.isEmpty()) {
                    // Results are appended to items for first-page and later loads alike.
                    PersonalCollectionsViewModel.this.items.addAll(items);
                } else {
                    emptyState.set(1);
                }

                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onHotNewsLoaded(pageRequest.isEnabled(), items);
                }
                // Notifies bound views with the same property id after every load, failure and
                // removal.
                notifyPropertyChanged(8);
            }

            @Override
            public void onGetHotNewsFailed(int code, String message) {
                emptyState.set(3);
                // A failed load-more rolls the page back, so the next attempt asks for the same
                // page; for example, failing on page 3 leaves page 2, and the next load-more
                // requests page 3 again.
                if (!pageRequest.isEnabled()) {
                    pageRequest.setPage(pageRequest.getPage() - 1);
                }

                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Passing null models tells the screen the request failed.
                    navigatorRef.get().onHotNewsLoaded(pageRequest.isEnabled(), null);
                }
                notifyPropertyChanged(8);
            }
        });
    }

    @Bindable
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void bindNavigator(PersonalCollectionsNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public void removeCollection(HotNewsModel model) {
        // Removal matches through HotNewsModel.equals; the screen then drops its own copy, and an
        // emptied list sets emptyState to 1.
        items.remove(model);
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().removeItem(model);
        }
        if (items.isEmpty()) {
            emptyState.set(1);
        }
        notifyPropertyChanged(8);
    }

    public void openItem(HotNewsModel model) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openContent(model);
        }
    }
}

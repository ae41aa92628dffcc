/*
 * Holds the taste preference list and the current selection for data binding, loads both from
 * UserRepository and submits the chosen ids back. start casts its data to an Integer and calls
 * refresh, which empties both lists before loadItems fetches. The fetch callback fills items,
 * rebuilds selectedItems from the items flagged with attention, and pushes both lists to the
 * weakly held TasteNavigator. Later edits come through updateSelection, clearSelection and
 * cancelSelection, which keep selectedItems in step with each item's attention flag, and submit
 * sends the selected ids.
 */
package com.cytevan.health.mine.interest.taste;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.PreferenceIdsRequest;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 口味view的viewModel
 */

public class TasteListViewModel extends BaseViewModel {

    /**
     * Every preference from the last successful load, in the order the repository returned them.
     */
    public final ObservableArrayList<PreferenceItem> items = new ObservableArrayList<>();

    /**
     * Subset of items whose attention flag is set; no item appears twice because updateSelection
     * checks contains first.
     */
    public final ObservableArrayList<PreferenceItem> selectedItems = new ObservableArrayList<>();

    /**
     * Starts at 0; loadItems sets 0 for a non-empty result, 1 for an empty or null one, 2 when the
     * network check fails and 3 on a fetch error.
     */
    public final ObservableField<Integer> status = new ObservableField<>(0);

    private UserRepository repository;
    
    private WeakReference<TasteNavigator> navigator;
    
    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((TasteNavigator) navigator);
    }

    /**
     * Release the resources.
     */
    @Override
    public void onDestroy() {
        // Once this is null, the null checks in pending callbacks skip every navigator call.
        if (navigator != null) {
            navigator = null;
        }
    }

    /**
     * Do something before start.
     *
     * @param data the data to be initialized, could be null.
     */
    @Override
    public void start(Object data) {
        // data must be an Integer or null; any other type throws ClassCastException.
        Integer categoryId = (Integer) data;
        refresh(categoryId);
    }

    public TasteListViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.repository = userRepository;
    }

    public void refresh(Integer categoryId) {
        // Both lists are emptied before the request, so bound views show nothing while the fetch
        // is in flight.
        this.items.clear();
        this.selectedItems.clear();
        loadItems();
    }

    private void loadItems() {
        // With no network no request is made, and the lists stay empty.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            return;
        }
        repository.fetchPreferences(context, 1, new ApiCallbacks.TagListCallback() {
            @Override
            public void onSuccess(List<PreferenceItem> result) {
                // Clearing again here drops anything added while the request was pending, so a
                // repeated load never duplicates entries.
                items.clear();
                selectedItems.clear();
                if (result != null && !result.isEmpty()) {
                    status.set(0);
                    // Selection is rebuilt from the server's attention flags: for items A
                    // (attention), B and C (attention), selectedItems becomes [A, C].
                    items.addAll(result);
                    // 标记选中的项
                    Observable.from(items)
                            .filter((PreferenceItem item) -> item.isAttention())
                            .subscribe(AddToListAction.of(selectedItems));

                    // The navigator receives the live lists, so later changes to them are visible
                    // through the references it gets.
                    if (navigator != null && navigator.get() != null) {
                        navigator.get().showSelectedItems(selectedItems);
                        navigator.get().showAllItems(items);
                    }

                } else {
                    status.set(1);
                }
                // Runs for both empty and non-empty results, so bound views refresh after every
                // successful response.
                notifyPropertyChanged(8);
                notifyPropertyChanged(21);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The lists keep whatever refresh left, which is empty, because loadItems is only
                // reached through refresh.
                status.set(3);
            }
        });

    }

    /**
     * 取消单个"不喜欢任何"选择
     *
     * @return 是否取消了该选择
     */
    public boolean cancelSelection() {
        // Returns true only when the selection is exactly one item flagged as no-preference. For
        // example, [N] with N.isNoPreference() true unflags N and empties the selection, while [N,
        // A] or [A] returns false and changes nothing.
        if (selectedItems.size() == 1) {
            PreferenceItem noPreferenceItem = selectedItems.get(0);
            if (noPreferenceItem.isNoPreference()) {
                noPreferenceItem.setAttention(false);
                // Setting the same object back at its own index makes ObservableArrayList report a
                // change at that position; indexOf finds it by equals.
                items.set(items.indexOf(noPreferenceItem), noPreferenceItem);
                selectedItems.clear();
                if (navigator != null && navigator.get() != null) {
                    navigator.get().showAllItems(items);
                }
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 清除之前的选择
     */
    public void clearSelection() {
        // Unflags every item that had attention and empties the selection; items keeps its size
        // and order.
        selectedItems.clear();
        Observable.from(items).filter((PreferenceItem item) -> item.isAttention())
                .subscribe((PreferenceItem item) -> {
                    item.setAttention(false);
                    return;
                });
        if (navigator != null && navigator.get() != null) {
            navigator.get().showAllItems(items);
        }
    }

    /**
     * Without network nothing is sent.
     */
    public void submit() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        submitSelection();
    }

    private void submitSelection() {
        // Ids go out in selectedItems order: for example, selecting the items with ids 5 and then
        // 2 sends [5, 2].
        ArrayList<Integer> ids = new ArrayList<>();
        Observable.from(selectedItems)
                .subscribe(item -> {
                    ids.add(item.getId());
                });
        // The request carries the same fixed value 1 that loadItems passes to fetchPreferences.
        repository.submitForm(context,
                new PreferenceIdsRequest(1, ids),
                new ApiCallbacks.OnAckDoneCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Only failures are reported; a successful save leaves the local state unchanged.
                Toast.makeText(context, R.string.toast_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void updateSelection(PreferenceItem item) {
        // Call after the item's attention flag is flipped: a flagged item is appended once, an
        // unflagged one is removed, and removing an absent item changes nothing.
        if (item.isAttention()) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
        notifyPropertyChanged(21);
    }

    @Bindable
    public boolean isItemsEmpty() {
        return items.isEmpty();
    }

    @Bindable
    public boolean isSelectedItemsEmpty() {
        return selectedItems.isEmpty();
    }

    public void bindNavigator(TasteNavigator navigator) {
        // Replaces any earlier navigator, which is held only weakly.
        this.navigator = new WeakReference<>(navigator);
    }


}

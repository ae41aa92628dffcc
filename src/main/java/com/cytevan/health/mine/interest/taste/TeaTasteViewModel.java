/*
 * Loads the tea flavor items from UserRepository and keeps the full list in tastes and the
 * attention-flagged subset in selectedTastes, then saves the subset's ids back. reload clears both
 * lists and fetches; on success the navigator is handed both lists to draw. Before flagging a new
 * item, the fragment's click handling calls deselectSingle or deselectAll, then it calls
 * updateSelected, which keeps the no-preference item apart from specific ones. Navigator calls go
 * through a weak reference that onDestroy drops.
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

public class TeaTasteViewModel extends BaseViewModel {

    private UserRepository repository;

    private WeakReference<TasteNavigator> navigatorRef;

    public final ObservableArrayList<PreferenceItem> tastes = new ObservableArrayList<>();

    public final ObservableArrayList<PreferenceItem> selectedTastes = new ObservableArrayList<>();

    /**
     * 0 after a non-empty load, 1 after an empty one, 2 when the network check fails and 3 on a
     * request error.
     */
    public final ObservableField<Integer> loadState = new ObservableField<>(0);

    public TeaTasteViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object object) {
        // The start argument must be an Integer or null; reload ignores it.
        reload((Integer) object);
    }

    public void reload(Integer parameter) {
        // Clearing before the request empties the page at once, even when the network check then
        // fails.
        tastes.clear();
        selectedTastes.clear();
        loadTastes();
    }

    private void loadTastes() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            return;
        }
        repository.fetchPreferences(context, 2, new ApiCallbacks.TagListCallback() {
            @Override
            public void onSuccess(List<PreferenceItem> items) {
                // Cleared again so that, if two loads overlap, the later response replaces the
                // earlier one instead of adding to it.
                tastes.clear();
                selectedTastes.clear();
                if (items != null && !items.isEmpty()) {
                    tastes.addAll(items);
                    loadState.set(0);
                    // Runs synchronously, so selectedTastes is filled before the navigator is
                    // called.
                    Observable.from(tastes)
                        .filter(PreferenceItem::isAttention)
                        .subscribe(TasteCollector.create(selectedTastes));
                    // update select view
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showItems(selectedTastes);
                        navigatorRef.get().showDeselectedItems(tastes);
                    }
                } else {
                    loadState.set(1);
                }
                // These notifications run on both branches, so bindings refresh after an empty
                // result as well.
                notifyPropertyChanged(8);
                notifyPropertyChanged(21);
            }

            @Override
            public void onError(int code, String msg) {
                loadState.set(3);
            }
        });
    }

    public boolean deselectSingle() {
        // True only when the single selection is the no-preference item. That item is unflagged
        // and written back at its index in tastes, then the selection is emptied and the grid
        // redrawn. For example, selected [no preference] returns true, while selected [A] returns
        // false and changes nothing.
        if (selectedTastes.size() == 1) {
            PreferenceItem selectedTaste = selectedTastes.get(0);
            if (selectedTaste.isNoPreference()) {
                selectedTaste.setAttention(false);
                tastes.set(tastes.indexOf(selectedTaste), selectedTaste);
                selectedTastes.clear();
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showDeselectedItems(tastes);
                }
                return true;
            }
        }
        return false;
    }

    public void deselectAll() {
        // The list is emptied first, then the flags are cleared item by item in tastes, so the two
        // stay in step.
        selectedTastes.clear();
        Observable.from(tastes)
                .filter(PreferenceItem::isAttention)
                .subscribe(taste -> taste.setAttention(false));
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showDeselectedItems(tastes);
        }
    }

    public void updateSelected(PreferenceItem taste) {
        // Reads the flag the caller already set; a taste is added at most once.
        if (taste.isAttention()) {
            if (!selectedTastes.contains(taste)) {
                selectedTastes.add(taste);
            }
        } else {
            selectedTastes.remove(taste);
        }
        notifyPropertyChanged(21);
    }

    public void submitSelection() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // A failed network check submits nothing and, unlike loadTastes, leaves loadState
            // alone.
            return;
        }
        submitSelectedTastes();
    }

    private void submitSelectedTastes() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Ids are sent in selection order; an empty selection sends an empty list.
        Observable.from(selectedTastes)
                .subscribe(taste -> ids.add(taste.getId()));
        repository.submitForm(context, new PreferenceIdsRequest(2, ids), new ApiCallbacks.OnAckDoneCallback() {
            // Success needs no UI; only failure shows a toast.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, R.string.toast_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Bindable
    public boolean isTastesEmpty() {
        return tastes.isEmpty();
    }

    @Bindable
    public boolean isSelectedEmpty() {
        return selectedTastes.isEmpty();
    }

    public void bindNavigator(TasteNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((TasteNavigator) navigator);
    }

    @Override
    public void onDestroy() {
        // Afterwards every navigator call finds null and is skipped.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }
}

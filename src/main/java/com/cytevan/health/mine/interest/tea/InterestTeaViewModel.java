/*
 * Loads the tea tags from TeaRepository, tracks which ones are selected and saves the selected ids
 * back. start checks the network and calls loadTeas, whose callback replaces items, rebuilds
 * selectedItems from each tea's selected flag and sends the selection to the weakly held
 * navigator. After that, the fragment keeps selectedItems current through updateSelection, and
 * submitSelection sends their ids. On success the stored user is marked as no longer new.
 */
package com.cytevan.health.mine.interest.tea;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class InterestTeaViewModel extends BaseViewModel {

    /**
     * Every tea from the last successful load, in repository order.
     */
    public final ObservableList<TeaItemModel> items = new ObservableArrayList<>();

    public final ObservableArrayList<TeaItemModel> selectedItems = new ObservableArrayList<>();

    /**
     * Starts at 0; set to 2 when the network check fails, 0 on a successful load and 3 on a load
     * error.
     */
    public final ObservableInt status = new ObservableInt();

    private TeaRepository repository;

    private WeakReference<InterestTeaNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((InterestTeaNavigator) navigator);
    }

    /**
     * Release the resources.
     */
    @Override
    public void onDestroy() {
        // Once this is null, pending callbacks skip the navigator.
        if (navigator != null) {
            navigator = null;
        }
    }

    public InterestTeaViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    /**
     * Do something before start.
     *
     * @param data the data to be initialized, could be null.
     */
    @Override
    public void start(Object data) {
        // Returns early with status 2, so loadTeas is reached only when the network is available,
        // and it checks again itself.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            return;
        }

        loadTeas();


    }

    private void loadTeas() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            return;
        }
        repository.fetchHomeTags(context, new TeaCallbacks.QuestionListCallback() {
            @Override
            public void onSuccess(List<TeaItemModel> result) {
                // A null result leaves the items, the selection and the status as they were, while
                // an empty list clears both lists.
                if (result != null) {
                    status.set(0);
                    items.clear();
                    selectedItems.clear();
                    // Selection is taken from the server's flags: teas A (selected), B and C
                    // (selected) give selectedItems [A, C].
                    items.addAll(result);
                    // 标记选中的项
                    Observable.from(result)
                            .filter(TeaItemModel::isSelected)
                            .subscribe(AddToListAction.of(selectedItems));
                    // The navigator receives the live selectedItems list.
                    if (navigator != null && navigator.get() != null) {
                        navigator.get().showSelectedTeas(selectedItems);
                    }
                    // These notifications are sent only after a non-null result.
                    notifyPropertyChanged(8);
                    notifyPropertyChanged(21);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                status.set(3);
            }
        });

    }

    public void updateSelection(TeaItemModel item) {
        // Expects the item's selected flag to be flipped already, as toggleTea does; a selected
        // item is added once and an unselected one is removed.
        if (item.isSelected()) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
        notifyPropertyChanged(21);
    }

    public void submitSelection() {
        // Without network nothing is sent, and the stored user is left unchanged.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        // Ids follow selectedItems order: selections from the load come first, then teas in the
        // order they were toggled on.
        Observable.from(selectedItems).subscribe((item) -> ids.add(item.getId()));
        repository.saveHomeTags(context, ids, new TeaCallbacks.IdsCallback() {
            @Override
            public void onComplete() {
                // The new-user flag is cleared only after the save completes: the user is read,
                // changed and written back through UserManager.
                UserModel userModel = UserManager.getInstance().getUser(context);
                userModel.setNewUser(false);
                UserManager.getInstance().saveUser(context, userModel);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    @Bindable
    public boolean isSelectedItemsEmpty() {
        // True when no tea is selected; the value comes straight from selectedItems.
        return selectedItems.isEmpty();
    }


    public void bindNavigator(InterestTeaNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }
}

/*
 * Loads a paged list of information items through UserRepository into the observable
 * `informations` list and reports each result to a weakly held InformationListNavigator. `start`
 * fetches with a default cursor. `onRefreshData` asks for items newer than the first entry and
 * puts them at the front. `onLoadMoreData` asks for items older than the last entry and adds them
 * at the end. Every fetch goes through `loadInformation`, which checks the network, stores a read
 * flag on each item from preferences and updates `loadState` and `lastPageFull` for later calls.
 */
package com.cytevan.health.mine.information;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InformationViewModel extends BaseViewModel {

    /**
     * Held weakly so this view model does not keep the screen alive. Every notification checks
     * both the reference and its target for null, so callbacks after onDestroy or after collection
     * are skipped.
     */
    private WeakReference<InformationListNavigator> navigatorRef;

    /**
     * Forward results are put at index 0 and older pages at the end, so the first entry anchors
     * refreshes and the last entry anchors load-more.
     */
    public final ObservableArrayList<InformationModel> informations = new ObservableArrayList<>();

    // 0: loading, 1: empty, 2: no network
    public final ObservableField<Integer> loadState = new ObservableField<>(0);

    private UserRepository userRepository;
    /**
     * Starts true, and while the list is empty load-more always fetches anyway. It is updated only
     * by backward pages or by the first load into an empty list.
     */
    private boolean lastPageFull = true;

    public InformationViewModel(Context applicationContext) {
        super(applicationContext);

        // Keeps the application context rather than the caller's context, so an Activity passed in
        // is not held by this long-lived object.
        this.context = applicationContext.getApplicationContext();
        userRepository = UserRepository.getInstance();
    }

    @Override
    public void start(Object arg) {
        CursorQuery query = new CursorQuery();
        query.setEnabled(false);

        // With no network this sets loadState to 2, tells the navigator the load failed and skips
        // the fetch. loadInformation checks again, so callers that reach it directly get the same
        // result.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onDataLoaded(query.isForward(), null);
            }
            return;
        }

        loadInformation(query);
    }

    @Override
    public void onRefreshData() {
        if (!informations.isEmpty()) {
            // A forward query anchored at the first entry's sentTime.
            CursorQuery query = new CursorQuery(true, informations.get(0).getSentTime());
            query.setEnabled(false);

            if (!DeviceUtils.checkNetworkAndToast(context)) {
                loadState.set(2);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onDataLoaded(query.isForward(), null);
                }
                return;
            }

            loadInformation(query);

        } else {
            // With nothing shown there is no anchor, so a refresh behaves like the initial load.
            start("");
        }
    }

    @Override
    public void onLoadMoreData() {
        // More pages are assumed only while the last page (the first page or the latest load-more)
        // was full. For example, after a full page it asks for items older than the last one's
        // sentTime, while after a short page an empty result is reported. An empty list asks with
        // time "-1".
        if (informations.isEmpty() || lastPageFull) {
            String time = informations.isEmpty() ? "-1" : informations.get(informations.size() - 1).getSentTime();
            CursorQuery query = new CursorQuery(false, time);
            query.setEnabled(false);
            loadInformation(query);
        } else {
            // Reports an empty list rather than null, while the no-network paths pass null.
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onDataLoaded(false, new ArrayList<>());
            }
        }
    }

    /**
     * Checks the network again, because onLoadMoreData reaches this method without its own check.
     */
    private void loadInformation(final CursorQuery query) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onDataLoaded(query.isForward(), null);
            }
            return;
        }

        userRepository.fetchInformationList(context, query, new ApiCallbacks.InformationListCallback() {
            @Override
            public void onSuccess(List<InformationModel> informationList) {
                // A refresh of a non-empty list leaves the flag alone, so a short refresh doesn't
                // stop paging. For example, 10 items sets it true, while 7 items or a null list
                // sets it false.
                if (!query.isForward() || informations.isEmpty()) {
                    lastPageFull = informationList != null && informationList.size() >= 10;
                }
                if (informationList == null || informationList.isEmpty()) {
                    // Only switches to the empty state when nothing is shown. An empty refresh or
                    // an empty last page keeps the existing items visible.
                    if (informations.isEmpty()) {
                        loadState.set(1);
                    }
                } else {
                    IPreference iPreference = IPreference.PreferenceFactory.create(InformationViewModel.this.context);
                    for (int i = 0; i < informationList.size(); i++) {
                        InformationModel informationModel = informationList.get(i);
                        // The read flag is looked up with the id as a string key. For example, id
                        // 42 reads the boolean stored under "42".
                        informationModel.setRead(iPreference.getBoolean(String.valueOf(informationModel.getId())));
                    }

                    if (query.isForward()) {
                        informations.addAll(0, informationList);
                    } else {
                        informations.addAll(informationList);
                    }
                }

                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Passes the raw response, which may be null or empty, so the navigator sees
                    // exactly what the server returned.
                    navigatorRef.get().onDataLoaded(query.isForward(), informationList);
                }

                // Fires a fixed binding property change after every successful response, including
                // an empty one.
                notifyPropertyChanged(8);
            }
        });
    }

    @Bindable
    public boolean isInformationsEmpty() {
        return informations.isEmpty();
    }

    public void setNavigatorRef(InformationListNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException unless the navigator is an InformationListNavigator.
        setNavigatorRef((InformationListNavigator) navigator);
    }

    @Override
    public void onDestroy() {
        // Once cleared, pending fetch callbacks still update the list but notify no one.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}

/*
 * Loads prize records (request type 0) from TeaRepository into the observable items list,
 * reporting each result to the navigator with 0 as the first argument. refresh sends a forward
 * request anchored at the first item's id and prepends the result. loadMore sends a backward
 * request anchored at the last item's id, appends the result, and stops requesting after a page
 * shorter than 10. state becomes 1 for an empty page, 2 for a failed network check and 3 for a
 * request error. The navigator is held weakly and per instance.
 */
package com.cytevan.health.personalprize.prize;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.personalprize.PersonalPrizeNavigator;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.cytevan.health.tealibrary.data.TeaTypeRequest;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：个人中心奖励ViewModel
 */
public class PersonalPrizeViewModel extends BaseViewModel {

    private WeakReference<PersonalPrizeNavigator> navigatorRef;
    private TeaRepository repository;
    /**
     * Starts true so the first loadMore sends a request. Each backward page updates it, and a
     * forward page updates it only when the list was empty.
     */
    private boolean lastPageFull = true;
    private Context context;
    public final ObservableArrayList<PrizeModel> items = new ObservableArrayList<>();
    /**
     * Holds null, not 0, until the first load sets 1, 2 or 3.
     */
    public final ObservableField<Integer> state = new ObservableField<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((PersonalPrizeNavigator) navigator);
    }

    public PersonalPrizeViewModel(Context context, TeaRepository repository) {
        super(context);
        this.context = context;
        this.repository = repository;
    }

    @Override
    public void start(Object param) {
        // Clearing first makes the refresh below go out with id -1 instead of being anchored at
        // stale items.
        items.clear();
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().refreshPrizes();
        }
        refresh();
    }

    public void refresh() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            state.set(2);
            notifyPropertyChanged(16);
            // Without a network, the navigator still gets an empty forward result with the
            // more-flag true, so a waiting refresh can be ended.
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().showPrizes(0, true, true, new ArrayList<>());
            }
            return;
        }
        // With items whose ids are [42, 41, 40] the anchor is 42; with no items it is -1.
        int id = items.isEmpty() ? -1 : items.get(0).getId();
        TeaTypeRequest request = new TeaTypeRequest(true, id);
        request.setEnabled(false);
        request.setType(0);
        requestPrizes(request);
    }

    public void loadMore() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            state.set(2);
            notifyPropertyChanged(16);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().showPrizes(0, false, true, new ArrayList<>());
            }
            return;
        }
        // An empty list, or a full last page of 10 (the first page or the latest load-more), means
        // more may follow: a request is anchored at the last item's id. After a shorter page the
        // navigator is told there is no more and no request is sent.
        if (items.isEmpty() || lastPageFull) {
            // With the same items the anchor is 40, so the server is asked for what comes after
            // the last shown record.
            int id = items.isEmpty() ? -1 : items.get(items.size() - 1).getId();
            TeaTypeRequest request = new TeaTypeRequest(false, id);
            request.setEnabled(false);
            request.setType(0);
            requestPrizes(request);
        } else {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().showPrizes(0, false, false, new ArrayList<>());
            }
        }
    }

    /**
     * The request is final so the callback can tell a refresh (forward) result from a load-more
     * result.
     */
    private void requestPrizes(final TeaTypeRequest request) {
        repository.fetchPrizeRecords(context, request, new TeaCallbacks.StepListCallback() {
            @Override
            public void onSuccess(List<PrizeModel> data) {
                // For example, a backward page of 10 keeps loadMore requesting, while 9, an empty
                // page or null makes the next loadMore report no more instead.
                if (!request.isForward() || items.isEmpty()) {
                    lastPageFull = data != null && data.size() >= 10;
                }
                // A null or empty page sets state 1 and leaves items untouched.
                if (data == null || data.isEmpty()) {
                    state.set(1);
                } else {
                    if (request.isForward()) {
                        items.addAll(0, data);
                    } else {
                        items.addAll(data);
                    }
                }
                // The third argument is false only for an empty backward page; data is passed on
                // as returned, possibly null.
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showPrizes(0, request.isForward(),
                            request.isForward() || (data != null && !data.isEmpty()), data);
                }
                notifyPropertyChanged(16);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Items are left as they were; the navigator is given an empty page.
                state.set(3);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showPrizes(0, request.isForward(), true, new ArrayList<>());
                }
            }
        });
    }

    /**
     * Computed from items each time it is read, so bound views see the list size as of the last
     * property notification.
     */
    @Bindable
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * attach Activity's navigator to ViewModel, held through a {@link WeakReference}
     */
    public void attachNavigator(PersonalPrizeNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // Clears the reference only while its navigator is still reachable; a collected one leaves
        // an empty reference that the null checks above already handle.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }

}

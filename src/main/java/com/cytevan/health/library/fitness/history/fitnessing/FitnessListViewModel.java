/*
 * Loads the user's in-progress fitness plans page by page from FitnessDataRepository into the
 * observable items list. Each load is reported to a weakly held FitnessNavigator through
 * onDataLoaded. start clears the list and fetches the first page, onLoadMoreData asks for the page
 * after the last item's page id, and onRefreshData reruns start. cancelItem and setReminder send
 * plan changes to the repository and the local database. Each load result, load error, network
 * failure and successful cancel ends by firing BR.empty so that bindings to isEmpty update.
 */
package com.cytevan.health.library.fitness.history.fitnessing;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessSignRequest;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.db.FitnessDbHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @description Fitness list view model
 */
public class FitnessListViewModel extends BaseViewModel {

    /**
     * Bound to the layout. A forward query's page is inserted at the front, and any other page is
     * appended.
     */
    public final ObservableList<FitnessPlanModel> items = new ObservableArrayList<>();
    /**
     * Set to 1 after an empty page or a successful cancel, to 2 when the network check fails, and
     * to 3 after a load error.
     */
    public final ObservableField<Integer> state = new ObservableField<>();

    private FitnessDataRepository repository;
    /**
     * Weak so this view model does not keep the navigator alive; every use checks it first.
     */
    private WeakReference<FitnessNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator baseNavigator) {
        attachNavigator((FitnessNavigator) baseNavigator);
    }

    public FitnessListViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void attachNavigator(FitnessNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object data) {
        // The data argument is ignored. Clearing first makes the new first page replace the old
        // list instead of extending it.
        items.clear();
        loadItems(new CursorQuery());
    }

    @Override
    public void onLoadMoreData() {
        // only a full page of 10 can have more items behind it
        if (items.size() % 10 == 0) {
            // An empty list sends -1 as the cursor. With 20 items, 20 % 10 is 0, so item 19's page
            // id becomes the cursor; with 13 items the else branch runs instead.
            long loadId = items.isEmpty() ? -1L : items.get(items.size() - 1).getPageId();
            CursorQuery query = new CursorQuery(false, loadId);
            query.setEnabled(false);
            loadItems(query);
        } else {
            //to finish load more
            if(navigatorRef != null && navigatorRef.get() != null){
                // An empty non-refresh page makes the fragment switch load-more off and show its
                // no-more-data footer.
                navigatorRef.get().onDataLoaded(false, new ArrayList<>());
            }
        }
    }

    @Override
    public void onRefreshData() {
        start("");
    }

    private void loadItems(CursorQuery query) {
        // With no network nothing is requested: the list is cleared and the navigator gets null,
        // which in the fragment only stops the spinners.
        if (DeviceUtils.checkNetworkAndToast(context)) {
            repository.loadPlans(context, 1, query, new FitnessDataSource.PlanListCallback() {
                @Override
                public void onPlansLoaded(List<FitnessPlanModel> fitnessPlanModels) {
                    // A null or empty result leaves items unchanged and sets state to 1; the
                    // navigator then receives that same null or empty list.
                    if (fitnessPlanModels != null && !fitnessPlanModels.isEmpty()) {
                        if (query.isForward()) {
                            items.addAll(0, fitnessPlanModels);
                        } else {
                            items.addAll(fitnessPlanModels);
                        }
                    } else {
                        state.set(1);
                    }
                    if(navigatorRef != null && navigatorRef.get() != null){
                        navigatorRef.get().onDataLoaded(query.isForward(), fitnessPlanModels);
                    }
                    notifyPropertyChanged(BR.empty);
                }

                @Override
                public void onError(int errorCode, String message) {
                    // On a load error a first-page list is cleared and the navigator gets an empty
                    // page; a failed load-more keeps the items and sends null, which only ends
                    // loading.
                    if (query.isForward()) {
                        items.clear();
                    }
                    state.set(3);
                    if(navigatorRef != null && navigatorRef.get() != null){
                        navigatorRef.get().onDataLoaded(query.isForward(), query.isForward() ? new ArrayList<>() : null);
                    }
                    notifyPropertyChanged(BR.empty);
                }
            });
        }else{
            state.set(2);
            items.clear();
            notifyPropertyChanged(BR.empty);
            if(navigatorRef != null && navigatorRef.get() != null){
                navigatorRef.get().onDataLoaded(query.isForward(), null);
            }
        }
    }

    public void cancelItem(FitnessPlanModel item) {
        // On success the local latest plan is deleted and the whole list is cleared, not just this
        // plan, before the navigator is told through finishItem. An error changes nothing.
        repository.finishPlan(context, item.getUserPlanId(), new FitnessDataSource.CompleteCallback() {
            @Override
            public void onSuccess() {
                FitnessDbHelper.deleteLatestPlan(context);
                state.set(1);
                items.clear();
                notifyPropertyChanged(BR.empty);
                if(navigatorRef != null && navigatorRef.get() != null){
                    navigatorRef.get().finishItem(item);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Stores the reminder flag on the plan and locally, then sends a FitnessSignRequest built from
     * the user plan id, the clock or its default, and the flag.
     */
    public void setReminder(FitnessPlanModel item, boolean opened) {
        item.setOpenClock(opened);
        FitnessDbHelper.saveFitnessPlan(context, item);
        persistReminder(item, new FitnessSignRequest(item.getUserPlanId(), item.getClockOrDefault(), opened));
    }

    private void persistReminder(FitnessPlanModel item, FitnessSignRequest request) {
        FitnessDbHelper.saveFitnessPlan(context, item);
        repository.signIn(context, request, new FitnessDataSource.SignInCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Data binding learns of changes only through this class's notifyPropertyChanged(BR.empty)
     * calls.
     */
    @Bindable
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }
}

package com.cytevan.health.library.fitness.startup;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fitness plan list.
 *
 */
public class FitnessListViewModel extends BaseViewModel {

    private WeakReference<FitnessListNavigator> navigatorRef;
    public final ObservableInt viewState = new ObservableInt();

    public final ObservableArrayList<FitnessCourseModel> plans = new ObservableArrayList<>();
    private FitnessDataRepository repository;
    private boolean lastPageFull = true;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((FitnessListNavigator) navigator);
    }

    /**
     * Creates the view model.
     *
     * @param context    the context value
     * @param repository the data repository
     */
    public FitnessListViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object object) {
        CursorQuery query = new CursorQuery();
        loadPlans(query);
    }

    @Override
    public void onRefreshData() {
        // A refresh uses the first plan's page id as a forward cursor, or -1 when the list is
        // empty. Its results are prepended.
        long pageId = plans.isEmpty() ? -1 : plans.get(0).getPageId();
        CursorQuery query = new CursorQuery(true, pageId);
        query.setEnabled(false);
        loadPlans(query);
    }

    @Override
    public void onLoadMoreData() {
        // Only load more while the list is empty or the last page (the first page or the latest
        // load-more) was full
        if (plans.isEmpty() || lastPageFull) {
            // The last plan's page id is the backward cursor.
            long pageId = plans.isEmpty() ? -1 : plans.get(plans.size() - 1).getPageId();
            CursorQuery query = new CursorQuery(false, pageId);
            query.setEnabled(false);
            loadPlans(query);
        } else {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onPlansLoaded(false, new ArrayList<FitnessCourseModel>());
            }
        }
    }

    /**
     * Load the plan list data.
     *
     */
    private void loadPlans(final CursorQuery query) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // No network
            viewState.set(2);
            // 下拉刷新或加载更多数据监听通知
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onPlansLoaded(query.isForward(), null);
            }
            notifyPropertyChanged(BR.plansEmpty);
            return;
        }
        repository.loadCourses(context, query, new FitnessDataSource.CourseListCallback() {
            @Override
            public void onCoursesLoaded(List<FitnessCourseModel> planList) {
                if (!query.isForward() || plans.isEmpty()) {
                    lastPageFull = planList != null && planList.size() >= 10;
                }
                // A null or empty result leaves plans unchanged and sets the state to 1, but the
                // navigator is still notified.
                if (planList != null && !planList.isEmpty()) {
                    if (query.isForward()) {
                        plans.addAll(0, planList);
                    } else {
                        plans.addAll(planList);
                    }
                } else {
                    // Nothing returned
                    viewState.set(1);
                }

                // 下拉刷新或加载更多数据监听通知
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // The navigator always gets the whole accumulated list, not just the new page.
                    navigatorRef.get().onPlansLoaded(query.isForward(), plans);
                }
                notifyPropertyChanged(BR.plansEmpty);
            }

            // Errors set the server-error state and pass null, so the navigator ends the refresh or
            // load-more as failed and leaves the list as it is.
            @Override
            public void onError(int code, String message) {
                viewState.set(3);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onPlansLoaded(query.isForward(), null);
                }
                notifyPropertyChanged(BR.plansEmpty);
            }
        });
    }

    /**
     * Bind the navigator listener.
     *
     * @param navigator the navigator value.
     */
    public void bindNavigator(FitnessListNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * Whether the plan list is empty.
     *
     * @return true if no plans are loaded
     */
    @Bindable
    public boolean isPlansEmpty() {
        // Changes to plans do not raise plansEmpty by themselves, so each load calls
        // notifyPropertyChanged for it.
        return plans.isEmpty();
    }
}

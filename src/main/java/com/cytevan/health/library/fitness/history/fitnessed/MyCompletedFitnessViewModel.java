/*
 * Keeps the completed-plan list and a numeric state for the page layout, loads the list from the
 * repository with cursor queries, and reports each result to the navigator through a weak
 * reference. start and onRefreshData clear the list and load from a new query, while
 * onLoadMoreData asks for the rows after the last one. Each list change is followed by
 * notifyPropertyChanged on fitnessListEmpty. Deletion is applied locally first and undone if the
 * server call fails.
 */
package com.cytevan.health.library.fitness.history.fitnessed;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 个人已经完成的运动的VM
 **/
public class MyCompletedFitnessViewModel extends BaseViewModel {

    private WeakReference<MyCompletedFitnessNavigator> navigatorRef;
    private FitnessDataRepository repository;
    /**
     * 数据列表
     */
    public final ObservableList<FitnessPlanModel> fitnessList = new ObservableArrayList<>();

    /**
     * 状态
     */
    public final ObservableField<Integer> state = new ObservableField<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((MyCompletedFitnessNavigator) navigator);
    }

    /**
     * 构造器
     *
     * @param context    App Context
     * @param repository Data repository
     */
    public MyCompletedFitnessViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object obj) {
        // Clearing first means the loaded rows replace what was shown instead of being added to
        // it.
        fitnessList.clear();
        CursorQuery query = new CursorQuery();
        loadFitness(query);
    }

    @Override
    public void onLoadMoreData() {
        // A request is sent only when the list size is a multiple of 10. With 20 rows, the last
        // row's page id becomes the cursor; with 23 rows, no request is made.
        if (fitnessList.size() % 10 == 0) {
            //下拉刷向下获取更更多
            long id = fitnessList.isEmpty() ? -1 : fitnessList.get(fitnessList.size() - 1).getPageId();
            CursorQuery query = new CursorQuery(false, id);
            //没有数据设置不可,用户刷新的时候自己开
            query.setEnabled(false);
            loadFitness(query);
        } else {
            // Reporting an empty non-forward load makes the fragment turn load-more off and mark
            // that there is no more data.
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onFitnessLoaded(false, new ArrayList<>());
            }
        }
    }

    @Override
    public void onRefreshData() {
        start("");
    }

    private void loadFitness(CursorQuery query) {
        if (DeviceUtils.checkNetworkAndToast(context)) {
            repository.loadPlans(context,
                    2,
                    query, new FitnessDataSource.PlanListCallback() {
                        @Override
                        public void onPlansLoaded(List<FitnessPlanModel> plans) {
                            // A null or empty result leaves the list unchanged and sets state to
                            // 1. The navigator is still called with the same plans.
                            if (null != plans && !plans.isEmpty()) {
                                if (query.isForward()) {
                                    fitnessList.addAll(0, plans);
                                } else {
                                    fitnessList.addAll(plans);
                                }
                            } else {
                                state.set(1);
                            }
                            if (navigatorRef != null && navigatorRef.get() != null) {
                                navigatorRef.get().onFitnessLoaded(query.isForward(), plans);
                            }
                            notifyPropertyChanged(BR.fitnessListEmpty);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // On error the state changes and the navigator gets null, which only
                            // ends loading. The list is left as it is.
                            state.set(3);
                            if (navigatorRef != null && navigatorRef.get() != null) {
                                navigatorRef.get().onFitnessLoaded(query.isForward(), null);
                            }
                        }
                    });
        } else {
            // Without a network the list is cleared and the navigator gets null, so the fragment
            // only ends its loading indicators.
            state.set(2);
            this.fitnessList.clear();
            notifyPropertyChanged(BR.fitnessListEmpty);
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onFitnessLoaded(query.isForward(), null);
            }
        }
    }

    public void deleteFitness(FitnessPlanModel fitnessPlan) {
        // The item is removed locally before the server call and put back if the call fails.
        // State 1 is set only when a successful call leaves the list empty.
        final int index = fitnessList.indexOf(fitnessPlan);
        fitnessList.remove(fitnessPlan);
        notifyPropertyChanged(BR.fitnessListEmpty);

        repository.finishPlan(context, fitnessPlan.getUserPlanId(), new FitnessDataSource.CompleteCallback() {
            @Override
            public void onSuccess() {
                if (fitnessList.isEmpty()) {
                    state.set(1);
                    notifyPropertyChanged(BR.fitnessListEmpty);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // index is -1 when the plan was not in the list. The contains check stops the plan
                // from being added twice.
                if (index >= 0 && !fitnessList.contains(fitnessPlan)) {
                    // Math.min handles a list that has shrunk since the delete. A plan that was at
                    // index 5 goes back at index 3 if only three rows remain, so add never gets an
                    // index past the end.
                    fitnessList.add(Math.min(index, fitnessList.size()), fitnessPlan);
                    notifyPropertyChanged(BR.fitnessListEmpty);
                    // The fragment removed the row from its adapter too, so the list is shown again.
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().onFitnessLoaded(true, fitnessList);
                    }
                }
            }
        });
    }

    /**
     * 绑定导航
     *
     * @param navigator
     */
    public void attachNavigator(MyCompletedFitnessNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }


    @Override
    public void onDestroy() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }

    /**
     * 运动列表是否为空
     *
     * @return boolean
     */
    @Bindable
    public boolean isFitnessListEmpty() {
        // Exposed to layouts as the fitnessListEmpty property; bound views re-read it only after
        // notifyPropertyChanged is called with BR.fitnessListEmpty.
        return fitnessList.isEmpty();
    }

    public void addFitness(FitnessPlanModel fitnessPlan) {
        // Prepends the plan, which is the same position where the fragment inserts it in the
        // adapter.
        fitnessList.add(0, fitnessPlan);
        notifyPropertyChanged(BR.fitnessListEmpty);
    }

}

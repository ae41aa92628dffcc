/*
 * Hosts the fitness plan list: it sets up the toolbar and pull-to-refresh, gets a view model kept
 * in a tagged holder fragment, attaches the list fragment, and acts as that view model's
 * navigator. Refresh and load-more gestures go to the view model, which answers through
 * onPlansLoaded; that callback ends the refresh animation and hands the list to the fragment. Row
 * taps come back through onPlanItemClick, which records a statistics event and checks the network
 * and login before opening the detail or tag page. A FitnessModelStub event delivered on the main
 * thread closes the activity.
 */
package com.cytevan.health.library.fitness.startup;

import android.os.Bundle;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessModelStub;
import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the fitness plans.
 */
@PageTitle(title = "plan_list")
public class FitnessListActivity extends BaseLinearActivity implements FitnessListNavigator {

    /**
     * Created or recovered once in onCreate, then used for refresh and load-more and released in
     * onDestroy.
     */
    private FitnessListViewModel viewModel;
    private FitnessListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_list_activity);
        addDefaultCustomView();
        mToolBarTitle.setText(getResources().getString(R.string.fitness_list_title));

        // Turns on pull-to-refresh but keeps the layout from bouncing past its edges.
        setRefreshEnabled(true);
        getRefreshLayout().setEnableOverScrollBounce(false);

        // The view model must exist and have this navigator before the fragment gets it, because
        // the fragment's onActivityCreated starts the first load through it.
        viewModel = findOrCreateViewModel();
        viewModel.bindNavigator(this);

        fragment = findOrCreateFragment();
        fragment.setListViewModel(viewModel);
    }

    /**
     * Reuses a fragment already in contentFrame, as after recreation, so a second copy is never
     * stacked on top.
     */
    private FitnessListFragment findOrCreateFragment() {
        // Fragment
        FitnessListFragment fragment = (FitnessListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            // Create the fragment
            fragment = FitnessListFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * Find or create view model.
     *
     * @return the fitness list view model.
     */
    private FitnessListViewModel findOrCreateViewModel() {
        // View model
        ViewModelHolder<FitnessListViewModel> viewModelHolder = (ViewModelHolder<FitnessListViewModel>)
                getSupportFragmentManager()
                        .findFragmentByTag("fitness_list_view_model_tag");
        // A holder found without a view model counts as missing, and a fresh one is built on the
        // shared repository and added under the same tag that later lookups use.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            FitnessListViewModel listViewModel = new FitnessListViewModel(this, FitnessDataRepository.getInstance());
            // Create the view model holder
            viewModelHolder = ViewModelHolder.create(listViewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "fitness_list_view_model_tag");
        }
        return viewModelHolder.getViewModel();
    }

    /**
     * Drops the view model's navigator reference so late load callbacks no longer reach this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onPlanItemClick(final FitnessCourseModel course) {
        // Repeated taps in quick succession are dropped before anything is tracked.
        if (UiUtils.isFastClick()) {
            return;
        }

        // The event value is JSON holding the course id as key and the content type name as value.
        // It is sent before the network check, so taps made offline are still counted.
        Statistics.StatEntry entry = new Statistics.StatEntry();
        entry.setKey(String.valueOf(course.getCourseId()));
        entry.setValue(ContentTypeEnum.TEA_PLAN.getTypeName());
        String value = new Gson().toJson(entry);
        Statistics.trackEvent(this, null, "moreplan_item_click", value);

        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }

        // The fields are copied into finals for use inside the login and settings callbacks.
        final int courseId = course.getCourseId();
        final String name = course.getName();
        final String tips = course.getTips();
        // After login, a running course loads its settings: non-null settings open the detail page
        // with their status, while null settings or an error fall back to the tags page. A course
        // that is not running goes straight to the tags page.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (course.isRunning()) {
                    FitnessDataRepository.getInstance().loadSettings(FitnessListActivity.this,
                            new FitnessDataSource.SettingsCallback() {
                                @Override
                                public void onSettingsLoaded(FitnessSettingModel model) {
                                    if (model != null) {
                                        // Settings found: open the detail page
                                        FitnessManager.getInstance().openFitnessDetail(FitnessListActivity.this, model.getStatus());
                                    } else {
                                        FitnessManager.getInstance().openFitnessTags(FitnessListActivity.this, courseId, name, tips);
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    FitnessManager.getInstance().openFitnessTags(FitnessListActivity.this, courseId, name, tips);
                                }
                            });
                } else {
                    FitnessManager.getInstance().openFitnessTags(FitnessListActivity.this, courseId, name, tips);
                }
            }

            // Left empty, so navigation happens only from onLoggedIn.
            @Override
            public void onLoginCompleted() {
            }
        });
    }

    @Override
    public void onPlansLoaded(boolean isRefresh, List<FitnessCourseModel> plans) {
        // A null list is how the view model reports no network or a load error, so the refresh or
        // load-more ends as failed and the list is left as is.
        finishRefreshOrLoadMore(isRefresh, plans != null);
        if (plans != null) {
            fragment.showPlans(isRefresh, plans);
            // After a load-more, the list is empty only when the view model sent its end-of-data
            // signal. For example, after a last page of 3 plans an empty list arrives and false is
            // passed.
            if (!isRefresh) {
                boolean loadMoreEnabled = !plans.isEmpty();
                getRefreshLayout().setEnableLoadmore(loadMoreEnabled);
            }
        }
    }

    /**
     * Turns load-more back on, since an earlier load-more may have turned it off at the end of the
     * data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getRefreshLayout().setEnableLoadmore(true);
        viewModel.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        viewModel.onLoadMoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeFitnessListActivity(FitnessModelStub modelStub) {
        finish();
    }
}

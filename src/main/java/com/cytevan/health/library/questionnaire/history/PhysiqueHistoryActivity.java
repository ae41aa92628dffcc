/*
 * Hosts the physique test history list. On creation it gets or creates a PhysiqueHistoryViewModel
 * kept in a tagged holder fragment, registers itself as that view model's navigator, and gives the
 * same view model to the list fragment. Pull-to-refresh and load-more gestures are passed to the
 * view model. Results come back through onDataLoaded, which ends the gesture and feeds the
 * fragment. The view model must be attached on both sides before the fragment resumes, because the
 * fragment starts loading in onResume.
 */
package com.cytevan.health.library.questionnaire.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.PageExitEvent;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体质测试记录页面
 */
@PageTitle(title = "physique_history")
public class PhysiqueHistoryActivity extends BaseLinearActivity implements PhysiqueHistoryNavigator {

    private PhysiqueHistoryViewModel viewModel;
    private PhysiqueHistoryFragment fragment;

    /**
     * Launches the page with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PhysiqueHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.physique_history_activity);
        addDefaultCustomView();

        //设置刷新是否可以使用
        setRefreshEnabled(true);

        // toolbar初始化
        mBackBtn.setImageResource(R.mipmap.ic_back);
        // The right toolbar text gets the restart label but is hidden with GONE, so the restart
        // branch in onClick runs only if something makes it visible.
        mRightTv.setText(R.string.text_physique_history_restart);
        mRightTv.setVisibility(View.GONE);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        mToolBarTitle.setText(R.string.home_mine_tab_physique);
        mToolBarTitle.setVisibility(View.VISIBLE);

        // A reused view model had its navigator cleared by the previous activity's onDestroy, so
        // it is re-attached here on every creation.
        viewModel = initViewModel();
        viewModel.attachNavigator(this);

        // initFragment also stores the fragment in the field that onDataLoaded uses.
        PhysiqueHistoryFragment fragment = initFragment();
        fragment.attachViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        // Every destruction, including one caused by a configuration change, posts a PageExitEvent
        // on the default EventBus.
        EventBus.getDefault().post(new PageExitEvent());
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<PhysiqueDetailModel> data) {
        // Passes data != null to the refresh layout. The list is null after a failed load, and
        // also after a successful load that returned null records.
        finishRefreshOrLoadMore(isRefresh, data != null);
        if (data != null) {
            fragment.showData(isRefresh, data);
            // On load-more only, setEnableLoadmore gets whether the page returned any rows.
            // onRefresh passes true again before reloading.
            if (!isRefresh) {
                getRefreshLayout().setEnableLoadmore(!data.isEmpty());
            }
        }
    }

    @Override
    public void openDetail(PhysiqueDetailModel model) {
        // Null models are ignored. Otherwise the exam id and paper id select the result page to
        // open.
        if (model != null) {
            QuestionnaireManager.getInstance().openPhysiqueResult(PhysiqueHistoryActivity.this,
                    model.getExamId(), model.getPaperId());

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The restart flow runs only after login succeeds. A cancelled login leaves the page
        // unchanged.
        if (R.id.right_tv == v.getId()) {
            //重新测试
            LoginGuard.requireLogin(PhysiqueHistoryActivity.this, new LoginGuard.SimpleLoginCallbacks() {
                @Override
                public void onLoggedIn() {
                    // The tracking event fires only for a logged-in user, just before the test
                    // starts.
                    EventTracker.getInstance().onEvent(PhysiqueHistoryActivity.this, "c_app_sc_myhabitus_history_click", "重新测试统计");
                    QuestionnaireManager.getInstance().startPhysiqueTest(PhysiqueHistoryActivity.this);
                }

                @Override
                public void onLoginCancelled() {
                }
            });

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Re-enables load-more before page 1 is requested again, because an earlier empty
        // load-more page may have turned it off.
        getRefreshLayout().setEnableLoadmore(true);
        viewModel.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // The view model advances the page number itself and rolls it back if the request cannot
        // be made or fails.
        viewModel.onLoadMoreData();
    }

    private PhysiqueHistoryFragment initFragment() {
        // After recreation the fragment manager restores the fragment in contentFrame. A new
        // fragment is created and added only when none is found.
        fragment = (PhysiqueHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PhysiqueHistoryFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private PhysiqueHistoryViewModel initViewModel() {
        // The holder is looked up by tag. A holder that is missing or holds a null view model is
        // replaced with a new one.
        ViewModelHolder<PhysiqueHistoryViewModel> viewModelHolder
                = (ViewModelHolder<PhysiqueHistoryViewModel>)
                getSupportFragmentManager().findFragmentByTag("physique_history_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            // The view model receives this activity as its context but keeps only the application
            // context.
            viewModelHolder = ViewModelHolder.create(new PhysiqueHistoryViewModel(this,
                    QuestionnaireRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(),
                    viewModelHolder, "physique_history_view_model_tag");
        }
        return viewModelHolder.getViewModel();
    }
}

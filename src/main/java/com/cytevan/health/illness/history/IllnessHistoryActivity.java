/*
 * Hosts the self-diagnosis history list. It sets up the toolbar, finds or creates the view model
 * and the list fragment, and wires them together. Pull-to-refresh and load-more are forwarded to
 * the view model, which answers through the IllnessHistoryNavigator methods. showHistory then ends
 * the refresh or load-more and passes each batch to the fragment. The toolbar's right text starts
 * a new diagnosis, and tapping a record opens its report.
 */
package com.cytevan.health.illness.history;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * <p>
 * 描述:小病自诊历史记录Activity
 * <p>
 */
@PageTitle(title = "disease_history")
public class IllnessHistoryActivity extends BaseLinearActivity implements IllnessHistoryNavigator {

    private IllnessHistoryViewModel viewModel;
    private IllnessHistoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.illness_history_activity);
        addDefaultCustomView();
        setRefreshEnabled(true);
        mBackBtn.setImageResource(R.mipmap.ic_back);
        mRightTv.setText(R.string.text_illness_retest);
        mRightTv.setVisibility(View.VISIBLE);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        mToolBarTitle.setText(R.string.person_illness_status);
        mToolBarTitle.setVisibility(View.VISIBLE);
        // The navigator is set before the fragment gets the view model. The fragment needs the
        // view model before its onCreateView binds it; otherwise the layout is bound to null.
        viewModel = obtainViewModel();
        viewModel.setHistoryNavigator(this);
        fragment = obtainFragment();
        fragment.setHistoryViewModel(viewModel);
    }

    private IllnessHistoryFragment obtainFragment(){
        IllnessHistoryFragment fragment = (IllnessHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = IllnessHistoryFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private IllnessHistoryViewModel obtainViewModel() {
        // Reuses the view model held by the fragment tagged illness_history_view_model_tag. Only
        // when that holder is missing, or holds no view model, is a new one built over the shared
        // repository and added under the same tag.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("illness_history_view_model_tag");
        if (null == holder || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new IllnessHistoryViewModel(this, IllnessRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "illness_history_view_model_tag");
        }
        return (IllnessHistoryViewModel) holder.getViewModel();
    }

    @Override
    public void openReport(IllnessHistoryModel record) {
        if (null != record) {
            IllnessApp.getInstance().startIllnessReportPage(this, record.getExamId());
        }
    }

    @Override
    public void showHistory(boolean forward, List<IllnessHistoryModel> records) {
        // The view model sends null when there is no network or the load failed, so the refresh or
        // load-more is finished as unsuccessful and the fragment is left unchanged. For a
        // load-more (forward false), an empty batch turns load-more off; records here is only the
        // new batch.
        finishRefreshOrLoadMore(forward, records != null);
        if (null != records) {
            fragment.updateHistory(forward, records);
            if (!forward) {
                getRefreshLayout().setEnableLoadmore(!records.isEmpty());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Load-more is switched back on because an earlier empty page may have turned it off.
        getRefreshLayout().setEnableLoadmore(true);
        viewModel.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        viewModel.onLoadMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.right_tv == view.getId()) {
            EventTracker.getInstance().onEvent(this, "c_app_sc_smallcasehistory_retest_click", "小病自诊页历史记录页重新诊断点击量");
            IllnessApp.getInstance().startIllnessHomePage(this);
        }
    }
}

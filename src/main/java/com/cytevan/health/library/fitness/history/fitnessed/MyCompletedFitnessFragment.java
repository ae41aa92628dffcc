/*
 * Lists the user's finished fitness plans in a RecyclerView inside a pull-to-refresh layout, and
 * acts as navigator for both its page view model and the row view model. Loads start from
 * lazyLoad, from checkAndLoad called by the host activity, from refresh and load-more gestures,
 * and from the retry button. Every result comes back through onFitnessLoaded, which ends the
 * loading indicators and then replaces or appends adapter rows. Row actions arrive as
 * showDeleteDialog and openDetail.
 */
package com.cytevan.health.library.fitness.history.fitnessed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.fragment.BaseLazyLoadFragment;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.databinding.MyCompletedFitnessFragmentBinding;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.library.fitness.history.MineFitnessActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;
import java.util.Objects;

/**
 * @description: 我的已经结束的运动
 **/
@PageTitle(title = "my_plan")
public class MyCompletedFitnessFragment extends BaseLazyLoadFragment implements MyCompletedFitnessNavigator {

    private MyCompletedFitnessAdapter adapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyCompletedFitnessViewModel viewModel;
    private MyCompletedFitnessFragmentBinding binding;
    private LinearLayout emptyView;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Only passes the view model on to attachViewModel; the viewModel field itself is filled
        // in onCreateView by obtainViewModel.
        attachViewModel((MyCompletedFitnessViewModel) viewModel);
    }

    /**
     * 继承者实现
     *
     * @param viewModel
     */
    public void attachViewModel(MyCompletedFitnessViewModel viewModel) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.my_completed_fitness_fragment, null, false);
        binding = MyCompletedFitnessFragmentBinding.bind(view);
        binding.setFragment(this);
        // The view model must be obtained and given this fragment as navigator before the init
        // methods below run, because the retry and refresh listeners call it and its results
        // arrive in onFitnessLoaded.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        binding.setViewModel(viewModel);
        initRecyclerView();
        initLoadMoreView();
        initRefreshLayout();
        return view;
    }

    /**
     * 加载的空白页面
     */
    private void initLoadMoreView() {
        // The retry button of the exception layout runs a load-more. With an empty list, that
        // load-more queries with cursor -1.
        emptyView = binding.exceptionLayout.retryButton;
        emptyView.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.onLoadMoreData();
            }
        });
    }

    /**
     * 初始化刷新加载
     */
    private void initRefreshLayout() {
        refreshLayout = binding.refreshLayout;
        // Pulling down clears and reloads the whole list through onRefreshData; pulling up asks
        // for the next page.
        OnRefreshLoadmoreListener listener = new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                viewModel.onLoadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.onRefreshData();
            }
        };
        refreshLayout.setOnRefreshLoadmoreListener(listener);
    }

    /**
     * 初始化recycler
     */
    private void initRecyclerView() {
        recyclerView = binding.fitnessRecycler;
        // The adapter gets a new row view model with this fragment as navigator, so row clicks
        // call back into showDeleteDialog and openDetail.
        adapter = new MyCompletedFitnessAdapter(new CompletedFitnessItemViewModel(getContext()), this);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFitnessLoaded(boolean forward, List<FitnessPlanModel> plans) {
        // Both indicators end on every callback. On errors, plans is null and nothing else
        // changes.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        if (null != plans) {
            showFitnessList(forward, plans);
            // After a load-more, an empty page turns load-more off and marks that there is no more
            // data. A refresh turns load-more on again.
            if (!forward) {
                refreshLayout.setEnableLoadmore(!plans.isEmpty());
                if (!refreshLayout.isEnableLoadmore()) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
        }
    }

    /**
     * 显示删除提示
     *
     * @param fitnessPlan 当前项
     */
    @Override
    public void showDeleteDialog(FitnessPlanModel fitnessPlan) {
        BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(getContext(),
                getString(R.string.delete_fitness_content), R.string.cancel_fitness_cancel, R.string.cancel_fitness_confirm);
        baseConfirmDialog.setLeftButtonClickListener(v -> {
            baseConfirmDialog.dismiss();
        });
        baseConfirmDialog.setRightButtonClickListener(v -> {
            if (viewModel != null) {
                // The row is found with equals in the adapter data. If it is no longer there, only
                // the view model deletion runs.
                int index = adapter.getData().indexOf(fitnessPlan);
                if (index != -1) {
                    adapter.remove(index);
                }
                // The view model drops the plan from its own list and calls the server. If that
                // call fails, it puts the plan back and calls onFitnessLoaded with forward true,
                // which rebuilds the adapter rows.
                viewModel.deleteFitness(fitnessPlan);
            }
        });
        baseConfirmDialog.show();
    }

    /**
     * 显示详情
     *
     * @param plan 当前项
     */
    @Override
    public void openDetail(FitnessPlanModel plan) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives only the plan's user plan id, under the extra_fitness_id
            // key.
            bundle.putInt("extra_fitness_id", plan.getUserPlanId());
            ((MineFitnessActivity) getActivity()).startActivity(getClass().getName(), FitnessDetailActivity.class, bundle);
            getActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no);
        }
    }

    /**
     * 显示运动列表
     *
     * @param forward 是否刷新
     * @param plans   plans
     */
    public void showFitnessList(boolean forward, List<FitnessPlanModel> plans) {
        if (forward) {
            adapter.updateData(plans);
        } else {
            adapter.append(plans);
        }
    }

    /**
     * 取出保存在Activity中的VM,不存在时新建并保存
     */
    private MyCompletedFitnessViewModel obtainViewModel() {
        // The view model lives in a holder fragment registered on the activity under a fixed tag.
        // When this fragment's view is rebuilt, it reuses that view model and its list instead of
        // creating a new one. requireNonNull throws if the fragment is not attached to an
        // activity.
        ViewModelHolder vmHolder = (ViewModelHolder) Objects.requireNonNull(getActivity()).getSupportFragmentManager().findFragmentByTag("fitness_ed_viewModel");
        if (null == vmHolder || null == vmHolder.getViewModel()) {
            vmHolder = ViewModelHolder.create(new MyCompletedFitnessViewModel(getContext(), FitnessDataRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), vmHolder, "fitness_ed_viewModel");
        }
        return (MyCompletedFitnessViewModel) vmHolder.getViewModel();
    }

    /**
     * 添加运动记录
     *
     * @param fitnessPlan 运动实体
     */
    public void addFitnessItem(FitnessPlanModel fitnessPlan) {
        if (viewModel != null) {
            viewModel.addFitness(fitnessPlan);
            // Inserting at index 0 in both the view model list and the adapter keeps their orders
            // identical.
            adapter.add(fitnessPlan, 0);
        }
    }

    public void checkAndLoad() {
        if (viewModel != null) {
            // start ignores its argument, so this call and lazyLoad both clear the view model list
            // and reload from a fresh query.
            viewModel.start("");
        }
    }

    @Override
    public void lazyLoad() {
        if (viewModel != null) {
            viewModel.start(null);
        }
    }
}

/*
 * Shows the user's in-progress fitness plans in a RecyclerView with pull-to-refresh and load-more.
 * It acts as the FitnessNavigator for both the list view model and the per-row action view model.
 * Loading starts when lazyLoad or checkAndLoad calls start on the list view model. Results return
 * through onDataLoaded, which fills the adapter and drives the refresh layout's spinners and
 * load-more state. Row actions open a cancel dialog, a reminder time picker or the plan detail,
 * and their results flow back to the list view model or to MineFitnessActivity.
 */
package com.cytevan.health.library.fitness.history.fitnessing;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.fragment.BaseLazyLoadFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.databinding.MyDoingFitnessFragmentBinding;
import com.cytevan.health.library.fitness.history.MineFitnessActivity;
import com.cytevan.health.library.fitness.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * @description Doing fitness page
 */

@PageTitle(title = "my_plan")
public class MyDoingFitnessFragment extends BaseLazyLoadFragment implements FitnessNavigator {

    private FitnessListViewModel viewModel;
    private MyDoingFitnessFragmentBinding binding;
    private MyDoingFitnessAdapter adapter;
    private LinearLayout footerLayout;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    @Override
    public void setViewModel(BaseViewModel baseViewModel) {
        bindViewModel((FitnessListViewModel) baseViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.my_doing_fitness_fragment, null, false);
        binding = MyDoingFitnessFragmentBinding.bind(rootView);
        // The view model is fetched before it is attached and bound. initRecycler and initRefresh
        // must run before any load reply arrives, because onDataLoaded uses both adapter and
        // refreshLayout.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        initRecycler();
        initLoadMore();
        initRefresh();
        return rootView;
    }

    public void bindViewModel(FitnessListViewModel viewModel) {

    }

    private void initLoadMore() {
        // The retry button in the exception layout repeats a load-more, not a full refresh.
        footerLayout = binding.exceptionLayout.retryButton;
        footerLayout.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onLoadMoreData();
            }
        });
    }

    private void initRefresh() {
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                viewModel.onLoadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.onRefreshData();
            }
        });
    }

    private void initRecycler() {
        recyclerView = binding.recyclerView;
        // Rows get their own action view model, separate from the list view model, with this
        // fragment as its navigator.
        FitnessActionViewModel actionViewModel = new FitnessActionViewModel(getContext());
        adapter = new MyDoingFitnessAdapter(actionViewModel, this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(boolean refresh, List<FitnessPlanModel> items) {
        // Both spinners stop on every reply. A null list, sent when there is no network, when a
        // load-more fails or when a page is null, leads to nothing more.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        if (items != null) {
            updateList(refresh, items);
            if (!refresh) {
                // An empty appended page ends paging: load-more is switched off and the
                // no-more-data footer is shown.
                refreshLayout.setEnableLoadmore(!items.isEmpty());
                if (!refreshLayout.isEnableLoadmore()) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                // A refresh turns load-more on again; a pull to refresh already clears the
                // no-more-data footer.
                refreshLayout.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public void showCancelDialog(FitnessPlanModel item) {
        // Only the right button cancels the plan; the left one just dismisses the dialog.
        BaseConfirmDialog finishTip = new BaseConfirmDialog(getContext(), getString(R.string.cancel_fitness_content), R.string.cancel_fitness_cancel, R.string.cancel_fitness_confirm);
        finishTip.setLeftButtonClickListener(v -> finishTip.dismiss());
        finishTip.setRightButtonClickListener(v -> {
            if(viewModel != null){
                viewModel.cancelItem(item);
            }
        });
        finishTip.show();
    }

    @Override
    public void showTimePicker(FitnessPlanModel item) {
        TimePickerDialog pickerDialog = TimePickerDialog.newInstance();
        // The picker opens at the plan's clock or its default. The cancel button is shown only
        // when a reminder is already on, because cancelling turns the reminder off.
        pickerDialog.show(getContext(), item.getClockOrDefault());

        if(item.isOpenClock()){
            pickerDialog.getCancelButton().setVisibility(View.VISIBLE);
        } else {
            pickerDialog.getCancelButton().setVisibility(View.GONE);
        }

        pickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Calendar calendar) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                StringBuilder clockBuilder = new StringBuilder();
                // Pads each part to two digits, so hour 7 and minute 5 give "07:05" while 14 and
                // 30 give "14:30".
                clockBuilder.append(hour >= 10 ? String.valueOf(hour) : "0" + hour).append(":")
                        .append(minute >= 10 ? String.valueOf(minute) : "0" + minute);

                item.setClock(clockBuilder.toString());
                if(viewModel != null){
                    viewModel.setReminder(item, true);
                }
                // The row is redrawn from the changed plan even when the view model is null.
                refreshItem(item);

            }

            @Override
            public void onCancel() {
                if(viewModel != null){
                    viewModel.setReminder(item, false);
                }
                refreshItem(item);
            }

        });
    }

    @Override
    public void openDetail(FitnessPlanModel item) {
        if(getActivity() != null){
            // Treats the host activity as MineFitnessActivity and passes this class's name as the
            // tag, together with the plan's user plan id.
            FitnessManager.getInstance().openFitnessDetailWithTag((MineFitnessActivity) getActivity(),getClass().getName(), item.getUserPlanId());
        }
    }

    @Override
    public void finishItem(FitnessPlanModel item) {
        // Reached after a successful cancelItem; it hands the cancelled plan to
        // MineFitnessActivity.
        if(getActivity() != null){
            ((MineFitnessActivity) getActivity()).addCompletedFitness(item);
        }
    }

    public void updateList(boolean refresh, List<FitnessPlanModel> items) {
        // Forward replies replace the adapter's data; load-more replies are appended.
        if (refresh) {
            adapter.updateData(items);
        } else {
            adapter.append(items);
        }
    }

    private FitnessListViewModel obtainViewModel() {
        // Reuses the view model kept in a holder fragment tagged fitness_ing_view_model in the
        // activity's fragment manager, so a recreated view gets the same list state.
        // requireNonNull throws if the fragment has no activity.
        ViewModelHolder holder = (ViewModelHolder) Objects.requireNonNull(getActivity()).getSupportFragmentManager().findFragmentByTag("fitness_ing_view_model");
        if (holder == null || holder.getViewModel() == null) {
            //new
            holder = ViewModelHolder.create(new FitnessListViewModel(getContext(), FitnessDataRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), holder, "fitness_ing_view_model");
        }
        return (FitnessListViewModel) holder.getViewModel();
    }

    public void refreshItem(FitnessPlanModel item) {
        if (adapter != null) {
            // indexOf relies on FitnessPlanModel equality, and a plan no longer in the adapter
            // gives -1 and is skipped.
            int index = adapter.getData().indexOf(item);
            if (-1 != index) {
                adapter.updateItem(index, item);
            }
        }
    }


    /**
     * Like lazyLoad, this reloads from the first page; start ignores its argument.
     */
    public void checkAndLoad() {
        if (viewModel != null) {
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

/*
 * Shows the health daily detail through data binding: the activity binds a view model before the
 * fragment's views exist, onCreateView hands it to the layout binding, and onActivityCreated wires
 * the retry button and starts loading with the is_open_daily flag read from the arguments. The
 * proper, envy and action tag groups are built later, when the activity calls showTags with loaded
 * data.
 */
package com.cytevan.health.library.daily.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.library.daily.R;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;
import com.cytevan.health.library.daily.databinding.DailyDetailBinding;

/**
 * 健康日刊详情
 */
public class DailyDetailFragment extends BaseFragment {

    /**
     * Set through bindViewModel or setViewModel; it must be set before onCreateView for the
     * binding to receive it, and before onActivityCreated for loading to start.
     */
    private DailyDetailViewModel viewModel;
    private boolean isOpenDaily;
    private DailyDetailBinding binding;

    private FlowViewGroup properFlow;
    private FlowViewGroup envyFlow;
    private FlowViewGroup actionFlow;

    /**
     * Casts to DailyDetailViewModel, so any other view model type throws ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((DailyDetailViewModel) viewModel);
    }

    /**
     * Stores the flag in the arguments so it survives fragment recreation, and onCreate reads it
     * back.
     */
    public static DailyDetailFragment newInstance(boolean isOpenDaily) {
        Bundle args = new Bundle();
        args.putBoolean("is_open_daily", isOpenDaily);
        DailyDetailFragment fragment = new DailyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) {
            isOpenDaily = getArguments().getBoolean("is_open_daily");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_detail_fragment, container, false);
        binding = DailyDetailBinding.bind(view);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        properFlow = binding.properTags;
        envyFlow = binding.envyTags;
        actionFlow = binding.actionTags;

        // 重新加载
        binding.errorLayout.retryButton.setOnClickListener(v -> viewModel.loadData(isOpenDaily));

        // The retry listener reads viewModel only at click time, while the initial load is skipped
        // entirely if no view model has been bound.
        if (viewModel != null) {
            viewModel.loadData(isOpenDaily);
        }
    }

    /**
     * Each group is rebuilt only when both its section and its tag list are non-null; a null
     * detail or a missing list leaves that flow as it was. The flow views used here are the ones
     * captured in onActivityCreated.
     */
    public void showTags(HealthyDailyDetail healthyDailyDetail) {
        if (healthyDailyDetail != null) {
            if (healthyDailyDetail.getProper() != null
                    && healthyDailyDetail.getProper().getTagList() != null) {
                new TagFlowBuilder(properFlow, R.layout.daily_detail_tag_item,
                        healthyDailyDetail.getProper().getTagList());
            }
            if (healthyDailyDetail.getEnvy() != null
                    && healthyDailyDetail.getEnvy().getTagList() != null) {
                new TagFlowBuilder(envyFlow, R.layout.daily_detail_tag_item,
                        healthyDailyDetail.getEnvy().getTagList());
            }
            if (healthyDailyDetail.getAction() != null
                    && healthyDailyDetail.getAction().getTags() != null) {
                new TagFlowBuilder(actionFlow, R.layout.daily_detail_tag_item,
                        healthyDailyDetail.getAction().getTags());
            }
        }
    }


    public void bindViewModel(DailyDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

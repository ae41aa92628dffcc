/*
 * Shows prize records as a pull-to-refresh, paged list, with paging driven by
 * PersonalPrizeViewModel. The view model must be injected through setViewModel before
 * onCreateView, since the binding takes it there. onActivityCreated wires the refresh and
 * load-more listeners, the adapter and the retry button. updatePrizeList prepends a refreshed page
 * or appends a loaded one and ends the matching animation, skipping any part not yet created. If
 * the network check fails at setup, both gestures stay off until retry turns them back on.
 */
package com.cytevan.health.personalprize.prize;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.databinding.PersonalPrizeFragmentBinding;
import com.cytevan.health.personalprize.PersonalPrizeActivity;
import com.cytevan.health.personalprize.PrizeActionViewModel;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 功能描述：奖励fragment
 */
public class PersonalPrizeFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private LinearLayout exceptionView;
    private RecyclerView recyclerView;
    private PersonalPrizeAdapter adapter;
    private PersonalPrizeFragmentBinding binding;
    private PersonalPrizeViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setPrizeViewModel((PersonalPrizeViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the fragment manager attaches the
        // returned view itself.
        View root = inflater.inflate(R.layout.personal_prize_fragment, null, false);
        binding = PersonalPrizeFragmentBinding.bind(root);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout = binding.rootRefreshLayout;
        // With no network at setup, load-more and refresh are disabled so no gesture can start a
        // request; only the retry button below re-enables them.
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });
        recyclerView = binding.personalPrizeRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The host activity is cast and handed to the adapter as its navigator, so any host other
        // than PersonalPrizeActivity throws ClassCastException here.
        adapter = new PersonalPrizeAdapter(R.layout.personal_prize_item_layout, new PrizeActionViewModel(getContext()), (PersonalPrizeActivity) getActivity());
        recyclerView.setAdapter(adapter);

        // Retry re-enables both gestures and asks for the next page rather than a refresh; with an
        // empty list the view model then requests from id -1.
        exceptionView = binding.personalPrizeException.retryButton;
        exceptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                viewModel.loadMore();
            }
        });
    }

    public void setPrizeViewModel(PersonalPrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each step is skipped while its target is null, so a call before onActivityCreated drops the
     * page without error. isRefresh true puts the page at position 0, matching the view model's
     * prepend; false appends it. hasMore false turns load-more off, and in this class only the
     * retry button turns it back on.
     */
    public void updatePrizeList(boolean isRefresh, boolean hasMore, List<PrizeModel> prizes) {
        if (isRefresh) {
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
            }
            if(adapter != null){
                adapter.insert(0, prizes);
            }
        } else {
            if(adapter != null){
                adapter.append(prizes);
            }
            if(refreshLayout != null){
                refreshLayout.finishLoadmore(true);
            }
        }
        if (!hasMore && refreshLayout != null) {
            refreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Does nothing before the adapter exists; otherwise empties the adapter's backing list in
     * place and redraws every row.
     */
    public void clearPrizeList() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

}

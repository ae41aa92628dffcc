/*
 * Shows discount records as a pull-to-refresh, paged list, with paging driven by
 * PersonalDiscountViewModel. The view model must be injected through setViewModel before
 * onCreateView, because the binding receives it there. onActivityCreated then builds the adapter,
 * the refresh and load-more listeners and the retry button. Results come in through
 * updateDiscountList, which prepends a refreshed page or appends a loaded one and ends the
 * matching animation. If the network check fails at setup, both gestures stay off until retry
 * turns them back on.
 */
package com.cytevan.health.personalprize.discount;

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
import com.cytevan.health.databinding.PersonalDiscountFragmentBinding;
import com.cytevan.health.personalprize.PersonalPrizeActivity;
import com.cytevan.health.personalprize.PrizeActionViewModel;
import com.cytevan.health.personalprize.prize.PersonalPrizeAdapter;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 功能描述：优惠卷
 */
public class PersonalDiscountFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private LinearLayout exceptionView;
    private RecyclerView recyclerView;
    private PersonalPrizeAdapter adapter;
    private PersonalDiscountFragmentBinding binding;
    private PersonalDiscountViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setDiscountViewModel((PersonalDiscountViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the fragment manager attaches the
        // returned view itself.
        View root = inflater.inflate(R.layout.personal_discount_fragment, null, false);
        binding = PersonalDiscountFragmentBinding.bind(root);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = binding.personalDiscountRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The host activity is cast and handed to the adapter as its navigator, so any host other
        // than PersonalPrizeActivity throws ClassCastException here.
        adapter = new PersonalPrizeAdapter(R.layout.personal_discount_item_layout, new PrizeActionViewModel(getContext()), (PersonalPrizeActivity) getActivity());
        recyclerView.setAdapter(adapter);

        refreshLayout = binding.rootRefreshLayout;
        // With no network at setup, refresh and load-more are both disabled so no gesture can
        // start a request; only the retry button below re-enables them.
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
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

        // Retry re-enables both gestures and asks for the next page rather than a refresh; with an
        // empty list the view model then requests from id -1, i.e. from the start.
        exceptionView = binding.personalDiscountException.retryButton;
        exceptionView.setOnClickListener(view -> {
            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setEnableRefresh(true);
            viewModel.loadMore();
        });
    }

    public void setDiscountViewModel(PersonalDiscountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Needs onActivityCreated to have run, since refreshLayout and adapter are set there.
     * isRefresh true stops the refresh spinner and inserts the page at position 0, matching the
     * view model's prepend; false appends it and ends load-more. hasMore false turns load-more
     * off, and in this class only the retry button turns it on again.
     */
    public void updateDiscountList(boolean isRefresh, boolean hasMore, List<PrizeModel> prizes) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            adapter.insert(0, prizes);
        } else {
            adapter.append(prizes);
            refreshLayout.finishLoadmore(true);
        }
        if (!hasMore) {
            refreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Does nothing before the adapter exists; otherwise empties the adapter's backing list in
     * place and redraws every row.
     */
    public void clearDiscountList() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

}

/*
 * Displays the prize-claim form by binding its layout to this fragment and to a view model that
 * the hosting activity injects through setViewModel.
 */
package com.cytevan.health.mine.prize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.databinding.ReceivePrizeFragmentBinding;

public class ReceivePrizeFragment extends BaseFragment<ReceivePrizeViewModel> {

    private ReceivePrizeViewModel viewModel;
    public ReceivePrizeFragment() {
    }

    public static ReceivePrizeFragment newInstance() {
        Bundle args = new Bundle();
        ReceivePrizeFragment fragment = new ReceivePrizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.receive_prize_fragment,container,false);
        ReceivePrizeFragmentBinding binding = ReceivePrizeFragmentBinding.bind(root);
        binding.setView(this);
        binding.setViewModel(viewModel);
        // This dereferences the injected view model, so setViewModel must have been called before
        // the view is built. start gives the code button its initial label.
        viewModel.start(null);
        return root;
    }
    @Override
    public void setViewModel(ReceivePrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

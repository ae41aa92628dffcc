/*
 * Shows a selection's detail as a list, with a header bound to the view model above the article
 * rows. attachViewModel must be called before onCreateView, since the view model is given to the
 * page binding there and to the header later. onActivityCreated builds the list and header, then
 * starts loading the selection id read from the fragment arguments.
 */
package com.cytevan.health.tealibrary.selection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.databinding.SelectionDetailBinding;
import com.cytevan.health.tealibrary.databinding.SelectionItemBinding;

import java.util.Objects;

public class SelectionDetailFragment extends BaseFragment {

    private SelectionDetailBinding mBinding;
    private RecyclerView recyclerView;
    private SelectionDetailAdapter adapter;
    private int selectionId;
    private SelectionDetailViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((SelectionDetailViewModel) viewModel);
    }

    /**
     * The id is kept in the arguments bundle so it survives recreation and is read back in
     * onCreate.
     */
    public static SelectionDetailFragment newInstance(int selectionId) {
        SelectionDetailFragment fragment = new SelectionDetailFragment();
        Bundle args = new Bundle();
        args.putInt("arg_selection_id", selectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments selectionId stays 0.
        if (getArguments() != null) {
            selectionId = getArguments().getInt("arg_selection_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.selection_detail_fragment, container, false);
        mBinding = SelectionDetailBinding.bind(root);
        mBinding.setFragment(this);
        mBinding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = mBinding.recyclerView;
        setupList();
        setupHeader();
        // With no view model attached, no load starts and the bindings stay empty.
        if (viewModel != null) {
            viewModel.loadSelection(selectionId);
        }
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The host activity must be a SelectionDetailActivity, because it is cast for use as the
        // article navigator; each setup builds a new ArticleItemViewModel.
        adapter = new SelectionDetailAdapter(Objects.requireNonNull(getContext()),
                new ArticleItemViewModel(getContext()), (SelectionDetailActivity) getActivity());
        recyclerView.setAdapter(adapter);
    }

    private void setupHeader() {
        // Inflated against the RecyclerView without attaching it, so its layout params fit the
        // list; the adapter then adds it as a header.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.selection_detail_header, recyclerView, false);
        // DataBindingUtil.bind returns null for a layout without data binding; the header is still
        // added, just unbound.
        SelectionItemBinding itemBinding = DataBindingUtil.bind(headerView);
        if (itemBinding != null) {
            itemBinding.setViewModel(viewModel);
        }
        adapter.setHeaderView(headerView);
    }

    public void attachViewModel(SelectionDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Shows the account rows in a vertical RecyclerView and passes list updates from the activity into
 * its adapter. It uses two view models. The activity's view model, injected through bindViewModel,
 * loads the data once the view exists; a separate item view model created here serves every row
 * and routes clicks to the host activity. bindViewModel must run before the view is created, since
 * both the layout binding and the initial load read that field.
 */
package com.cytevan.health.userlibrary.security;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.databinding.AccountSecurityFragmentBinding;

import java.util.List;

/**
 * 账号和安全Fragment.
 */
public class AccountSecurityFragment extends BaseFragment {

    private AccountSecurityFragmentBinding binding;
    private AccountSecurityActivityViewModel viewModel;
    private AccountSecurityAdapter adapter;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((AccountSecurityActivityViewModel) viewModel);
    }

    /**
     * 构建AccountSecurityFragment.
     *
     * @return AccountSecurityFragment
     */
    public static AccountSecurityFragment newInstance() {
        Bundle bundle = new Bundle();

        AccountSecurityFragment fragment = new AccountSecurityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.account_security_fragment,
                container, false);
        binding = AccountSecurityFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();
        // The adapter is created first so that rows delivered through showAccounts have somewhere
        // to go.
        viewModel.start("");
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.accountSecurityRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The item view model uses the host activity as its navigator, so this fragment relies on
        // being inside AccountSecurityActivity.
        AccountSecurityViewModel viewModel = new AccountSecurityViewModel(getContext());
        viewModel.attachNavigator((AccountSecurityActivity) getActivity());
        adapter = new AccountSecurityAdapter(viewModel);
        recyclerView.setAdapter(adapter);
    }

    public void showAccounts(List<AccountItem> items) {
        adapter.updateData(items);
    }

    public void updateAccount(AccountItem item) {
        // Rows are found by login mode through AccountItem.equals, so a newly built item still
        // replaces its row. An item whose mode is not in the list is ignored.
        int pos = adapter.getData().lastIndexOf(item);
        if (-1 != pos) {
            adapter.updateItem(pos, item);
        }
    }

    public void bindViewModel(AccountSecurityActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

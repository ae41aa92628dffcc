/*
 * Shows the history list. It binds the layout to the view model supplied by the activity and sets
 * up the RecyclerView with a month-header decoration and an adapter whose navigator is the host
 * activity. It reloads through the view model each time it resumes. New batches arrive in
 * updateHistory, which keeps the adapter and decoration lists in the same order. A long press
 * offers to delete a record.
 */
package com.cytevan.health.illness.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.IllnessHistoryFragmentBinding;
import com.cytevan.health.illness.data.IllnessHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述:小病自诊历史记录Fragment
 * <p>
 */
public class IllnessHistoryFragment extends BaseFragment {

    private IllnessHistoryViewModel viewModel;
    private IllnessHistoryFragmentBinding binding;
    private IllnessHistoryAdapter adapter;
    private IllnessHistoryItemDecoration itemDecoration;


    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.setHistoryViewModel((IllnessHistoryViewModel) viewModel);
    }

    public static IllnessHistoryFragment newInstance() {
        return new IllnessHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.illness_history_fragment, container, false);
        binding = IllnessHistoryFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return root;
    }

    public void setHistoryViewModel(IllnessHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup needs a context; without one the recycler is left unconfigured.
        if (null == getContext()) {
            return;
        }
        RecyclerView itemRecycler = binding.historyRecycler;
        itemRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecycler.setHasFixedSize(true);
        itemDecoration = new IllnessHistoryItemDecoration(getContext());
        itemRecycler.addItemDecoration(itemDecoration);
        IllnessHistoryItemViewModel adapterViewModel = new IllnessHistoryItemViewModel(getContext());
        // The host activity is cast to the navigator, so this fragment only works inside
        // IllnessHistoryActivity.
        adapter = new IllnessHistoryAdapter(getContext(), adapterViewModel, (IllnessHistoryActivity) getActivity());
        adapter.setOnLongClickListener((v, p) -> showDeleteDialog(p));
        itemRecycler.setAdapter(adapter);
        binding.exceptionLayout.retryButton.setOnClickListener(v -> {
            viewModel.start("");
        });
    }

    /**
     * A forward batch replaces both lists; any other batch is appended to both. The decoration
     * looks items up by adapter position, so the two lists must stay aligned.
     */
    public void updateHistory(boolean forward, List<IllnessHistoryModel> items) {
        if (forward) {
            adapter.updateData(items);
            itemDecoration.setItems(items);
        } else {
            adapter.append(items);
            itemDecoration.appendItems(items);
        }
    }


    private void showDeleteDialog(int position) {
        BaseConfirmDialog deleteDialog = new BaseConfirmDialog(getContext(),
                getResources().getString(com.cytevan.health.library.questionnaire.R.string.text_delete_record),
                com.cytevan.health.library.questionnaire.R.string.cancel,
                com.cytevan.health.library.questionnaire.R.string.confirm);
        deleteDialog.setLeftButtonClickListener(view -> deleteDialog.dismiss());
        deleteDialog.setRightButtonClickListener(view -> {
            // Guards against a stale position (-1 or past the end) before deleting. The view model
            // drops the record from its own list and asks the repository to delete it, then the
            // row is removed and the decoration gets a fresh copy of the adapter data. The whole
            // list is redrawn because removing one row can change which neighbours start a new
            // month.
            if (-1 != position && position < adapter.getData().size()) {
                viewModel.deleteRecord((IllnessHistoryModel) adapter.getData().get(position));
                adapter.remove(position);
                itemDecoration.setItems(new ArrayList<>((List<IllnessHistoryModel>) (List) adapter.getData()));
                adapter.notifyDataSetChanged();
            }
            deleteDialog.dismiss();
        });
        deleteDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list from scratch, including the first resume after creation.
        viewModel.start("");
    }
}

/*
 * Shows the history list. Once the activity exists, it builds the binding, layout manager,
 * month-header decoration and adapter, and each resume asks the view model to reload from the
 * first page. The activity delivers pages through showData, which replaces or appends rows in the
 * adapter and the decoration together. A long press opens a confirm dialog that deletes the record
 * through the view model and removes the row immediately. The empty-state layout retries loading
 * when tapped, and its title starts a new test when the network is available.
 */
package com.cytevan.health.library.questionnaire.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.binding.PhysiqueHistoryFragmentBinding;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

import java.util.List;

/**
 * 体质测试历史页面
 */
public class PhysiqueHistoryFragment extends BaseFragment {

    private PhysiqueHistoryFragmentBinding binding;
    private PhysiqueHistoryViewModel viewModel;
    private PhysiqueHistoryAdapter adapter;
    private PhysiqueHistoryItemDecoration itemDecoration;

    /**
     * Generic hook for base view models; the cast fails for any type other than
     * PhysiqueHistoryViewModel.
     */
    @Override
    public void setViewModel(com.cytevan.health.base.viewmodel.BaseViewModel viewModel) {
        attachViewModel((PhysiqueHistoryViewModel) viewModel);
    }

    public static PhysiqueHistoryFragment newInstance() {
        return new PhysiqueHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.physique_history_fragment, container, false);
        binding = PhysiqueHistoryFragmentBinding.bind(root);
        binding.setFragment(this);
        // The view model must be attached before this runs, or the layout is bound to null.
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because every resume reloads, returning from a result page or a new test shows fresh
        // records starting from page 1.
        viewModel.start("");
    }

    public void attachViewModel(PhysiqueHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        RecyclerView recyclerView = binding.historyList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        itemDecoration = new PhysiqueHistoryItemDecoration(getContext());
        recyclerView.addItemDecoration(itemDecoration);

        PhysiqueHistoryItemViewModel itemViewModel = new PhysiqueHistoryItemViewModel(getContext());
        // The hosting activity is the adapter's listener, so the cast fails under any host other
        // than PhysiqueHistoryActivity.
        adapter = new PhysiqueHistoryAdapter(getContext(), itemViewModel,
                (PhysiqueHistoryActivity) getActivity());
        // Nothing is deleted until the right button of the confirm dialog is tapped.
        adapter.setOnLongClickListener((adapterView, position) -> confirmDelete(position));
        recyclerView.setAdapter(adapter);

        binding.exceptionLayout.itemLayout.setOnClickListener(v -> viewModel.start(""));
        binding.exceptionLayout.titleText.setOnClickListener(v -> {
            if (!DeviceUtils.checkNetworkAndToast(getActivity())) {
                return;
            }
            QuestionnaireManager.getInstance().startPhysiqueTest((PhysiqueHistoryActivity) getActivity());
        });
    }

    public void showData(boolean isRefresh, List<PhysiqueDetailModel> data) {
        // The decoration must receive the same rows in the same order as the adapter, because it
        // reads its list by adapter position to decide where month headers go.
        if (isRefresh) {
            adapter.updateData(data);
            itemDecoration.setItems(data);
        } else {
            adapter.append(data);
            itemDecoration.addItems(data);
        }
    }

    private void confirmDelete(final int position) {
        final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(getContext(),
                getResources().getString(R.string.text_delete_record),
                R.string.cancel, R.string.confirm);
        confirmDialog.setLeftButtonClickListener(v -> confirmDialog.dismiss());
        confirmDialog.setRightButtonClickListener(v -> {
            // The position is checked again because the list may have changed while the dialog was
            // open.
            if (-1 != position && position < adapter.getData().size()) {
                // The row leaves the adapter at once, without waiting for the server. The view
                // model removes the record from its own list only after the delete succeeds.
                viewModel.deleteRecord((PhysiqueDetailModel) adapter.getData().get(position));
                adapter.remove(position);
            }
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

}

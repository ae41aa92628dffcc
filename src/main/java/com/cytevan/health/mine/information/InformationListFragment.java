/*
 * Displays the message list. The activity must call attachViewModel before the view is created,
 * because onCreateView binds the view model into data binding and onActivityCreated starts it.
 * onActivityCreated sets up the list, the time-header decoration sized to the screen width, and
 * the adapter with its own row view model and the activity as navigator. It also wires the retry
 * button. showItems feeds each batch to both the adapter and the decoration so that their
 * positions stay aligned.
 */
package com.cytevan.health.mine.information;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.InformationListFragmentBinding;

import java.util.List;

public class InformationListFragment extends BaseFragment {
    private InformationListAdapter adapter;
    private InformationListFragmentBinding binding;
    private InformationItemDecoration itemDecoration;
    private RecyclerView recyclerView;
    private InformationViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((InformationViewModel) viewModel);
    }

    public static InformationListFragment newInstance() {
        return new InformationListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.information_list_fragment, container, false);
        this.binding = InformationListFragmentBinding.bind(itemView);
        this.binding.setView(this);
        this.binding.setViewModel(this.viewModel);
        return itemView;
    }

    public void attachViewModel(InformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getContext() != null) {
            this.recyclerView = this.binding.informationRecycler;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setHasFixedSize(true);
            if (getActivity() != null) {
                this.itemDecoration = new InformationItemDecoration(getContext(), DeviceUtils.getScreenWidth(getActivity()));
                this.recyclerView.addItemDecoration(this.itemDecoration);
            }
            InformationListViewModel viewModel = new InformationListViewModel(getContext());
            // The host activity is cast to InformationListActivity, which acts as navigator for
            // row taps.
            this.adapter = new InformationListAdapter(getContext(), viewModel, (InformationListActivity) getActivity());
            this.recyclerView.setAdapter(this.adapter);
            this.binding.informationListException.retryButton.setOnClickListener(view -> {
                // Retry repeats the same start call the first load makes.
                this.viewModel.start("");
            });
            this.viewModel.start("");
        }
    }

    public void showItems(boolean beginning, List<InformationModel> informations) {
        // A refresh batch goes to the top of both lists, and a load-more batch goes to the end of
        // both.
        if (beginning) {
            this.adapter.insert(0, informations);
            this.itemDecoration.insertItems(0, informations);
            return;
        }
        this.adapter.append(informations);
        this.itemDecoration.appendItems(informations);
    }

    public void markAsRead(InformationModel model) {
        if (!model.isRead()) {
            model.setRead(true);
            // The read flag is stored in preferences under the item id as a string, so id 42
            // becomes key "42".
            IPreference.provider.create(getContext()).put(model.getId() + "", true);
            if (this.adapter != null) {
                // The row is refreshed at the item's current adapter position so that its read
                // state shows.
                int position = this.adapter.getPositionByItem(model);
                this.adapter.updateItem(position, model);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}

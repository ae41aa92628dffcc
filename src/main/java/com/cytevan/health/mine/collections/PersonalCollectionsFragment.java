/*
 * Shows the collections in a RecyclerView through the home screen's MainAdapter. The activity
 * assigns the view model before onActivityCreated, which sets up the list and starts the first
 * load. After that, the activity pushes pages in through updateList and removals through
 * removeItem. Item clicks and the retry button go back to the view model.
 */
package com.cytevan.health.mine.collections;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.databinding.PersonalCollectionsFragmentBinding;
import com.cytevan.health.home.main.HotNewsItemViewModel;
import com.cytevan.health.home.main.MainAdapter;

import java.util.List;

public class PersonalCollectionsFragment extends BaseFragment {
    private PersonalCollectionsViewModel viewModel;
    private PersonalCollectionsFragmentBinding binding;
    private MainAdapter adapter;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        assignViewModel((PersonalCollectionsViewModel) viewModel);
    }

    public static PersonalCollectionsFragment newInstance() {
        return new PersonalCollectionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.personal_collections_fragment, container, false);
        // viewModel is null here if assignViewModel has not run yet, and the binding then receives
        // null.
        binding = PersonalCollectionsFragmentBinding.bind(root);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Init data
        if (getContext() != null) {
            final RecyclerView recyclerView = binding.personalCollectionsRecycler;
            // 10 dp converted to pixels is used for all three divider spacings.
            int pageMargin = UiUtils.dpToPx(getContext(), 10.0F);
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration(pageMargin, pageMargin, pageMargin));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            HotNewsItemViewModel itemViewModel = new HotNewsItemViewModel(getContext());
            adapter = new MainAdapter(getContext(), itemViewModel);
            // The adapter maps the clicked data to its news item, and the view model opens it
            // through the navigator.
            adapter.setOnClickListener((view, data) -> {
                if (adapter != null && viewModel != null) {
                    viewModel.openItem(adapter.getNewsItem(data));
                }
            });
            recyclerView.setAdapter(adapter);

            // Retry calls start, which begins again from page one.
            binding.personalCollectionsException.retryButton.setOnClickListener(v -> viewModel.start(""));
        }
        if (viewModel != null) {
            viewModel.start("");
        }

    }

    public void assignViewModel(PersonalCollectionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void updateList(boolean showSuccess, List<HotNewsModel> models) {
        if (showSuccess) {
            // showSuccess true means a first-page load, which replaces the list; false appends a
            // load-more page.
            adapter.updateData(models);
        } else {
            adapter.append(models);
        }
    }

    public void removeItem(HotNewsModel model) {
        // Needs the adapter created in onActivityCreated; the position comes from the adapter's
        // own lookup of the model.
        int position = adapter.getPositionByItem(model);
        adapter.remove(position);
    }
}

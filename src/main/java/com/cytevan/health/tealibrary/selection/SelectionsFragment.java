/*
 * Lists selections with pull-to-refresh and load-more. Its SelectionViewModel lives in a
 * ViewModelHolder fragment on the activity, found by tag, and this fragment binds itself as
 * navigator in onCreate. Pulling down calls onRefreshData, reaching the bottom or tapping retry
 * calls onLoadMoreData, and the first load starts from lazyLoad. Results come back through
 * onSelectionsLoaded, which stops both refresh animations, puts refreshed items first, appends
 * next pages and turns load-more off on an empty page. A row tap opens the detail screen for that
 * selection's id.
 */
package com.cytevan.health.tealibrary.selection;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.HomeNewsItemDecoration;
import com.cytevan.health.base.fragment.BaseLazyLoadFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.databinding.SelectionsFragmentBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;
import java.util.Objects;

public class SelectionsFragment extends BaseLazyLoadFragment implements SelectionsNavigator {

    private SelectionsFragmentBinding mBinding;
    private RecyclerView recyclerView;
    private SelectionsAdapter adapter;
    private RefreshLayout refreshLayout;
    private LinearLayout loadMoreView;
    private SelectionViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((SelectionViewModel) viewModel);
    }

    public static SelectionsFragment newInstance() {
        return new SelectionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, before onCreateView, so the binding receives a view model that already
        // has its navigator.
        viewModel = getOrCreateViewModel();
        viewModel.bindNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.selections_fragment, container, false);
        mBinding = SelectionsFragmentBinding.bind(root);
        mBinding.setFragment(this);
        mBinding.setViewModel(viewModel);
        setupList();
        return root;
    }

    private void setupList() {
        recyclerView = mBinding.selectionsRecycler;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // All rows share one new SelectionItemViewModel, with this fragment as the navigator for
        // clicks.
        adapter = new SelectionsAdapter(new SelectionItemViewModel(getContext()), this);
        recyclerView.setAdapter(adapter);
        HomeNewsItemDecoration decoration = new HomeNewsItemDecoration(getContext());
        recyclerView.addItemDecoration(decoration);
        refreshLayout = mBinding.rootRefreshLayout;
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (viewModel != null) {
                    viewModel.onLoadMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (viewModel != null) {
                    viewModel.onRefreshData();
                }
            }
        });
        // The retry button in the exception layout asks for the next page, not a refresh.
        loadMoreView = mBinding.exceptionLayout.retryButton;
        loadMoreView.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.onLoadMoreData();
            }
        });
    }

    @Override
    public void onSelectionsLoaded(boolean refresh, List<TeaArticleModel> selections) {
        // Both are called for either kind of load, so whichever animation is running stops; a null
        // list does nothing beyond this.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        if (selections != null) {
            addSelections(refresh, selections);
            // After a next page, load-more stays on only for a non-empty page. An
            // empty page shows the no-more-data state.
            if (!refresh) {
                refreshLayout.setEnableLoadmore(!selections.isEmpty());
                if (!refreshLayout.isEnableLoadmore()) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Refreshed items go in at position 0, ahead of the rows already shown; for example rows [A,
     * B] followed by a refresh with [C] give [C, A, B]. Next pages go at the end.
     */
    public void addSelections(boolean refresh, List<TeaArticleModel> selections) {
        if (refresh) {
            adapter.insert(0, selections);
        } else {
            adapter.append(selections);
        }
    }

    @Override
    public void onSelectionClicked(TeaArticleModel selection) {
        SelectionDetailActivity.start(getContext(), selection.getId());
    }

    private SelectionViewModel getOrCreateViewModel() {
        String tag = "selections_view_model_tag";
        // The holder sits on the activity's fragment manager, so it outlives this fragment's
        // recreation; requireNonNull throws if the fragment is not attached to an activity.
        ViewModelHolder holder = (ViewModelHolder) Objects.requireNonNull(getActivity())
                .getSupportFragmentManager().findFragmentByTag(tag);
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(
                    new SelectionViewModel(getContext(), TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getActivity().getSupportFragmentManager(), holder, tag);
        }
        return (SelectionViewModel) holder.getViewModel();
    }

    public void attachViewModel(SelectionViewModel viewModel) {

    }

    @Override
    public void lazyLoad() {
        // start gets null, so the first load carries no argument.
        viewModel.start(null);
    }

}

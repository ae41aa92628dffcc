/*
 * Shows offline activities in a list with pull-to-refresh. The list view model is fetched or
 * created once per hosting activity through a tagged holder fragment and is attached to this
 * fragment as its view. The view model is started on lazy load, on pull-to-refresh and on retry,
 * and it calls back showActivities, whose list replaces the adapter data. Tapping a row opens a
 * detail screen with request code 2001. A matching result either raises that row's count in place
 * or reloads the whole list.
 */
package com.cytevan.health.tealibrary.news.offlineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseLazyLoadFragment;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.databinding.OfflineActivityFragmentBinding;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Objects;

public class OfflineActivityFragment extends BaseLazyLoadFragment implements OfflineActivityView {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private OfflineActivityListViewModel viewModel;
    private OfflineActivityFragmentBinding binding;

    private OfflineActivityAdapter adapter;

    public OfflineActivityFragment() {
        // Required empty public constructor
    }

    public static OfflineActivityFragment newInstance() {
        return new OfflineActivityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that the view model exists before onCreateView passes it to the
        // binding.
        viewModel = obtainViewModel();
        viewModel.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.offline_activity_fragment, container, false);
        // Binds to the inflated root so that the layout's fragment and viewModel variables drive
        // its views.
        binding = OfflineActivityFragmentBinding.bind(rootView);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        initViews();
        return rootView;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The cast throws ClassCastException for any view model other than
        // OfflineActivityListViewModel.
        attachViewModel((OfflineActivityListViewModel) viewModel);
    }

    public void attachViewModel(OfflineActivityListViewModel viewModel) {

    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        // A single item view model is shared by all rows; the adapter attaches this fragment to it
        // as the click target.
        OfflineActivityItemViewModel itemViewModel = new OfflineActivityItemViewModel(getContext());
        adapter = new OfflineActivityAdapter(itemViewModel, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = binding.refreshLayout;
        // Load-more is off, so the list is only ever reloaded in full.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh and retry both rerun start(null), which refetches the whole list; the
        // list view model ignores the argument.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel != null) {
                viewModel.start(null);
            }
        });

        binding.exceptionBinding.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.start(null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 2001, the same code that
        // onOfflineActivityClick passes to startActivityForResult.
        if (requestCode == 2001 && resultCode == 2001) {
            // The default of -1 means a result without an id is ignored by the check below.
            int activityId = data.getIntExtra("extra_off_line_activity_id", -1);
            if (activityId > -1) {
                onActivityJoined(activityId);
            }
        }
    }

    public void onActivityJoined(int activityId) {
        // indexOf relies on the model's equals to match a row against a model built from only the
        // id.
        int index = adapter.getData().indexOf(new OfflineActivityModel(activityId));
        // If no row matches, the whole list is reloaded instead of patched.
        if (index == -1) {
            if (viewModel != null) {
                viewModel.start(null);
            }
        } else {
            OfflineActivityModel offlineActivityModel = adapter.getData().get(index);
            // Only the matched row changes and is redrawn; for example, traffic 12 becomes 13.
            offlineActivityModel.setTraffic(offlineActivityModel.getTraffic() + 1);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onOfflineActivityClick(OfflineActivityModel activityModel) {
        Intent intent = new Intent(getContext(), OfflineActivityDetailActivity.class);
        // The detail page address ends with the activity id.
        String url = "https://www.tea-portal.example/active/#/teaActivity/" + activityModel.getActivityId();
        intent.putExtra(OfflineActivityDetailActivity.extraLoadUrl, url);
        // The id goes under the same key that onActivityResult reads back.
        intent.putExtra("extra_off_line_activity_id", activityModel.getActivityId());
        startActivityForResult(intent, 2001);
    }

    @Override
    public void showActivities(boolean fromNet, List<OfflineActivityModel> activities) {
        // Called on both success and error; a null list, which is what an error sends, stops the
        // refresh but keeps the current rows.
        refreshLayout.finishRefresh();
        if (activities != null) {
            adapter.updateData(activities);
        }
    }

    private OfflineActivityListViewModel obtainViewModel() {
        // The holder is looked up by tag in the activity's fragment manager, so the view model
        // outlives this fragment's view and is shared by any fragment that uses the same tag;
        // requireNonNull throws if the fragment has no activity.
        ViewModelHolder viewModelHolder = (ViewModelHolder) Objects.requireNonNull(getActivity())
                .getSupportFragmentManager().findFragmentByTag("offline_activities_view_model_tag");
        // A new holder is created when none is found or when the existing holder has lost its view
        // model.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(
                    new OfflineActivityListViewModel(getContext(), TeaRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), viewModelHolder,
                    "offline_activities_view_model_tag");
        }
        return (OfflineActivityListViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void lazyLoad() {
        // First load, triggered by the lazy-load base class.
        viewModel.start(null);
    }
}

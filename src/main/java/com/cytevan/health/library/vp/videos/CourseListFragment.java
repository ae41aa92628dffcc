/*
 * Shows courses in a RecyclerView whose rows change only through showCourseList and updateCourses,
 * while the bound CourseListViewModel does the loading. bindViewModel may run before or after
 * onCreateView: the view model is kept in a field and set on the binding once the binding exists.
 * Each time a view is created, a first-page load starts again, and the retry button in the
 * exception layout repeats that load.
 */
package com.cytevan.health.library.vp.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.vp.R;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.databinding.CourseListFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表页面，数据由宿主界面绑定的CourseListViewModel加载，下拉刷新和加载更多由宿主界面处理
 */
public class CourseListFragment extends BaseFragment {

    private CourseListViewModel viewModel;
    private CourseListFragmentBinding binding;
    private CourseListAdapter adapter;

    public static CourseListFragment newInstance() {
        return new CourseListFragment();
    }

    /**
     * Can be called before the view exists; in that case onCreateView puts the stored view model
     * on the binding.
     */
    public void bindViewModel(CourseListViewModel viewModel) {
        this.viewModel = viewModel;
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_list_fragment, container, false);
        // Attaches the binding to the view already inflated above rather than inflating through
        // the binding class.
        binding = CourseListFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        setupViews();
        return view;
    }

    private void setupViews() {
        // One item view model serves all rows. It gets a navigator only when the activity
        // implements CourseListView; otherwise taps on rows do nothing.
        CourseItemViewModel itemViewModel = new CourseItemViewModel(getContext());
        if (getActivity() instanceof CourseListView) {
            itemViewModel.setNavigator((CourseListView) getActivity());
        }
        adapter = new CourseListAdapter(itemViewModel);
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The host screen's refresh layout pulls and loads more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadmore(false);

        // Retry restarts from the first page and does nothing while no view model is bound.
        binding.exceptionLayout.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.start(null);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts from the first page, since its adapter starts empty.
        if (viewModel != null) {
            viewModel.start(null);
        }
    }

    /**
     * New courses of a refresh go on top, a further page at the end.
     */
    public void showCourseList(boolean isRefresh, List<CourseModel> courseList) {
        if (isRefresh) {
            adapter.insert(0, courseList);
        } else {
            adapter.append(courseList);
        }
    }

    /**
     * Courses viewed on the detail screen replace their rows, e.g. with a changed collect state.
     */
    public void updateCourses(ArrayList<CourseModel> courseList) {
        if (courseList == null) {
            return;
        }
        for (CourseModel course : courseList) {
            // indexOf relies on CourseModel.equals, so a course replaces the first listed row that
            // equals it, and courses that match no row are skipped.
            int index = adapter.getData().indexOf(course);
            if (index >= 0) {
                adapter.updateItem(index, course);
            }
        }
    }
}

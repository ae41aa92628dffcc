/*
 * Shows a course list with pull-to-refresh and load-more. onCreate styles the toolbar, finds or
 * creates the tagged view-model holder and the content fragment, and binds them, with this
 * activity as navigator. The refresh and load-more gestures call the view model, which reports
 * back through onCourseListLoaded; the activity then stops both spinners and passes the page to
 * the fragment. An empty load-more page turns load-more off until the next refresh. A result
 * returned with request code 4000 updates the fragment's courses, and a clicked course opens its
 * detail page.
 */
package com.cytevan.health.library.vp.videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.vp.CourseNavigator;
import com.cytevan.health.library.vp.R;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.source.VideoRepository;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表界面
 */
@PageTrack(pages = "video_list")
public class CourseListActivity extends BaseLinearActivity implements CourseListView {

    private CourseListViewModel viewModel;

    private CourseListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.course_list_activity);
        addDefaultCustomView();
        setRefreshEnabled(true);
        mToolBarTitle.setText(R.string.text_video_list_title);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        updateRootBackgroundColor(R.color.color_f0eff4);
        updateToolbarBackgroundColorId(R.color.color_ffffff);

        // The view model is created and given its navigator before the fragment is bound, so the
        // fragment never holds a view model without a navigator.
        viewModel = findOrCreateViewModel();
        viewModel.setNavigator(this);
        fragment = findOrCreateFragment();
        fragment.bindViewModel(viewModel);
    }

    private CourseListFragment findOrCreateFragment() {
        // A fragment restored into contentFrame after recreation is reused instead of being added
        // again.
        CourseListFragment fragment =
                (CourseListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = CourseListFragment.newInstance();
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private CourseListViewModel findOrCreateViewModel() {
        ViewModelHolder viewModelHolder =
                (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("course_list_view_model_tag");
        // A holder found by tag but holding no view model is replaced by a new one built with the
        // shared repository instance.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder =
                    ViewModelHolder.createContainer(new CourseListViewModel(this,
                            VideoRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder,
                    "course_list_view_model_tag");
        }
        return (CourseListViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with non-null data is handled; if the extra is absent, the list
        // is null and is still passed to updateCourses.
        if (requestCode == 4000 && data != null) {
            ArrayList courseList =
                    data.getParcelableArrayListExtra("extra_course_list");
            if (fragment != null) {
                fragment.updateCourses(courseList);
            }
        }
    }

    @Override
    public void onCourseListLoaded(boolean isRefresh, List<CourseModel> courseList) {
        // Both indicators are stopped whichever gesture triggered the load, even when the list is
        // null.
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadmore();
        // A null list leaves both the shown courses and the load-more setting unchanged.
        if (courseList != null) {
            if (fragment != null) {
                fragment.showCourseList(isRefresh, courseList);
            }
            // After a load-more, an empty page passes false to setEnableLoadmore. A refresh passes
            // true again in onRefresh.
            if (!isRefresh) {
                // Example: a load-more returning 0 courses passes false, so the footer stops
                // loading; a page of 10 passes true.
                getRefreshLayout().setEnableLoadmore(!courseList.isEmpty());
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        if (viewModel != null) {
            viewModel.onLoadMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Load-more is turned back on before the refresh request, undoing any earlier empty-page
        // shutoff.
        getRefreshLayout().setEnableLoadmore(true);
        if (viewModel != null) {
            viewModel.onRefreshData();
        }
    }

    @Override
    public void onCourseClicked(CourseModel model) {
        // The fragment's class name and the course id are passed to the navigator.
        CourseNavigator.getInstance().openCourseDetail(this, CourseListFragment.class.getName(), model.getCourseId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // The view model is released after super.onDestroy; the null check covers a destroy
            // before onCreate assigned it.
            viewModel.onDestroy();
        }
    }

}

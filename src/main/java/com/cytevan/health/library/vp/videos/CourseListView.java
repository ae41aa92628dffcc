/*
 * Callback contract through which the course list view models hand back loaded pages and report
 * tapped courses.
 */
package com.cytevan.health.library.vp.videos;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.vp.data.CourseModel;

import java.util.List;

/**
 * 课程列表界面
 */
public interface CourseListView extends Navigator {

    /**
     * courseList is null when loading failed.
     */
    void onCourseListLoaded(boolean isRefresh, List<CourseModel> courseList);

    void onCourseClicked(CourseModel model);
}

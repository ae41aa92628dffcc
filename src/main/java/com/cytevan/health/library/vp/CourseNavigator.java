/*
 * Shared, lazily created helper that opens CourseDetailActivity for one course and waits for its
 * result.
 */
package com.cytevan.health.library.vp;

import android.os.Bundle;

import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;

/**
 * 课程页面跳转
 */
public class CourseNavigator {

    private static CourseNavigator instance;

    private CourseNavigator() {
    }

    public static CourseNavigator getInstance() {
        if (instance == null) {
            instance = new CourseNavigator();
        }
        return instance;
    }

    /**
     * 打开课程详情，请求码4000，返回浏览过的课程
     */
    public void openCourseDetail(BaseActivity activity, String target, int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        // It passes 4000 where VideoModule passes 3000, so the two ways of opening the detail page
        // can be told apart by that number.
        activity.startActivityForResult(target, 4000, CourseDetailActivity.class, bundle);
    }
}

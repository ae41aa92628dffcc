/*
 * Forwards a tapped course to the CourseListView it holds through a weak reference. Both start and
 * openCourseDetail end in onCourseClicked. Once onDestroy has cleared the reference, or the view
 * has been collected, taps are dropped.
 */
package com.cytevan.health.library.vp.videos;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.vp.data.CourseModel;

import java.lang.ref.WeakReference;

/**
 * 课程列表项，所有列表项共用一个实例，点击转给列表界面
 */
public class CourseItemViewModel extends BaseViewModel {

    private WeakReference<CourseListView> navigator;

    public CourseItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The navigator is cast, so passing anything that is not a CourseListView throws
        // ClassCastException here.
        this.navigator = new WeakReference<>((CourseListView) navigator);
    }

    @Override
    public void start(Object model) {
        openCourseDetail((CourseModel) model);
    }

    public void openCourseDetail(CourseModel model) {
        if (navigator != null && navigator.get() != null) {
            navigator.get().onCourseClicked(model);
        }
    }

    @Override
    public void onDestroy() {
        navigator = null;
    }
}

/*
 * Binds course rows for a RecyclerView: the presenter gets its source once, at construction, and
 * then receives each row's CourseModel as rows are bound.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.vp.data.CourseModel;

/**
 * 课程item适配器
 */
public class CourseItemAdapter extends BaseSingleRecyclerAdapter {

    private CourseItemPresenter presenter;

    public CourseItemAdapter(Context context, CourseItemPresenter presenter, CourseItemSource source) {
        super(R.layout.home_doctor_course_item, presenter, 40, 22);
        this.presenter = presenter;
        this.presenter.setSource(source);
    }

    @Override
    protected void setItemValue(Object value) {
        // Each bound value must be a CourseModel, or the cast throws ClassCastException.
        bindCourse((CourseModel) value);
    }

    protected void bindCourse(CourseModel course) {
        presenter.setCourse(course);
    }

}

/*
 * Binds each course row from courses_item_layout through the base adapter, which receives the
 * layout, the shared item view model and the two binding variable ids; setItemValue adds no
 * per-item work.
 */
package com.cytevan.health.library.vp.videos;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.vp.R;
import com.cytevan.health.library.vp.data.CourseModel;

/**
 * 课程列表，每项绑定课程（变量14 model）和共用的列表项视图模型（变量30 viewModel）
 */
public class CourseListAdapter extends BaseSingleRecyclerAdapter<CourseModel, CourseItemViewModel> {

    public CourseListAdapter(CourseItemViewModel viewModel) {
        super(R.layout.courses_item_layout, viewModel, 30, 14);
    }

    @Override
    protected void setItemValue(CourseModel item) {
    }
}

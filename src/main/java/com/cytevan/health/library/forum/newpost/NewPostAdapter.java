/*
 * Recycler adapter for the new-post image grid. Each cell inflates new_post_image and receives the
 * shared NewPostImageViewModel and its ImageItem through the variable ids in ForumConstants.
 */
package com.cytevan.health.library.forum.newpost;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.forum.ForumConstants;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

/**
 * 提问页面能展示的选择图片列表Adapter
 */
public class NewPostAdapter extends BaseSingleRecyclerAdapter {

    public NewPostAdapter(NewPostImageViewModel viewModel, NewPostNavigator navigator) {
        super(R.layout.new_post_image, viewModel, ForumConstants.viewModelVariableId, ForumConstants.objVariableId);
        // The cell view model forwards preview and delete taps to this navigator.
        viewModel.attachNavigator(navigator);
        mViewModel = viewModel;
    }

    @Override
    protected void setItemValue(Object o) {
        bindItem((ImageItem) o);
    }

    /**
     * Empty hook; setItemValue casts every item to ImageItem before calling it.
     */
    protected void bindItem(ImageItem item) {
    }
}

/*
 * Grid adapter for the reply images, built on the single-layout base adapter with the forum's
 * binding variable ids. It hands the navigator to the shared item view model so image taps and
 * delete taps reach the activity.
 */
package com.cytevan.health.library.forum.reply;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.forum.ForumConstants;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

public class ReplyImageAdapter extends BaseSingleRecyclerAdapter<ImageItem, ReplyImageViewModel> {

    public ReplyImageAdapter(ReplyImageViewModel viewModel, ReplyNavigator navigator) {
        super(R.layout.reply_image_item, viewModel, ForumConstants.viewModelVariableId, ForumConstants.objVariableId);
        viewModel.setNavigator(navigator);
        mViewModel = viewModel;
    }

    @Override
    protected void setItemValue(ImageItem item) {

    }
}

/*
 * Binds each story string to the tea_detail_story_item layout through a shared StoryViewModel; the
 * constructor hands the navigator to that view model, and each bound item is passed to it through
 * setStory.
 */
package com.cytevan.health.tealibrary.detail.story;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;

public class StoryAdapter extends BaseSingleRecyclerAdapter {

    private StoryNavigator navigator;


    public StoryAdapter(StoryViewModel viewModel, StoryNavigator navigator) {
        super(R.layout.tea_detail_story_item, viewModel, BindingIds.viewModel, BindingIds.item);
        this.navigator = navigator;
        viewModel.setNavigator(this.navigator);
    }

    @Override
    protected void setItemValue(Object item) {
        onStorySelected((String) item);
    }

    protected void onStorySelected(String story) {
        ((StoryViewModel)this.mViewModel).setStory(story);
    }

}

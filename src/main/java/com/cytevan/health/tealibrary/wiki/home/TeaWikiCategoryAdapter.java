/*
 * Binds tea category rows in a RecyclerView through one shared TeaWikiCategoryViewModel, and sets
 * each bound row's TeaCategoryModel into it before the row is shown. The constructor hands the
 * navigator to that view model so a tapped row reaches the host. refreshItems redraws the two rows
 * whose selection changed.
 */
package com.cytevan.health.tealibrary.wiki.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;

public class TeaWikiCategoryAdapter extends BaseSingleRecyclerAdapter {

    private TeaWikiHomeNavigator navigator;

    public TeaWikiCategoryAdapter(TeaWikiCategoryViewModel viewModel, TeaWikiHomeNavigator navigator) {
        super(R.layout.tea_wiki_home_category_item, viewModel, BindingIds.viewModel, BindingIds.item);
        viewModel.attachNavigator(navigator);
        this.navigator = navigator;
    }

    @Override
    protected void setItemValue(Object object) {
        // Every item in the adapter's data must be a TeaCategoryModel, or this cast throws
        // ClassCastException.
        this.bindCategory((TeaCategoryModel) object);
    }

    protected void bindCategory(TeaCategoryModel category) {
        ((TeaWikiCategoryViewModel) mViewModel).setCategory(category);
    }

    /**
     * 刷新前后两个选中位置的条目
     */
    public void refreshItems(int oldIndex, int newIndex) {
        this.notifyItemChanged(oldIndex);
        this.notifyItemChanged(newIndex);
    }

}

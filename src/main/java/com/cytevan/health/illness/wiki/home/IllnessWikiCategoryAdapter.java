/*
 * Binds each category row to one shared IllnessWikiCategoryViewModel: every value given to
 * setItemValue is cast to IllnessCategoryModel and stored as that view model's selected category.
 * The constructor hands the navigator to the view model so category taps can reach the host
 * screen.
 */
package com.cytevan.health.illness.wiki.home;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.illness.BR;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessCategoryModel;

public class IllnessWikiCategoryAdapter extends BaseSingleRecyclerAdapter {

    private IllnessWikiNavigator navigator;

    public IllnessWikiCategoryAdapter(IllnessWikiCategoryViewModel viewModel, IllnessWikiNavigator navigator) {
        super(R.layout.illness_wiki_home_category_item, viewModel, BR.viewModel, BR.item);
        viewModel.attachNavigator(navigator);
        this.navigator = navigator;
    }

    @Override
    protected void setItemValue(Object item) {
        IllnessCategoryModel model = (IllnessCategoryModel) item;
        selectCategory(model);
    }

    protected void selectCategory(IllnessCategoryModel category) {
        IllnessWikiCategoryViewModel viewModel = (IllnessWikiCategoryViewModel) mViewModel;
        viewModel.setSelectedCategory(category);
    }

    /**
     * Redraws only the two rows at these positions, such as the rows that lost and gained
     * selection; both must be valid positions in the list.
     */
    public void refreshItems(int previousIndex, int currentIndex) {
        notifyItemChanged(previousIndex);
        notifyItemChanged(currentIndex);
    }
}

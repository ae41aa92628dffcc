package com.cytevan.health.tealibrary.selection;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaArticleModel;

import java.util.List;

public interface SelectionsNavigator extends Navigator {

    void onSelectionClicked(TeaArticleModel selection);

    /**
     * isLoadMore is true for a next page, false for a first load or refresh.
     */
    void onSelectionsLoaded(boolean isLoadMore, List<TeaArticleModel> data);
}

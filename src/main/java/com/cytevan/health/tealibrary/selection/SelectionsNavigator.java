package com.cytevan.health.tealibrary.selection;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaArticleModel;

import java.util.List;

public interface SelectionsNavigator extends Navigator {

    void onSelectionClicked(TeaArticleModel selection);

    /**
     * refresh is true for a first load or refresh, false for a next page.
     */
    void onSelectionsLoaded(boolean refresh, List<TeaArticleModel> data);
}

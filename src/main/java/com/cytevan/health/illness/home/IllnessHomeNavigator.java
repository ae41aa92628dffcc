/*
 * Callbacks that the home view model and the illness cells use to reach the hosting activity, both
 * to open pages and to report article loads.
 */
package com.cytevan.health.illness.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.util.List;

public interface IllnessHomeNavigator extends Navigator {
    void openQuestionPage(IllnessModel illness);

    /**
     * forward is the query direction, and a null list means the load failed.
     */
    void onArticlesLoaded(boolean forward, List<ArticleModel> articles);

    void openWikiHome();

    void openHistory();

    void openWikiCategory();
}

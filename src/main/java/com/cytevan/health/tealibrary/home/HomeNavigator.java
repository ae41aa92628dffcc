package com.cytevan.health.tealibrary.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.userlibrary.data.OnlineActivityModel;

import java.util.List;

/**
 * Home navigator.
 */
public interface HomeNavigator extends Navigator {

    /**
     * Reached through RecommendContentListViewModel.forwardErrorToast.
     */
    void showErrorToast();

    /**
     * Shows the given content item.
     */
    void showContentItem(RecommendContentModel content);

    /**
     * Called on online activities loaded.
     * @param activities Online activities data to show.
     */
    void showOnlineActivities(List<OnlineActivityModel> activities);

    /**
     * Called when items loaded.
     * @param forward forward loading flag.
     * @param firstLoad first load flag.
     * @param items the items to show.
     */
    void showContentList(boolean forward, boolean firstLoad, List<RecommendContentModel> items);

    /**
     * Reached through forwardMessageCenter. showContentList above may receive null items.
     */
    void openMessageCenter();

    /**
     * Reached through forwardEarnPoints.
     */
    void openEarnPoints();

    /**
     * Reached through forwardSearch.
     */
    void openSearch();

    /**
     * Reached through forwardNews.
     */
    void openNews();

}

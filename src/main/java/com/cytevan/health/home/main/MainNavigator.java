/*
 * Holds the callbacks the home page logic uses to move to other screens, deliver a page of hot
 * news and report the chosen physical-test option.
 */
package com.cytevan.health.home.main;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PhysicalTagOptionModel;

import java.util.List;

/**
 * 首页 Navigator
 */
public interface MainNavigator extends Navigator {

    void navigateToSignIn();

    void navigateToSearch();

    void navigateToAskBar();

    void navigateToAskQuestion();

    void navigateToPhysicalTest();

    void navigateToPhysicalResult();

    /**
     * items is null when the load failed.
     */
    void onHotNewsLoaded(boolean isRefresh, List<HotNewsModel> items);

    void onPhysicalOptionSelected(PhysicalTagOptionModel optionModel);
}

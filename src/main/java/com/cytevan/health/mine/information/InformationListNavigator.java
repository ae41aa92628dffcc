/*
 * Carries callbacks from the message list's view models to the hosting screen: a loaded page, with
 * its refresh flag, and a tapped item.
 */
package com.cytevan.health.mine.information;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.InformationModel;

import java.util.List;

public interface InformationListNavigator extends Navigator {
    void onDataLoaded(boolean refresh, List<InformationModel> list);

    void onItemClick(InformationModel informationModel);
}

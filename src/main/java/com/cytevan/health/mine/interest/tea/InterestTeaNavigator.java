/*
 * Callbacks the tea view models use to show the selected teas and to report a single tea's change
 * to the host screen.
 */
package com.cytevan.health.mine.interest.tea;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaItemModel;

import java.util.List;

public interface InterestTeaNavigator extends Navigator{

    void showSelectedTeas(List<TeaItemModel> selectedItems);

    void onTeaChanged(TeaItemModel item);
}

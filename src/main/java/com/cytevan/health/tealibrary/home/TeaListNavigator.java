package com.cytevan.health.tealibrary.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

/**
 * Navigator the tea list uses to open a tea's detail page.
 */
public interface TeaListNavigator extends Navigator {

    /**
     * Shows the given tea detail.
     * @param tea The selected tea to show detail.
     */
    void showTeaDetail(TeaDetailModel tea);

}

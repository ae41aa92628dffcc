package com.cytevan.health.tealibrary.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

/**
 * Navigator the recommend tea views use to open a tea's detail page.
 */
public interface RecommendTeaNavigator extends Navigator {

    /**
     * Notification of you want to show tea detail about the provided tea.
     */
    void showTeaDetail(TeaDetailModel tea);

}

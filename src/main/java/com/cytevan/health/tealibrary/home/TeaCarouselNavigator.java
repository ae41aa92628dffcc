/*
 * Callbacks that a tea carousel uses to open a tea's detail and to show a text message.
 */
package com.cytevan.health.tealibrary.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

public interface TeaCarouselNavigator extends Navigator {

    void showTeaDetail(TeaDetailModel tea);

    void showMessage(String message);
}

/*
 * Host callbacks the body-shape view model uses to open the height or weight picker at a starting
 * value and to report a finished save.
 */
package com.cytevan.health.login.choosehabitus;

import com.cytevan.health.base.contract.Navigator;

/**
 * ChooseHabitus Navigator
 */

public interface ChooseHabitusNavigator extends Navigator {

    void showHeightPicker(float currentValue);

    void showWeightPicker(float currentValue);

    void onHabitusSaved();
}

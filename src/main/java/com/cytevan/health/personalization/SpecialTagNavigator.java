/*
 * Callbacks through which the tag view models and adapter reach the hosting screen: toasts,
 * back-button state, grid refresh and moving on.
 */
package com.cytevan.health.personalization;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.PreferenceItem;

public interface SpecialTagNavigator extends Navigator {

    void showSelectionError(int pageFlag);

    void onOptionSelected(PreferenceItem option);

    void setPageState(boolean firstFlow, int pageFlag);

    void navigateNext();

    void refreshOptions();

}

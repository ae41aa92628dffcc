/*
 * Host callback the tag view model calls after the chosen tags have been saved.
 */
package com.cytevan.health.login.tag;

import com.cytevan.health.base.contract.Navigator;

/**
 * Login Tag Navigator
 */
public interface LoginTagNavigator extends Navigator {

    void onTagsSaved();
}

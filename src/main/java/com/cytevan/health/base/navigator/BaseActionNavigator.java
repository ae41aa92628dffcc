package com.cytevan.health.base.navigator;

import com.cytevan.health.base.contract.Navigator;

/**
 * Navigator of screens whose items lead to further actions.
 */
public interface BaseActionNavigator extends Navigator {
}

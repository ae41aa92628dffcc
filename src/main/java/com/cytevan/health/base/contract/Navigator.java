package com.cytevan.health.base.contract;

/**
 * Navigation interface implemented by the view layer and handed to a
 * {@link com.cytevan.health.base.viewmodel.BaseViewModel} through setNavigator.
 */
public interface Navigator {


}

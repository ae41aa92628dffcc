/*
 * Callback that PhoneBindViewModel uses to open the verification-code step for a checked number.
 */
package com.cytevan.health.userlibrary.phonebind;

import com.cytevan.health.base.contract.Navigator;

public interface PhoneBindNavigator extends Navigator {

    void showVerifyCode(String phoneNumber);
}

/*
 * Callbacks the personal info presenter calls: pickers and popups for each field, a phone change,
 * keyboard hiding and closing after a save.
 */
package com.cytevan.health.personalinfo;

import com.cytevan.health.base.contract.Navigator;

/**
 * 个人信息页面接口
 */
public interface PersonalInfoView extends Navigator {

    void navigateToUpdatePhone(String phone);

    void showBirthdayPicker(String birthday);

    void finishIfConfirmed(boolean confirmed);

    void openImagePicker();

    void showGenderPopup(boolean isMale);

    void hideKeyboard();
}

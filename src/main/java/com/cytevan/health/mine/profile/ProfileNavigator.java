/*
 * Navigation callbacks for the profile page: openers for sub-screens and the image picker, a
 * physique result with exam and paper ids, a birthday picker given the user, and a sex chooser.
 */
package com.cytevan.health.mine.profile;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * 个人资料页面导航接口
 */
public interface ProfileNavigator extends Navigator {

    void openImagePicker();

    void openTeaTaste();

    void openPreventIllness();

    void openHabitus();

    void openInterestTea();

    void openQuestionnaire();

    void onPhysiqueResult(int examId, int paperId);

    void openBirthdayPicker(UserModel user);

    void showSexChooser();
}

/*
 * Callbacks for the older mine page: tab selection, a tip message, and open actions for each of
 * its sub-screens.
 */
package com.cytevan.health.mine;

/**
 * 旧版"我的"页面的操作回调
 */
public interface MineFragmentListener {

    void selectTab(int position);

    void openInformation();

    void openPersonalInfo();

    void showTip(String content);

    void openFeedback();

    void openSettings();

    void openCollection();

    void openMedicalArchives();

    void openHealthArchives();

    void openIllnessHistory();

    void openHabitus();

    void openPhysiqueOrQuestionnaire();
}

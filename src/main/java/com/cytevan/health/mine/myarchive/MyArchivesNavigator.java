/*
 * Lists the actions the archive view model asks of its host; MyArchivesActivity handles each one
 * by opening a screen or the explanation popup.
 */
package com.cytevan.health.mine.myarchive;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

/**
 * 我的档案功能委托接口
 */
public interface MyArchivesNavigator extends Navigator {

    void openClue();

    /**
     * The argument may be null when no physique record is known.
     */
    void openPhysique(PhysiqueDetailModel physiqueDetail);

    void openPrevention();

    void openHabitus();

    void showWhyDialog();
}

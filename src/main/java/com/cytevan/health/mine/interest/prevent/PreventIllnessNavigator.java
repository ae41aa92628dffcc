/*
 * Screen callbacks, implemented by ChoosePreventIllnessActivity, which forwards both disease lists
 * to its fragment and posts an update event, then finishes, on save success.
 */
package com.cytevan.health.mine.interest.prevent;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;

import java.util.List;

public interface PreventIllnessNavigator extends Navigator {
    void onSaveSuccess();

    void showSelectedDiseases(List<DiseaseClassResponse.DiseaseClass.Disease> diseaseList);

    void showCustomDiseases(List<String> diseaseList);

    void onBottomSaveClicked();

}

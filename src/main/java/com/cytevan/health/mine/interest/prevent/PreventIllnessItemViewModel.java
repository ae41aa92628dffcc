/*
 * Item view model shared by every row of ChoosePreventIllnessAdapter. It keeps the number of
 * selected diseases, which the fragment copies from its header tags, and reports the limit as
 * reached at three or more, which stops tag taps from adding selections.
 */
package com.cytevan.health.mine.interest.prevent;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;

import java.lang.ref.WeakReference;

public class PreventIllnessItemViewModel extends BaseViewModel {

    private WeakReference<PreventIllnessNavigator> navigatorRef;

    /**
     * Changed only by setSelectedCount and starts at 0, so nothing is blocked until the fragment
     * reports a count.
     */
    private int selectedCount = 0;

    public PreventIllnessItemViewModel(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public void start(Object arg) {
        // The argument must be a DiseaseClass, or the cast throws.
        DiseaseClassResponse.DiseaseClass diseaseClass = (DiseaseClassResponse.DiseaseClass) arg;
        onItemLoaded(diseaseClass);
    }

    public void onItemLoaded(DiseaseClassResponse.DiseaseClass item) {

    }

    public void onItemClicked(DiseaseClassResponse.DiseaseClass item) {

    }

    public void setSelectedCount(int count){
        selectedCount = count;
    }

    public boolean isSelectionLimitReached(){
        return 3 <= selectedCount;
    }



    @Override
    public void setNavigator(Navigator navigator) {
        setNavigatorRef((PreventIllnessNavigator) navigator);
    }

    public void setNavigatorRef(PreventIllnessNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}

/*
 * Loads the home screen's physique list and exposes it through observable fields for data binding.
 * start checks the network, then asks the repository for the list. Every outcome clears items,
 * sets pageState and raises the ITEMS property change so the bound list refreshes. Button actions
 * go through a weak navigator reference that onDestroy drops, after which they do nothing.
 */
package com.cytevan.health.library.questionnaire.home;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.QuestionnaireConstants;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Function: 体质测试首页视图模型
 */
public class QuestionnaireHomeViewModel extends BaseViewModel {

    /**
     * Supplied by the activity, which passes the repository singleton.
     */
    private final QuestionnaireRepository dataRepository;

    public final ObservableArrayList<PhysiqueDetailModel> items = new ObservableArrayList<>();
    /**
     * Set here only as 1 for a null list on success, 2 when offline and 3 on load failure;
     * cleared to its initial null on a non-null success.
     */
    public final ObservableField<Integer> pageState = new ObservableField<>();

    private int selectedIndex = -1;

    /**
     * Held weakly, so the view model does not by itself keep the activity reachable; get() may
     * return null once the activity is collected.
     */
    private WeakReference<QuestionnaireHomeNavigator> navigatorRef;

    /**
     * Casts to the home navigator, so any other Navigator type throws ClassCastException.
     */
    @Override
    public void setNavigator(Navigator navigator) {
        setNavigator((QuestionnaireHomeNavigator) navigator);
    }

    public QuestionnaireHomeViewModel(Context context, QuestionnaireRepository dataRepository) {
        super(context);
        this.dataRepository = dataRepository;
    }

    @Override
    public void start(Object param) {

        // When offline, no request is made: state 2 is set and the list is emptied so the page
        // shows nothing stale.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            pageState.set(2);
            items.clear();
            notifyPropertyChanged(QuestionnaireConstants.ITEMS);
            return;
        }

        // The anonymous callback keeps this view model reachable until the repository invokes it.
        dataRepository.loadPhysiques(context, new QuestionnaireCallbacks.PhysiqueListCallback() {

            @Override
            public void onSuccess(List<PhysiqueDetailModel> physiques) {
                // A success always replaces the list. A null list leaves it empty with state 1; a
                // non-null list resets pageState to its initial null.
                items.clear();
                if (physiques != null) {
                    pageState.set(null);
                    items.addAll(physiques);
                } else {
                    pageState.set(1);
                }
                notifyPropertyChanged(QuestionnaireConstants.ITEMS);
            }

            @Override
            public void onFailure(int code, String message) {
                // The error code and message are not used; every failure gives state 3 and an
                // empty list.
                pageState.set(3);
                items.clear();
                notifyPropertyChanged(QuestionnaireConstants.ITEMS);
            }
        });
    }

    public void setNavigator(QuestionnaireHomeNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);

    }

    /**
     * 复测
     */
    public void openRecallTest() {

        // The action is skipped if the navigator was never set, was dropped by onDestroy, or has
        // been collected.
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        navigatorRef.get().openRecallTest();
    }

    /**
     * 新测
     */
    public void openNewTest() {
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        navigatorRef.get().openNewTest();
    }

    @Override
    public void onDestroy() {
        // After this point both button actions return early at their null checks.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }


}

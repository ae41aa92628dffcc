/*
 * Fetches bonus info when start runs. On a non-null result it stores the bonus in an observable
 * field and posts an event on the default EventBus, so a subscriber can show the bonus dialog.
 * Showing and hiding are forwarded to a weakly held BonusNavigator. A failed fetch changes
 * nothing.
 */
package com.cytevan.health.ad;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.data.source.BonusModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.event.OnShowAcceptBonusDialogEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class BonusPresenter extends BaseViewModel {

    /**
     * Holds the last non-null bonus. This class never clears it.
     */
    public final ObservableField<BonusModel> bonus = new ObservableField<>();

    private MainRepository repository;
    private WeakReference<BonusNavigator> navigatorRef;

    public BonusPresenter(Context context, MainRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        setNavigatorRef((BonusNavigator)navigator);
    }

    @Override
    public void start(Object data) {
        loadBonusInfo();
    }

    private void loadBonusInfo() {
        // Without a network nothing is fetched, and the field keeps its previous value.
        if(!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        repository.getBonusInfo(context, new MainDataSource.GetBonusInfoCallback() {
            @Override
            public void onGetInfoSuccess(BonusModel bonusModel) {
                if (null != bonusModel) {
                    bonus.set(bonusModel);
                    // Posted after the field is set, so a subscriber that reads the field sees the
                    // new bonus.
                    EventBus.getDefault().post(new OnShowAcceptBonusDialogEvent());
                }
            }

            @Override
            public void onGetInfoFailed(int code, String message) {

            }
        });
    }

    public void setNavigatorRef(BonusNavigator navigatorRef) {
        this.navigatorRef = new WeakReference<>(navigatorRef);
    }

    /**
     * Forwards the model it is given, not the stored field. Nothing happens once the view is
     * collected or onDestroy has run.
     */
    public void showBonus(BonusModel bonusModel) {
        if(null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().onBonusLoaded(bonusModel);
        }
    }

    public void hideBonus() {
        if(null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().dismissBonus();
        }
    }

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

}

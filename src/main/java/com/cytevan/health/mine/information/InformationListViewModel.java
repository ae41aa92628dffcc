/*
 * Acts as the row view model for the message adapter. setCurrentModel holds the item being bound,
 * and notifyItemClick forwards taps to a navigator held through a weak reference, so the view
 * model does not keep the screen alive. Before attachNavigator, after onDestroy, or once the
 * navigator is collected, taps are dropped. start casts its argument to InformationModel and
 * passes it to onModelSelected, which does nothing.
 */
package com.cytevan.health.mine.information;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

public class InformationListViewModel extends BaseViewModel {
    /**
     * Every row binding overwrites this value, so it holds the most recently bound item.
     */
    public final ObservableField<InformationModel> currentModel = new ObservableField<>();
    private WeakReference<InformationListNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((InformationListNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        onModelSelected((InformationModel) object);
    }

    public InformationListViewModel(Context context) {
        super(context);
    }

    public void attachNavigator(InformationListNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    public void onModelSelected(InformationModel info) {
    }

    public void notifyItemClick(InformationModel item) {
        // The reference is read twice. Both checks guard against a navigator that was never
        // attached or has already been cleared.
        if (this.navigatorRef != null && this.navigatorRef.get() != null) {
            this.navigatorRef.get().onItemClick(item);
        }
    }

    public void setCurrentModel(InformationModel model) {
        this.currentModel.set(model);
    }

    @Override
    public void onDestroy() {
        if (this.navigatorRef != null) {
            this.navigatorRef = null;
        }
    }
}

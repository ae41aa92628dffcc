/*
 * Holds one tea for the data binding of a header card. start casts its argument to BaseTeaModel
 * and stores it, which notifies the bound views.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.BaseTeaModel;

/**
 * Presenter of one tea card in the old tea home header.
 */
public class TeaHeaderPresenter extends BaseViewModel {

    public final ObservableField<BaseTeaModel> teaModel = new ObservableField<>();

    public TeaHeaderPresenter(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object intent) {
        // An argument of any other type throws ClassCastException; null clears the card.
        setTeaModel((BaseTeaModel) intent);
    }

    public void setTeaModel(BaseTeaModel model) {
        teaModel.set(model);
    }

    @Override
    public void onDestroy() {
    }
}

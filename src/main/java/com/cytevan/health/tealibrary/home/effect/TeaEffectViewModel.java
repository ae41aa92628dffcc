/*
 * Holds one tea effect for the data binding of an effect row. start casts its argument to
 * TeaEffectModel and passes it to setEffect.
 */
package com.cytevan.health.tealibrary.home.effect;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaEffectModel;

/**
 * Shared view model of the tea effect rows; it holds the effect bound last.
 */
public class TeaEffectViewModel extends BaseViewModel {

    public final ObservableField<TeaEffectModel> effect = new ObservableField<>();

    public TeaEffectViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    @Override
    public void start(Object intent) {
        // An argument of the wrong type throws ClassCastException; a null argument clears the
        // bound row.
        setEffect((TeaEffectModel) intent);
    }

    public void setEffect(TeaEffectModel effect) {
        // Bound views update only when the new object differs from the one already stored.
        this.effect.set(effect);
    }

    @Override
    public void onDestroy() {
    }
}

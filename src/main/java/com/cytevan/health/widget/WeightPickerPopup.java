package com.cytevan.health.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.event.UpdateWeightEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup to pick the weight in kg; the confirmed value is posted as UpdateWeightEvent.
 */
public class WeightPickerPopup extends BasePopupWindow {

    private NumberPicker picker;

    public WeightPickerPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.weight_picker_popup;
    }

    @Override
    protected void initView() {
        picker = root.findViewById(R.id.weight_picker);
        picker.setMinValue(30);
        picker.setMaxValue(150);
        root.findViewById(R.id.weight_picker_confirm).setOnClickListener(this);
    }

    /**
     * The starting value; one outside the picker's range is clamped by the picker.
     */
    public void setWeight(int weight) {
        picker.setValue(weight);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.weight_picker_confirm) {
            EventBus.getDefault().post(new UpdateWeightEvent(picker.getValue()));
            dismiss();
        } else {
            super.onClick(v);
        }
    }
}

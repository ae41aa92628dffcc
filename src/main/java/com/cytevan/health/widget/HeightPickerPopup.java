package com.cytevan.health.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.event.UpdateHeightEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup to pick the height in cm; the confirmed value is posted as UpdateHeightEvent.
 */
public class HeightPickerPopup extends BasePopupWindow {

    private NumberPicker picker;

    public HeightPickerPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.height_picker_popup;
    }

    @Override
    protected void initView() {
        picker = root.findViewById(R.id.height_picker);
        picker.setMinValue(100);
        picker.setMaxValue(250);
        root.findViewById(R.id.height_picker_confirm).setOnClickListener(this);
    }

    /**
     * The starting value; one outside the picker's range is clamped by the picker.
     */
    public void setHeight(int height) {
        picker.setValue(height);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.height_picker_confirm) {
            EventBus.getDefault().post(new UpdateHeightEvent(picker.getValue()));
            dismiss();
        } else {
            super.onClick(v);
        }
    }
}

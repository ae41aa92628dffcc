/*
 * Bottom popup with two choices; a tap on either reports true for male or false for female to the
 * listener and closes the popup, while other clicks go to BasePopupWindow.
 */
package com.cytevan.health.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;

/**
 * Bottom popup to pick the user's sex.
 */
public class GenderPickerPopup extends BasePopupWindow {

    private TextView maleText;
    private TextView femaleText;
    private OnGenderSelectListener listener;

    public GenderPickerPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.gender_picker_popup;
    }

    @Override
    protected void initView() {
        maleText = root.findViewById(R.id.gender_male_tv);
        femaleText = root.findViewById(R.id.gender_female_tv);
        // The popup itself is the click listener, so onClick below tells the two choices apart by
        // view id.
        maleText.setOnClickListener(this);
        femaleText.setOnClickListener(this);
    }

    /**
     * Marks the current choice.
     */
    public void setMale(boolean male) {
        // Relies on the views found in initView; exactly one choice ends up selected.
        maleText.setSelected(male);
        femaleText.setSelected(!male);
    }

    public void setOnGenderSelectListener(OnGenderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gender_male_tv || v.getId() == R.id.gender_female_tv) {
            if (listener != null) {
                listener.onGenderSelect(v.getId() == R.id.gender_male_tv);
            }
            // Closes even when no listener is set, in which case the choice is lost.
            dismiss();
        } else {
            super.onClick(v);
        }
    }

    public interface OnGenderSelectListener {
        void onGenderSelect(boolean male);
    }
}

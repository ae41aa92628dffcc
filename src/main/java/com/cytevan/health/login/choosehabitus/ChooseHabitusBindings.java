/*
 * Data-binding adapters that format the height and weight integers into their display strings. A
 * value of 0 leaves the TextView's current text untouched, so an unset value is never shown as 0.
 */
package com.cytevan.health.login.choosehabitus;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.cytevan.health.R;

/**
 * ChooseHabitus相关的Binding Adapter
 */

public class ChooseHabitusBindings {

    @BindingAdapter("set_choose_height_value")
    public static void setHeightValue(TextView heightTv, int value) {
        if (value != 0) {
            heightTv.setText(heightTv.getContext().getResources().
                    getString(R.string.text_choose_height, value));
        }
    }

    @BindingAdapter("set_choose_weight_value")
    public static void setWeightValue(TextView weightTv, int value) {
        if (value != 0) {
            weightTv.setText(weightTv.getContext().getResources().
                    getString(R.string.text_choose_weight, value));
        }
    }
}

/*
 * Callbacks the view model uses to drive its screen: drawing the BMI chart, opening the height,
 * weight and BMI popups and setting the BMI image.
 */
package com.cytevan.health.mine.habitus;

import android.graphics.drawable.Drawable;

import com.cytevan.health.base.contract.Navigator;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public interface HabitusView extends Navigator {

    void updateChart(ArrayList<String> dates, ArrayList<Entry> entries);

    void showHeightPopup();

    void showWeightPopup();

    void showBmiPopup();

    void setBmiImage(Drawable drawable);
}

/*
 * Binding adapter for the prevent_illness_items attribute: hands the bound disease classes to the
 * RecyclerView's ChoosePreventIllnessAdapter through updateData, and skips the update while no
 * adapter is set.
 */
package com.cytevan.health.mine.interest.prevent;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.userlibrary.data.DiseaseClassResponse;

import java.util.List;

public class PreventIllnessBindingAdapter {

    @BindingAdapter("prevent_illness_items")
    public static void setPreventIllnessItems(RecyclerView recyclerView, List<DiseaseClassResponse.DiseaseClass> items) {

        // Fails with a ClassCastException for any other adapter type.
        ChoosePreventIllnessAdapter adapter = (ChoosePreventIllnessAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }
}

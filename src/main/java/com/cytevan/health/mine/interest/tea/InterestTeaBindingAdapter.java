/*
 * Binding adapter for the interest_tea_items attribute, which passes the bound list to the
 * RecyclerView's InterestTeaAdapter.
 */
package com.cytevan.health.mine.interest.tea;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.tealibrary.data.TeaItemModel;

import java.util.List;

public class InterestTeaBindingAdapter {

    @BindingAdapter("interest_tea_items")
    public static void bindInterestTeaItems(RecyclerView recyclerView, List<TeaItemModel> items) {
        InterestTeaAdapter adapter = (InterestTeaAdapter) recyclerView.getAdapter();
        // Before an adapter is set the list is ignored; an adapter of another type makes the cast
        // above throw.
        if (adapter != null) {
            adapter.updateData(items);
        }
    }
}

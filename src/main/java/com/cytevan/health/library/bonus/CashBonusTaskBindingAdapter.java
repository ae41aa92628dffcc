package com.cytevan.health.library.bonus;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

import java.util.List;

/**
 * 现金红包任务的bindingAdapter
 */
public class CashBonusTaskBindingAdapter {

    /**
     * Dropped while the fragment has not set the adapter yet; the list comes again on the next
     * change.
     */
    @BindingAdapter({"cash_bonus_tasks"})
    public static void setTasks(RecyclerView recyclerView, List<CashBonusTaskModel> tasks) {
        CashBonusTaskAdapter adapter = (CashBonusTaskAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(tasks);
        }
    }
}

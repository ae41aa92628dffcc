package com.cytevan.health.library.bonus;

import android.content.Context;

import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

import java.lang.ref.WeakReference;

/**
 * Shared by every row of the task list; a tap on a row's button goes to the page's listener.
 */
public class CashBonusTaskPresenter {

    private Context context;

    private WeakReference<CashBonusTaskListener> listener;

    public CashBonusTaskPresenter(Context context) {
        this.context = context;
    }

    public void setListener(CashBonusTaskListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * The row binding shows the model; nothing else is kept per row.
     */
    public void bind(CashBonusTaskModel model) {
    }

    public void onTaskClick(CashBonusTaskModel model) {
        if (listener != null && listener.get() != null) {
            listener.get().onTaskClick(model);
        }
    }
}

/*
 * Binds one fitness plan row: title, creation date, reminder text and an action label come from a
 * FitnessPlanModel, and three tappable layouts forward the plan to FitnessActionViewModel to open
 * its detail, pick a time or cancel it. Setters set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then derives extra local bits from
 * whether the reminder clock is on to decide which text to build. The handler is observed through
 * registration slot 0, and each click callback reads the current plan and handler at tap time.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.history.fitnessing.FitnessActionViewModel;

public class FitnessHistoryItemBinding2
        extends ViewDataBinding
        implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final LinearLayout openLayout;
    private final TextView alarmText;
    private final TextView titleText;
    private final LinearLayout updateLayout;
    private final TextView actionText;
    private final TextView dateText;
    private final LinearLayout deleteLayout;
    private final LinearLayout remindLayout;
    /**
     * Bit 0x1 marks a handler change, 0x2 a plan change and 0x4 a full rebind; higher bits exist
     * only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private FitnessPlanModel fitness;
    private FitnessActionViewModel handler;
    private final View.OnClickListener updateClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener openClickListener;

    public FitnessHistoryItemBinding2(
            DataBindingComponent bindingComponent,
            View view
    ) {
        super(bindingComponent, view, 1);
        // The 8 views come back by binding index, from the root at 0 to the action text at 7.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, includedLayouts, viewIds);
        this.openLayout = bindings[0] != null
                ? (LinearLayout) bindings[0]
                : null;
        this.openLayout.setTag(null);
        this.remindLayout = bindings[1] != null
                ? (LinearLayout) bindings[1]
                : null;
        this.remindLayout.setTag(null);
        this.titleText = bindings[2] != null
                ? (TextView) bindings[2]
                : null;
        this.titleText.setTag(null);
        this.alarmText = bindings[3] != null
                ? (TextView) bindings[3]
                : null;
        this.alarmText.setTag(null);
        this.dateText = bindings[4] != null
                ? (TextView) bindings[4]
                : null;
        this.dateText.setTag(null);
        this.updateLayout = bindings[5] != null
                ? (LinearLayout) bindings[5]
                : null;
        this.updateLayout.setTag(null);
        this.deleteLayout = bindings[6] != null
                ? (LinearLayout) bindings[6]
                : null;
        this.deleteLayout.setTag(null);
        this.actionText = bindings[7] != null
                ? (TextView) bindings[7]
                : null;
        this.actionText.setTag(null);
        setRootTag(view);
        // listeners
        this.updateClickListener = new OnClickListener(this, 2);
        this.deleteClickListener = new OnClickListener(this, 3);
        this.openClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With only 0x4 set, the first pass attaches the three listeners and fills every text;
            // the remind time is built only if the plan's clock is on, through the derived bit
            // 0x10.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 sets the plan and 30 the handler; other ids return false.
        if (14 == variableId) {
            setFitness((FitnessPlanModel) variable);
        } else if (30 == variableId) {
            setHandler((FitnessActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFitness(final FitnessPlanModel fitness) {
        this.fitness = fitness;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(final FitnessActionViewModel handler) {
        // updateRegistration moves the slot 0 observer from the old handler to the new one before
        // the field is replaced.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onHandlerChanged((FitnessActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onHandlerChanged(
            FitnessActionViewModel object,
            int fieldId
    ) {
        // Only field id 0, a change of the whole handler, marks bit 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the field inside the same lock that read it keeps bits set by a concurrent
            // setter for the next pass.
            this.dirtyFlags = 0L;
        }
        boolean remindOn = false;
        FitnessPlanModel fitness = this.fitness;
        FitnessActionViewModel handler = this.handler;
        String createDateText = null;
        String createDate = null;
        String title = null;
        String actionTextValue = null;
        String remindTimeText = null;
        String alarmTextValue = null;
        if (((dirtyFlags & 0x6) != 0)) {
            // A null plan leaves the reminder off and the title and date null; the date text is
            // still formatted, with a null argument.
            if (fitness != null) {
                remindOn = fitness.isOpenClock();
                title = fitness.getTitle();
                createDate = fitness.getGmtCreateText();
            }
            if ((dirtyFlags & 0x6) != 0) {
                // Example: isOpenClock true adds 0x10|0x40 to the local flags, so the 0x10 branch
                // below builds the remind time text; false adds 0x8|0x20, that branch is skipped
                // and remindTimeText stays null.
                if (remindOn) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The action label follows the clock state: the update_fitness text when it is on, the
            // text_open_remind_fitness text when it is off.
            if (remindOn) {
                actionTextValue = this.actionText.getResources().getString(R.string.update_fitness);
            } else {
                actionTextValue = this.actionText.getResources().getString(R.string.text_open_remind_fitness);
            }
            // read String.format(fitness.getGmtCreateText())
            createDateText = String
                    .format(this.dateText.getResources().getString(R.string.fitness_create_date),
                            createDate);
        }
        // Bit 0x10 lives only in the local copy, set above when the clock is on; the clock value
        // from getClockOrDefault then fills the fitness_remind_time format string.
        if (((dirtyFlags & 0x10) != 0)) {
            // read fitness.getClockOrDefault()
            String remindTime = fitness != null ? fitness.getClockOrDefault() : null;
            // read String.format(fitness.getClockOrDefault())
            remindTimeText = String
                    .format(this.alarmText.getResources().getString(R.string.fitness_remind_time),
                            remindTime);
        }
        // Since remindTimeText is built only under bit 0x10, the alarm text uses it only when the
        // reminder is on.
        if (((dirtyFlags & 0x6) != 0)) {
            // remind time when the reminder is on, otherwise the "alarm closed" text
            alarmTextValue = remindOn
                    ? remindTimeText
                    : String.format(this.alarmText.getResources()
                                    .getString(com.cytevan.health.R.string.text_fitness_alarm_close));
        }
        if (((dirtyFlags & 0x4) != 0)) {
            // The open listener, id 1, sits on remindLayout, so taps on that layout reach
            // requestDetail.
            this.remindLayout.setOnClickListener(this.openClickListener);
            // The update and delete layouts get ids 2 and 3; like the open listener, they are set
            // only on a full rebind.
            this.updateLayout.setOnClickListener(this.updateClickListener);
            this.deleteLayout.setOnClickListener(this.deleteClickListener);
        }
        // A handler-only change (0x1) reaches none of these setters, since the handler is used
        // only in the click callbacks.
        if (((dirtyFlags & 0x6) != 0)) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.alarmText, alarmTextValue);
            TextViewBindingAdapter.setText(this.dateText, createDateText);
            TextViewBindingAdapter
                    .setText(this.actionText, actionTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            View callbackArg
    ) {
        // Each case reads the fields at tap time, so a plan swapped after binding is the one
        // passed on; a null handler turns the tap into a no-op, while a null plan is still passed.
        switch (sourceId) {
            case 1:
                FitnessPlanModel fitness = this.fitness;
                FitnessActionViewModel handler = this.handler;
                boolean fitnessIsUpdate = handler != null;
                if (fitnessIsUpdate) {
                    handler.requestDetail(fitness);
                }
                break;
            case 2:
                fitness = this.fitness;
                handler = this.handler;
                fitnessIsUpdate = handler != null;
                if (fitnessIsUpdate) {
                    handler.requestTimePicker(fitness);
                }
                break;
            case 3:
                fitness = this.fitness;
                handler = this.handler;
                fitnessIsUpdate = handler != null;
                if (fitnessIsUpdate) {
                    handler.requestCancel(fitness);
                }
                break;
        }
    }
}

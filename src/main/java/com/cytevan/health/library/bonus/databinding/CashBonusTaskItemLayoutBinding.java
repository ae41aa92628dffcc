/*
 * Fills one task row from a CashBonusTaskModel and sends taps on the row's button to a
 * CashBonusTaskPresenter. It has no observable slots, so a row changes only when setItem is called
 * again. setItem and setPresenter each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then reads the item's task and finished state and picks the icon, name, button
 * text, background and text colour. The presenter is used only when the button is tapped.
 */
package com.cytevan.health.library.bonus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binds one cash bonus task row: icon, name and the button, whose text and look follow whether the
 * task is finished. Tapping the button hands the row's task to the presenter.
 */
public class CashBonusTaskItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView nameText;
    private final android.widget.TextView actionText;
    // variables
    @Nullable
    private com.cytevan.health.library.bonus.data.CashBonusTaskModel mItem;
    @Nullable
    private com.cytevan.health.library.bonus.CashBonusTaskPresenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener actionListener;
    /**
     * Bit 0x1 marks the item, 0x2 the presenter and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1;

    public CashBonusTaskItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots: nothing inside the item is watched, so onFieldChange never
        // receives a change.
        super(bindingComponent, root, 0);
        // Four views: 0 the root, 1 the icon, 2 the name, 3 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[3];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.actionListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with 0x4 so the first bind fills the row and attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 row mask and the 0x4 listener mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending while any bit is set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 routes to setItem and 30 to setPresenter; any other id returns false.
        if (14 == variableId) {
            setItem((com.cytevan.health.library.bonus.data.CashBonusTaskModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.library.bonus.CashBonusTaskPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cytevan.health.library.bonus.data.CashBonusTaskModel Item) {
        // Stored without any registration, because the model offers no change events.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.bonus.data.CashBonusTaskModel getItem() {
        return mItem;
    }
    public void setPresenter(@Nullable com.cytevan.health.library.bonus.CashBonusTaskPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a presenter-only change runs a bind that touches no
            // view. The new presenter still takes effect on the next tap, because the click reads
            // mPresenter then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.bonus.CashBonusTaskPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no slot is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so that bits set during the bind trigger
            // another one.
            mDirtyFlags = 0;
        }
        com.cytevan.health.library.bonus.data.CashBonusTaskModel item = mItem;
        com.cytevan.health.library.bonus.CashBonusTaskEnum itemTask = null;
        boolean itemFinished = false;
        int itemTaskIconRes = 0;
        java.lang.String itemTaskName = null;
        java.lang.String itemActionText = null;
        int itemActionBgRes = 0;
        int itemActionTextColor = 0;

        // The row follows the item alone; a presenter change leaves it as is.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves task null and finished false.
                if (item != null) {
                    // read item.getTask()
                    itemTask = item.getTask();
                    // read item.isFinished()
                    itemFinished = item.isFinished();
                }
                // A null task, meaning no item or a code this app does not know, leaves icon and
                // background at 0 and name and button text null.
                if (itemTask != null) {
                    itemTaskIconRes = itemTask.getIconRes();
                    itemTaskName = itemTask.getName();
                    // read item.isFinished() ? task.actionDoneText : task.actionTodoText
                    itemActionText = ((itemFinished) ? (itemTask.getActionDoneText()) : (itemTask.getActionTodoText()));
                    itemActionBgRes = ((itemFinished) ? (itemTask.getActionDoneBgRes()) : (itemTask.getActionTodoBgRes()));
                }
                // read item.isFinished() ? @color/color_999999 : @color/color_ffffff
                itemActionTextColor = ((itemFinished) ? (getColorFromResource(actionText, com.cytevan.health.library.bonus.R.color.color_999999)) : (getColorFromResource(actionText, com.cytevan.health.library.bonus.R.color.color_ffffff)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The zero defaults from the null cases are applied as they are;
            // setBackgroundResource(0) removes the button's background.
            this.iconView.setImageResource(itemTaskIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTaskName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, itemActionText);
            this.actionText.setBackgroundResource(itemActionBgRes);
            this.actionText.setTextColor(itemActionTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener object lives as long as the binding.
            this.actionText.setOnClickListener(actionListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists (source id 1). Without a presenter the tap is ignored.
        com.cytevan.health.library.bonus.data.CashBonusTaskModel item = mItem;
        com.cytevan.health.library.bonus.CashBonusTaskPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // The source id is not checked, because the button is the only view with a listener.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Passes whatever mItem holds at tap time, which may be null.
            presenter.onTaskClick(item);
        }
    }
    @NonNull
    public static CashBonusTaskItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CashBonusTaskItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only views tagged with this row layout's tag and throws otherwise.
        if (!"layout/cash_bonus_task_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashBonusTaskItemLayoutBinding(bindingComponent, view);
    }
}

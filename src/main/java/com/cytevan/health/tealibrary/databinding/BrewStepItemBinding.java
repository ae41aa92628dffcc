/*
 * Binds one brewing-step row: the item string goes into stepText, while stepNumber and
 * stepContainer are only looked up by id. Each setter stores its value, marks a dirty bit (1 item,
 * 2 view model, 4 full invalidation) under the lock and requests a rebind. executeBindings reads
 * and clears the bits and writes the text when the mask matches. Nothing is observed, so only a
 * setter or invalidateAll schedules work.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.detail.brewing.BrewingStepsViewModel;

/**
 * Binding for the tea_detail_brew_step_item layout: one numbered brewing step.
 */
public class BrewStepItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 3 come from ids. Index 0 is the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_container, 1);
        sViewsWithIds.put(R.id.step_number, 2);
        sViewsWithIds.put(R.id.step_text, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout stepContainer;
    @NonNull
    public final TextView stepNumber;
    @NonNull
    public final TextView stepText;
    // variables
    @Nullable
    private String item;
    @Nullable
    private BrewingStepsViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public BrewStepItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepContainer = (FrameLayout) bindings[1];
        this.stepNumber = (TextView) bindings[2];
        this.stepText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone matches mask 0x5, so one full pass rewrites stepText.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 14:
                setItem((String) variable);
                return true;
            case 30:
                setViewModel((BrewingStepsViewModel) variable);
                return true;
        }
        // Ids other than 14 and 30 return false, so the caller knows the variable was not
        // consumed.
        return false;
    }

    public void setItem(@Nullable String Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BrewingStepsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is outside mask 0x5, so setViewModel alone changes no view: 2 & 5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock, so a setter that runs during the pass sets fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 = item (1) | full invalidation (4). A null item writes null, which clears the
        // old step text.
        if ((dirtyFlags & 0x5L) != 0) {
            String item = this.item;
            TextViewBindingAdapter.setText((TextView) this.stepText, item != null ? item : null);
        }
    }
}

/*
 * Binds the bottom action layout, where tapping the single TextView calls openReport on the
 * current FitnessDetailViewModel. The constructor maps the root and the text, creates the click
 * callback and calls invalidateAll, which schedules executeBindings. That pass attaches the
 * callback only while the all-bit 0x2 is set. setViewModel and change events from the registered
 * view model set only bit 0x1, so the rebind they cause changes no view. The tap handler reads the
 * view model field at tap time, so a newer view model is used without any rebind.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

/**
 * Fitness detail bottom action binding.
 */

public class FitnessDetailActionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView actionText;
    @NonNull
    private final LinearLayout root;
    private FitnessDetailViewModel viewModel;
    /**
     * Click adapter built with source id 1; it forwards each tap to _internalCallbackOnClick along
     * with that id, which the handler never reads because this layout has a single callback.
     */
    private final View.OnClickListener mCallback1;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FitnessDetailActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots are filled from the tagged views: index 0 is the root and index 1 the action
        // text. There are no includes and no id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        actionText = (TextView) bindings[1];
        actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 0x2 asks for every binding and so
            // covers the view model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 30:
                setViewModel((FitnessDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable FitnessDetailViewModel viewModel) {
        // Observes the view model under local field id 0, so its change events arrive in
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FitnessDetailViewModel viewModel, int fieldId) {
        // Only property id 0 sets bit 0x1. Any other property id returns false, which means the
        // change is not treated as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so flags set while this pass runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessDetailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        FitnessDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the tap does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.openReport();
        }
    }
}

/*
 * Wraps the update_phone_fragment layout for data binding. The constructor maps the inflated view
 * tree into a root LinearLayout and two TextViews, and every static inflate and bind method ends
 * in that constructor. A fragment and a view model can be attached through setVariable or the
 * typed setters. A long of dirty bits tracks pending work: invalidateAll, onFieldChange and
 * executeBindings set, test and clear it under a lock on the binding.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.updatephone.UpdatePhoneFragment;
import com.cytevan.health.updatephone.UpdatePhoneViewModel2;

public class UpdatePhoneFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings builds; slot 0 is left
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.update_phone_old_number, 1);
        sViewsWithIds.put(R.id.height_popup_submit, 2);
    }
    // views
    public final TextView heightPopupSubmit;
    /**
     * Root view of the layout; it has no id here, so it is held privately and reached through
     * bindings slot 0.
     */
    private final LinearLayout mboundView0;
    public final TextView updatePhoneOldNumber;
    // variables
    private UpdatePhoneFragment mView;
    private UpdatePhoneViewModel2 mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UpdatePhoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, localFieldId 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1);
        // 3 is the count of bound views: the root plus the two id-mapped TextViews, with no
        // included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.heightPopupSubmit = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root by inflation; bind reads that tag only before
        // construction, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.updatePhoneOldNumber = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: the field starts at -1, with every bit set, and a full
                // invalidation narrows it to the single 0x4 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 start value, so a binding that has never
            // executed reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are matched as plain ints: 18 goes to setView, 19 to setViewModel, and any
        // other id returns false so the caller knows this layout does not take it.
        if (18 == variableId) {
            setView((com.cytevan.health.updatephone.UpdatePhoneFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.cytevan.health.updatephone.UpdatePhoneViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(UpdatePhoneFragment View) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mView = View;
    }

    public UpdatePhoneFragment getView() {
        return mView;
    }

    public void setViewModel(UpdatePhoneViewModel2 ViewModel) {
        // Only stores the reference; it registers no observer slot and sets no dirty bit.
        this.mViewModel = ViewModel;
    }

    public UpdatePhoneViewModel2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.updatephone.UpdatePhoneViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 on the view model sets dirty bit 0x1 and returns true; any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModel(UpdatePhoneViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags in one synchronized step, so a bit set by another
            // thread after the copy stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static UpdatePhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for the layout's root rather
        // than the plain view.
        return DataBindingUtil.<UpdatePhoneFragmentBinding>inflate(inflater, R.layout.update_phone_fragment, root, attachToRoot, bindingComponent);
    }
    public static UpdatePhoneFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.update_phone_fragment, null, false), bindingComponent);
    }
    public static UpdatePhoneFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from any other layout, or one with no
        // tag, throws before the constructor runs.
        if (!"layout/update_phone_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePhoneFragmentBinding(bindingComponent, view);
    }
}

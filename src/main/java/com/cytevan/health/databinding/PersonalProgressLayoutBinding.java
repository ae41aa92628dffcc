/*
 * hasPendingBindings is true from invalidateAll until the next executeBindings, which only clears
 * the single bit. setVariable and onFieldChange return false for every id, so values set through
 * the generic binding API are ignored. The static inflate and bind helpers check the root's layout
 * tag before building the binding.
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

import com.cytevan.health.R;

/**
 * Binding for personal_progress_layout. The layout declares no variables, so only the root view
 * is mapped and executeBindings has nothing to apply.
 */
public class PersonalProgressLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PersonalProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange is never reached through a registration.
        super(bindingComponent, root, 0);
        // One view, the root, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, so hasPendingBindings turns false right after.
            this.mDirtyFlags = 0;
        }
    }

    public static PersonalProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalProgressLayoutBinding) DataBindingUtil.<PersonalProgressLayoutBinding>inflate(inflater, R.layout.personal_progress_layout, root, attachToRoot, bindingComponent);
    }

    public static PersonalProgressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalProgressLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.personal_progress_layout, null, false), bindingComponent);
    }

    public static PersonalProgressLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalProgressLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout throws here rather than failing on the root cast.
        if (!"layout/personal_progress_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalProgressLayoutBinding(bindingComponent, view);
    }
}

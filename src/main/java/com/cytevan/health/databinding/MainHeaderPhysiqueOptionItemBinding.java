/*
 * Binds one option row: the text view shows the option model's content, and a click on the row
 * hands that option to the PhysicalOptionViewModel's selectOption. setObj and setViewModel each
 * set a dirty bit and request a rebind. executeBindings rewrites the text when the option changes
 * or on a full rebind, and attaches the click listener only on a full rebind.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.data.PhysicalTagOptionModel;
import com.cytevan.health.home.main.PhysicalOptionViewModel;

public class MainHeaderPhysiqueOptionItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener with source id 1, routed to _internalCallbackOnClick; it is set once per full
     * rebind, not on each option change.
     */
    private final View.OnClickListener mCallback171;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits: 1 the view model, 2 the option model, 4 a full rebind.
     */
    private long mDirtyFlags = -1;
    private PhysicalTagOptionModel mObj;
    private PhysicalOptionViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MainHeaderPhysiqueOptionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, used by the view model registration.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback171 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainHeaderPhysiqueOptionItemBinding) DataBindingUtil.inflate(inflater, R.layout.main_header_physique_option_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_header_physique_option_item, null, false), bindingComponent);
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderPhysiqueOptionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/main_header_physique_option_item_0".equals(view.getTag())) {
            return new MainHeaderPhysiqueOptionItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks in executeBindings (6 for the text, 4 for the listener), so
            // the next pass redraws everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setObj((PhysicalTagOptionModel) variable);
        } else if (30 != variableId) {
            return false;
        } else {
            setViewModel((PhysicalOptionViewModel) variable);
        }
        return true;
    }

    public void setObj(@Nullable PhysicalTagOptionModel obj) {
        // The option model is not registered for callbacks, so later changes inside the same
        // object only show after another setObj or invalidateAll.
        this.mObj = obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public PhysicalTagOptionModel getObj() {
        return this.mObj;
    }

    public void setViewModel(@Nullable PhysicalOptionViewModel viewModel) {
        // Local id 0 routes the view model's property callbacks to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public PhysicalOptionViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists here, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PhysicalOptionViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(PhysicalOptionViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String objGetContent = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhysicalTagOptionModel obj = this.mObj;
        PhysicalOptionViewModel viewModel = this.mViewModel;
        // 6 is 4|2: the text is rewritten when the option changes or on a full rebind; with a null
        // option the text is set to null.
        long objDirtyFlags5 = dirtyFlags & 6;
        if (!(objDirtyFlags5 == 0 || obj == null)) {
            objGetContent = obj.getContent();
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback171);
        }
        if (objDirtyFlags5 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, objGetContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the option passed is the latest one bound to this
        // row and may be null; without a view model the click is dropped.
        PhysicalTagOptionModel obj = this.mObj;
        PhysicalOptionViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.selectOption(obj);
        }
    }
}

/*
 * Binds main_header to a MainViewModel: a clickable row and an included physical-info layout whose
 * visibility follows the view model's physicalShown field. setViewModel registers the view model
 * and sets bit 4. Changes to physicalShown or to the view model arrive through onFieldChange as
 * bits 1 and 4. executeBindings then recomputes the include's visibility, hands it the view model
 * and runs it. Clicks on the row come back through _internalCallbackOnClick, which calls
 * navigateToAskBar on whatever view model is current at click time.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.main.MainViewModel;

/**
 * Binds main_header: a clickable row that opens the new post screen, plus a physical-info include
 * shown only while the view model's physicalShown is true.
 */
public class MainHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1; it forwards to _internalCallbackOnClick and is attached
     * only on a full rebind.
     */
    private final View.OnClickListener mCallback81;
    public final MainHeaderSimplifyPhysicalBinding mainPhysical;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits: 1 physicalShown changed, 2 the included binding changed, 4 the view model, 16 a full
     * rebind; 32 and 64 are only set locally inside executeBindings.
     */
    private long mDirtyFlags = -1;
    private HotNewsModel mObj;
    private MainViewModel mViewModel;

    static {
        // Three slots: 0 the root, 1 the clickable row, 2 the included physical layout inside the
        // root; no views are bound by id alone.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"main_header_simplify_physical"}, new int[]{2},
                new int[]{R.layout.main_header_simplify_physical});
        sViewsWithIds = null;
    }

    public MainHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainPhysical = (MainHeaderSimplifyPhysicalBinding) bindings[2];
        setContainedBinding(this.mainPhysical);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created after the view fields are set; the bit 16 set by invalidateAll makes the first
        // executeBindings attach it to the row.
        this.mCallback81 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.main_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_header, null, false), bindingComponent);
    }

    @NonNull
    public static MainHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/main_header_0".equals(view.getTag())) {
            return new MainHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (21, 20 and 16), so this forces the
            // visibility, the include's view model and the click listener to be applied again.
            this.mDirtyFlags = 16;
        }
        this.mainPhysical.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainPhysical.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 selects the HotNewsModel and 30 the view model; unknown ids return false.
        if (14 == variableId) {
            setObj((HotNewsModel) variable);
        } else if (30 != variableId) {
            return false;
        } else {
            setViewModel((MainViewModel) variable);
        }
        return true;
    }

    public void setObj(@Nullable HotNewsModel obj) {
        // Only stored: no dirty bit or rebind follows, so setting it does not update any view.
        this.mObj = obj;
    }

    public HotNewsModel getObj() {
        return this.mObj;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Local id 2 routes the view model's property callbacks to onChangeViewModel, which only
        // reacts to property id 0.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public MainViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mainPhysical.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is physicalShown (registered in executeBindings), 1 the included binding, 2
        // the view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowPhysicalLayout((ObservableField) object, fieldId);
            case 1:
                return onChangeMainPhysical((MainHeaderSimplifyPhysicalBinding) object, fieldId);
            case 2:
                return onChangeViewModel((MainViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowPhysicalLayout(ObservableField<Boolean> viewModelShowPhysicalLayout,
                                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMainPhysical(MainHeaderSimplifyPhysicalBinding MainPhysical, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MainViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelShowPhysicalLayoutViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.mViewModel;
        // 21 is 16|4|1: visibility is recomputed on a full rebind, a new view model or a
        // physicalShown change.
        long viewModelShowPhysicalLayoutDirtyFlags20 = dirtyFlags & 21;
        if (viewModelShowPhysicalLayoutDirtyFlags20 != 0) {
            // Registering again under local id 0 moves the change listener to the current view
            // model's field; safeUnbox turns a missing view model, field or value into false.
            ObservableField<Boolean> viewModelShowPhysicalLayout = viewModel != null
                    ? viewModel.physicalShown : null;
            updateRegistration(0, viewModelShowPhysicalLayout);
            boolean viewModelShowPhysicalLayoutGet = safeUnbox(viewModelShowPhysicalLayout != null ?
                    viewModelShowPhysicalLayout.get() : null);
            if (viewModelShowPhysicalLayoutDirtyFlags20 != 0) {
                if (viewModelShowPhysicalLayoutGet) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Example: physicalShown true leaves the visibility at 0 (VISIBLE); false, null or no
            // view model gives 8 (GONE).
            if (!viewModelShowPhysicalLayoutGet) {
                viewModelShowPhysicalLayoutViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 21) != 0) {
            this.mainPhysical.getRoot().setVisibility(viewModelShowPhysicalLayoutViewVISIBLEViewGONE);
        }
        // 20 leaves out bit 1, so a physicalShown change alone does not pass the view model to the
        // include again.
        if ((dirtyFlags & 20) != 0) {
            this.mainPhysical.setViewModel(viewModel);
        }
        if ((dirtyFlags & 16) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback81);
        }
        executeBindingsOn(this.mainPhysical);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so the click follows the latest setViewModel; with
        // none set the click does nothing.
        MainViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.navigateToAskBar();
        }
    }
}

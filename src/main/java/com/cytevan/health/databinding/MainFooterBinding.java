/*
 * Holds a footer layout with a loading image inside a frame, together with two stored variables, a
 * HotNewsModel and a HealthyDailySubscribeViewModel, set through setVariable or their setters. The
 * setters only store the value: they request no rebind and register no listener. executeBindings
 * only takes and clears the dirty flags and writes to no view. The static inflate and bind methods
 * create the instance after checking the root's layout tag.
 */
package com.cytevan.health.databinding;

import android.view.View;

import com.cytevan.health.R;

public class MainFooterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading image is located by id into slot 1; slot 0 is the root frame, located by its
        // tag.
        sViewsWithIds.put(R.id.main_loading_more_iv, 1);
    }
    // views
    public final android.widget.ImageView mainLoadingMoreIv;
    private final android.widget.FrameLayout footerRoot;
    // variables
    private com.cytevan.health.data.HotNewsModel mObj;
    private com.cytevan.health.home.main.HealthyDailySubscribeViewModel mViewModel;
    /**
     * Pending work as bits: 0x4 full invalidation, 0x1 set by onChangeViewModel; it starts with
     * all bits set until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MainFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        // Two slots: 0 for the root frame and 1 for the loading image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mainLoadingMoreIv = (android.widget.ImageView) bindings[1];
        this.footerRoot = (android.widget.FrameLayout) bindings[0];
        this.footerRoot.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a rebind; that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until the next executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 22 for the news model and id 40 for the view model; any other id returns
        // false.
        if (22 == variableId) {
            setObj((com.cytevan.health.data.HotNewsModel) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.cytevan.health.home.main.HealthyDailySubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.data.HotNewsModel Obj) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mObj = Obj;
    }
    public com.cytevan.health.data.HotNewsModel getObj() {
        return mObj;
    }
    public void setViewModel(com.cytevan.health.home.main.HealthyDailySubscribeViewModel ViewModel) {
        // Only stores the reference; unlike the other layouts' setViewModel, it neither registers
        // slot 0 nor notifies a property change.
        this.mViewModel = ViewModel;
    }
    public com.cytevan.health.home.main.HealthyDailySubscribeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.main.HealthyDailySubscribeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.main.HealthyDailySubscribeViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification and marks 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; nothing else is bound, so this only ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MainFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this layout's binding.
        return (MainFooterBinding)android.databinding.DataBindingUtil.<MainFooterBinding>inflate(inflater, com.cytevan.health.R.layout.main_footer, root, attachToRoot, bindingComponent);
    }
    public static MainFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFooterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.main_footer, null, false), bindingComponent);
    }
    public static MainFooterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; anything else raises a RuntimeException
        // naming the tag that was found.
        if (!"layout/main_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFooterBinding(bindingComponent, view);
    }
}

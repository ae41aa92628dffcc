/*
 * Binds a single Integer index to five views of an exception layout. The icon, the item layout,
 * the title text, the content text and the arrow icon each receive the same unboxed index through
 * their own binding adapter. setIndex stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a snapshot of the dirty bits, clears them and pushes the value out.
 * mDirtyFlags is the state shared between the setters and the rebind pass, and it is only read or
 * written under the instance lock.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class IllnessHistoryExceptionLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has no binding expression. It is found by its id and placed at slot 6 of the
        // bindings array, which is how exceptionLayout gets its view.
        sViewsWithIds.put(com.cytevan.health.library.questionnaire.R.id.exception_title_layout, 6);
    }
    // views
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout container;
    public final android.widget.LinearLayout exceptionLayout;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView contentText;
    public final android.widget.TextView titleText;
    // variables
    private java.lang.Integer index;

    public IllnessHistoryExceptionLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observed slots: nothing bound here is observable, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 are the tagged views and 6 is the id-only view from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[1];
        // Tags that served only for lookup are cleared. exceptionLayout at slot 6 was found by id
        // instead, so its tag is left as it is.
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.exceptionLayout = (android.widget.LinearLayout) bindings[6];
        this.itemLayout = (android.widget.LinearLayout) bindings[4];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[2];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the invalidateAll bit. 0x2 lies
                // inside the 0x3 mask of executeBindings, so the first pass binds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is taken here. Any other id returns false, which tells the caller
        // the variable was not accepted.
        if (28 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(java.lang.Integer Index) {
        this.index = Index;
        synchronized(this) {
            // The bit is set under the lock, so it is not lost if executeBindings is clearing the
            // flags at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A setIndex that arrives after
            // this point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = this.index;
        int androidDatabindingViewDataBindingSafeUnboxIndex = 0;

        // Mask 0x3 covers index and invalidateAll. safeUnbox turns a null index into 0, so
        // setIndex(null) sends 0 to all five adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read android.databinding.ViewDataBinding.safeUnbox(index)
                    androidDatabindingViewDataBindingSafeUnboxIndex = android.databinding.ViewDataBinding.safeUnbox(index);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                com.cytevan.health.base.binding.BindingAdapters.setExceptionImageSrc(this.iconView, androidDatabindingViewDataBindingSafeUnboxIndex);
                com.cytevan.health.base.binding.BindingAdapters.setExceptionReloadVisibility(this.itemLayout, androidDatabindingViewDataBindingSafeUnboxIndex);
                com.cytevan.health.library.questionnaire.history.PhysiqueHistoryBindingAdapters.bindTestButtonVisibility(this.titleText, androidDatabindingViewDataBindingSafeUnboxIndex);
                com.cytevan.health.base.binding.BindingAdapters.setExceptionTitleText(this.contentText, androidDatabindingViewDataBindingSafeUnboxIndex);
                com.cytevan.health.base.binding.BindingAdapters.setExceptionTitleImageSrc(this.arrowIcon, androidDatabindingViewDataBindingSafeUnboxIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

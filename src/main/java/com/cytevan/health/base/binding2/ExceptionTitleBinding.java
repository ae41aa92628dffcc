/*
 * Data-binding class for a layout that shows an exception state. The layout has an image, a title,
 * a title image and a retry button, all driven by one Integer resource id. mapBindings collects
 * six views: indices 0 to 4 come from tagged views, whose tags are then cleared, and index 5 is
 * found through its view id. setExceptionType stores the id, marks bit 0x1 dirty and asks for a
 * rebind. executeBindings then clears the flags and passes the unboxed value to four
 * BindingAdapters methods whenever bit 0x1 or 0x2 is set.
 */
package com.cytevan.health.base.binding2;

import android.view.View;

import com.cytevan.health.base.R;

public class ExceptionTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // exception_title_layout has an id instead of a binding tag, so mapBindings finds it by id
        // and puts it at index 5.
        sViewsWithIds.put(R.id.exception_title_layout, 5);
    }
    // views
    public final android.widget.ImageView exceptionImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout retryButton;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView titleImage;
    public final android.widget.LinearLayout titleLayout;
    // variables
    private Integer resId;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ExceptionTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.exceptionImage = (android.widget.ImageView) bindings[1];
        this.exceptionImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.retryButton = (android.widget.LinearLayout) bindings[4];
        this.retryButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.titleImage = (android.widget.ImageView) bindings[2];
        this.titleImage.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough, because executeBindings tests the 0x3 mask.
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
            // 28 is the binding id of the resId variable
            if (28 == variableId) {
                // Any object that is not an Integer (or null) passed with id 28 throws
                // ClassCastException.
                setExceptionType((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setExceptionType(Integer ResId) {
        this.resId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setExceptionType call during
            // binding marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer resId = this.resId;
        int resIdInt0 = 0;

        // A null resId unboxes to 0, and the adapters receive that value.
        resIdInt0 = android.databinding.ViewDataBinding.safeUnbox(resId);
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    com.cytevan.health.base.binding.BindingAdapters.setExceptionImageSrc(this.exceptionImage, resIdInt0);
                    com.cytevan.health.base.binding.BindingAdapters.setExceptionReloadVisibility(this.retryButton, resIdInt0);
                    com.cytevan.health.base.binding.BindingAdapters.setExceptionTitleText(this.titleText, resIdInt0);
                    com.cytevan.health.base.binding.BindingAdapters.setExceptionTitleImageSrc(this.titleImage, resIdInt0);
                }
        }
    }
}

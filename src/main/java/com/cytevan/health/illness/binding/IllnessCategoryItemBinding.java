/*
 * Binds one category row: the row's background and a check icon follow the category's selected
 * state, a TextView shows its name, and a tap on the row is passed to the handler. setCategory and
 * setHandler store a value, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views the set bits cover. The
 * handler is also registered as an observable under local id 0, so its changes return through
 * onFieldChange and set the same bit. Taps go through clickListener to _internalCallbackOnClick,
 * which reads the current fields when the tap happens.
 */
package com.cytevan.health.illness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.wiki.home.IllnessWikiCategoryViewModel;

/**
 * Implements the click Listener so that clickListener can call back into _internalCallbackOnClick
 * with its source id.
 */
public class IllnessCategoryItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null: this row has no included layouts and no views that are located
     * only by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public final TextView nameText;

    private final LinearLayout root;
    private final ImageView checkIcon;
    private IllnessCategoryModel category;
    private IllnessWikiCategoryViewModel handler;

    // dirty flag
    private long dirtyFlags = -1;

    private final android.view.View.OnClickListener clickListener;

    public IllnessCategoryItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the count of local observable ids, and only id 0 (the handler) is used.
        super(bindingComponent, root, 1);
        // Three view slots: index 0 is the root, index 1 is the check icon, and index 2 is the
        // name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.root = ( (LinearLayout) bindings[0] );
        // Once each view has been captured, the tag used to find it is cleared.
        this.root.setTag(null);
        this.checkIcon = ( (ImageView) bindings[1] );
        this.checkIcon.setTag(null);
        this.nameText = ( (TextView) bindings[2] );
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x4, so the first executeBindings binds every view and
        // attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops any pending 0x1 or 0x2 bits. That loses nothing,
                // because 0x4 falls inside mask 0x6 for the category views and also triggers the
                // listener step. executeBindings reads no view value from the handler.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only the handler bit 0x1 is set, although that bit changes no
            // view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (14 == variableId) {
            setCategory((IllnessCategoryModel) variable);
        }
        else if (30 == variableId) {
            setHandler((IllnessWikiCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: right after construction the flags are 0x4; after this call they are 0x6. The next
     * pass then applies the name, icon and background, and attaches the listener.
     */
    public void setCategory(IllnessCategoryModel category) {
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHandler(IllnessWikiCategoryViewModel handler) {
        // The handler is registered under local id 0 so that its change notifications reach
        // onFieldChange case 0. Passing a new handler moves the registration to it.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHandlerChanged((IllnessWikiCategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the handler dirty (0x1). Any other field id returns false and causes
     * no rebind.
     */
    private boolean onHandlerChanged(IllnessWikiCategoryViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them inside the lock. A change that arrives during binding
        // sets new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        boolean categoryIsSelected = false;
        int checkIconVISIBLEGONE = 0;
        com.cytevan.health.illness.data.IllnessCategoryModel category = this.category;
        final IllnessWikiCategoryViewModel handler = this.handler;
        android.graphics.drawable.Drawable rootAndroidDrawableDrawableRectangleColorF0eff4WithF8f8f8SelectorRootAndroidDrawableDrawableRectangleSolidF8f8f8 = null;

        // Mask 0x6 means the category was set or everything was invalidated. A handler-only change
        // (0x1) skips every view update.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null category, the name stays null and the selected state stays false.
                // The icon is then GONE and the unselected background is used.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.isSelected
                    categoryIsSelected = category.isSelected();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(categoryIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read category.isSelected ? View.VISIBLE : View.GONE
                checkIconVISIBLEGONE = ((categoryIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if((dirtyFlags & 0x6L) != 0) {
                    // A selected category gets the solid rectangle drawable; an unselected one
                    // gets the selector drawable.
                    if(categoryIsSelected) {
                            // read @drawable/drawable_rectangle_solid_f8f8f8
                            rootAndroidDrawableDrawableRectangleColorF0eff4WithF8f8f8SelectorRootAndroidDrawableDrawableRectangleSolidF8f8f8 = getDrawableFromResource(root, R.drawable.drawable_rectangle_solid_f8f8f8);
                    }
                    else {
                            // read @drawable/drawable_rectangle_color_f0eff4_with_f8f8f8_selector
                            rootAndroidDrawableDrawableRectangleColorF0eff4WithF8f8f8SelectorRootAndroidDrawableDrawableRectangleSolidF8f8f8 = getDrawableFromResource(root, R.drawable.drawable_rectangle_color_f0eff4_with_f8f8f8_selector);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Background, icon visibility and name text are applied together under the same 0x6
            // mask that computed them.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.root, rootAndroidDrawableDrawableRectangleColorF0eff4WithF8f8f8SelectorRootAndroidDrawableDrawableRectangleSolidF8f8f8);
            this.checkIcon.setVisibility(checkIconVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
        // The listener is attached only when everything is invalidated: once after construction,
        // and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // category
        com.cytevan.health.illness.data.IllnessCategoryModel category = this.category;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        final IllnessWikiCategoryViewModel handler = this.handler;



        // The category is read when the tap happens, so a category set after binding is still the
        // one passed. It can be null and is passed as is. With no handler, the tap does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.selectCategory(category);
        }
    }
}

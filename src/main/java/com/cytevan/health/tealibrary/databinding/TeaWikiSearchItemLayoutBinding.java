/*
 * Binds one search result row, made of a LinearLayout root and a TextView title, to an item and a
 * handler. The item's name fills the title, and a tap on the root passes the item to the handler's
 * selectRecord. Setters and handler changes set bits in mDirtyFlags (0x1 handler, 0x2 item, 0x4
 * first pass) and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock, and updates only the views the bits touch.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.wiki.search.TeaWikiSearchViewModel;

public class TeaWikiSearchItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView titleView;
    // variables
    private TeaWikiSearchViewModel mHandler;
    private ContentTypeModel mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public TeaWikiSearchItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; the handler takes slot 0 of them, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit is needed: the 0x6 and 0x4 masks in executeBindings both
                // match it, so the title and the click listener are both set.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14: item, 30: handler
        if (14 == variableId) {
            setItem((ContentTypeModel) variable);
        }
        else if (30 == variableId) {
            setHandler((TeaWikiSearchViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ContentTypeModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(TeaWikiSearchViewModel Handler) {
        // Registering before the field is set makes later property changes of the handler arrive
        // at onFieldChange under slot 0.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((TeaWikiSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(TeaWikiSearchViewModel Handler, int fieldId) {
        // Only field id 0 marks the handler dirty; any other id returns false and causes no
        // rebind.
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
        // Copying and clearing the flags under the lock means bits set by a setter during this
        // pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.data.ContentTypeModel item = mItem;
        com.cytevan.health.tealibrary.wiki.search.TeaWikiSearchViewModel handler = mHandler;
        java.lang.String itemName = null;

        // Example: setItem after the first pass leaves flags at 0x2, and 0x2 & 0x6 is non-zero, so
        // the title updates. 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves itemName null, and the title is then set to null text.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cytevan.health.tealibrary.data.ContentTypeModel item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.cytevan.health.tealibrary.wiki.search.TeaWikiSearchViewModel handler = mHandler;



        // The handler and item are read at tap time, so a tap with no handler does nothing, and a
        // null item is passed on as is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.selectRecord(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

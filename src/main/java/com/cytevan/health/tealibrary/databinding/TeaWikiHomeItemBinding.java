/*
 * Binds one tea entity row: the root LinearLayout forwards clicks to the handler view model, and
 * the TextView shows the entity's name. Setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views they affect. The
 * handler is observed through registration slot 0, but it is read only when the row is clicked.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiItemViewModel;

public class TeaWikiHomeItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleView;
    // variables
    private TeaWikiItemViewModel mHandler;
    private TeaEntity mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public TeaWikiHomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the handler, matching
        // updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills an array of 2 views indexed by binding tag: 0 is the root row and 1 is
        // the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; 0x4 alone
                // passes both tests in executeBindings (0x6 and 0x4), so nothing is lost.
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
            setItem((TeaEntity) variable);
        }
        else if (30 == variableId) {
            setHandler((TeaWikiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TeaEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is the item bit; executeBindings tests it with mask 0x6 and then re-reads
            // getName().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(TeaWikiItemViewModel Handler) {
        // Slot 0 routes the handler's property changes to onChangeHandler. Bit 0x1 is in neither
        // mask of executeBindings, so a new handler changes no view and only takes effect at the
        // next click.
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
                return onChangeHandler((TeaWikiItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(TeaWikiItemViewModel Handler, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the handler dirty; other property
        // ids return false and cause no rebind.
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
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.cytevan.health.tealibrary.data.TeaEntity item = mItem;
        com.cytevan.health.tealibrary.wiki.home.TeaWikiItemViewModel handler = mHandler;

        // Example: after setItem, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the title is read,
        // while 0x2 & 0x4 is zero, so the listener is not reattached. A null item leaves itemTitle
        // null and the text view empty.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.getName()
                    itemTitle = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cytevan.health.tealibrary.data.TeaEntity item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.cytevan.health.tealibrary.wiki.home.TeaWikiItemViewModel handler = mHandler;



        // Handler and item are read from the fields when the click happens, so the latest setters
        // apply even before a rebind runs. A null handler makes the click do nothing, while a null
        // item is still passed to selectItem.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.selectItem(item);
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

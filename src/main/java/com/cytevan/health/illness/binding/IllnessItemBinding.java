/*
 * Binds one illness row: the illness name goes into a TextView, and a tap on the row is passed to
 * the handler. The setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, and a tap calls the handler's
 * openItem with the illness held at that moment. The handler is registered as an observable under
 * local id 0, and its changes come back through onFieldChange.
 */
package com.cytevan.health.illness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.home.IllnessWikiItemViewModel;

/**
 * Implements the click Listener so that clickListener can route taps to _internalCallbackOnClick.
 */
public class IllnessItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public final TextView nameText;

    private final LinearLayout root;
    private IllnessModel illness;
    private IllnessWikiItemViewModel handler;

    // dirty flag
    private long dirtyFlags = -1;

    private final android.view.View.OnClickListener clickListener;

    public IllnessItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Two view slots: index 0 is the root LinearLayout and index 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.root = ( (LinearLayout) bindings[0] );
        this.root.setTag(null);
        this.nameText = ( (TextView) bindings[1] );
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x4, so the first pass sets the text and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation. It lies inside mask 0x6 for the text and also
                // triggers the listener step on its own.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setIllness((IllnessModel) variable);
        }
        else if (30 == variableId) {
            setHandler((IllnessWikiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. Example: after construction plus this call the flags are 0x6, so the text is
     * set and the listener is attached.
     */
    public void setIllness(IllnessModel illness) {
        this.illness = illness;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHandler(IllnessWikiItemViewModel handler) {
        // The handler is registered under local id 0 so that its notifications reach
        // onHandlerChanged.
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
                return onHandlerChanged((IllnessWikiItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the handler dirty (0x1), and no view depends on that bit alone.
     */
    private boolean onHandlerChanged(IllnessWikiItemViewModel Handler, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String illnessIllnessName = null;
        com.cytevan.health.illness.data.IllnessModel illness = this.illness;
        final IllnessWikiItemViewModel handler = this.handler;

        // Mask 0x6 is the illness or full invalidation. A null illness leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (illness != null) {
                    // read illness.illnessName
                    illnessIllnessName = illness.getIllnessName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, so it is set once after construction or after
            // invalidateAll.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, illnessIllnessName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // illness
        com.cytevan.health.illness.data.IllnessModel illness = this.illness;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        final IllnessWikiItemViewModel handler = this.handler;



        // A tap with no handler does nothing. Otherwise openItem receives the current illness,
        // which may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.openItem(illness);
        }
    }
}

/*
 * Binds one search result row: the item's text goes into a TextView, and a tap anywhere on the row
 * hands that item to the view model. Each setter stores its variable, ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1 marks the view model, 0x2 the item and 0x4 a full refresh,
 * so the view model is never read during binding, only when a click arrives.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;
import com.cytevan.health.tealibrary.fullwiki.FullSearchItemViewModel;

public class FullWikiSearchItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView itemText;
    /**
     * Pending-change bits: 0x1 view model, 0x2 item, 0x4 everything. Every read and write of it
     * happens inside synchronized(this).
     */
    private long dirtyFlags;
    private HomeSearchItem item;
    private FullSearchItemViewModel viewModel;

    public FullWikiSearchItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // mapBindings finds the two bound views by their binding tags: slot 0 is the root
        // LinearLayout and slot 1 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, FullWikiSearchItemLayoutBinding.sIncludes, FullWikiSearchItemLayoutBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag((Object)null);
        this.itemText = (TextView)bindings[1];
        this.itemText.setTag((Object)null);
        this.setRootTag(root);
        // Uses this binding as a click listener with source id 1, so clicks arrive in
        // _internalCallbackOnClick.
        this.itemClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping the -1 start value. 0x4 alone passes both the 0x4
            // and 0x6 tests in executeBindings, so the next pass refreshes every view.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 14 and 30 are the variable ids this layout accepts. Any other id returns false, telling
        // the caller the variable was not taken.
        if (14 == variableId) {
            this.setItem((HomeSearchItem)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((FullSearchItemViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setItem(@Nullable final HomeSearchItem Item) {
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public void setViewModel(@Nullable final FullSearchItemViewModel ViewModel) {
        // Observes the view model under local field id 0, replacing whatever was registered there,
        // so its change events come back through onFieldChange case 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelFieldChange((FullSearchItemViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onViewModelFieldChange(FullSearchItemViewModel viewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field change is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running after this point
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String itemBGetText = null;
        HomeSearchItem item = this.item;
        FullSearchItemViewModel viewModel = this.viewModel;
        // Example: after only setItem the flags are 0x2. Since 0x2 & 0x6 is nonzero the text is
        // refreshed, and since 0x2 & 0x4 is zero the listener is not reattached. A null item
        // leaves the text null.
        if ((dirtyFlagsLocal & 0x6L) != 0x0L && item != null) {
            itemBGetText = item.getText();
        }
        if ((dirtyFlagsLocal & 0x4L) != 0x0L) {
            // itemClickListener never changes, so it only needs attaching on a full refresh.
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlagsLocal & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.itemText, itemBGetText);
        }
    }
    
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields when the click happens, so the item bound at that moment is passed,
        // even if null. With no view model the click does nothing.
        HomeSearchItem item = this.item;
        FullSearchItemViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.notifyItemClicked(item);
        }
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

/*
 * Binds one illness row: the row's text shows the illness name, and a click on the row passes the
 * bound illness to the item view model. Setters and observable notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. The click path reads the current
 * fields directly, so it does not wait for a rebind.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchItemViewModel;

/**
 * Implements the click-callback listener so that the single OnClickListener created in the
 * constructor routes clicks back into _internalCallbackOnClick.
 */
public class IllnessItemBinding2 extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView nameText;
    // variables
    private IllnessModel mIllness;
    private IllnessWikiSearchItemViewModel mItemViewModel;
    /**
     * Bit 0x1 marks a changed item view model, 0x2 a changed illness and 0x4 a full invalidation.
     * Starting at -1 (all bits set) keeps hasPendingBindings true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener onClickCallback;

    public IllnessItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setItemViewModel registers
        // the item view model into.
        super(bindingComponent, root, 1);
        // Maps the two tagged views of the row, the root at index 0 and the name text at index 1,
        // and then each tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier pending bits are replaced. That
                // loses nothing, because 0x4 alone selects every view update in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setIllness((IllnessModel) variable);
        }
        else if (30 == variableId) {
            setItemViewModel((IllnessWikiSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIllness(IllnessModel Illness) {
        this.mIllness = Illness;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setItemViewModel(IllnessWikiSearchItemViewModel ItemViewModel) {
        // Moves slot 0's listener from the previous view model to this one, or clears it for null,
        // so that its change notifications reach onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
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
                return onChangeItemViewModel((IllnessWikiSearchItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to request a rebind; notifications for any
     * other property id are ignored.
     */
    private boolean onChangeItemViewModel(IllnessWikiSearchItemViewModel ItemViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IllnessModel illness = mIllness;
        String illnessIllnessName = null;
        IllnessWikiSearchItemViewModel itemViewModel = mItemViewModel;

        // Mask 0x6 means the illness (0x2) or an invalidation (0x4) changed. For example, setting
        // only the item view model gives 0x1, which matches neither 0x6 nor 0x4, so no view is
        // touched. A null illness leaves the name null, and the text is then set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (illness != null) {
                    // read illness.illnessName
                    illnessIllnessName = illness.getIllnessName();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation because the listener object never changes; its
            // effect depends on the fields read at click time.
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, illnessIllnessName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        IllnessModel illness = mIllness;
        IllnessWikiSearchItemViewModel itemViewModel = mItemViewModel;
        boolean itemViewModelNotNull = false;

        // With no item view model the click is dropped; the illness is passed as it is and may be
        // null.
        itemViewModelNotNull = (itemViewModel) != (null);
        if (itemViewModelNotNull) {
            itemViewModel.onItemClicked(illness);
        }
    }
}

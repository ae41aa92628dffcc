/*
 * Binds one illness row: it finds the row's views with mapBindings and copies an IllnessModel2's
 * picture address and name into them when a rebind runs. Setters and change callbacks set bits in
 * the shared dirtyFlags mask under the binding's lock and request a rebind. executeBindings takes
 * and clears that mask, then updates the image and text when bit 2 or bit 4 is set.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.IllnessModel2;
import com.cytevan.health.tealibrary.home.HomePlaceholderViewModel;

public class TeaIllnessItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the root layout id is registered, at slot 3; mapBindings fills the other slots from
        // the views' binding tags, which is why those tags are cleared after lookup.
        sViewsWithIds.put(R.id.home_tea_illness_item, 3);
    }

    private final LinearLayout contentLayout;
    public final SelectableRoundedImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout rootLayout;
    private IllnessModel2 item;
    private HomePlaceholderViewModel presenter;
    private long dirtyFlags = -1L;

    public TeaIllnessItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves local field id 0, which onFieldChange routes to the presenter.
        super(bindingComponent, root, 1);
        Object[] viewsMappedToIds = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) viewsMappedToIds[3];
        avatarImage = (SelectableRoundedImageView) viewsMappedToIds[1];
        avatarImage.setTag(null);
        nameText = (TextView) viewsMappedToIds[2];
        nameText.setTag(null);
        contentLayout = (LinearLayout) viewsMappedToIds[0];
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all bit; because executeBindings tests mask 6, it re-applies
            // the image and text even when the item has not changed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 and 30 are the variable ids for item and presenter; any other id returns false, so
        // the caller learns that this layout has no such variable.
        if (14 == variableId) {
            setItem((IllnessModel2) variable);
        }
        else if (30 == variableId) {
            setPresenter((HomePlaceholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(IllnessModel2 item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 marks the item as changed, which falls inside the mask 6 that executeBindings
            // checks.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(HomePlaceholderViewModel presenter) {
        // No dirty bit is set and no rebind is requested, so assigning only a presenter does not
        // cause executeBindings to write anything.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((HomePlaceholderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(HomePlaceholderViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 lies outside mask 6, so hasPendingBindings reports true, but
                    // executeBindings updates no view for this change.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask together under the lock means a change made during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String picAddrItem = null;
        String illnessNameItem = null;
        com.cytevan.health.tealibrary.data.IllnessModel2 item = this.item;

        if ((dirtyFlags & 6) != 0) {

            // With a null item both values stay null, so the image loader receives a null address
            // and the text is set to null.
            if (item != null) {
                // read item.picAddr
                picAddrItem = item.picAddr;
                // read item.illnessName
                illnessNameItem = item.illnessName;
            }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            // Example: flags 2 gives 2 & 6 = 2, so both views update; flags 1 gives 0, so this
            // step is skipped.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.loadIllnessImage(this.avatarImage, picAddrItem);
            TextViewBindingAdapter.setText(this.nameText, illnessNameItem);
        }
    }
}

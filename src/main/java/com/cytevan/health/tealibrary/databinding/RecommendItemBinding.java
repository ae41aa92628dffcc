/*
 * Maps four views of a recommend item and shows the item's title in titleView. setItem and
 * setViewModel store their value, set bit 0x1 or 0x2 and request a rebind, and invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock. It sets the title only when the
 * item bit or the full-rebind bit is set, so a view model change alone leaves the views as they
 * are.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;
import com.cytevan.health.tealibrary.detail.recommend.RecommendItemViewModel;

/**
 * Binding for the tea_detail_recommend_item_parent layout: a recommend reason that unfolds its text.
 */
public class RecommendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root parentLayout, found by its binding tag. Slots 1 to 3 are found by
        // these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_parent_item_title, 1);
        sViewsWithIds.put(R.id.recommend_parent_item_iv, 2);
        sViewsWithIds.put(R.id.recommend_parent_item_divider, 3);
    }
    // views
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    private TeaDetailRecommendReasonModel item;
    @Nullable
    private RecommendItemViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public RecommendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.parentLayout = (LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.arrow = (ImageView) bindings[2];
        this.divider = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, so the first pass and any later full rebind set
            // the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any id other than 14 or 30 falls through to false.
            case 14:
                setItem((TeaDetailRecommendReasonModel) variable);
                return true;
            case 30:
                setViewModel((RecommendItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable TeaDetailRecommendReasonModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is the item bit, which executeBindings reads through its 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable RecommendItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, but no mask in executeBindings includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is item 0x1 or full rebind 0x4. For example, a new view model alone gives 0x2
        // and leaves the title alone, and a null item sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TeaDetailRecommendReasonModel item = this.item;
            TextViewBindingAdapter.setText((TextView) this.titleView, item != null ? item.title : null);
        }
    }
}

/*
 * Binds one selection row. A TeaArticleModel supplies the picture, title, description and the new
 * and updated flags that drive the status icon, and a SelectionItemViewModel receives clicks on
 * the row. Each setter marks its bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and refreshes the views from the item. The single click listener on the root
 * layout passes the current item to onItemClick.
 */
package com.cytevan.health.tealibrary.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.selection.SelectionItemViewModel;

public class SelectionsItemLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitle;
    @NonNull
    private final com.cytevan.health.base.widget.SelectableRoundedImageView image;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.widget.ImageView icon;
    // variables
    @Nullable
    private TeaArticleModel item;
    @Nullable
    private SelectionItemViewModel viewModel;
    /**
     * Bits: 0x1 means the view model changed, 0x2 the item changed, and 0x4 asks for a full
     * refresh; the constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SelectionsItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root layout, 1 the image, 2 the title, 3 the icon and 4 the
        // subtitle, which is why the assignments below are not in slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[4];
        this.subtitle.setTag(null);
        this.image = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.image.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone also satisfies the 0x6 view mask, so a full refresh rebinds the
                // listener and the views together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 14 and 30 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves the state unchanged.
        boolean variableSet = true;
        // item
        if (14 == variableId) {
            setItem((TeaArticleModel) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((SelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TeaArticleModel item) {
        // The item is not observed, so changes inside it show only after setItem is called again.
        this.item = item;
        synchronized(this) {
            // Bit 0x2 refreshes all four views on the next pass; a null item clears the texts and
            // passes null and false to the adapters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SelectionItemViewModel viewModel) {
        // Makes the view model observable source 0, whose notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the masks executeBindings tests, so a new view model changes no
            // view; only clicks read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.tealibrary.selection.SelectionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.selection.SelectionItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and asks for a rebind; other ids return
        // false.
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
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass start another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.data.TeaArticleModel item = this.item;
        com.cytevan.health.tealibrary.selection.SelectionItemViewModel viewModel = this.viewModel;

        boolean modelIsNew = false;
        java.lang.String modelTitle = null;
        java.lang.String modelPicture = null;
        boolean modelIsUpdate = false;
        java.lang.String modelDescribes = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item, both flags stay false and every string stays null.
            if (item != null) {
                // read item.new
                modelIsNew = item.isNew();
                // read item.title
                modelTitle = item.getTitle();
                // read item.picture
                modelPicture = item.getPicture();
                // read item.update
                modelIsUpdate = item.isUpdate();
                // read item.describes
                modelDescribes = item.getDescribes();
            }
        }
        // Only invalidateAll's 0x4 bit attaches the listener, once for each full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytevan.health.tealibrary.home.HomeBindingAdapters.loadMediaSrc(this.image, modelPicture);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            // The icon adapter receives both flags in one call, so the pair is handled together
            // rather than one flag at a time.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setSelectionStatus(this.icon, modelIsNew, modelIsUpdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelDescribes);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cytevan.health.tealibrary.data.TeaArticleModel item = this.item;
        boolean viewModelJavaLangObjectNull = false;
        com.cytevan.health.tealibrary.selection.SelectionItemViewModel viewModel = this.viewModel;



        // A click with no view model set does nothing; the item passed on may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(item);
        }
    }
}

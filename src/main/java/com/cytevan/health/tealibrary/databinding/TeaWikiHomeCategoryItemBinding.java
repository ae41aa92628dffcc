/*
 * Binds one tea-wiki category tile. A TeaCategoryModel supplies the name, picture and selected
 * state, and a TeaWikiCategoryViewModel receives clicks. Each setter marks a bit in dirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits, picks one of two background
 * drawables from the selected state, and sets the background, name and image. A click passes the
 * current model to selectCategory; the tile's look changes only when setModel is called or a full
 * refresh runs.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiCategoryViewModel;

public class TeaWikiHomeCategoryItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the view model changed, 0x2 the model changed, and 0x4 asks for a full
     * refresh; the starting -1 is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView nameText;
    public final com.cytevan.health.base.widget.SelectableRoundedImageView coverImage;
    private TeaCategoryModel model;
    private TeaWikiCategoryViewModel viewModel;
    private final android.view.View.OnClickListener itemClickListener;

    public TeaWikiHomeCategoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the item layout, 1 the cover image and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.coverImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.coverImage.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 both attaches the listener and, because it falls inside 0x6, sets the
            // background, text and image.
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
        // The ids match the setters' notifyPropertyChanged calls; any other id returns false.
        if (14 == variableId) {
            setModel((TeaCategoryModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((TeaWikiCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(TeaCategoryModel Model) {
        // The model is not observed, so a change to its selected flag shows only after setModel is
        // called again.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(TeaWikiCategoryViewModel ViewModel) {
        // Makes the view model observable source 0, so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the masks tested in executeBindings, so a view-model change
            // alone updates no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TeaWikiCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TeaWikiCategoryViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty and asks for a rebind.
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
            // The local copy shadows the field; the field is cleared under the lock, so a setter
            // running at the same time schedules a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.data.TeaCategoryModel model = this.model;
        com.cytevan.health.tealibrary.wiki.home.TeaWikiCategoryViewModel viewModel = this.viewModel;
        boolean modelSelected = false;
        java.lang.String modelPicAddress = null;
        java.lang.String modelName = null;
        android.graphics.drawable.Drawable androidItemLayoutAndroidSelectedModelSelectedDrawableDrawableRectangleSolidF8f8f8DrawableDrawableRectangleColorF0eff4With0xfff8f8f8Selector = null;
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // A null model leaves selected false, so the tile gets the selector drawable,
                    // a null name and a null image URL.
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                        // read model.picAddress
                        modelPicAddress = model.getPicAddress();
                        // read model.name
                        modelName = model.getName();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.selected ? drawable_rectangle_solid_f8f8f8 : drawable_rectangle_color_f0eff4_with_f8f8f8_selector
                androidItemLayoutAndroidSelectedModelSelectedDrawableDrawableRectangleSolidF8f8f8DrawableDrawableRectangleColorF0eff4With0xfff8f8f8Selector = modelSelected ? getDrawableFromResource(itemLayout, R.drawable.drawable_rectangle_solid_f8f8f8) : getDrawableFromResource(itemLayout, R.drawable.drawable_rectangle_color_f0eff4_with_f8f8f8_selector);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With selected true the solid drawable is used, otherwise the selector drawable; the
            // background, text and image all come from values read in this pass.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidItemLayoutAndroidSelectedModelSelectedDrawableDrawableRectangleSolidF8f8f8DrawableDrawableRectangleColorF0eff4With0xfff8f8f8Selector);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
            com.cytevan.health.illness.wiki.WikiBindingAdapters.loadCategoryImage(this.coverImage, modelPicAddress);
        }
        // The listener is attached only on a full refresh, after the views have been set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.cytevan.health.tealibrary.data.TeaCategoryModel model = this.model;
        // viewModel
        com.cytevan.health.tealibrary.wiki.home.TeaWikiCategoryViewModel viewModel = this.viewModel;


        boolean viewModelNotNull = false;

        // With no view model set, the click is ignored; the model passed on may be null.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.selectCategory(model);
        }
    }
}

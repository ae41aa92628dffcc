/*
 * Binds one picked-image cell. An ImageItem (obj) supplies the picture, loaded through
 * NewPostBindingAdapter.loadImage, and decides whether the delete icon shows; a
 * ReplyImageViewModel receives taps on the image and on the delete icon. setObj and setViewModel
 * set bits in mDirtyFlags and request a rebind, and executeBindings applies them. Two click
 * listeners route taps back through _internalCallbackOnClick by source id. Bit 0x1 is the view
 * model, 0x2 the item and 0x4 a full refresh.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ReplyImageItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView deleteImage;
    public final android.widget.ImageView imageView;
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private com.cytevan.health.library.imagepicker.bean.ImageItem mObj;
    @Nullable
    private com.cytevan.health.library.forum.reply.ReplyImageViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener deleteImageListener;
    private final android.view.View.OnClickListener imageClickListener;
    private long mDirtyFlags = -1;

    /**
     * Reserves one observer slot (0, the view model) and maps three views. The click listeners
     * carry source ids 1 for imageView and 2 for deleteImage, the ids _internalCallbackOnClick
     * switches on.
     */
    public ReplyImageItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteImage = (android.widget.ImageView) bindings[2];
        this.deleteImage.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteImageListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which matches both masks in executeBindings, so the first pass binds the item
     * and attaches both click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 14 sets the item and 30 the view model; any other id is left unset and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setObj((com.cytevan.health.library.imagepicker.bean.ImageItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.forum.reply.ReplyImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reload the image and recompute the delete icon's visibility.
     */
    public void setObj(@Nullable com.cytevan.health.library.imagepicker.bean.ImageItem Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.imagepicker.bean.ImageItem getObj() {
        return mObj;
    }
    /**
     * Observes the view model in slot 0 and marks bit 0x1. No mask in executeBindings contains
     * 0x1, so this refreshes no view; the click handlers read the newest mViewModel when a tap
     * happens.
     */
    public void setViewModel(@Nullable com.cytevan.health.library.forum.reply.ReplyImageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.forum.reply.ReplyImageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.forum.reply.ReplyImageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) of the view model sets bit 0x1 and returns true; other
     * property ids return false.
     */
    private boolean onChangeViewModel(com.cytevan.health.library.forum.reply.ReplyImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock. Then, when the item changed or on a full refresh,
     * it reads obj.path, which stays null when obj is null, and passes it to StringUtils.isEmpty.
     * Example: if isEmpty returns true, visibility is 8 (View.GONE) and the delete icon hides; if
     * false, it is 0 (View.VISIBLE).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strIsEmpty = null;
        int viewModelDeleteImageGoneViewVISIBLEViewGONE = 0;
        com.cytevan.health.library.imagepicker.bean.ImageItem obj = mObj;
        boolean strIsEmptyObjPath = false;
        com.cytevan.health.library.forum.reply.ReplyImageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {


                if (obj != null) {
                    // read obj.path
                    strIsEmpty = obj.path;
                }
                // read com.cytevan.health.base.util.StringUtils.isEmpty(obj.path)
                strIsEmptyObjPath = com.cytevan.health.base.util.StringUtils.isEmpty(strIsEmpty);
            if((dirtyFlags & 0x6L) != 0) {
                if(strIsEmptyObjPath) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read strIsEmptyObjPath ? View.GONE : View.VISIBLE
                viewModelDeleteImageGoneViewVISIBLEViewGONE = ((strIsEmptyObjPath) ? (8) : (0));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteImage.setVisibility(viewModelDeleteImageGoneViewVISIBLEViewGONE);
            // loadImage receives the whole item, which is null when no item has been set.
            com.cytevan.health.library.forum.newpost.NewPostBindingAdapter.loadImage(this.imageView, obj);
        }
        // The click listeners are attached only on a full refresh. They read mObj and mViewModel
        // at tap time, so later setObj or setViewModel calls need no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteImage.setOnClickListener(deleteImageListener);
            this.imageView.setOnClickListener(imageClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 sends the current item to deleteImageClick and id 1 sends it to imageClick.
        // A tap while no view model is set does nothing, and the item passed may be null.
        switch(sourceId) {
            case 2: {
                com.cytevan.health.library.imagepicker.bean.ImageItem obj = mObj;
                com.cytevan.health.library.forum.reply.ReplyImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteImageClick(obj);
                }
                break;
            }
            case 1: {
                com.cytevan.health.library.imagepicker.bean.ImageItem obj = mObj;
                com.cytevan.health.library.forum.reply.ReplyImageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.imageClick(obj);
                }
                break;
            }
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil with the reply_image_item layout. The
     * parentless overloads inflate the layout detached and hand the root to bind, which checks its
     * tag.
     */
    @NonNull
    public static ReplyImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplyImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ReplyImageItemBinding>inflate(inflater, com.cytevan.health.R.layout.reply_image_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReplyImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplyImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.reply_image_item, null, false), bindingComponent);
    }
    @NonNull
    public static ReplyImageItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplyImageItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for reply_image_item, a null tag included, fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/reply_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReplyImageItemBinding(bindingComponent, view);
    }
}

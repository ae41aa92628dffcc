/*
 * Binds one cell of the new-post image grid, made of a RelativeLayout root and two ImageViews, to
 * an ImageItem and a NewPostImageViewModel. Each setter records which input changed as a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on them. The item's path decides what both image
 * views show. Clicks go through two numbered callbacks that look up the view model at the moment
 * of the click.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.forum.newpost.NewPostBindingAdapter;
import com.cytevan.health.library.forum.newpost.NewPostImageViewModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

public class NewPostImageBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views by their
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageViewDelete;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private NewPostImageViewModel mViewModel;
    private ImageItem mItem;
    // OnClickListener
    private final OnClickListener mCallback1;
    /**
     * Callback 1 serves imageViewDelete and calls onImageClick; callback 2 serves imageView and
     * calls onImageDelete, as dispatched in _internalCallbackOnClick.
     */
    private final OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NewPostImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots; slot 0 holds the view model, registered in
        // setViewModel and reported back through onFieldChange.
        super(bindingComponent, root, 1);
        // In the returned array, index 0 is the root layout and 1 and 2 are the two image views,
        // out of 3 views in total.
        final Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        // Each tag is cleared once its view is found, and setRootTag then ties the root view to
        // this binding.
        this.imageView.setTag(null);
        this.imageViewDelete = (ImageView) bindings[1];
        this.imageViewDelete.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Both callbacks route back into _internalCallbackOnClick with their id, so one method
        // handles every click.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Forces a full first pass, so the listeners and the item-dependent views are set before
        // the cell is first drawn.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything, 0x1 marks the view model and 0x2 the item; assigning 0x4
            // is enough because executeBindings treats it as covering both the listener and the
            // item work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 selects the item and 30 the view model; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (14 == variableId) {
            setItem((ImageItem) variable);
        } else if (30 == variableId) {
            setViewModel((NewPostImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ImageItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings redo the visibility and the image load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable NewPostImageViewModel ViewModel) {
        // Registers the view model in observed slot 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is recorded, but no view reads the view model directly; the click handlers
            // fetch it only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((NewPostImageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(NewPostImageViewModel ViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks it dirty; other property ids are
        // ignored and report false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setter called during this pass
            // queue another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageItem item = mItem;
        String itemPathGetPath = null;
        NewPostImageViewModel viewModel = mViewModel;
        boolean viewModelItemEmptyViewMoreImageVisibilityViewModelItem = false;
        int viewModelItemEmptyViewMoreImageVisibility = 0;

        // Bit 0x2 (item) or 0x4 (all) triggers the path-dependent work; a null item leaves the
        // path null, which is treated like an empty path.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.path
                itemPathGetPath = item.path;
            }


            // read StringUtils.isEmpty(item.path)
            viewModelItemEmptyViewMoreImageVisibilityViewModelItem = StringUtils.isEmpty(itemPathGetPath);
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelItemEmptyViewMoreImageVisibilityViewModelItem) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read StringUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
            viewModelItemEmptyViewMoreImageVisibility = (viewModelItemEmptyViewMoreImageVisibilityViewModelItem) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full pass, since the two callback objects never change.
            this.imageView.setOnClickListener(mCallback2);
            this.imageViewDelete.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // An empty path gives GONE for imageView, while loadImage puts the add icon into
            // imageViewDelete; a non-empty path makes imageView VISIBLE and loads the picture into
            // imageViewDelete.
            this.imageView.setVisibility(viewModelItemEmptyViewMoreImageVisibility);
            NewPostBindingAdapter.loadImage(this.imageViewDelete, item);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The fields are read into locals when the click happens, and a missing view model makes
        // the click do nothing; id 1 (imageViewDelete) asks for a preview, id 2 (imageView) asks
        // for deletion.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ImageItem item = mItem;
                // viewModel
                NewPostImageViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onImageClick(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                ImageItem item = mItem;
                // viewModel
                NewPostImageViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onImageDelete(item);
                }
                break;
            }
            default:
                break;
        }
    }
}

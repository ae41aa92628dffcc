/*
 * Binds one feedback-image item: the image view shows the bound FeedbackImage's path through
 * FeedbackBindings.bindFeedbackImageUrl, and the delete icon is visible only when that image's
 * isPhoto is true. Setters store the image or view model, set a dirty bit under the object lock
 * and request a rebind; executeBindings later takes and clears the bits and updates only the views
 * those bits cover. Taps on the two icons reach _internalCallbackOnClick through numbered
 * listeners, which hand the current image to the view model. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FeedbackImageItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings fills the array from tagged views only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView deleteImage;
    public final ImageView imageView;
    private final RelativeLayout rootLayout;
    // variables
    private com.cytevan.health.settings.feedback.FeedbackImage image;
    private com.cytevan.health.settings.feedback.FeedbackImageViewModel viewModel;
    // dirty bits: 0x1 viewModel, 0x2 obj, 0x4 initial bind; 0x8/0x10 record the isPhoto branch
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public FeedbackImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, id 0, which setViewModel points at the view model.
        super(bindingComponent, root, 1);
        // The array has 3 entries: 0 is the root layout, 1 the image and 2 the delete icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteImage = (ImageView) bindings[2];
        this.deleteImage.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 2 and 1 are what _internalCallbackOnClick switches on; executeBindings
        // attaches id 2 to the delete icon and id 1 to the image.
        mCallback1 = new OnClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings both attaches the listeners and
        // renders the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 lies in both masks executeBindings tests (0x6 and
                // 0x4), so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that is in place before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 is the item object and 30 the view model; any other id returns false so the caller
        // knows this layout has no such variable.
        switch (variableId) {
            case 14 :
                setObj((com.cytevan.health.settings.feedback.FeedbackImage) variable);
                return true;
            case 30 :
                setViewModel((com.cytevan.health.settings.feedback.FeedbackImageViewModel) variable);
                return true;
        }
        return false;
    }

    public void setObj(com.cytevan.health.settings.feedback.FeedbackImage image) {
        this.image = image;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new image re-renders the picture and the delete
            // icon's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.settings.feedback.FeedbackImage getObj() {
        return this.image;
    }
    public void setViewModel(com.cytevan.health.settings.feedback.FeedbackImageViewModel viewModel) {
        // Re-points observer slot 0 at the new view model, dropping the listener on the previous
        // one, so its change events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is outside both masks executeBindings tests, so a new view model changes no
            // view; it is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.settings.feedback.FeedbackImageViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.settings.feedback.FeedbackImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.settings.feedback.FeedbackImageViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object notification; changes reported for single properties
        // return false and mark nothing.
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
        // Bits are copied and cleared under the lock, so a setter running during this binding pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.settings.feedback.FeedbackImage image = this.image;
        com.cytevan.health.settings.feedback.FeedbackImageViewModel viewModel = this.viewModel;
        String viewModelPreviewImageImagePath = null;
        boolean viewModelPreviewImageImageIsPhoto = false;
        int viewModelPreviewImageImageIsPhotoViewGone = 0;

        // Mask 0x6 means a new image or the initial bind.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null image the path stays null and isPhoto stays false, so the delete
                // icon becomes GONE and bindFeedbackImageUrl receives null.
                if (image != null) {
                    // read image.path
                    viewModelPreviewImageImagePath = image.path;
                    // read image.isPhoto
                    viewModelPreviewImageImageIsPhoto = image.isPhoto;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPreviewImageImageIsPhoto) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // image.isPhoto ? View.VISIBLE : View.GONE
                viewModelPreviewImageImageIsPhotoViewGone = ((viewModelPreviewImageImageIsPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached once, on the initial bind; they read the fields when clicked, so
        // later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteImage.setOnClickListener(mCallback2);
            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteImage.setVisibility(viewModelPreviewImageImageIsPhotoViewGone);
            // For example, an image with isPhoto true makes the delete icon VISIBLE and passes its
            // path to bindFeedbackImageUrl; isPhoto false hides the icon with GONE.
            com.cytevan.health.settings.feedback.FeedbackBindings.bindFeedbackImageUrl(this.imageView, viewModelPreviewImageImagePath);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // image
        com.cytevan.health.settings.feedback.FeedbackImage image = this.image;
        // viewModel
        com.cytevan.health.settings.feedback.FeedbackImageViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The fields were copied to locals first, so the null check and the call see the same view
        // model; source 2 removes the image, source 1 previews it, and with a null view model the
        // tap does nothing while a null image is passed on unchanged.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.removeImage(image);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {


                    viewModel.previewImage(image);
                }
                break;
            }
        }
    }

    public static FeedbackImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates feedback_image_item through DataBindingUtil, which builds this binding for the
        // new root and attaches it to the parent only if attachToRoot is true.
        return (FeedbackImageItemBinding)DataBindingUtil.<FeedbackImageItemBinding>inflate(inflater, com.cytevan.health.R.layout.feedback_image_item, root, attachToRoot, bindingComponent);
    }
    public static FeedbackImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.feedback_image_item, null, false), bindingComponent);
    }
    public static FeedbackImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/feedback_image_item_0"; any other tag, or none,
        // throws before a binding is built.
        if (!"layout/feedback_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackImageItemBinding(bindingComponent, view);
    }
}

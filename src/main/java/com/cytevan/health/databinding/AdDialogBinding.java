/*
 * Connects the ad_dialog layout to an ActivityPresenter through bit flags in mDirtyFlags. Setters
 * and observable callbacks set bits under a lock and request a rebind, and executeBindings later
 * takes and clears those bits and refreshes only what they select. The presenter and its image
 * field are each watched through a numbered observable slot, so a change to either marks the
 * binding dirty again. Instances come from the inflate and bind factories, and bind only accepts a
 * root whose tag names this layout.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.ad.ADDialog;
import com.cytevan.health.ad.ActivityPresenter;

/**
 * Binds the ad_dialog layout. It loads an image into prizeImage from the view model's
 * image, and a click on prizeImage calls showActivityDialog.
 */
public class AdDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression, keyed by id to their index in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // user_prize_close is located by its id at index 2 rather than by a binding tag, so its
        // tag is left alone below.
        sViewsWithIds.put(R.id.user_prize_close, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.cytevan.health.base.widget.SelectableRoundedImageView prizeImage;
    public final android.widget.ImageView userPrizeClose;
    /**
     * Forwards to _internalCallbackOnClick with source id 1; it is attached to prizeImage on the
     * first full bind.
     */
    private final android.view.View.OnClickListener mCallback10;
    // variables
    private ADDialog mView;
    private ActivityPresenter mViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    public AdDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the image field and 1 for the view model.
        super(bindingComponent, root, 2);
        // Collects the 3 views of the layout into an array indexed 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.prizeImage.setTag(null);
        this.userPrizeClose = (android.widget.ImageView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x8 bit, so the first executeBindings both attaches the click listener and
        // loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x8 alone already selects every binding step.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 feeds setView and id 30 feeds setViewModel; any other id changes nothing and
        // returns false, so the caller knows it was not applied.
        boolean variableSet = true;
        if (29 == variableId) {
            setView((ADDialog) variable);
        }
        else if (30 == variableId) {
            setViewModel((ActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(ADDialog View) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mView = View;
    }
    public ADDialog getView() {
        return mView;
    }

    public void setViewModel(ActivityPresenter ViewModel) {
        // Moves slot 1's listener to the new presenter and drops the old one; null just
        // unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter's image field and slot 1 the presenter; returning true makes the
        // base class schedule a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ActivityPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageObservable(android.databinding.ObservableField<java.lang.String> ViewModelImageObservable, int fieldId) {
        // Only property id 0 marks the image dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityPresenter ViewModel, int fieldId) {
        // Same rule for the presenter: id 0 sets 0x2, which also re-reads the image field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change arriving during this
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageGet = null;
        ActivityPresenter viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelImageObservable = null;

        // 0xb = 0x1 (image changed) | 0x2 (view model replaced) | 0x8 (full invalidate).
        if ((dirtyFlags & 0xbL) != 0) {



                // A null presenter leaves the observable null, so slot 0 is cleared and the image
                // adapter receives null.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImageObservable = viewModel.image;
                }
                // Re-subscribes slot 0 whenever the presenter may have changed, so the current
                // presenter's image field is watched and a previous one's is not.
                updateRegistration(0, viewModelImageObservable);


                if (viewModelImageObservable != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImageObservable.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate; later passes with just 0x1 or 0x2 keep the listener
            // already set.
            this.prizeImage.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setPrizeDialogImage(this.prizeImage, viewModelImageGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ActivityPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call use the same object;
        // with no presenter the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showActivityDialog();
        }
    }

    public static AdDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdDialogBinding>inflate(inflater, com.cytevan.health.R.layout.ad_dialog, root, attachToRoot, bindingComponent);
    }
    public static AdDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, detached, then runs the root through bind for the tag check.
        return bind(inflater.inflate(com.cytevan.health.R.layout.ad_dialog, null, false), bindingComponent);
    }
    public static AdDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Example: a root whose tag is null or names another layout throws here instead of being
        // cast to the wrong views.
        if (!"layout/ad_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdDialogBinding(bindingComponent, view);
    }
}

/*
 * Binds one recommended-content record to a selection card that shows an image, a title, a badge
 * driven by the model's isNew and isUpdate flags, and a slogan; the content layout is the click
 * target. The setters record the model or presenter, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the instance lock, reads the model's fields and
 * hands them to binding adapters. The presenter is observed in registration slot 0, and a click
 * forwards the current model to it.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.home.HomeBindingAdapters;

public class HomeTeaContentSelectionItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds = null;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView image;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView newBadgeView;
    private final android.widget.TextView sloganView;
    // variables
    private com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent;
    private com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // bit 0: presenter, bit 1: recommendContent, bit 2: click listener setup
    private long dirtyFlags = -1;

    public HomeTeaContentSelectionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // No id map is given, so all six views are found by binding tag, with slot 0 as the root.
        // Each tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.image = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[2];
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.newBadgeView = (android.widget.ImageView) bindings[4];
        this.newBadgeView.setTag(null);
        this.sloganView = (android.widget.TextView) bindings[5];
        this.sloganView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 on its own drives a complete pass, because it matches the 6 mask for the
                // model's views and the 4 mask for attaching the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 14 and 30 are accepted. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setRecommendContent((com.cytevan.health.tealibrary.data.RecommendContentModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.tealibrary.home.RecommendContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendContent(com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent) {
        this.recommendContent = recommendContent;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPresenter(com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter) {
        // Slot 0 holds at most one observed presenter. Registering a new presenter stops the
        // notices from the previous one.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((com.cytevan.health.tealibrary.home.RecommendContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(com.cytevan.health.tealibrary.home.RecommendContentViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that marks bit 1 again. Other ids return false, so no
            // rebind is requested.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are cleared inside the same lock as the read. Bits set by a setter during
            // this pass therefore survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recommendContentTitle = null;
        boolean recommendContentIsNew = false;
        java.lang.String recommendContentSlogan = null;
        java.lang.String recommendContentPicAddress = null;
        boolean recommendContentIsUpdate = false;
        com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent = this.recommendContent;
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, the locals stay null and false, and those defaults reach the
                // adapters below.
                if (recommendContent != null) {
                    // read recommendContent.title
                    recommendContentTitle = recommendContent.getTitle();
                    // read recommendContent.isNew
                    recommendContentIsNew = recommendContent.isNew();
                    // read recommendContent.slogan
                    recommendContentSlogan = recommendContent.getSlogan();
                    // read recommendContent.picAddress
                    recommendContentPicAddress = recommendContent.getPicAddress();
                    // read recommendContent.isUpdate
                    recommendContentIsUpdate = recommendContent.isUpdate();
                }
        }
        // The listener is set only on a full pass. It reads the presenter and model at click time,
        // so later setter calls do not need to attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            HomeBindingAdapters.loadMediaSrc(this.image, recommendContentPicAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recommendContentTitle);
            // For example, after setRecommendContent alone the flags are 2. Then 2 & 4 is zero, so
            // the listener is skipped, while 2 & 6 refreshes all four views. The badge adapter
            // receives both flags in one call.
            HomeBindingAdapters.setSelectionStatus(this.newBadgeView, recommendContentIsNew, recommendContentIsUpdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sloganView, recommendContentSlogan);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;
        // recommendContent
        com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent = this.recommendContent;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter1 = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing, while the model is passed on even when it
        // is null. No view reads the presenter, so bit 1 alone changes nothing on screen.
        if (presenterJavaLangObjectNull) {



            presenter1 = presenter;
            presenter1.showRecommendContent(recommendContent);
        }
    }
}

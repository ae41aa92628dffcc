/*
 * Binds the tea home header layout, where the only bound behavior is the image click. Construction
 * maps six views, wraps this binding in a click listener with source id 1 and requests a first
 * pass. That pass, driven by bit 0x4, attaches the listener to the image. Setting a view model
 * registers it as observed slot 0 and sets bit 0x1, and the click callback reads whichever view
 * model is stored at the moment of the click.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.R;

/**
 * Binds the tea home header. Only clickImage has a binding, and a click calls forwardNews
 * on the viewModel. The banner and card pagers are exposed for code to drive.
 */
public class HomeTeaHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are six slots. Slot 0 (rootLayout) and slot 1 (the image) are found by binding tags,
     * and slots 2 to 5 are found by these ids.
     */
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    public final com.cytevan.health.base.widget.LinkedViewPager cardBgPager;
    public final android.widget.LinearLayout bannerIndicator;
    public final android.widget.FrameLayout bannerLayout;
    public final com.cytevan.health.base.widget.LinkedViewPager bannerPager;

    private com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView clickImage;
    private com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    // bit 0: viewModel, bit 2: click listener setup
    private long dirtyFlags = -1;

    static {
        sViewIds.put(R.id.home_tea_header_banner_layout, 2);
        sViewIds.put(R.id.home_tea_header_banner_pager, 3);
        sViewIds.put(R.id.home_tea_header_banner_indicator, 4);
        sViewIds.put(R.id.home_tea_card_bg_pager, 5);
    }

    public HomeTeaHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.cardBgPager = (com.cytevan.health.base.widget.LinkedViewPager) bindings[5];
        this.bannerIndicator = (android.widget.LinearLayout) bindings[4];
        this.bannerLayout = (android.widget.FrameLayout) bindings[2];
        this.bannerPager = (com.cytevan.health.base.widget.LinkedViewPager) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickImage = (android.widget.ImageView) bindings[1];
        this.clickImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listener already exists at this point, so the first pass has one to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x4, the one bit executeBindings acts on.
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
        // Any other id returns false, so the caller can tell the variable is not in this layout.
        if (14 == variableId) {
            setRecommendContent((com.cytevan.health.tealibrary.data.RecommendContentModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.tealibrary.home.RecommendContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendContent(com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent) {
        this.recommendContent = recommendContent;
    }
    public void setViewModel(com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel) {
        // Moves the slot-0 observer to the new view model. A later whole-object change on it comes
        // back through onViewModelChanged as bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onViewModelChanged((com.cytevan.health.tealibrary.home.RecommendContentListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cytevan.health.tealibrary.home.RecommendContentListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel = this.viewModel;
        // Only 0x4 attaches the listener. A view model change (0x1) needs no view update, because
        // the click handler reads the field itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickImage.setOnClickListener(clickListener);
        }
    }

    /**
     * Source id 1 is the only listener created here, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel = this.viewModel;



        // Copying this.viewModel into a local at click time means the most recently set view model
        // is used. A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.forwardNews();

        }
    }
}

/*
 * Binds one course row to a course model and an item view model. Cover image, title, status badge
 * and slogan come from the model, and a click on the row asks the view model to open that course's
 * details. Each setter raises its own dirty bit and requests a rebind. executeBindings re-applies
 * the four model outputs when the model bit or the initial bit is set, and attaches the click
 * listener only on the initial bit. The click handler reads both fields at click time rather than
 * at bind time.
 */
package com.cytevan.health.library.vp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.videos.CourseBindingAdapters;
import com.cytevan.health.library.vp.videos.CourseItemViewModel;

/**
  * @Description:    课程
  */
public class CourseListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id: all five views are found through binding
        // tags in slots 0 to 4, and the constructor clears those tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView thumbImage;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView newIcon;
    private final android.widget.TextView sloganView;
    
    // variables
    private CourseModel model;
    private CourseItemViewModel viewModel;
    
    // listeners
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CourseListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is used for the item view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.newIcon = (android.widget.ImageView) bindings[3];
        this.newIcon.setTag(null);
        this.sloganView = (android.widget.TextView) bindings[4];
        this.sloganView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it also lies within
                // 0x6, so the first pass sets both the listener and the model outputs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 14 selects the model and id 30 the view model; other ids return false.
            if (14 == variableId) {
                setModel((com.cytevan.health.library.vp.data.CourseModel) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.cytevan.health.library.vp.videos.CourseItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.cytevan.health.library.vp.data.CourseModel Model) {

        // The model is not observed, so later changes inside the same model object show only after
        // setModel or invalidateAll is called again.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cytevan.health.library.vp.videos.CourseItemViewModel ViewModel) {
        // Observes the view model in slot 0; its bit 0x1 lies outside both masks tested in
        // executeBindings, so a new view model updates no view, and the click handler picks it up
        // directly.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.vp.videos.CourseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.vp.videos.CourseItemViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.library.vp.data.CourseModel model = this.model;
        java.lang.String modelTitle = null;
        java.lang.String modelSlogan = null;
        boolean modelIsUpdate = false;
        java.lang.String modelCoverUrl = null;
        boolean modelIsNew = false;
        com.cytevan.health.library.vp.videos.CourseItemViewModel viewModel = this.viewModel;

        // Example: after setModel alone, dirtyFlags is 0x2, so the model is read and the four
        // outputs are updated, but the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model the defaults stay, namely null cover URL, title and slogan and
            // false for both badge flags, and they are still passed to the adapters below.
            if (model != null) {
                    // read model.isNew
                    modelIsNew = model.isNew();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.slogan
                    modelSlogan = model.getSlogan();
                    // read model.coverUrl
                    modelCoverUrl = model.getCoverUrl();
                    // read model.isUpdate
                    modelIsUpdate = model.isUpdate();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CourseBindingAdapters.loadCourseCover(this.thumbImage, modelCoverUrl);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The badge gets both the new and the updated flags; the adapter decides how they
            // combine.
            CourseBindingAdapters.setCourseStatusBadge(this.newIcon, modelIsNew, modelIsUpdate);
            TextViewBindingAdapter.setText(this.sloganView, modelSlogan);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cytevan.health.library.vp.data.CourseModel model = this.model;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.library.vp.videos.CourseItemViewModel viewModel = this.viewModel;



        // With no view model the click does nothing; a null model is still passed through when a
        // view model is present.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openCourseDetail(model);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

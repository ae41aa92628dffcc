/*
 * Binds one physique-detail row. A PhysiqueDetailModel fills three TextViews and an ImageView, and
 * a click on the root LinearLayout is passed to the view model. Each setter stores its variable,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and writes only the views they cover. Bit 0x1 marks the view model, 0x2 the detail model
 * and 0x4 a full invalidate. The view model is observed through registration slot 0, and a click
 * reads both variables at the moment of the tap.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.home.QuestionnaireKnowViewModel;

public class PhysiqueDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView valueView;
    private final ImageView iconView;

    /**
     * One listener with source id 1 serves the whole row, so _internalCallbackOnClick does not
     * need to look at sourceId.
     */
    private final View.OnClickListener clickListener;

    private PhysiqueDetailModel physiqueDetail;
    private QuestionnaireKnowViewModel viewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4. Every
     * read and write of this field goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PhysiqueDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root and returns 5 views indexed by their binding tags, with index
        // 0 as the root itself. Each tag is set to null once its view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Sets bit 0x4. The first pass therefore attaches the click listener and, because mask 0x6
        // includes 0x4, also writes the detail texts and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone is enough, because every block in
            // executeBindings tests a mask that contains 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work. That includes 0x1 from the view model, which
            // none of the view-writing blocks below test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not handle, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (14 == variableId) {
            setPhysiqueDetail((PhysiqueDetailModel) variable);
        } else if (30 == variableId) {
            setViewModel((QuestionnaireKnowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhysiqueDetail(PhysiqueDetailModel physiqueDetail) {
        this.physiqueDetail = physiqueDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(QuestionnaireKnowViewModel viewModel) {
        // Registers the view model in slot 0, replacing whatever was registered there before. Its
        // notifications then reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionnaireKnowViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionnaireKnowViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty. Notifications for a
        // single property return false and schedule nothing.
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String physiqueDetailPicAddress = null;
        java.lang.String physiqueDetailProperty = null;
        java.lang.String physiqueDetailSlogan = null;
        com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel physiqueDetail = this.physiqueDetail;
        java.lang.String physiqueDetailName = null;
        QuestionnaireKnowViewModel viewModel = this.viewModel;


        // Mask 0x6 matches the detail setter (0x2) or a full invalidate (0x4). A view model change
        // alone (0x1) skips this block. With a null detail, all four values stay null and are
        // passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (physiqueDetail != null) {
                physiqueDetailPicAddress = physiqueDetail.getPicAddress();
                physiqueDetailProperty = physiqueDetail.getProperty();
                physiqueDetailSlogan = physiqueDetail.getSlogan();
                physiqueDetailName = physiqueDetail.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidate and stays in place through later
            // partial passes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, physiqueDetailName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, physiqueDetailProperty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, physiqueDetailSlogan);
            com.cytevan.health.library.questionnaire.home.QuestionnaireHomeBindingAdapters.bindPhysiqueImageSrc(this
                    .iconView, physiqueDetailPicAddress);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel physiqueDetail = this.physiqueDetail;
        // Both fields are read when the click happens, so a tap uses the latest detail and view
        // model rather than those bound in the last pass.
        com.cytevan.health.library.questionnaire.home.QuestionnaireKnowViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        ViewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the tap is dropped. A null detail is still passed to openResult.
        if (ViewModelJavaLangObjectNull) {

            viewModel.openResult(physiqueDetail);
        }
    }
}

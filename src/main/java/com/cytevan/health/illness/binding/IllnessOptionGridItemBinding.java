/*
 * Binds one grid cell of an illness question option. The model's image URL, selected state and
 * sequence fill an icon, a background, a selection image and a text. The presenter's tongue mode
 * decides whether the icon and the cell body are clickable. The setters and presenter change
 * notifications set dirty bits 0x1 (presenter), 0x2 (model), 0x4 (presenter field 6) and 0x8 (full
 * invalidate), and executeBindings consumes them. Mask 0xa (model or invalidate) drives the model
 * views and mask 0xd (presenter, field 6 or invalidate) drives the click setup. Taps on the icon
 * go to onOptionPreview and taps on the cell body go to onOptionClick, both with the current
 * model.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.cytevan.health.illness.question.IllnessQuestionViewModel;

public class IllnessOptionGridItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; all five views come from tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView iconImage;
    
    private final LinearLayout mboundView0;
    
    private final LinearLayout mboundView2;
    
    private final ImageView mboundView3;
    
    private final TextView mboundView4;
    
    /**
     * Source id 2, attached to the cell body and routed to onOptionClick.
     */
    private final View.OnClickListener mCallback2;
    
    /**
     * Source id 1, attached to the icon and routed to onOptionPreview.
     */
    private final View.OnClickListener mCallback1;
    
    private IllnessOptionModel mModel;
    
    private IllnessQuestionViewModel mPresenter;
    /**
     * Starts with every bit set so the first executeBindings runs every branch.
     */
    private long mDirtyFlags = -1L;

    public IllnessOptionGridItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which lies in both the 0xa and 0xd masks, so the
                // next pass refreshes the model views and the click setup.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 30 select setModel and setPresenter; other ids return false and leave state
        // untouched.
        if (14 == variableId) {
            setModel((com.cytevan.health.illness.data.IllnessOptionModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.illness.question.IllnessQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(IllnessOptionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public void setPresenter(IllnessQuestionViewModel Presenter) {
        // Observed as local field 0; its notifications come back through onFieldChange with
        // localFieldId 0, and null drops the registration.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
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
                return onChangePresenter((com.cytevan.health.illness.question.IllnessQuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(IllnessQuestionViewModel object, int fieldId) {
        // Field id 0 marks the whole presenter dirty (0x1). Field id 6 sets 0x4, which only the
        // 0xd mask reads, so it rereads getTongueMode without touching the model views. Other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The field is cleared before work starts, so bits raised during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable mboundView2Background = null;
        com.cytevan.health.illness.data.IllnessOptionModel model = mModel;
        boolean modelIsSelected = false;
        java.lang.String modelSequence = null;
        com.cytevan.health.illness.question.IllnessQuestionViewModel presenter = mPresenter;
        java.lang.String modelImageUrl = null;
        boolean presenterTongueMode = false;

        // After setModel alone the flags are 0x2. 0x2 & 0xa is nonzero, so the model views rebind;
        // 0x2 & 0xd is zero, so the listeners and clickable state stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves selected false and the sequence and URL null, which picks
                // the unselected background.
                if (model != null) {
                    // read model.isSelected()
                    modelIsSelected = model.isSelected();
                    // read model.sequence
                    modelSequence = model.getSequence();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
            // The 0x20 (selected) and 0x10 (unselected) bits are added to the local copy only;
            // mDirtyFlags is not changed by them.
            if((dirtyFlags & 0xaL) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isSelected() ? @drawable/shape_semi_round_solid_color_primary : @drawable/item_selector_color_primary_trans_10
                mboundView2Background = ((modelIsSelected) ? (getDrawableFromResource(mboundView2, R.drawable.shape_semi_round_solid_color_primary)) : (getDrawableFromResource(mboundView2, R.drawable.item_selector_color_primary_trans_10)));
        }
        // Until a presenter is set, tongue mode stays false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (presenter != null) {
                    // read presenter.tongueMode
                    presenterTongueMode = presenter.getTongueMode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The same selected flag drives both the background choice and the selection image
            // through setTongueSelected.
            com.cytevan.health.illness.question.IllnessBindingAdapters.loadTongueImage(this.iconImage, modelImageUrl);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            com.cytevan.health.illness.question.IllnessBindingAdapters.setTongueSelected(this.mboundView3, modelIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSequence);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each call attaches its listener and passes tongue mode as the clickable flag, so
            // with tongue mode false neither the icon nor the cell body is clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.iconImage, mCallback1, presenterTongueMode);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback2, presenterTongueMode);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which listener fired: 2 for the cell body, 1 for the icon; any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.cytevan.health.illness.data.IllnessOptionModel model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.cytevan.health.illness.question.IllnessQuestionViewModel presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter the tap is dropped; the model is passed even if null, and the
                // same holds for the preview branch.
                if (presenterJavaLangObjectNull) {




                    presenter.onOptionClick(model);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.cytevan.health.illness.question.IllnessQuestionViewModel presenter = mPresenter;
                // model
                com.cytevan.health.illness.data.IllnessOptionModel model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onOptionPreview(model);
                }
                break;
            }
        }
    }
}

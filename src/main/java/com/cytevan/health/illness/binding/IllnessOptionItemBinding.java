/*
 * Binds one list row of an illness question option. The model's name and selected state set the
 * name text, its colour and whether the tick icon shows. A tap on the row calls the presenter's
 * onOptionClick with the model. The presenter's tongue mode, read through getTongueMode, becomes
 * the row's clickable flag. Dirty bits are 0x1 presenter, 0x2 model, 0x4 presenter field 6 and 0x8
 * full invalidate. Mask 0xa refreshes the text views and mask 0xd refreshes the click setup.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.cytevan.health.illness.question.IllnessQuestionViewModel;

public class IllnessOptionItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * All three views come from layout tags; none is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout mboundView0;
    
    private final TextView nameText;
    
    private final ImageView selectIcon;
    
    /**
     * Source id 1 on the root row; it is the only listener, so the click handler does not check
     * the source id.
     */
    private final View.OnClickListener mCallback1;
    
    private IllnessOptionModel mModel;
    
    private IllnessQuestionViewModel mPresenter;
    /**
     * Every bit set at start, so the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;

    public IllnessOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[2];
        this.selectIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x8, which lies in both masks, so the next pass redoes
            // everything.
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
        // Ids 14 and 30 select setModel and setPresenter; other ids return false.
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
        // Observed as local field 0 so its notifications reach onFieldChange; null drops the
        // registration.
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
        // Field id 0 raises 0x1 and field id 6 raises 0x4; both lie only in the 0xd mask, so they
        // reread tongue mode without touching the name, colour or icon. Other ids return false.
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
            // Clearing under the lock keeps bits raised during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectIconVisibility = 0;
        java.lang.String modelName = null;
        int nameTextTextColor = 0;
        boolean presenterTongueMode = false;
        com.cytevan.health.illness.data.IllnessOptionModel model = mModel;
        boolean modelIsSelected = false;
        com.cytevan.health.illness.question.IllnessQuestionViewModel presenter = mPresenter;

        // After setPresenter alone the flags are 0x1. 0x1 & 0xa is zero, so the name, colour and
        // icon stay; 0x1 & 0xd is nonzero, so tongue mode is reread and the row's clickable state
        // reset.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model gives a null name, the grey colour and a hidden icon.
                if (model != null) {
                    // read model.isSelected()
                    modelIsSelected = model.isSelected();
                    // read model.name
                    modelName = model.getName();
                }
            // The 0x20|0x80 (selected) and 0x10|0x40 (unselected) bits go into the local copy
            // only.
            if((dirtyFlags & 0xaL) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x20L|0x80L;
                }
                else {
                        dirtyFlags |= 0x10L|0x40L;
                }
            }


                // read model.isSelected() ? @color/colorPrimary : @color/color_666666
                nameTextTextColor = ((modelIsSelected) ? (getColorFromResource(nameText, R.color.colorPrimary)) : (getColorFromResource(nameText, com.cytevan.health.illness.R.color.color_666666)));
            // read model.isSelected() ? View.VISIBLE : View.GONE
            selectIconVisibility = ((modelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // With no presenter tongue mode stays false, so the row is not clickable.
                if (presenter != null) {
                    // read presenter.tongueMode
                    presenterTongueMode = presenter.getTongueMode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Attaches the listener and sets clickable from tongue mode in one call.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback1, presenterTongueMode);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
            this.nameText.setTextColor(nameTextTextColor);
            this.selectIcon.setVisibility(selectIconVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.cytevan.health.illness.data.IllnessOptionModel model = mModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cytevan.health.illness.question.IllnessQuestionViewModel presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap with no presenter does nothing; the model is passed even when null.
        if (presenterJavaLangObjectNull) {




            presenter.onOptionClick(model);
        }
    }
}

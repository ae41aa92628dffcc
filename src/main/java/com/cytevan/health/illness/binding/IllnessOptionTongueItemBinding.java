/*
 * Binds one tongue-style option row. Only the model's name is written into a text view, and a tap
 * on the row calls the presenter's onOptionClick with the model. The presenter's tongue mode is
 * the row's clickable flag. Four more views are exposed as public fields: an image, an inner
 * layout, a select icon and a sequence text. No expression in this class writes to those four.
 * Dirty bits are 0x1 presenter, 0x2 model, 0x4 presenter field 6 and 0x8 full invalidate; mask 0xa
 * rewrites the name and mask 0xd redoes the click setup.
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
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.cytevan.health.illness.question.IllnessQuestionViewModel;

public class IllnessOptionTongueItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views are found by id into slots 2 to 5 of the six-slot array; slots 0 and 1,
        // the root and the name text, come from tags.
        sViewsWithIds.put(R.id.illness_option_item_tongue_iv, 2);
        sViewsWithIds.put(R.id.illness_option_item_tongue_layout, 3);
        sViewsWithIds.put(R.id.illness_option_item_tongue_select_iv, 4);
        sViewsWithIds.put(R.id.illness_option_item_tongue_sequence, 5);
    }

    public final SelectableRoundedImageView tongueImage;

    public final LinearLayout tongueLayout;

    public final TextView nameText;

    public final ImageView selectIcon;

    public final TextView sequenceText;

    private final LinearLayout mboundView0;

    private final View.OnClickListener mCallback1;

    private IllnessOptionModel mModel;

    private IllnessQuestionViewModel mPresenter;
    private long mDirtyFlags = -1L;

    public IllnessOptionTongueItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tongueImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[2];
        // Views found by id keep their tags; only the tagged root and name text have them cleared.
        this.tongueLayout = (android.widget.LinearLayout) bindings[3];
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[4];
        this.sequenceText = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, inside both masks, so the next pass rewrites the
            // name and the click setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 14 and 30 route to setModel and setPresenter; other ids return false, and a wrong
        // type fails the cast.
        if (14 == variableId) {
            setModel((IllnessOptionModel) variable);
        } else if (30 == variableId) {
            setPresenter((IllnessQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(IllnessOptionModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(IllnessQuestionViewModel Presenter) {
        // Observed as local field 0; null drops the registration.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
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
                return onChangePresenter((IllnessQuestionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(IllnessQuestionViewModel object, int fieldId) {
        // Field id 0 raises 0x1 and field id 6 raises 0x4; both only affect the 0xd click setup.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps bits raised during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        boolean presenterTongueMode = false;
        IllnessOptionModel model = mModel;
        IllnessQuestionViewModel presenter = mPresenter;

        // After setModel alone the flags are 0x2; 0x2 & 0xa is nonzero, so the name is rewritten,
        // and 0x2 & 0xd is zero, so the listener is kept. The model's selected state and sequence
        // are not read here.
        if ((dirtyFlags & 0xaL) != 0) {


            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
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
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        IllnessOptionModel model = mModel;
        // presenter
        IllnessQuestionViewModel presenter = mPresenter;
        // presenter != null
        boolean modelPresenter = (presenter) != (null);


        // A tap with no presenter does nothing; the model is passed even when null.
        if (modelPresenter) {


            presenter.onOptionClick(model);
        }
    }
}

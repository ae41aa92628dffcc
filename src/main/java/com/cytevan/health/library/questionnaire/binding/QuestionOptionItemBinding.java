/*
 * Binds one answer-option row. Whether the QuestionOptionModel is chosen drives the dot
 * background, the title colour and the check mark. The view model's enabled field decides whether
 * the row is clickable. Bit 0x1 marks a change of enabled, 0x2 the option, 0x4 the view model and
 * 0x8 a full invalidate. executeBindings recomputes the option views under mask 0xa and the click
 * setup under mask 0xd, and re-registers the enabled ObservableField in slot 0 each time. A click
 * passes the current option to the view model's selectOption.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.question.QuestionOptionViewModel;

public class QuestionOptionItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView dotView;
    private final TextView titleView;
    private final ImageView checkView;

    /**
     * Source id 1 is the only one, and _internalCallbackOnClick ignores sourceId.
     */
    private final View.OnClickListener clickListener;

    private QuestionOptionModel option;
    private QuestionOptionViewModel viewModel;
    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 0x8. It is read and
     * written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public QuestionOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns 4 views indexed by binding tag, with the root at index 0, and each
        // tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dotView = (ImageView) bindings[1];
        this.dotView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.checkView = (ImageView) bindings[3];
        this.checkView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both mask 0xa and mask 0xd, so a full invalidate rewrites every
            // view and the click setup.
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
        if (14 == variableId) {
            setOption((com.cytevan.health.library.questionnaire.data.QuestionOptionModel) variable);
        } else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.questionnaire.question.QuestionOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOption(QuestionOptionModel option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(QuestionOptionViewModel viewModel) {
        // The view model object itself is not registered. Only its enabled field is observed, and
        // that happens in executeBindings. Changes to enabled are therefore seen only after a pass
        // has run with this view model set.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds viewModel.enabled. Any change reported with fieldId 0 sets bit 0x1,
                // which falls in mask 0xd and rebuilds the click setup.
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelField, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionContent = null;
        QuestionOptionModel option = this.option;
        int ViewModelTitleColor = 0;
        QuestionOptionViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable optionDotDrawable = null;
        boolean ViewModelSelected = false;
        int CheckViewImageVisibility = 0;
        ObservableField<Boolean> viewModelEnabled = null;

        // Mask 0xa is 0x2 | 0x8, meaning an option setter or a full invalidate. A null option
        // leaves the content null and counts as not chosen.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean optionIsChosen = false;

            if (option != null) {
                optionContent = option.getContent();
                optionIsChosen = option.isChosen();
            }

            if ((dirtyFlags & 0xaL) != 0) {
                if (optionIsChosen) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // Example: for a chosen option the title gets colorPrimary, the dot gets the plain
            // primary drawable and the check becomes VISIBLE. For an unchosen option the title
            // gets color_111111, the dot gets the selector drawable and the check is GONE, taking
            // no space.
            ViewModelTitleColor = optionIsChosen ? getColorFromResource(this.titleView, com.cytevan.health.R.color.colorPrimary) : getColorFromResource(this.titleView, R.color.color_111111);
            optionDotDrawable = optionIsChosen ? getDrawableFromResource(this.dotView, R.drawable.drawable_round_dot_color_primary) : getDrawableFromResource(this.dotView, R.drawable.drawable_round_dot_color_primary_selector);
            CheckViewImageVisibility = optionIsChosen ? View.VISIBLE : View.GONE;
        }
        // Mask 0xd is 0x1 | 0x4 | 0x8, meaning enabled changed, the view model was set, or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {

                viewModelEnabled = viewModel.enabled;
            }
            // This runs even when viewModelEnabled is null. That empties slot 0, so a removed view
            // model stops reporting changes here, and a new view model's field replaces the old
            // one.
            updateRegistration(0, viewModelEnabled);
            // safeUnbox turns a null field or a null value into false. The row is therefore not
            // clickable until enabled holds true.
            ViewModelSelected = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The listener is always attached, while the row's clickable state follows
            // ViewModelSelected.
            ViewBindingAdapter.setOnClick(this.rootLayout, this
                    .clickListener, ViewModelSelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The dot drawable is applied as the ImageView background, not as its image source.
            ViewBindingAdapter.setBackground(this.dotView,
                    optionDotDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, optionContent);
            this.titleView.setTextColor(ViewModelTitleColor);
            this.checkView.setVisibility(CheckViewImageVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.library.questionnaire.data.QuestionOptionModel option = this.option;
        // Both variables are read at click time, so the tap uses whatever option and view model
        // are bound now.
        com.cytevan.health.library.questionnaire.question.QuestionOptionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        ViewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the tap does nothing. A null option is still forwarded to
        // selectOption.
        if (ViewModelJavaLangObjectNull) {

            viewModel.selectOption(option);
        }
    }
}

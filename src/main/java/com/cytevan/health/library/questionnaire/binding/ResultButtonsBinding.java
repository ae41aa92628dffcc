/*
 * Binds a bar of two buttons. Its visibility follows the view model's isLoading field, and its
 * clicks call onEditClick and onRetestClick. Slot 1 observes the view model object and slot 0 its
 * isLoading ObservableField. Bit 0x1 marks a field change, 0x2 the view model and 0x4 a full
 * invalidate. Any of the three bits makes executeBindings read isLoading again and reset the bar's
 * visibility. Only the full-invalidate bit attaches the click listeners.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel;

public class ResultButtonsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final FrameLayout firstButton;
    private final FrameLayout secondButton;

    /**
     * Source id 2 belongs to the second button and 1 to the first. The ids, not the order of
     * creation, select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    private QuestionnaireResultViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ResultButtonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings returns 3 views by binding tag: the root and two FrameLayout buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (FrameLayout) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (FrameLayout) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        secondClickListener = new OnClickListener(this, 2);
        firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls in mask 0x7 and in the listener mask, so a full invalidate rewrites
            // both.
            mDirtyFlags = 0x4L;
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
        if (30 == variableId) {
            setViewModel((com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(QuestionnaireResultViewModel viewModel) {
        // Slot 1 tracks the view model. A whole-object change sets 0x2, and the next pass reads
        // isLoading from it again, picking up a replaced field.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the isLoading field registered during executeBindings, and its
                // changes set 0x1.
                return onChangeViewModelFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((QuestionnaireResultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionnaireResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        int rootLayoutVisibility = 0;
        boolean viewModelFlagGet = false;
        QuestionnaireResultViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Boolean> viewModelFlag = null;

        // Mask 0x7 covers every bit the setters and listeners can set, so visibility is recomputed
        // on each pass.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {

                viewModelFlag = viewModel.isLoading;
            }
            // Registers the current isLoading field, or null when there is no view model. A null
            // registration stops observation of the previous field.
            updateRegistration(0, viewModelFlag);


            // safeUnbox maps a missing field or a null value to false.
            viewModelFlagGet = android.databinding.ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag
                    .get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelFlagGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: when isLoading holds true the bar is VISIBLE. When it holds false or null,
            // or no view model is set, the bar is GONE and takes no space.
            rootLayoutVisibility = (viewModelFlagGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are attached once per full invalidate and are left alone by passes
            // that only change visibility.
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1, the first button, calls onEditClick; source 2, the second button, calls
        // onRetestClick. Both read the view model at click time.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model the click is ignored.
                if (ViewModelJavaLangObjectNull) {


                    viewModel.onEditClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (viewModel) != (null);
                // The same null check as in the first branch, so a tap on the second button before
                // a view model is set does nothing.
                if (ViewModelJavaLangObjectNull) {


                    viewModel.onRetestClick();
                }
                break;
            }
        }
    }
}

/*
 * Drives a bottom bar of two FrameLayout buttons from a QuestionnaireResultViewModel. The view
 * model and its isReadOnly and isEditable observable fields are each watched in their own slot,
 * and a change sets one dirty bit. executeBindings then re-reads only the affected field:
 * isReadOnly shows or hides the whole bar, and isEditable picks the history button's background
 * and whether it is clickable. Clicks come back through _internalCallbackOnClick, which forwards
 * them to the view model only when one is set.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel;

/**
 * Layout presented in the result page.
 */
public class QuestionnaireResultBottomSaveLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 isReadOnly, 0x2 isEditable, 0x4 the view model, 0x8 full rebind; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout saveButton;
    @NonNull
    private final FrameLayout historyButton;
    private QuestionnaireResultViewModel mViewModel;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public QuestionnaireResultBottomSaveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 isReadOnly, 1 isEditable, 2 the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton = (FrameLayout) bindings[1];
        this.saveButton.setTag(null);
        this.historyButton = (FrameLayout) bindings[2];
        this.historyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // This listener carries id 2 and is attached to historyButton, while mCallback2 above
        // carries id 1 and is attached to saveButton. These ids are the sourceId values that
        // _internalCallbackOnClick switches on.
        mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((QuestionnaireResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuestionnaireResultViewModel ViewModel) {
        // Registering first moves slot 2 off any previous view model, so only the current one can
        // mark the bar dirty; passing null just unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateRegistration, so each case maps one
        // slot to its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsReadOnly((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditable((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((QuestionnaireResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsReadOnly(ObservableField<Boolean> ViewModelIsReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(ObservableField<Boolean> ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 on the view model sets 0x4, which both masks 0xd and 0xe include, so both fields
     * are re-read.
     */
    private boolean onChangeViewModel(QuestionnaireResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so a change made during the pass sets bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionnaireResultViewModel ViewModel = mViewModel;
        java.lang.Boolean ViewModelIsEditableGet = null;
        android.graphics.drawable.Drawable historyButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidColorPrimaryCorner3HistoryButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidE5e5e5Corners3 = null;
        java.lang.Boolean ViewModelIsReadOnlyGet = null;
        boolean ViewModelIsEditableViewModelIsReadOnlyAndroidDatabindingViewDataBindingSafeUnboxViewModelIsReadOnlyGet = false;
        int viewModelIsReadOnlyVisibleGone = 0;
        boolean ViewModelIsEditableGetAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEditableGet = false;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsReadOnly = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEditable = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers isReadOnly, the view model and a full rebind. Example: isReadOnly set
                // to false raises 0x1. Because 0x1 & 0xd is nonzero, the field is re-read, unboxes
                // to false, and the bar becomes GONE. Because 0x1 & 0xe is zero, the history
                // button is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isReadOnly
                        ViewModelIsReadOnly = ViewModel.isReadOnly;
                    }
                    // Registering the field found on the current view model, or null when there is
                    // none, keeps slot 0 observing exactly this field.
                    updateRegistration(0, ViewModelIsReadOnly);

                    if (ViewModelIsReadOnly != null) {
                        // read ViewModel.isReadOnly.get()
                        ViewModelIsReadOnlyGet = ViewModelIsReadOnly.get();
                    }

                    // read safeUnbox(ViewModel.isReadOnly.get())
                    ViewModelIsEditableViewModelIsReadOnlyAndroidDatabindingViewDataBindingSafeUnboxViewModelIsReadOnlyGet = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsReadOnlyGet);

                    // These bits record the chosen branch only in the local copy; they never reach
                    // mDirtyFlags.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelIsEditableViewModelIsReadOnlyAndroidDatabindingViewDataBindingSafeUnboxViewModelIsReadOnlyGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read safeUnbox(ViewModel.isReadOnly.get()) ? View.VISIBLE : View.GONE
                        viewModelIsReadOnlyVisibleGone = ViewModelIsEditableViewModelIsReadOnlyAndroidDatabindingViewDataBindingSafeUnboxViewModelIsReadOnlyGet ? View.VISIBLE : View.GONE;
                }
                // 0xe covers isEditable, the view model and a full rebind. A null view model or a
                // null value unboxes to false. That selects
                // drawable_rectangle_solid_e5e5e5_corners_3 instead of
                // drawable_rectangle_solid_color_primary_corner_3, and makes the button
                // non-clickable.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isEditable
                        ViewModelIsEditable = ViewModel.isEditable;
                    }
                    updateRegistration(1, ViewModelIsEditable);

                    if (ViewModelIsEditable != null) {
                        // read ViewModel.isEditable.get()
                        ViewModelIsEditableGet = ViewModelIsEditable.get();
                    }

                    // read safeUnbox(ViewModel.isEditable.get())
                    ViewModelIsEditableGetAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEditableGet = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsEditableGet);

                    if((dirtyFlags & 0xeL) != 0) {
                        if(ViewModelIsEditableGetAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEditableGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(ViewModel.isEditable.get()) ? @drawable/drawable_rectangle_solid_color_primary_corner_3 : @drawable/drawable_rectangle_solid_e5e5e5_corners_3
                        historyButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidColorPrimaryCorner3HistoryButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidE5e5e5Corners3 = ViewModelIsEditableGetAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEditableGet ? getDrawableFromResource(historyButton, R.drawable.drawable_rectangle_solid_color_primary_corner_3) : getDrawableFromResource(historyButton, R.drawable.drawable_rectangle_solid_e5e5e5_corners_3);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelIsReadOnlyVisibleGone);
        }
        // mCallback2 is final, so it is attached to saveButton only on the full-rebind pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.historyButton, historyButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidColorPrimaryCorner3HistoryButtonAndroidBackgroundHistoryButtonIsEditableDrawableDrawableRectangleSolidE5e5e5Corners3);
            // setOnClick both attaches mCallback1 and sets clickability from isEditable, so the
            // history button ignores taps while isEditable is false or null.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.historyButton, mCallback1, ViewModelIsEditableGetAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEditableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other sourceId is ignored. The view model is read at click time, so a click after it
        // was cleared does nothing.
        switch (sourceId) {
            case 1: {
                QuestionnaireResultViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRetestClick();
                }
                break;
            }
            case 2: {
                QuestionnaireResultViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onSaveClick();
                }
                break;
            }
        }
    }
}

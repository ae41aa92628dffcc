/*
 * Binds the phone-code screen's layout to a PhoneCodeViewModel. The constructor looks up the root
 * LinearLayout, three TextViews and a VerifyCodeView, and invalidateAll queues a first pass. A
 * change to the view model, or to any of its four observable fields, sets a bit in dirtyFlags.
 * executeBindings later copies and clears those bits, reads only the fields whose bits are set and
 * pushes them into the views. Taps on getCodeButton go through mCallback1 to
 * _internalCallbackOnClick, which calls resendCode on the current view model. bind checks the root
 * view's tag before building an instance.
 */
package com.cytevan.health.userlibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.phonecode.PhoneCodeFragment;
import com.cytevan.health.userlibrary.phonecode.PhoneCodeViewModel;

public class PhoneCodeFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = new android.util.SparseIntArray();
        // Puts verify_code_view's id at slot 4, so mapBindings returns that view at bindings[4].
        // The other four slots are filled without this table, and 5 is the array size passed in
        // the constructor.
        sparseIntArray.put(R.id.verify_code_view, 4);
    }

    // views
    public final android.widget.TextView hintText;
    public final android.widget.TextView getCodeButton;
    public final android.widget.TextView tipText;
    public final com.cytevan.health.userlibrary.phonecode.VerifyCodeView verifyCodeView;
    // variables
    private PhoneCodeFragment fragment;
    private PhoneCodeViewModel viewModel;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * Bit flags of pending work: 0x1 codeError, 0x2 countdownText, 0x4 resendEnabled, 0x8
     * hintText, 0x10 the view model itself, 0x40 a full refresh. Starting at -1 sets every bit, so
     * the object reports pending bindings even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;

    public PhoneCodeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.hintText = ((android.widget.TextView) bindings[2]);
        this.hintText.setTag(null);
        this.getCodeButton = ((android.widget.TextView) bindings[3]);
        this.getCodeButton.setTag(null);
        this.tipText = ((android.widget.TextView) bindings[1]);
        this.tipText.setTag(null);
        this.verifyCodeView = ((com.cytevan.health.userlibrary.phonecode.VerifyCodeView) bindings[4]);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues a first pass that runs executeBindings with every field marked, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. 0x40 is part of every mask in
            // executeBindings, so this bit alone forces every field to be reread.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 goes to setFragment and id 30 to setViewModel. Any other id returns false, so the
        // caller knows this binding has no such variable. A value of the wrong type throws
        // ClassCastException.
        if (29 == variableId) {
            setFragment((PhoneCodeFragment) variable);
        } else if (30 == variableId) {
            setViewModel((PhoneCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(PhoneCodeFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(PhoneCodeViewModel ViewModel) {
        // Registers the new model in slot 4 so its change notifications reach onViewModelChanged.
        // 0x10 is in every mask, so the next pass rereads all four fields from the new model and
        // moves their listeners to it.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 30 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 codeError, 1 countdownText, 2
        // resendEnabled, 3 hintText, 4 the view model. Returning true tells the base class to
        // schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onTipChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onViewModelChanged((PhoneCodeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        // Only fieldId 0 marks the field dirty; a notification with any other id is ignored and
        // returns false. The same check guards the four handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onTextChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onTipChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onViewModelChanged(PhoneCodeViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and is applied on the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelCodeError = false;
        int viewModelCodeErrorViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable getCodeButtonAndroidDrawableDrawableRectangleSolidColorPrimaryCorner4GetCodeButtonAndroidDrawableDrawableRectangleStrokeColorColorprimary20Radius4 = null;
        String viewModelCountdownText = null;
        com.cytevan.health.userlibrary.phonecode.PhoneCodeViewModel viewModel = this.viewModel;
        boolean viewModelResendEnabled = false;
        String viewModelHintText = null;
        ObservableField<Boolean> viewModelCodeErrorField = null;
        ObservableField<String> viewModelCountdownTextField = null;
        ObservableField<Boolean> viewModelResendEnabledField = null;
        ObservableField<String> viewModelHintTextField = null;

        // 0x5f joins every read bit (0x1, 0x2, 0x4, 0x8, 0x10, 0x40). For example, if only
        // countdownText changed, dirtyFlags is 0x2. This test passes, only the 0x52 block reads
        // its field, and only getCodeButton's text is set below.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeError
                        viewModelCodeErrorField = viewModel.codeError;
                    }
                    // Re-points slot 0 at the current model's field, or clears it when there is no
                    // model, so notifications follow the model that is bound now.
                    updateRegistration(0, viewModelCodeErrorField);
                    // safeUnbox turns a null field or a null value into false, so with no view
                    // model the hintText view stays INVISIBLE.
                    viewModelCodeError = ViewDataBinding.safeUnbox(viewModelCodeErrorField != null ? viewModelCodeErrorField.get() : null);
                    if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModelCodeError) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.codeError ? View.VISIBLE : View.INVISIBLE
                    viewModelCodeErrorViewVISIBLEViewINVISIBLE = viewModelCodeError ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countdownText
                        viewModelCountdownTextField = viewModel.countdownText;
                    }
                    updateRegistration(1, viewModelCountdownTextField);
                    if (viewModelCountdownTextField != null) {
                        viewModelCountdownText = viewModelCountdownTextField.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendEnabled
                        viewModelResendEnabledField = viewModel.resendEnabled;
                    }
                    updateRegistration(2, viewModelResendEnabledField);
                    // A null field or value counts as false. That gives the outlined background
                    // and makes the button unclickable below.
                    viewModelResendEnabled = ViewDataBinding.safeUnbox(viewModelResendEnabledField != null ? viewModelResendEnabledField.get() : null);
                    if ((dirtyFlags & 0x54L) != 0) {
                        if (viewModelResendEnabled) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.resendEnabled ? @drawable/drawable_rectangle_solid_color_primary_corner_4 : @drawable/drawable_rectangle_stroke_color_colorprimary_20_radius_4
                    getCodeButtonAndroidDrawableDrawableRectangleSolidColorPrimaryCorner4GetCodeButtonAndroidDrawableDrawableRectangleStrokeColorColorprimary20Radius4 = viewModelResendEnabled ? getDrawableFromResource(getCodeButton, R.drawable.drawable_rectangle_solid_color_primary_corner_4) : getDrawableFromResource(getCodeButton, R.drawable.drawable_rectangle_stroke_color_colorprimary_20_radius_4);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintTextField = viewModel.hintText;
                    }
                    updateRegistration(3, viewModelHintTextField);
                    if (viewModelHintTextField != null) {
                        viewModelHintText = viewModelHintTextField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The hintText view's visibility follows codeError, while viewModel.hintText is shown
            // in tipText. INVISIBLE rather than GONE keeps the view's space in the layout.
            this.hintText.setVisibility(viewModelCodeErrorViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            ViewBindingAdapter.setBackground(this.getCodeButton, getCodeButtonAndroidDrawableDrawableRectangleSolidColorPrimaryCorner4GetCodeButtonAndroidDrawableDrawableRectangleStrokeColorColorprimary20Radius4);
            // The third argument sets clickable, so while resendEnabled is false the button
            // ignores taps even though mCallback1 stays attached.
            ViewBindingAdapter.setOnClick(this.getCodeButton, mCallback1, viewModelResendEnabled);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeButton, viewModelCountdownText);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelHintText);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.userlibrary.phonecode.PhoneCodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the tap is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.resendCode();
        }
    }

    public static PhoneCodeFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneCodeFragmentBinding bind(View view,
                                                                       android.databinding.DataBindingComponent bindingComponent
                                                                       ) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException naming the tag found.
        if (!"layout/phone_code_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneCodeFragmentBinding(bindingComponent, view);
    }
}

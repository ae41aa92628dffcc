/*
 * Binds the update-phone verification-code screen to an UpdatePhoneViewModel. The phone text and
 * countdown text are shown one way, and the code input is synced both ways with verifyCodeText.
 * isCountDown sets the fetch button's background and whether it can be clicked. A click on that
 * button reaches _internalCallbackOnClick through verifyCodeClickListener and calls
 * requestVerifyCode on the view model. Setters and observer callbacks OR bits into mDirtyFlags
 * under the object's lock and schedule a rebind. executeBindings takes and clears those bits,
 * updates only the views they select, then runs the included layout's binding.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.updatephone.UpdatePhoneCodeFragment;
import com.cytevan.health.updatephone.UpdatePhoneViewModel;

public class UpdatePhoneCodeFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Only the root, at index 0, holds an include; its binding lands in slot 4 of the five
        // mapped slots.
        sIncludes.setIncludes(0, 
            new String[] {"login_right_bottom_layout"},
            new int[] {4},
            new int[] {com.cytevan.health.R.layout.login_right_bottom_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    public final com.cytevan.health.databinding.LoginRightBottomLayoutBinding rightBottomLayout;
    public final android.widget.TextView updatePhoneFetchVerifyCode;
    public final android.widget.TextView updatePhoneText;
    public final com.cytevan.health.base.widget.SuperEditText updatePhoneVerifyCode;
    // variables
    private UpdatePhoneCodeFragment mView;
    /**
     * May be null; bindings then show null text and a clickable button, and clicks do nothing.
     */
    private UpdatePhoneViewModel mViewModel;
    // values
    private final android.view.View.OnClickListener verifyCodeClickListener;
    // listeners
    private android.databinding.InverseBindingListener updatePhoneVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the entered code into viewModel.verifyCodeText, and drops the edit when the view
        // model or the field is null. The write fires slot 0's observer, which sets 0x1 and
        // schedules a pass that writes the text back to the input.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeText
            //         is viewModel.verifyCodeText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(updatePhoneVerifyCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCodeText
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
            // viewModel
            com.cytevan.health.updatephone.UpdatePhoneViewModel viewModel = mViewModel;
            // viewModel.verifyCodeText != null
            boolean viewModelVerifyCodeTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCodeText = viewModel.verifyCodeText;

                viewModelVerifyCodeTextJavaLangObjectNull = (viewModelVerifyCodeText) != (null);
                if (viewModelVerifyCodeTextJavaLangObjectNull) {




                    viewModelVerifyCodeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag expected to have more than 32 bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UpdatePhoneCodeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 passed to super is the number of observed slots (0 to 5) that onFieldChange
        // dispatches on. The five tagged views are taken in slot order and their tags cleared, and
        // the include is registered as a child. The click listener is created before invalidateAll
        // so the first full pass can attach it.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.rightBottomLayout = (com.cytevan.health.databinding.LoginRightBottomLayoutBinding) bindings[4];
        setContainedBinding(this.rightBottomLayout);
        this.updatePhoneFetchVerifyCode = (android.widget.TextView) bindings[3];
        this.updatePhoneFetchVerifyCode.setTag(null);
        this.updatePhoneText = (android.widget.TextView) bindings[1];
        this.updatePhoneText.setTag(null);
        this.updatePhoneVerifyCode = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.updatePhoneVerifyCode.setTag(null);
        setRootTag(root);
        // listeners
        verifyCodeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and appears in every mask executeBindings tests
                // (0xb7, 0xa1, 0xa2, 0xa4, 0xb0, 0x80), so the next pass rereads every field and
                // attaches the text watcher.
                mDirtyFlags = 0x80L;
        }
        // The included layout keeps its own flags and is invalidated separately.
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included one still has dirty bits; its own flags
     * are read under the setters' lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 stores the fragment and id 19 the view model; any other id returns false.
        boolean variableSet = true;
            if (18 == variableId) {
                setView((com.cytevan.health.updatephone.UpdatePhoneCodeFragment) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.cytevan.health.updatephone.UpdatePhoneViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the fragment: no binding expression reads it, so nothing is marked dirty.
     */
    public void setView(UpdatePhoneCodeFragment view) {
        this.mView = view;
    }
    public UpdatePhoneCodeFragment getView() {
        return mView;
    }
    public void setViewModel(UpdatePhoneViewModel viewModel) {
        // Observes the view model in slot 5. Bit 0x20 is in all four field masks, so the next pass
        // rereads and re-registers verifyCodeText, countDownValue, isCountDown and phoneText from
        // the new object.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public UpdatePhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is verifyCodeText (bit 0x1), 1 countDownValue (0x2), 2 isCountDown (0x4), 3 the
        // included layout (0x8), 4 phoneText (0x10) and 5 the view model (0x20). Each handler sets
        // its bit only for field id 0; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCountDown((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRightBottomLayout((com.cytevan.health.databinding.LoginRightBottomLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.cytevan.health.updatephone.UpdatePhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeText(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownValue(android.databinding.ObservableField<java.lang.String> ViewModelCountDownValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCountDown(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications, field id 0, mark the view model dirty. Any other property
     * id returns false, so individual fields are tracked only through their own slots.
     */
    private boolean onChangeViewModel(UpdatePhoneViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made during this pass set
        // fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyCodeTextGet = null;
        com.cytevan.health.updatephone.UpdatePhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneTextGet = null;
        java.lang.String viewModelCountDownValueGet = null;
        android.graphics.drawable.Drawable viewModelIsCountDown1UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRound333333UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparent = null;
        boolean viewModelIsCountDownGet = false;
        boolean viewModelIsCountDownGetNot = false;
        android.databinding.ObservableField<java.lang.String> viewModelCountDownValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsCountDown = null;

        // 0xb7 is the union of the four field masks below. The included layout's bit 0x8 is in
        // none of them, so a change there only leads to executeBindingsOn at the end.
        if (((dirtyFlags & 0xb7L) != 0)) {


            if (((dirtyFlags & 0xa1L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.verifyCodeText
                        viewModelVerifyCodeText = viewModel.verifyCodeText;
                    }
                    // Re-registers slot 0 on the current field, so a replaced view model's old
                    // field no longer triggers rebinds.
                    updateRegistration(0, viewModelVerifyCodeText);


                    if (viewModelVerifyCodeText != null) {
                        // read viewModel.verifyCodeText.get()
                        viewModelVerifyCodeTextGet = viewModelVerifyCodeText.get();
                    }
            }


            if (((dirtyFlags & 0xa2L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.countDownValue
                        viewModelCountDownValue = viewModel.countDownValue;
                    }
                    // Slot 1 follows the current countDownValue field in the same way.
                    updateRegistration(1, viewModelCountDownValue);


                    if (viewModelCountDownValue != null) {
                        // read viewModel.countDownValue.get()
                        viewModelCountDownValueGet = viewModelCountDownValue.get();
                    }
            }


            // For example, with isCountDown true the button gets the transparent shape drawable
            // and is not clickable. When it is false or the field is null, the button gets
            // shape_semi_round_333333 and is clickable.
            if (((dirtyFlags & 0xa4L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.isCountDown
                        viewModelIsCountDown = viewModel.isCountDown;
                    }
                    // Slot 2 follows the current isCountDown field; safeUnbox turns a null value
                    // into false.
                    updateRegistration(2, viewModelIsCountDown);


                    // read viewModel.isCountDown.get(), null counts as false
                    viewModelIsCountDownGet = DynamicUtil.safeUnbox(viewModelIsCountDown != null ? viewModelIsCountDown.get() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(viewModelIsCountDownGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isCountDown.get() ? @drawable/shape_semi_round_color_transparent : @drawable/shape_semi_round_333333
                    viewModelIsCountDown1UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRound333333UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparent = viewModelIsCountDownGet ? getDrawableFromResource(updatePhoneFetchVerifyCode, R.drawable.shape_semi_round_color_transparent) : getDrawableFromResource(updatePhoneFetchVerifyCode, R.drawable.shape_semi_round_333333);
                    // read !viewModel.isCountDown.get()
                    viewModelIsCountDownGetNot = !viewModelIsCountDownGet;
            }


            if (((dirtyFlags & 0xb0L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                    // Slot 4 follows the current phoneText field.
                    updateRegistration(4, viewModelPhoneText);


                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.get()
                        viewModelPhoneTextGet = viewModelPhoneText.get();
                    }
            }
        }
        // setOnClick attaches the listener and sets clickable to the negated flag, so taps are
        // ignored while a countdown runs.
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.updatePhoneFetchVerifyCode, viewModelIsCountDown1UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRound333333UpdatePhoneFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparent);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.updatePhoneFetchVerifyCode, verifyCodeClickListener, viewModelIsCountDownGetNot);
        }
        // A countdown tick changes only countDownValue, which gives 0x2. Among the masks tested
        // here only 0xa2 matches, so just the button text is rewritten while its background and
        // click state stay as they were.
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.updatePhoneFetchVerifyCode, viewModelCountDownValueGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.updatePhoneText, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.updatePhoneVerifyCode, viewModelVerifyCodeTextGet);
        }
        // Only invalidateAll sets 0x80, so the inverse text listener is attached on the first pass
        // and after each full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.updatePhoneVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, updatePhoneVerifyCodeandroidTextAttrChanged);
        }
        // The included binding runs last and flushes its own pending changes.
        executeBindingsOn(rightBottomLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.updatephone.UpdatePhoneViewModel viewModel = mViewModel;



        // Only one click source exists, id 1, so sourceId is not checked; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestVerifyCode();
        }
    }
    public static UpdatePhoneCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the layout to root when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<UpdatePhoneCodeFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.update_phone_code_fragment, root, attachToRoot, bindingComponent);
    }
    public static UpdatePhoneCodeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneCodeFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly.
        return bind(inflater.inflate(com.cytevan.health.R.layout.update_phone_code_fragment, null, false), bindingComponent);
    }
    public static UpdatePhoneCodeFragmentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneCodeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the source layout. A view from another layout, or with no tag,
        // fails here with a RuntimeException.
        if (!"layout/update_phone_code_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePhoneCodeFragmentBinding(bindingComponent, view);
    }
}

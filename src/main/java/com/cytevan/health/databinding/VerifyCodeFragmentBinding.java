/*
 * Binds the phone-verification screen's layout to a VerifyCodeViewModel: the phone text, the code
 * entry field and the fetch-code button follow the model's observable fields. The code field is
 * also two-way, so typing writes back into verifyCodeText, and tapping the fetch button calls
 * requestVerifyCode on the model. Change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes only the views whose masks they hit. An
 * included bottom layout binding is invalidated, checked for pending work and executed together
 * with this one.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.phonebind.VerifyCodeFragment;
import com.cytevan.health.phonebind.VerifyCodeViewModel;

public class VerifyCodeFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Records one included layout: the layout index 4 slot at root index 0 is filled by a
     * LoginRightBottomLayoutBinding, and it lands in bindings[4] in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"login_right_bottom_layout"},
                new int[]{4},
                new int[]{R.layout.login_right_bottom_layout});
        sViewsWithIds = null;
    }
    // views
    public final TextView registerFetchVerifyCode;
    public final TextView registerPhoneText;
    public final com.cytevan.health.base.widget.SuperEditText registerVerifyCode;
    public final LoginRightBottomLayoutBinding rightBottomLayout;
    // variables
    private VerifyCodeFragment mView;
    private VerifyCodeViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener verifyCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeText.get()
            //         is viewModel.verifyCodeText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerVerifyCode);
            VerifyCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelVerifyCodeTextJavaLangObjectNull = (viewModel) != (null);
            ObservableField<String> viewModelVerifyCodeText = null;
            if (viewModelVerifyCodeTextJavaLangObjectNull) {

                // viewModel.verifyCodeText
                viewModelVerifyCodeText = viewModel.verifyCodeText;

                // viewModel.verifyCodeText != null
                boolean viewModelVerifyCodeTextGet1 = (viewModelVerifyCodeText) != (null);
                if (viewModelVerifyCodeTextGet1) {
                    viewModelVerifyCodeText.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit map used throughout: 0x1 verifyCodeText, 0x2 countDownValue, 0x4 isCountDown, 0x8
     * rightBottomLayout, 0x10 phoneText, 0x20 the view model itself, 0x80 full invalidation. The
     * initial -1 means everything is dirty until the constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public VerifyCodeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots (0 to 5), which are used by updateRegistration
        // and onFieldChange. mapBindings then collects the 5 views and the included binding, by
        // index, from the inflated tree.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.registerFetchVerifyCode = (TextView) bindings[3];
        this.registerFetchVerifyCode.setTag(null);
        this.registerPhoneText = (TextView) bindings[1];
        this.registerPhoneText.setTag(null);
        this.registerVerifyCode = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.registerVerifyCode.setTag(null);
        this.rightBottomLayout = (LoginRightBottomLayoutBinding) bindings[4];
        // Registers the included binding as a child, so its bindings run together with this one.
        setContainedBinding(this.rightBottomLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask checked in executeBindings, so a full invalidation
            // rebinds every view. It is also the only flag that installs the text watcher.
            mDirtyFlags = 0x80L;
        }
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding has dirty bits or if the included layout
            // has its own.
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
        boolean variableSet = true;
        // Id 18 routes to setView and id 19 routes to setViewModel. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (18 == variableId) {
            setView((VerifyCodeFragment) variable);
        } else if (19 == variableId) {
            setViewModel((VerifyCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment reference. It marks nothing dirty and requests no rebind, because
     * executeBindings does not read mView.
     */
    public void setView(VerifyCodeFragment View) {
        this.mView = View;
    }

    public VerifyCodeFragment getView() {
        return mView;
    }

    public void setViewModel(VerifyCodeViewModel ViewModel) {
        // Slot 5 observes the model as a whole. Bit 0x20 is in every view mask, so swapping the
        // model re-reads all of its fields and re-registers their listeners.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public VerifyCodeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case marks its own
        // dirty bit, and it returns true only when the bit was set, which tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVerifyCodeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCountDownValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsCountDown((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeRightBottomLayout((LoginRightBottomLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelPhoneText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((VerifyCodeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVerifyCodeText(ObservableField<String> ViewModelVerifyCodeText, int fieldId) {
        // Only fieldId 0 (the whole observable changed) counts. A change to any other property id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountDownValue(ObservableField<String> ViewModelCountDownValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCountDown(ObservableField<Boolean> ViewModelIsCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneText(ObservableField<String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(VerifyCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsCountDownBoolean0RegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff = null;
        java.lang.String viewModelVerifyCodeTextGet = null;
        java.lang.String viewModelCountDownValueGet = null;
        boolean viewModelIsCountDownBoolean = false;
        int viewModelIsCountDownBooleanViewColorC2c2ViewColorFFFFFF = 0;
        com.cytevan.health.phonebind.VerifyCodeViewModel viewModel = mViewModel;
        boolean viewModelIsCountDownBooleanFalseRegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff = false;
        java.lang.String viewModelPhoneTextGet = null;

        // 0xb7 is the union of all the view masks below. Bit 0x8 and bit 0x40 are not in it, so on
        // their own they skip all reads and only reach executeBindingsOn for the included layout.
        if ((dirtyFlags & 0xb7L) != 0) {

            // The mask 0xa1 is verifyCodeText, the model or full invalidation. Each such branch
            // re-registers its observable slot, so a replaced model's new fields are observed and
            // the old ones are dropped.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> viewModelVerifyCodeText = null;
                if (viewModel != null) {
                    // read viewModel.verifyCodeText
                    viewModelVerifyCodeText = viewModel.verifyCodeText;
                }
                updateRegistration(0, viewModelVerifyCodeText);

                if (viewModelVerifyCodeText != null) {
                    // read viewModel.verifyCodeText.get()
                    viewModelVerifyCodeTextGet = viewModelVerifyCodeText.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> viewModelCountDownValue = null;
                if (viewModel != null) {
                    // read viewModel.countDownValue
                    viewModelCountDownValue = viewModel.countDownValue;
                }
                updateRegistration(1, viewModelCountDownValue);

                if (viewModelCountDownValue != null) {
                    // read viewModel.countDownValue.get()
                    viewModelCountDownValueGet = viewModelCountDownValue.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<Boolean> viewModelIsCountDown = null;
                if (viewModel != null) {
                    // read viewModel.isCountDown
                    viewModelIsCountDown = viewModel.isCountDown;
                }
                updateRegistration(2, viewModelIsCountDown);

                Boolean viewModelIsCountDownGet = null;
                if (viewModelIsCountDown != null) {
                    // read viewModel.isCountDown.get()
                    viewModelIsCountDownGet = viewModelIsCountDown.get();
                }
                // safeUnbox turns a null or missing value into false, so a model without a
                // countdown state shows the button as idle and clickable.
                viewModelIsCountDownBoolean = DynamicUtil.safeUnbox(viewModelIsCountDownGet);

                // Example: when isCountDown is true, the button gets the transparent shape, the
                // c2c2c2 text color, and clickable false. When it is false or null, the button
                // gets the ffffff shape, the ffffff color, and clickable true.
                if (viewModelIsCountDownBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }


                // read !viewModel.isCountDown.get()
                viewModelIsCountDownBooleanFalseRegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff = !(viewModelIsCountDownBoolean);
                // read viewModel.isCountDown.get() ? @drawable/shape_semi_round_color_transparent : @drawable/shape_semi_round_ffffff
                viewModelIsCountDownBoolean0RegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff = ((viewModelIsCountDownBoolean) ? (getDrawableFromResource(registerFetchVerifyCode, R.drawable.shape_semi_round_color_transparent)) : (getDrawableFromResource(registerFetchVerifyCode, R.drawable.shape_semi_round_ffffff)));
                // read viewModel.isCountDown.get() ? @color/color_c2c2c2 : @color/color_ffffff
                viewModelIsCountDownBooleanViewColorC2c2ViewColorFFFFFF = ((viewModelIsCountDownBoolean) ? (getColorFromResource(registerFetchVerifyCode, R.color.color_c2c2c2)) : (getColorFromResource(registerFetchVerifyCode, R.color.color_ffffff)));
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> viewModelPhoneText = null;
                if (viewModel != null) {
                    // read viewModel.phoneText
                    viewModelPhoneText = viewModel.phoneText;
                }
                updateRegistration(4, viewModelPhoneText);

                if (viewModelPhoneText != null) {
                    // read viewModel.phoneText.get()
                    viewModelPhoneTextGet = viewModelPhoneText.get();
                }
            }
        }

        // Only changes to isCountDown, the model or full invalidation (0xa4) touch the button's
        // look and click state. If only countDownValue changed (dirty 0x2), this block is skipped
        // and only the button text below is updated.
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.registerFetchVerifyCode, viewModelIsCountDownBoolean0RegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff);
            this.registerFetchVerifyCode.setTextColor(viewModelIsCountDownBooleanViewColorC2c2ViewColorFFFFFF);
            // The listener is always passed, but the third argument sets whether the view is
            // clickable. Taps are therefore disabled while a countdown is running.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.registerFetchVerifyCode, mCallback1, viewModelIsCountDownBooleanFalseRegisterFetchVerifyCodeAndroidDrawableShapeSemiRoundColorTransparentRegisterFetchVerifyCodeAndroidDrawableShapeSemiRound_ffffff);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerFetchVerifyCode, viewModelCountDownValueGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerPhoneText, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The model-to-view half of the two-way binding on the code field. The text watcher
            // below carries edits back the other way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerVerifyCode, viewModelVerifyCodeTextGet);
        }
        // Only bit 0x80 matches this mask, so the watcher that drives verifyCodeAttrChanged is
        // attached on a full invalidation, not on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeAttrChanged);
        }
        // Runs the included layout's pending bindings after this one's on every pass, whatever the
        // dirty bits were.
        executeBindingsOn(rightBottomLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The sourceId is not checked because mCallback1 is the only callback. A tap with no model
        // set does nothing.
        VerifyCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestVerifyCode();
        }
    }

    /**
     * Inflates the verify_code_fragment layout through DataBindingUtil with the default component.
     * Whether the result attaches to root follows attachToRoot.
     */
    public static VerifyCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VerifyCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VerifyCodeFragmentBinding) DataBindingUtil.<VerifyCodeFragmentBinding>inflate(inflater, R.layout.verify_code_fragment, root, attachToRoot, bindingComponent);
    }

    public static VerifyCodeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind. The inflated root must therefore carry
     * the expected layout tag.
     */
    public static VerifyCodeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.verify_code_fragment, null, false), bindingComponent);
    }

    public static VerifyCodeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VerifyCodeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout. Passing any other view, or one with
        // no tag, throws instead of mapping views at the wrong indices.
        if (!"layout/verify_code_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyCodeFragmentBinding(bindingComponent, view);
    }
}

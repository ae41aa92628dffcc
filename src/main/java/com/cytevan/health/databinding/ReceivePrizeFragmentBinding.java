/*
 * Keeps the views of the prize-receiving form in step with a ReceivePrizeViewModel and sends their
 * clicks back to it. The form has two PlainEditText inputs, a phone-code TextView and a commit
 * button. setViewModel and the observable-change handlers set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. Four observable fields of the view model and the view model itself each own one
 * registration slot, where slot N raises bit 1 << N, and bit 0x40 stands for a full refresh. The
 * two click listeners are built once in the constructor and forward through
 * _internalCallbackOnClick to whichever view model is current at click time.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * Implementing Listener lets both OnClickListener stubs call back into one switch, keyed by the id
 * each stub was built with.
 */
public class ReceivePrizeFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout includes no other layouts and needs no id-only
     * lookups, so mapBindings finds every view through its binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView buttonCommit;
    @NonNull
    public final com.cytevan.health.base.widget.PlainEditText editPhone;
    @NonNull
    public final com.cytevan.health.base.widget.PlainEditText editPhoneCode;
    /**
     * The root LinearLayout sits at index 0; it is kept privately so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textPhoneCode;
    // variables
    private com.cytevan.health.mine.prize.ReceivePrizeFragment mView;
    /**
     * executeBindings and the click callbacks read this field. Null is allowed: every text then
     * binds to null and clicks do nothing.
     */
    private com.cytevan.health.mine.prize.ReceivePrizeViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    /**
     * mCallback148 carries id 1 (the phone-code text) and mCallback149 carries id 2 (the commit
     * button); these ids pick the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback149;

    public ReceivePrizeFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable registration slots, 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // The returned array is indexed by binding index: 0 is the root, 1 and 2 are the two
        // inputs, 3 is the phone-code text and 4 is the commit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonCommit = (android.widget.TextView) bindings[4];
        this.buttonCommit.setTag(null);
        this.editPhone = (com.cytevan.health.base.widget.PlainEditText) bindings[1];
        this.editPhone.setTag(null);
        this.editPhoneCode = (com.cytevan.health.base.widget.PlainEditText) bindings[2];
        this.editPhoneCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPhoneCode = (android.widget.TextView) bindings[3];
        this.textPhoneCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback149 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the
        // first executeBindings, which attaches the listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which change callbacks can set while executeBindings is
        // swapping it out.
        synchronized(this) {
                // The single bit 0x40 is enough for a full refresh, because every mask tested in
                // executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58, 0x40) contains it.
                mDirtyFlags = 0x40L;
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
        // Id 29 goes to setView and id 30 to setViewModel; an object of the wrong type throws
        // ClassCastException at the cast.
        if (29 == variableId) {
            setView((com.cytevan.health.mine.prize.ReceivePrizeFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.prize.ReceivePrizeViewModel) variable);
        }
        else {
            // Returning false tells a caller that sets variables by id that this layout has no
            // variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.cytevan.health.mine.prize.ReceivePrizeFragment View) {
        // The value is only stored. No bit is set and no rebind is requested, since
        // executeBindings never reads mView.
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.mine.prize.ReceivePrizeFragment getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cytevan.health.mine.prize.ReceivePrizeViewModel ViewModel) {
        // This moves the slot 4 listener from the previous view model to the new one, or drops it
        // for null, so the model's own notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so the next pass re-reads every field from
            // the new model and re-registers each of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        // The rebind is scheduled rather than run now, so several setter calls made before the
        // next frame merge into one pass.
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.mine.prize.ReceivePrizeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case marks that slot's
        // bit. Returning true asks the base class for a rebind; an unknown slot returns false and
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneCodeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneCodeColorObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cytevan.health.mine.prize.ReceivePrizeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneString(android.databinding.ObservableField<java.lang.String> ViewModelPhoneString, int fieldId) {
        // Only notifications with field id 0 mark the bit; any other field id from this field
        // leaves the views alone. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneCodeText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneCodeString(android.databinding.ObservableField<java.lang.String> ViewModelPhoneCodeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneCodeColorObservable(android.databinding.ObservableBoolean ViewModelPhoneCodeColorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.prize.ReceivePrizeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets a fresh bit and schedules another pass, instead of being wiped by
            // a clear at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelPhoneStringGet = null;
        boolean viewModelPhoneCodeColorObservableGet = false;
        java.lang.String viewModelPhoneCodeTextGet = null;
        android.databinding.ObservableBoolean viewModelPhoneCodeColorObservable = null;
        com.cytevan.health.mine.prize.ReceivePrizeViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneCodeStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneString = null;
        int viewModelPhoneCodeColorObservableTextPhoneCodeAndroidColorColor23B1B4TextPhoneCodeAndroidColorColor333333 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneCodeText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneCodeString = null;
        android.graphics.drawable.Drawable viewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableRectangleColor23b1b4StrokeViewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableShapeSemiRoundFfffff = null;

        // 0x5f is 0x40 plus the five field bits 0x1f. When none of them is set, no field needs
        // reading.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: after phoneString changes, only bit 0x1 is set. 0x51 matches here and at
            // the editPhone setter, while the 0x52, 0x54 and 0x58 blocks are skipped and their
            // views keep their values.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneString
                    viewModelPhoneString = viewModel.phoneString;
                }
                // This runs even when the field is null, so the slot always follows the current
                // object, and a replaced or removed field stops triggering rebinds.
                updateRegistration(0, viewModelPhoneString);


                // A null view model or a null field leaves the local value null, and editPhone is
                // then set to null text.
                if (viewModelPhoneString != null) {
                    // read viewModel.phoneString.get()
                    viewModelPhoneStringGet = viewModelPhoneString.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneCodeText
                    viewModelPhoneCodeText = viewModel.phoneCodeText;
                }
                updateRegistration(1, viewModelPhoneCodeText);


                if (viewModelPhoneCodeText != null) {
                    // read viewModel.phoneCodeText.get()
                    viewModelPhoneCodeTextGet = viewModelPhoneCodeText.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneCodeString
                    viewModelPhoneCodeString = viewModel.phoneCodeString;
                }
                updateRegistration(2, viewModelPhoneCodeString);


                if (viewModelPhoneCodeString != null) {
                    // read viewModel.phoneCodeString.get()
                    viewModelPhoneCodeStringGet = viewModelPhoneCodeString.get();
                }
            }
            // The text colour, background and clickability of textPhoneCode all depend on this one
            // boolean, so they are recomputed together under bit 0x8 or a full refresh.
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneCodeColorObservable
                    viewModelPhoneCodeColorObservable = viewModel.phoneCodeColorObservable;
                }
                updateRegistration(3, viewModelPhoneCodeColorObservable);


                if (viewModelPhoneCodeColorObservable != null) {
                    // read viewModel.phoneCodeColorObservable.get()
                    viewModelPhoneCodeColorObservableGet = viewModelPhoneCodeColorObservable.get();
                }
            // When the flag is true, color_23B1B4 and drawable_rectangle_color_23b1b4_stroke are
            // chosen. When it is false or the field is missing, color_333333 and
            // shape_semi_round_ffffff are used. Both are resolved from textPhoneCode's resources.
            if ((dirtyFlags & 0x58L) != 0) {
                if(viewModelPhoneCodeColorObservableGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.phoneCodeColorObservable.get() ? @drawable/drawable_rectangle_color_23b1b4_stroke : @drawable/shape_semi_round_ffffff
                viewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableRectangleColor23b1b4StrokeViewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableShapeSemiRoundFfffff = ((viewModelPhoneCodeColorObservableGet) ? (getDrawableFromResource(textPhoneCode, R.drawable.drawable_rectangle_color_23b1b4_stroke)) : (getDrawableFromResource(textPhoneCode, R.drawable.shape_semi_round_ffffff)));
                // read viewModel.phoneCodeColorObservable.get() ? @color/color_23B1B4 : @color/color_333333
                viewModelPhoneCodeColorObservableTextPhoneCodeAndroidColorColor23B1B4TextPhoneCodeAndroidColorColor333333 = ((viewModelPhoneCodeColorObservableGet) ? (getColorFromResource(textPhoneCode, R.color.color_23B1B4)) : (getColorFromResource(textPhoneCode, R.color.color_333333)));
            }
        }
        // The listener objects never change, so they are attached only on a full refresh and not
        // on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonCommit.setOnClickListener(mCallback149);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the cursor in place while the user is typing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneStringGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneCode, viewModelPhoneCodeStringGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhoneCode, viewModelPhoneCodeTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.textPhoneCode.setTextColor(viewModelPhoneCodeColorObservableTextPhoneCodeAndroidColorColor23B1B4TextPhoneCodeAndroidColorColor333333);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textPhoneCode, viewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableRectangleColor23b1b4StrokeViewModelPhoneCodeColorObservableTextPhoneCodeAndroidDrawableShapeSemiRoundFfffff);
            // setOnClick attaches mCallback148 and makes textPhoneCode clickable only while the
            // flag is true, the same state that uses the 23B1B4 colour and the stroke background.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.textPhoneCode, mCallback148, viewModelPhoneCodeColorObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to each stub in the constructor: 1 for the phone-code text and
        // 2 for the commit button.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a model set after binding still receives
                // clicks; with no model set, the click is dropped.
                com.cytevan.health.mine.prize.ReceivePrizeViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {
                    viewModel.getPhoneCodeClick();
                }
                break;
            }
            case 2: {
                com.cytevan.health.mine.prize.ReceivePrizeViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {
                    viewModel.receivePrizeClick();
                }
                break;
            }
        }
    }

    public static ReceivePrizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReceivePrizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // root supplies layout parameters, and when attachToRoot is true it also becomes the
        // parent of the inflated layout.
        return (ReceivePrizeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.receive_prize_fragment, root,
                attachToRoot, bindingComponent);
    }

    public static ReceivePrizeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReceivePrizeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout parameters from a
        // container before it is bound.
        return bind(inflater.inflate(R.layout.receive_prize_fragment, null, false), bindingComponent);
    }

    public static ReceivePrizeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReceivePrizeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's untouched root carries this tag. The constructor clears it, so binding
        // the same root twice throws here, and a null view throws NullPointerException.
        if (!"layout/receive_prize_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceivePrizeFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneString
        flag 1 (0x2L): viewModel.phoneCodeText
        flag 2 (0x4L): viewModel.phoneCodeString
        flag 3 (0x8L): viewModel.phoneCodeColorObservable
        flag 4 (0x10L): viewModel
    flag mapping end*/
}

/*
 * Keeps the share-prize screen in step with observable fields and sends two clicks to a
 * SharePrizeViewModel. The screen shows an invite code, a friend count, a bound friend code, a
 * points text and a friend-code input. The six observable fields are read from static members of
 * SharePrizeViewModel, not from the instance in mViewModel, and each is registered in its own slot
 * 0 to 5, so a change raises bit 1 << N in mDirtyFlags. Bit 0x100 stands for a full refresh.
 * executeBindings takes and clears the bits, reads only the fields whose bit or 0x100 is set, and
 * writes only the matching views, while the instance set through setViewModel serves only the
 * click callbacks.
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
 * Implementing Listener lets both OnClickListener stubs call back into _internalCallbackOnClick
 * with the id each was built with.
 */
public class SharePrizeFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table lists views that are found by id rather than by binding tag, with the array
        // index each takes; 9 to 12 follow the tagged indexes 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.code_content, 9);
        sViewsWithIds.put(R.id.your_receive_code, 10);
        sViewsWithIds.put(R.id.copy_code_success_linear, 11);
        sViewsWithIds.put(R.id.invite_code_text_view, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout codeContent;
    /**
     * codeContent, copyCodeSuccessLinear, inviteCodeTextView and yourReceiveCode are captured by
     * id and exposed, but executeBindings never writes to them.
     */
    @NonNull
    public final android.widget.LinearLayout copyCodeSuccessLinear;
    @NonNull
    public final android.widget.EditText friendCodeEdit;
    @NonNull
    public final android.widget.TextView inviteCodeTextView;
    /**
     * The ScrollView root sits at index 0; it is kept privately so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * A plain View whose background colour follows friendCodeInputVisible.
     */
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView yourReceiveCode;
    // variables
    private com.cytevan.health.mine.shareprize.SharePrizeFragment mView;
    /**
     * Only the click callbacks read this field; executeBindings reads the static fields of
     * SharePrizeViewModel instead.
     */
    private com.cytevan.health.mine.shareprize.SharePrizeViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * mCallback33 carries id 1 and is attached to mboundView2; mCallback34 carries id 2 and is
     * attached to mboundView4.
     */
    private final android.view.View.OnClickListener mCallback34;

    public SharePrizeFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 to 5 for the static fields and 6 for the view model instance.
        super(bindingComponent, root, 7);
        // 13 is the size of the bindings array: indexes 0 to 8 are tagged views and 9 to 12 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Views at indexes 9 to 12 are taken as they are; only the tagged views at 0 to 8 have
        // their tags cleared below.
        this.codeContent = (android.widget.LinearLayout) bindings[9];
        this.copyCodeSuccessLinear = (android.widget.LinearLayout) bindings[11];
        this.friendCodeEdit = (android.widget.EditText) bindings[5];
        this.friendCodeEdit.setTag(null);
        this.inviteCodeTextView = (android.widget.TextView) bindings[12];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.yourReceiveCode = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones starting value with 0x100 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings tests 0x100 in its mask (0x101 to 0x120, and
                // 0x100 alone for the listeners), so this one bit refreshes all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view is behind its data.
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
            setView((com.cytevan.health.mine.shareprize.SharePrizeFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.shareprize.SharePrizeViewModel) variable);
        }
        else {
            // Returning false tells a caller setting variables by id that this layout has no
            // variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.cytevan.health.mine.shareprize.SharePrizeFragment View) {
        // The value is only stored, with no bit and no rebind, because no binding reads mView.
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.mine.shareprize.SharePrizeFragment getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cytevan.health.mine.shareprize.SharePrizeViewModel ViewModel) {
        // Slot 6 moves from the previous model to this one, or is dropped for null, so the model's
        // notifications with field id 0 set bit 0x40.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // None of the masks tested in executeBindings contains 0x40, so the pass this triggers
            // rewrites no view. A new model takes effect through the click handlers, which read
            // mViewModel when clicked.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(30) tells observers of this binding that its viewModel variable
        // changed.
        notifyPropertyChanged(30);
        // The rebind is scheduled rather than run now, so several setter calls before the next
        // frame share one pass.
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.mine.shareprize.SharePrizeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N sets dirty bit 1 << N; for example, slot 5 (integralText) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFriendCodeInputVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBoundFriendCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFriendCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInviteCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIntegralText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.cytevan.health.mine.shareprize.SharePrizeViewModel) object, fieldId);
        }
        // Slots outside 0 to 6 return false, so their changes request no rebind.
        return false;
    }
    private boolean onChangeViewModelInviteEnabled(android.databinding.ObservableBoolean ViewModelInviteEnabled, int fieldId) {
        // Only notifications with field id 0 set the bit; other field ids are ignored. All six
        // handlers below follow this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendCodeInputVisible(android.databinding.ObservableBoolean ViewModelFriendCodeInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoundFriendCode(android.databinding.ObservableField<java.lang.String> ViewModelBoundFriendCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendCount(android.databinding.ObservableField<java.lang.String> ViewModelFriendCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(android.databinding.ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntegralText(android.databinding.ObservableField<java.lang.String> ViewModelIntegralText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.shareprize.SharePrizeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }

        boolean viewModelInviteEnabledGet = false;
        com.cytevan.health.mine.shareprize.SharePrizeViewModel viewModel = mViewModel;
        boolean viewModelFriendCodeInputVisibleGet = false;
        java.lang.String viewModelBoundFriendCodeGet = null;
        int viewModelFriendCodeInputVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelBoundFriendCode = null;
        android.databinding.ObservableBoolean viewModelInviteEnabled = null;
        int viewModelFriendCodeInputVisibleMboundView7Color333333MboundView7Color999999 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
        java.lang.String viewModelIntegralTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFriendCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelIntegralText = null;
        java.lang.String viewModelFriendCountGet = null;
        java.lang.String viewModelInviteCodeGet = null;
        android.databinding.ObservableBoolean viewModelFriendCodeInputVisible = null;
        int viewModelFriendCodeInputVisibleViewGONEViewVISIBLE = 0;

        // 0x101 = inviteEnabled (0x1) | full rebind (0x100). Each block below pairs
        // one field bit with 0x100 in the same way.
        if ((dirtyFlags & 0x101L) != 0) {


                // read SharePrizeViewModel.inviteEnabled (static)
                viewModelInviteEnabled = com.cytevan.health.mine.shareprize.SharePrizeViewModel.inviteEnabled;
                // Re-registering on each pass moves slot 0 to whatever object the static field
                // holds now; if that field is null, the slot is cleared.
                updateRegistration(0, viewModelInviteEnabled);


                // A null field leaves the value false, so mboundView2 ends up disabled.
                if (viewModelInviteEnabled != null) {
                    // read SharePrizeViewModel.inviteEnabled.get()
                    viewModelInviteEnabledGet = viewModelInviteEnabled.get();
                }
        }
        // Example: when friendCodeInputVisible is true, friendCodeEdit is VISIBLE, mboundView6 is
        // GONE and mboundView7 gets color_333333. When it is false or null, the edit is GONE,
        // mboundView6 is VISIBLE and the colour is color_999999.
        if ((dirtyFlags & 0x102L) != 0) {



                // read SharePrizeViewModel.friendCodeInputVisible (static)
                viewModelFriendCodeInputVisible = com.cytevan.health.mine.shareprize.SharePrizeViewModel.friendCodeInputVisible;
                updateRegistration(1, viewModelFriendCodeInputVisible);


                // A null field counts as false, so the bound code is shown instead of the input.
                if (viewModelFriendCodeInputVisible != null) {
                    // read SharePrizeViewModel.friendCodeInputVisible.get()
                    viewModelFriendCodeInputVisibleGet = viewModelFriendCodeInputVisible.get();
                }
            if((dirtyFlags & 0x102L) != 0) {
                if(viewModelFriendCodeInputVisibleGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read SharePrizeViewModel.friendCodeInputVisible.get() ? @color/color_333333 : @color/color_999999
                viewModelFriendCodeInputVisibleMboundView7Color333333MboundView7Color999999 = ((viewModelFriendCodeInputVisibleGet) ? (getColorFromResource(mboundView7, R.color.color_333333)) : (getColorFromResource(mboundView7, R.color.color_999999)));
                // read SharePrizeViewModel.friendCodeInputVisible.get() ? View.GONE : View.VISIBLE
                viewModelFriendCodeInputVisibleViewGONEViewVISIBLE = (viewModelFriendCodeInputVisibleGet) ? (View.GONE) : (View.VISIBLE);
                // read SharePrizeViewModel.friendCodeInputVisible.get() ? View.VISIBLE : View.GONE
                viewModelFriendCodeInputVisibleViewVISIBLEViewGONE = (viewModelFriendCodeInputVisibleGet) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {



                // read SharePrizeViewModel.boundFriendCode (static)
                viewModelBoundFriendCode = com.cytevan.health.mine.shareprize.SharePrizeViewModel.boundFriendCode;
                // Slot 2 follows the current boundFriendCode object; its text goes to mboundView6.
                updateRegistration(2, viewModelBoundFriendCode);


                if (viewModelBoundFriendCode != null) {
                    // read SharePrizeViewModel.boundFriendCode.get()
                    viewModelBoundFriendCodeGet = viewModelBoundFriendCode.get();
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {



                // read SharePrizeViewModel.friendCount (static)
                viewModelFriendCount = com.cytevan.health.mine.shareprize.SharePrizeViewModel.friendCount;
                // Slot 3 follows the current friendCount object; its text goes to mboundView3, and
                // a null field leaves that text null.
                updateRegistration(3, viewModelFriendCount);


                if (viewModelFriendCount != null) {
                    // read SharePrizeViewModel.friendCount.get()
                    viewModelFriendCountGet = viewModelFriendCount.get();
                }
        }
        // inviteCode feeds mboundView1 below; a null field leaves the text null.
        if ((dirtyFlags & 0x110L) != 0) {



                // read SharePrizeViewModel.inviteCode (static)
                viewModelInviteCode = com.cytevan.health.mine.shareprize.SharePrizeViewModel.inviteCode;
                updateRegistration(4, viewModelInviteCode);


                if (viewModelInviteCode != null) {
                    // read SharePrizeViewModel.inviteCode.get()
                    viewModelInviteCodeGet = viewModelInviteCode.get();
                }
        }
        // Slot 5 follows integralText; a change sets 0x20, so only this block and the mboundView8
        // setter run.
        if ((dirtyFlags & 0x120L) != 0) {



                // read SharePrizeViewModel.integralText (static)
                viewModelIntegralText = com.cytevan.health.mine.shareprize.SharePrizeViewModel.integralText;
                updateRegistration(5, viewModelIntegralText);


                if (viewModelIntegralText != null) {
                    // read SharePrizeViewModel.integralText.get()
                    viewModelIntegralTextGet = viewModelIntegralText.get();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The two visibilities are opposite values of the same flag, so exactly one of
            // friendCodeEdit and mboundView6 is shown.
            this.friendCodeEdit.setVisibility(viewModelFriendCodeInputVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelFriendCodeInputVisibleViewGONEViewVISIBLE);
            // convertColorToDrawable wraps the chosen colour int in a ColorDrawable so it can be
            // set as a background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, android.databinding.adapters.Converters.convertColorToDrawable(viewModelFriendCodeInputVisibleMboundView7Color333333MboundView7Color999999));
        }
        if ((dirtyFlags & 0x110L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // While inviteEnabled is false the copy view is disabled. A disabled view
            // delivers no clicks, so copyInviteCode is not reached.
            this.mboundView2.setEnabled(viewModelInviteEnabledGet);
        }
        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            // A click on mboundView2 reaches case 1, which is copyInviteCode.
            this.mboundView2.setOnClickListener(mCallback33);
            // A click on mboundView4 reaches case 2, which is requestInvite.
            this.mboundView4.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFriendCountGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The text is written even while mboundView6 is hidden; its visibility is set
            // separately in the 0x102 block above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBoundFriendCodeGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelIntegralTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to the stub in the constructor: 1 for mboundView2 and 2 for
        // mboundView4.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a model set later receives the click; with
                // no model set, the click is dropped.
                com.cytevan.health.mine.shareprize.SharePrizeViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {
                    viewModel.copyInviteCode();
                }
                break;
            }
            case 2: {
                com.cytevan.health.mine.shareprize.SharePrizeViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {
                    viewModel.requestInvite();
                }
                break;
            }
        }
    }

    public static SharePrizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SharePrizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // root supplies layout parameters, and when attachToRoot is true it also becomes the
        // parent.
        return (SharePrizeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.share_prize_fragment, root,
                attachToRoot, bindingComponent);
    }

    public static SharePrizeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SharePrizeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout parameters from a
        // container before it is bound.
        return bind(inflater.inflate(R.layout.share_prize_fragment, null, false), bindingComponent);
    }

    public static SharePrizeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SharePrizeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's untouched root carries this tag. The constructor clears it, so a
        // second bind on the same root throws, and a null view throws NullPointerException.
        if (!"layout/share_prize_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SharePrizeFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteEnabled
        flag 1 (0x2L): viewModel.friendCodeInputVisible
        flag 2 (0x4L): viewModel.boundFriendCode
        flag 3 (0x8L): viewModel.friendCount
        flag 4 (0x10L): viewModel.inviteCode
        flag 5 (0x20L): viewModel.integralText
        flag 6 (0x40L): viewModel
    flag mapping end*/
}

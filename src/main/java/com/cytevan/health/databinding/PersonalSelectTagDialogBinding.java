/*
 * Links a PersonalTagPresenter to the dialog views. Each of the presenter's four observable fields
 * has a registration slot and a dirty bit, and onFieldChange turns a change into that bit.
 * executeBindings then recomputes only the values whose bit, the presenter bit 0x10 or the full
 * bit 0x20 is set. setViewModel registers the presenter in slot 4, while slots 0 to 3 are
 * re-registered on each pass so they follow the field objects of the current presenter. Five click
 * sources reach presenter methods through _internalCallbackOnClick.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.R;

/**
 * Binds the draw side of the daily sign card to a PersonalTagPresenter. The stop button shows
 * while tags roll, the explain and draw-again buttons once a tag is chosen, and the error text when
 * no draw is left. The rolling name and pinyin are set by PersonalTagDialog itself.
 */
public class PersonalSelectTagDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by layout tag: the content layout, name and pinyin go to
        // indexes 8 to 10, after the seven tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personal_tag_content_layout, 8);
        sViewsWithIds.put(R.id.personal_tag_name_tv, 9);
        sViewsWithIds.put(R.id.personal_tag_pinyin_tv, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Public so code outside can reach the id'd views; the binding itself sets only listeners and
     * visibility on the stop and retry views.
     */
    public final android.widget.LinearLayout personalTagContentLayout;
    public final android.widget.TextView personalTagNameTv;
    public final android.widget.TextView personalTagPinyinTv;
    public final android.widget.LinearLayout personalTagRetryLayout;
    public final android.widget.TextView personalTagStopTv;
    // variables
    private com.cytevan.health.ad.PersonalTagPresenter mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public PersonalSelectTagDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots: chanceCount, isLoaded, hasError, errorMessage and the presenter.
        super(bindingComponent, root, 5);
        // Eleven views in all: 0 to 7 from layout tags, 8 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.personalTagStopTv = (android.widget.TextView) bindings[2];
        this.personalTagStopTv.setTag(null);
        this.personalTagRetryLayout = (android.widget.LinearLayout) bindings[3];
        this.personalTagRetryLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.personalTagContentLayout = (android.widget.LinearLayout) bindings[8];
        this.personalTagNameTv = (android.widget.TextView) bindings[9];
        this.personalTagPinyinTv = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings, so this one bit recomputes every
                // value and attaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Only id 30 is taken; any other returns false.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.ad.PersonalTagPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.ad.PersonalTagPresenter ViewModel) {
        // Slot 4 watches the presenter object itself. Its fields are registered in slots 0 to 3
        // during executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.cytevan.health.ad.PersonalTagPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot is cast back to the type executeBindings registered in it.
                return onChangeViewModelChanceCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoaded((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasError((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cytevan.health.ad.PersonalTagPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChanceCount(android.databinding.ObservableField<java.lang.String> ViewModelChanceCount, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so each set marks the bit; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoaded(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(android.databinding.ObservableField<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(android.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.ad.PersonalTagPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 lies inside all four field masks, so a presenter change re-reads every
                    // field.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. Changes arriving during the pass set fresh bits and
        // schedule another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelChanceCount = null;
        java.lang.String viewModelChanceCountGet = null;
        java.lang.String viewModelChanceCountText = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLoaded = null;
        boolean viewModelIsLoadedGet = false;
        int viewModelIsLoadedViewVISIBLEViewGONE = 0;
        int viewModelIsLoadedViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelHasErrorGet = false;
        int viewModelHasErrorViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;

        // 0x3f covers all six bits; with none set nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means chanceCount, the presenter or the full bit.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chanceCount
                        viewModelChanceCount = viewModel.chanceCount;
                    }
                    // Re-registering on each pass moves the slot-0 listener to the current field.
                    // A missing presenter or field registers null, which leaves the slot empty.
                    updateRegistration(0, viewModelChanceCount);

                    if (viewModelChanceCount != null) {
                        // read viewModel.chanceCount.get()
                        viewModelChanceCountGet = viewModelChanceCount.get();
                    }
                    // read String.format(@string/text_personal_tag_draw_again, viewModel.chanceCount.get())
                    viewModelChanceCountText = java.lang.String.format(mboundView5.getResources().getString(R.string.text_personal_tag_draw_again), viewModelChanceCountGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoaded
                        viewModelIsLoaded = viewModel.isLoaded;
                    }
                    // Slot 1 follows isLoaded the same way.
                    updateRegistration(1, viewModelIsLoaded);

                    // read safeUnbox(viewModel.isLoaded.get())
                    viewModelIsLoadedGet = safeUnbox(viewModelIsLoaded != null ? viewModelIsLoaded.get() : null);
                    // read viewModel.isLoaded.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadedViewVISIBLEViewGONE = ((viewModelIsLoadedGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isLoaded.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoadedViewGONEViewVISIBLE = ((viewModelIsLoadedGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.hasError;
                    }
                    updateRegistration(2, viewModelHasError);

                    // read safeUnbox(viewModel.hasError.get())
                    viewModelHasErrorGet = safeUnbox(viewModelHasError != null ? viewModelHasError.get() : null);
                    // read viewModel.hasError.get() ? View.VISIBLE : View.GONE
                    viewModelHasErrorViewVISIBLEViewGONE = ((viewModelHasErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateRegistration(3, viewModelErrorMessage);

                    // A missing errorMessage field leaves the text null.
                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.personalTagStopTv.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // View 5, the draw-again text, gets the chance count inserted into the
            // text_personal_tag_draw_again resource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChanceCountText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.personalTagStopTv.setVisibility(viewModelIsLoadedViewGONEViewVISIBLE);
            this.personalTagRetryLayout.setVisibility(viewModelIsLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // View 6 takes its visibility from hasError and its text from errorMessage; the two
            // bits update it independently.
            this.mboundView6.setVisibility(viewModelHasErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorMessageGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;
        // A click with no presenter set does nothing.
        if (viewModel == null) {
            return;
        }
        // Source 1 is the image view 1, 2 the stop text, 3 view 4, 4 view 5 (the draw-again text)
        // and 5 view 7.
        switch(sourceId) {
            case 1: {
                viewModel.onCloseClick();
                break;
            }
            case 2: {
                viewModel.loadSelectedTag();
                break;
            }
            case 3: {
                viewModel.onExplainClick();
                break;
            }
            case 4: {
                viewModel.retryDraw();
                break;
            }
            case 5: {
                viewModel.loadRules();
                break;
            }
        }
    }

    public static PersonalSelectTagDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalSelectTagDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PersonalSelectTagDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cytevan.health.R.layout.personal_select_tag_dialog, root, attachToRoot, bindingComponent);
    }

    public static PersonalSelectTagDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalSelectTagDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.personal_select_tag_dialog, null, false), bindingComponent);
    }

    public static PersonalSelectTagDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalSelectTagDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout throws here instead of failing on a cast in the constructor.
        if (!"layout/personal_select_tag_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalSelectTagDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.chanceCount
        flag 1 (0x2L): viewModel.isLoaded
        flag 2 (0x4L): viewModel.hasError
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the personal tag dialog layout to a PersonalTagPresenter. The constructor looks up
 * eighteen views. Each change to the presenter, or to one of its five observable fields, sets a
 * bit in mDirtyFlags. executeBindings takes and clears those bits, re-reads only the fields whose
 * bits are set, and pushes the values into the views through static binding adapters. Three click
 * listeners are attached on a full rebind and send taps back to the presenter through
 * _internalCallbackOnClick. Until a presenter is set through setViewModel or setVariable, every
 * value passed to the adapters is null.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements the callback Listener so that the three OnClickListener objects built in the
 * constructor can report taps here, each with its own numeric source id.
 */
public class PersonalOpenTagDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the share content layout is found by its resource id, at slot 17 of the bindings
        // array. Every other view is found through a binding tag, which is why
        // personalTagShareContentLayout is the one view the constructor does not clear with
        // setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personal_tag_share_content_layout, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ImageButton mboundView15;
    private final android.widget.ImageButton mboundView16;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final AutofitTextView mboundView5;
    private final com.cytevan.health.base.widget.AutoFitUnderTextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    public final android.widget.LinearLayout personalTagInnerLayout;
    public final android.widget.FrameLayout personalTagShareContentLayout;
    public final android.widget.LinearLayout personalTagShareInnerContentLayout;
    // variables
    private com.cytevan.health.ad.PersonalTagPresenter mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction. The
     * constructor's invalidateAll then replaces the value with bit 6 alone. Bits 0 to 4 follow the
     * presenter's observable fields, bit 5 the presenter itself and bit 6 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback88;

    public PersonalOpenTagDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves six observable slots, local field ids 0 to 5, which
        // updateRegistration and onFieldChange share.
        super(bindingComponent, root, 6);
        // Fills an 18-entry array indexed by each view's binding tag, or by the sViewsWithIds
        // index for the view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find this view, once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutofitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.cytevan.health.base.widget.AutoFitUnderTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.personalTagInnerLayout = (android.widget.LinearLayout) bindings[3];
        this.personalTagInnerLayout.setTag(null);
        this.personalTagShareContentLayout = (android.widget.FrameLayout) bindings[17];
        this.personalTagShareInnerContentLayout = (android.widget.LinearLayout) bindings[1];
        this.personalTagShareInnerContentLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 3);
        // Sets bit 6 and schedules the first bind, which is also the pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((com.cytevan.health.ad.PersonalTagPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves slot 5's listener from the old presenter to this one, so
     * notifications from the new presenter reach onFieldChange. Bit 0x20 then makes all five field
     * sections rerun, because each mask in executeBindings includes 0x20.
     */
    public void setViewModel(com.cytevan.health.ad.PersonalTagPresenter ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 30 changed, before the rebind is
        // scheduled.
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
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTag((android.databinding.ObservableField<com.cytevan.health.data.PersonalTagModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTeaDetail((android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.cytevan.health.ad.PersonalTagPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed. Any other id is ignored and returns false. The
     * five handlers that follow use the same test, and each sets only its own bit.
     */
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTag(android.databinding.ObservableField<com.cytevan.health.data.PersonalTagModel> ViewModelSelectedTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeaDetail(android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> ViewModelTeaDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDate(android.databinding.ObservableField<java.lang.String> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(android.databinding.ObservableField<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the presenter counts. The presenter's observable
     * fields report on their own slots, 0 to 4.
     */
    private boolean onChangeViewModel(com.cytevan.health.ad.PersonalTagPresenter ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelTeaDetailName = null;
        java.lang.String viewModelTeaDetailCategoryName = null;
        java.lang.String viewModelCurrentDate = null;
        com.cytevan.health.data.PersonalTagModel viewModelSelectedTag = null;
        java.lang.String viewModelTeaDetailImagePath = null;
        java.lang.String viewModelSelectedTagIntroduction = null;
        java.lang.String viewModelUserAvatar = null;
        android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelTeaDetail = null;
        // Read once, so every section of this pass works on the same presenter reference.
        com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserName1 = null;
        android.databinding.ObservableField<com.cytevan.health.data.PersonalTagModel> viewModelSelectedTag1 = null;
        com.cytevan.health.tealibrary.data.TeaDetailModel viewModelTeaDetailValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentDate1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserAvatar1 = null;

        // 0x7f covers bits 0 to 6. Every mask below is inside it, so when this test fails no view
        // is touched either.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one field's bit plus 0x20 and 0x40, so a new presenter or a full rebind
            // re-reads every field.
            if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.userName
                    viewModelUserName1 = viewModel.userName;
                }
                // Registers whatever field object the presenter holds now, replacing the earlier
                // one in slot 0. Passing null stops the slot listening. If the presenter swapped
                // in a new ObservableField, later changes come from the new object.
                updateRegistration(0, viewModelUserName1);


                if (viewModelUserName1 != null) {
                    // read ViewModel.userName.get()
                    viewModelUserName = viewModelUserName1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.selectedTag
                    viewModelSelectedTag1 = viewModel.selectedTag;
                }
                updateRegistration(1, viewModelSelectedTag1);


                if (viewModelSelectedTag1 != null) {
                    // read ViewModel.selectedTag.get()
                    viewModelSelectedTag = viewModelSelectedTag1.get();
                }


                // A null tag leaves the introduction null, while the tag adapters below still
                // receive the null tag itself.
                if (viewModelSelectedTag != null) {
                    // read ViewModel.selectedTag.get().introduction
                    viewModelSelectedTagIntroduction = viewModelSelectedTag.getIntroduction();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.teaDetail
                    viewModelTeaDetail = viewModel.teaDetail;
                }
                // Slot 2 follows the teaDetail field, so a new TeaDetailModel set on it raises bit
                // 0x4.
                updateRegistration(2, viewModelTeaDetail);


                if (viewModelTeaDetail != null) {
                    // read ViewModel.teaDetail.get()
                    viewModelTeaDetailValue = viewModelTeaDetail.get();
                }


                // The three tea values are read together, so any change to teaDetail refreshes the
                // image, name and category at once.
                if (viewModelTeaDetailValue != null) {
                    // read ViewModel.teaDetail.get().name
                    viewModelTeaDetailName = viewModelTeaDetailValue.getName();
                    // read ViewModel.teaDetail.get().categoryName
                    viewModelTeaDetailCategoryName = viewModelTeaDetailValue.getCategoryName();
                    // read ViewModel.teaDetail.get().imagePath
                    viewModelTeaDetailImagePath = viewModelTeaDetailValue.getImagePath();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.currentDate
                    viewModelCurrentDate1 = viewModel.currentDate;
                }
                updateRegistration(3, viewModelCurrentDate1);


                if (viewModelCurrentDate1 != null) {
                    // read ViewModel.currentDate.get()
                    viewModelCurrentDate = viewModelCurrentDate1.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.userAvatar
                    viewModelUserAvatar1 = viewModel.userAvatar;
                }
                updateRegistration(4, viewModelUserAvatar1);


                if (viewModelUserAvatar1 != null) {
                    // read ViewModel.userAvatar.get()
                    viewModelUserAvatar = viewModelUserAvatar1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs when teaDetail, the presenter or a full rebind is flagged. With no presenter,
            // no field or no model, all three adapters receive null.
            com.cytevan.health.ad.PersonalTagBindingAdapter.loadTeaImage(this.mboundView10, viewModelTeaDetailImagePath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTeaDetailName);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setTeaCategoryText(this.mboundView12, viewModelTeaDetailCategoryName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // All eight tag-driven calls share one mask, so any change to selectedTag restyles the
            // icons, texts and both backgrounds together.
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindRightTopIcon(this.mboundView13, viewModelSelectedTag);
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindLeftBottomIcon(this.mboundView14, viewModelSelectedTag);
            // mboundView4 is written from two sources: selectedTag here under bit 1, and userName
            // below under bit 0. A change to either one redoes only its own call.
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindTitleColor(this.mboundView4, viewModelSelectedTag);
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindNameText(this.mboundView5, viewModelSelectedTag);
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindPinyinText(this.mboundView6, viewModelSelectedTag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSelectedTagIntroduction);
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindInnerBackground(this.personalTagInnerLayout, viewModelSelectedTag);
            com.cytevan.health.ad.PersonalTagBindingAdapter.bindBackground(this.personalTagShareInnerContentLayout, viewModelSelectedTag);
        }
        // Bit 6 comes from invalidateAll, so the listeners are attached on a full rebind and left
        // alone on ordinary field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // By callback id, mboundView15 closes, mboundView16 shares and mboundView9 shows the
            // tea detail.
            this.mboundView15.setOnClickListener(mCallback87);
            this.mboundView16.setOnClickListener(mCallback88);
            this.mboundView9.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // currentDate has no adapter of its own. The plain text setter receives null when the
            // presenter or the field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The avatar string is null whenever the presenter or its userAvatar field is null,
            // and is passed on to the shared avatar loader as is.
            com.cytevan.health.mine.MineBindingAdapters.loadMineAvatar(this.mboundView8, viewModelUserAvatar);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener. mViewModel is read at tap
        // time, so a tap before any presenter is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.teaDetail.get()
                com.cytevan.health.tealibrary.data.TeaDetailModel viewModelTeaDetailGet = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.teaDetail
                android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelTeaDetail = null;
                // viewModel.teaDetail != null
                boolean viewModelTeaDetailJavaLangObjectNull = false;
                // viewModel
                com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelTeaDetail = viewModel.teaDetail;

                    viewModelTeaDetailJavaLangObjectNull = (viewModelTeaDetail) != (null);
                    if (viewModelTeaDetailJavaLangObjectNull) {


                        viewModelTeaDetailGet = viewModelTeaDetail.get();

                        // Only a null presenter or a null teaDetail field skips this call. A field
                        // that holds null still reaches showTeaDetail, as null.
                        viewModel.showTeaDetail(viewModelTeaDetailGet);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A close tap with no presenter set is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A share tap with no presenter set is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent. DataBindingUtil.inflate creates this binding while
     * inflating into the optional parent.
     */
    public static PersonalOpenTagDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalOpenTagDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PersonalOpenTagDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cytevan.health.R.layout.personal_open_tag_dialog, root, attachToRoot, bindingComponent);
    }

    public static PersonalOpenTagDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalOpenTagDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, whose tag check rejects a root that
        // lacks this layout's marker.
        return bind(inflater.inflate(com.cytevan.health.R.layout.personal_open_tag_dialog, null, false), bindingComponent);
    }

    public static PersonalOpenTagDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalOpenTagDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws RuntimeException before a binding is built.
        if (!"layout/personal_open_tag_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalOpenTagDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.selectedTag
        flag 2 (0x4L): viewModel.teaDetail
        flag 3 (0x8L): viewModel.currentDate
        flag 4 (0x10L): viewModel.userAvatar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

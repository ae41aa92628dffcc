/*
 * Keeps the illness question screen in step with an IllnessQuestionViewModel2. Changes to the view
 * model (slot 3) and to its tongueFlag, title and options observables (slots 0 to 2) reach
 * onFieldChange, which only sets bits in mDirtyFlags. A later executeBindings pass reads just the
 * groups those bits select and re-registers each observable it reads, so a replaced one is
 * followed. It then sets visibility, backgrounds, margins, padding, label colour, the title and
 * the option list. Three click listeners route into _internalCallbackOnClick, which calls goBack
 * or requestReport on the view model held at click time. With no view model set, every condition
 * reads as false and every value as null.
 */
package com.cytevan.health.illness.binding;

import android.view.View;

import com.cytevan.health.illness.R;

/**
 * Binds the illness question layout to an IllnessQuestionViewModel2. Changes are tracked as bits
 * in mDirtyFlags. executeBindings pushes only the groups whose bits are set. Bit 0x1 is
 * tongueFlag, 0x2 title, 0x4 options, 0x8 the view model itself,
 * 0x20/0x40/0x80 the option one/two/three properties, and 0x100 means rebind everything.
 */
public class IllnessQuestionFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no includes to
     * resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views reached by id rather than by a binding tag: the bottom button layout goes to
     * slot 10 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_illness_bottom_btn, 10);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Found through sViewsWithIds, so unlike the other views its tag is not cleared.
     */
    public final android.widget.LinearLayout bottomBtnLayout;
    public final android.widget.LinearLayout optionThreeLayout;
    public final android.widget.LinearLayout optionTwoLayout;
    public final android.widget.LinearLayout optionOneLayout;
    public final android.widget.TextView inputText;
    // variables
    private com.cytevan.health.illness.question.IllnessQuestionFragment fragment;
    private com.cytevan.health.illness.question.IllnessQuestionViewModel2 viewModel;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView labelText;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout backgroundLayout;
    private final android.widget.TextView emptyText;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    /**
     * The 4 passed to super is the number of observable slots, 0 to 3, shared by
     * updateRegistration and onFieldChange. The 11 is the bindings array size, with one entry for
     * each view slot 0 to 10. Each tagged view has its tag cleared once it is picked up.
     */
    public IllnessQuestionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.bottomBtnLayout = (android.widget.LinearLayout) bindings[10];
        this.optionThreeLayout = (android.widget.LinearLayout) bindings[4];
        this.optionThreeLayout.setTag(null);
        this.optionTwoLayout = (android.widget.LinearLayout) bindings[3];
        this.optionTwoLayout.setTag(null);
        this.optionOneLayout = (android.widget.LinearLayout) bindings[2];
        this.optionOneLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[5];
        this.labelText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[8];
        this.backgroundLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[9];
        this.emptyText.setTag(null);
        this.inputText = (android.widget.TextView) bindings[1];
        this.inputText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings pass reads every group and attaches all three
        // listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is in every mask executeBindings tests, so on its
                // own it forces a full pass and any finer bits already set add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable id other than 29 or 30 returns false, telling the caller this layout declares
        // no such variable.
        boolean variableSet = true;
        // 29: fragment, 30: viewModel
        if (29 == variableId) {
            setFragment((com.cytevan.health.illness.question.IllnessQuestionFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.illness.question.IllnessQuestionViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.cytevan.health.illness.question.IllnessQuestionFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is asked for, so setting it
        // alone changes no view.
        this.fragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.illness.question.IllnessQuestionViewModel2 ViewModel) {
        // Moves the slot 3 listener from the previous view model to this one, so property changes
        // from a replaced view model stop reaching onFieldChange; a null argument just
        // unregisters.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every read-group mask, so a new view model re-reads all its observables
            // and properties on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        // requestRebind schedules executeBindings for later rather than running it here, so
        // several setters in a row share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration, so each cast matches what that
        // slot holds. A true result tells the base class the change concerns this binding, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTongueFlag(((android.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeViewModelTitle(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelOptions(((android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessOptionModel>) object), fieldId);
            case 3 :
                return onChangeViewModel(((com.cytevan.health.illness.question.IllnessQuestionViewModel2) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTongueFlag(android.databinding.ObservableField<java.lang.Boolean> ViewModelTongueFlag, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id marks tongueFlag
        // dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same pattern for title: id 0 sets 0x2, which re-reads the title and calls setIllnessName
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptions(android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessOptionModel> ViewModelOptions, int fieldId) {
        // List changes also arrive with field id 0, so adding, removing or replacing an option
        // sets 0x4 and re-runs setOptionItems.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Splits the view model's property ids into narrower bits: 3 sets 0x20 to re-read
     * hasAnswerHistory, 4 sets 0x80 to re-read canSubmitTongue, and 2 sets 0x40 and 0x80,
     * re-reading canProceed as well. For example, notifyPropertyChanged(4) redoes only option
     * three's clickability and the label colour, leaving the texts, the list and the backgrounds
     * alone.
     */
    private boolean onChangeViewModel(com.cytevan.health.illness.question.IllnessQuestionViewModel2 ViewModel, int fieldId) {
        // fieldId 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    // A new selection also decides whether the tongue answer can be submitted
                    // (0x80).
                    mDirtyFlags |= 0xc0L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock before any work, so a change that lands while
        // views are being set marks mDirtyFlags afresh and gets its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, zero or null. A group that is not dirty leaves its locals
        // unread, and the matching apply step below is skipped too because it tests the same mask.
        int viewModelCanProceedViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelTongueFlag = null;
        java.lang.Boolean viewModelTongueFlagGet = null;
        float viewModelTongueFlagRecyclerViewResourcesGetDimensionAnimPadding15RecyclerViewResourcesGetDimensionAnimPadding0 = 0;
        float viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin20ContentLayoutResourcesGetDimensionAnimMargin0 = 0;
        boolean viewModelTongueFlagSafeUnbox = false;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.graphics.drawable.Drawable viewModelTongueFlagRecyclerViewAndroidDrawableDrawableRectangleSolidF8f8f8RecyclerViewAndroidDrawableDrawableRectangleSolidAnimNull = null;
        int viewModelTongueFlagViewVISIBLEViewGONE = 0;
        int viewModelHasAnswerHistoryViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessOptionModel> viewModelOptions = null;
        android.graphics.drawable.Drawable viewModelTongueFlagBackgroundLayoutAndroidDrawableDrawableRectangleSolidF8f8f8BackgroundLayoutAndroidDrawableDrawableRectangleSolidAnimNull = null;
        int viewModelCanSubmitTongueViewLabelTextResourcesGetColorViewLabelTextResourcesGetColorAnimCol = 0;
        float viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin15ContentLayoutResourcesGetDimensionAnimMargin0 = 0;
        boolean viewModelCanSubmitTongue = false;
        // Read once so every group in this pass works on the same instance even if setViewModel
        // runs meanwhile.
        com.cytevan.health.illness.question.IllnessQuestionViewModel2 viewModel = this.viewModel;
        boolean viewModelCanProceed = false;
        boolean viewModelHasAnswerHistory = false;

        // 0x1ef is the union of the read-group masks; if none of those bits is set, no view model
        // value is read.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x148 = canProceed property (0x40) | viewModel (0x8) | all (0x100). The result sets
            // option two's visibility.
            if ((dirtyFlags & 0x148L) != 0) {

                    // With no view model canProceed stays false, so option two is GONE.
                    if (viewModel != null) {
                        // read viewModel.canProceed()
                        viewModelCanProceed = viewModel.canProceed();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelCanProceed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.canProceed() ? View.VISIBLE : View.GONE
                    viewModelCanProceedViewVISIBLEViewGONE = ((viewModelCanProceed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x109 = tongueFlag (0x1) | viewModel (0x8) | all (0x100). Replacing the view
            // model re-reads the observable as well as its value.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tongueFlag
                        viewModelTongueFlag = viewModel.tongueFlag;
                    }
                    // Registering even a null field releases the listener left on an earlier view
                    // model's tongueFlag.
                    updateRegistration(0, viewModelTongueFlag);


                    // The value may be null, and safeUnbox below turns null into false. An unset
                    // tongueFlag therefore hides option three and the empty text, drops both
                    // backgrounds, and uses margin_0 and padding_0.
                    if (viewModelTongueFlag != null) {
                        // read viewModel.tongueFlag.get()
                        viewModelTongueFlagGet = viewModelTongueFlag.get();
                    }


                    // read safeUnbox(viewModel.tongueFlag.get())
                    viewModelTongueFlagSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(viewModelTongueFlagGet);
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelTongueFlagSafeUnbox) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.tongueFlag ? View.VISIBLE : View.GONE
                    viewModelTongueFlagViewVISIBLEViewGONE = ((viewModelTongueFlagSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.tongueFlag ? @drawable/drawable_rectangle_solid_f8f8f8 : @null
                    viewModelTongueFlagRecyclerViewAndroidDrawableDrawableRectangleSolidF8f8f8RecyclerViewAndroidDrawableDrawableRectangleSolidAnimNull = ((viewModelTongueFlagSafeUnbox) ? (getDrawableFromResource(recyclerView, R.drawable.drawable_rectangle_solid_f8f8f8)) : (null));
                    // read viewModel.tongueFlag ? @drawable/drawable_rectangle_solid_f8f8f8 : @null
                    viewModelTongueFlagBackgroundLayoutAndroidDrawableDrawableRectangleSolidF8f8f8BackgroundLayoutAndroidDrawableDrawableRectangleSolidAnimNull = ((viewModelTongueFlagSafeUnbox) ? (getDrawableFromResource(backgroundLayout, R.drawable.drawable_rectangle_solid_f8f8f8)) : (null));


                    // read viewModel.tongueFlag ? @dimen/margin_20 : @dimen/margin_0
                    viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin20ContentLayoutResourcesGetDimensionAnimMargin0 = ((viewModelTongueFlagSafeUnbox) ? (contentLayout.getResources().getDimension(R.dimen.margin_20)) : (contentLayout.getResources().getDimension(R.dimen.margin_0)));
                    // read viewModel.tongueFlag ? @dimen/padding_15 : @dimen/padding_0
                    viewModelTongueFlagRecyclerViewResourcesGetDimensionAnimPadding15RecyclerViewResourcesGetDimensionAnimPadding0 = ((viewModelTongueFlagSafeUnbox) ? (recyclerView.getResources().getDimension(R.dimen.padding_15)) : (recyclerView.getResources().getDimension(R.dimen.padding_0)));
                    // read viewModel.tongueFlag ? @dimen/margin_15 : @dimen/margin_0
                    viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin15ContentLayoutResourcesGetDimensionAnimMargin0 = ((viewModelTongueFlagSafeUnbox) ? (contentLayout.getResources().getDimension(R.dimen.margin_15)) : (contentLayout.getResources().getDimension(R.dimen.margin_0)));
            }

            // 0x10a = title (0x2) | viewModel (0x8) | all (0x100).
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 1 follows whichever title observable the current view model holds; with
                    // none, setIllnessName gets null.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            // 0x128 = hasAnswerHistory property (0x20) | viewModel (0x8) | all (0x100). The result
            // sets option one's visibility.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAnswerHistory()
                        viewModelHasAnswerHistory = viewModel.hasAnswerHistory();
                    }
                if((dirtyFlags & 0x128L) != 0) {
                    if(viewModelHasAnswerHistory) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.hasAnswerHistory() ? View.VISIBLE : View.GONE
                    viewModelHasAnswerHistoryViewVISIBLEViewGONE = ((viewModelHasAnswerHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x188 = canSubmitTongue property (0x80) | viewModel (0x8) | all (0x100). This one
            // boolean drives both option three's clickability and the label colour.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmitTongue()
                        viewModelCanSubmitTongue = viewModel.canSubmitTongue();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCanSubmitTongue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.canSubmitTongue() ? @color/colorPrimary : @color/color_e5e5e5
                    viewModelCanSubmitTongueViewLabelTextResourcesGetColorViewLabelTextResourcesGetColorAnimCol = ((viewModelCanSubmitTongue) ? (getColorFromResource(labelText, com.cytevan.health.R.color.colorPrimary)) : (getColorFromResource(labelText, R.color.color_e5e5e5)));
            }

            // 0x10c = options (0x4) | viewModel (0x8) | all (0x100). Only the list reference is
            // taken here; its items are left to setOptionItems.
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.options
                        viewModelOptions = viewModel.options;
                    }
                    // Slot 2 watches the list itself, so item changes reach
                    // onChangeViewModelOptions without the view model announcing them.
                    updateRegistration(2, viewModelOptions);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x109L) != 0) {

                // A null drawable clears the background, so switching tongueFlag off removes the
                // rectangle drawable from both the list and the background layout.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, viewModelTongueFlagRecyclerViewAndroidDrawableDrawableRectangleSolidF8f8f8RecyclerViewAndroidDrawableDrawableRectangleSolidAnimNull);
                // The padding is a float pixel value from getDimension. When tongueFlag is true it is
                // padding_15, otherwise padding_0.
                android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelTongueFlagRecyclerViewResourcesGetDimensionAnimPadding15RecyclerViewResourcesGetDimensionAnimPadding0);
                // Option three follows tongueFlag, not a visibility flag of its own. The
                // empty text below uses the same value.
                this.optionThreeLayout.setVisibility(viewModelTongueFlagViewVISIBLEViewGONE);
                // When tongueFlag is true the three margins are margin_20, margin_15 and margin_20. When it is
                // false all three are margin_0.
                com.cytevan.health.illness.question.IllnessBindingAdapters.setMargins(this.contentLayout, viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin20ContentLayoutResourcesGetDimensionAnimMargin0, viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin15ContentLayoutResourcesGetDimensionAnimMargin0, viewModelTongueFlagContentLayoutResourcesGetDimensionAnimMargin20ContentLayoutResourcesGetDimensionAnimMargin0);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, viewModelTongueFlagBackgroundLayoutAndroidDrawableDrawableRectangleSolidF8f8f8BackgroundLayoutAndroidDrawableDrawableRectangleSolidAnimNull);
                this.emptyText.setVisibility(viewModelTongueFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

                // Gets null when there is no view model.
                com.cytevan.health.illness.question.IllnessBindingAdapters.setOptionItems(this.recyclerView, viewModelOptions);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // setOnClick also sets clickable from its third argument, so option three keeps
                // its listener but takes no clicks while canSubmitTongue is false.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.optionThreeLayout, thirdClickListener, viewModelCanSubmitTongue);
                // colorPrimary comes from the com.cytevan.health resources, and color_e5e5e5
                // comes from this module's R.
                this.labelText.setTextColor(viewModelCanSubmitTongueViewLabelTextResourcesGetColorViewLabelTextResourcesGetColorAnimCol);
        }
        // Options one and two get their listeners only on a full rebind and stay clickable
        // whatever the view model says; only their visibility follows hasAnswerHistory and
        // canProceed below.
        if ((dirtyFlags & 0x100L) != 0) {

                this.optionTwoLayout.setOnClickListener(secondClickListener);
                this.optionOneLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x148L) != 0) {

                this.optionTwoLayout.setVisibility(viewModelCanProceedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

                this.optionOneLayout.setVisibility(viewModelHasAnswerHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

                // The title goes through the module's own adapter rather than setText, and a null
                // title is passed on as is.
                com.cytevan.health.illness.question.IllnessBindingAdapters.setIllnessName(this.inputText, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View super_callbackArg_0) {
        // Source ids match the listeners: 1 is option one and calls goBack, while 2 and 3 are
        // options two and three and both call requestReport. For example, a tap on optionTwoLayout
        // arrives as 2 and calls requestReport.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytevan.health.illness.question.IllnessQuestionViewModel2 viewModel = this.viewModel;



                // The view model is read at click time, not bind time, so a click after it is set
                // to null does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytevan.health.illness.question.IllnessQuestionViewModel2 viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestReport();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.illness.question.IllnessQuestionViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Option three reaches the same call as option two; it differs only in being
                // clickable just while canSubmitTongue holds.
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestReport();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent held by DataBindingUtil.
     */
    public static IllnessQuestionFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IllnessQuestionFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; any other tag, including none, throws before
        // a binding is built.
        if (!"layout/illness_question_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessQuestionFragmentBinding(bindingComponent, view);
    }
}

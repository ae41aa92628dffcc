/*
 * Drives the fitness detail screen from one view model. It reads the view model's detail model and
 * view state, fills a header image and four text views, and shows at most one of three status
 * panels (sign, completed, cancel). Seven included child bindings receive the same view model. An
 * exception layout takes the place of the scroll view when the view model reports an empty detail.
 * Observers registered in numbered slots each set a bit in mDirtyFlags. executeBindings then tests
 * those bits, recomputes only the affected groups, and ends by running each child's pending
 * bindings in the same pass.
 */
package com.cytevan.health.library.fitness.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailFragment;
import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

/**
 * Handles clicks for the action button; only source id 1 is created, so the callback does not
 * switch on the id.
 */
public class FitnessDetailFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The seven layouts are placed inside binding index 2, the content column, and get indices
        // 9 to 15 in the order listed. Names, indices and resource ids must stay aligned position
        // by position.
        sIncludes.setIncludes(2, 
            new String[] {"fitness_detail_sign_layout", "fitness_detail_completed_sign_layout", "fitness_detail_cancel_layout", "fitness_detail_herb_tea", "fitness_detail_common_tea", "fitness_detail_life", "fitness_detail_habit"},
            new int[] {9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.fitness_detail_sign_layout, R.layout.fitness_detail_completed_sign_layout, R.layout.fitness_detail_cancel_layout, R.layout.fitness_detail_herb_tea, R.layout.fitness_detail_common_tea, R.layout.fitness_detail_life, R.layout.fitness_detail_habit});
        // The exception layout is included directly under the root, index 0, and takes index 16.
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {16},
            new int[] {R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        // The top info block is found by its resource id and stored at index 17.
        sViewsWithIds.put(R.id.fitness_detail_top_info, 17);
    }
    // views
    public final FitnessDetailCommonTeaBinding commonTeaLayout;
    public final FitnessDetailLifeListBinding lifeLayout;
    public final ExceptionTitleBinding exceptionLayout;
    public final FitnessDetailActionsBinding habitLayout;
    public final FitnessDetailBinding herbTeaLayout;
    public final ScrollView scrollView;
    public final FitnessDetailBinding2 signLayout;
    public final ImageView headerImage;
    public final LinearLayout topInfoLayout;
    // variables
    private FitnessDetailFragment fragment;
    private FitnessDetailViewModel viewModel;
    /**
     * Bits 0x1 to 0x100 match slots 0 to 8: herb tea child, detail model field, view state field,
     * sign child, exception child, common tea child, life child, habit child, and the view model.
     * Bit 0x400 is the view model's empty-detail property and 0x800 a full rebind. Starting at -1
     * sets every bit.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final FitnessDetailActionBinding completedSignLayout;
    private final FitnessDetailCancelBinding cancelLayout;
    private final TextView actionButton;
    private final TextView titleText;
    private final TextView statText;
    private final TextView subtitleText;
    private final TextView detailText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public FitnessDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        // The 18-entry array holds the root at 0, the scroll view and content column at 1 and 2,
        // the header image and five text views at 3 to 8, the included children at 9 to 16 and the
        // top info layout at 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commonTeaLayout = (FitnessDetailCommonTeaBinding) bindings[13];
        setContainedBinding(this.commonTeaLayout);
        this.lifeLayout = (FitnessDetailLifeListBinding) bindings[14];
        setContainedBinding(this.lifeLayout);
        this.exceptionLayout = (ExceptionTitleBinding) bindings[16];
        setContainedBinding(this.exceptionLayout);
        this.habitLayout = (FitnessDetailActionsBinding) bindings[15];
        setContainedBinding(this.habitLayout);
        this.herbTeaLayout = (FitnessDetailBinding) bindings[12];
        setContainedBinding(this.herbTeaLayout);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.signLayout = (FitnessDetailBinding2) bindings[9];
        setContainedBinding(this.signLayout);
        this.headerImage = (ImageView) bindings[3];
        this.headerImage.setTag(null);
        this.topInfoLayout = (LinearLayout) bindings[17];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.completedSignLayout = (FitnessDetailActionBinding) bindings[10];
        setContainedBinding(this.completedSignLayout);
        this.cancelLayout = (FitnessDetailCancelBinding) bindings[11];
        setContainedBinding(this.cancelLayout);
        this.actionButton = (TextView) bindings[4];
        this.actionButton.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.statText = (TextView) bindings[6];
        this.statText.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[8];
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x800 lies inside every mask tested in
                // executeBindings, so this one bit reruns every group and attaches the click
                // listener.
                mDirtyFlags = 0x800L;
        }
        // Children keep separate flags that this binding's bits do not touch, so each one is
        // invalidated on its own.
        signLayout.invalidateAll();
        completedSignLayout.invalidateAll();
        cancelLayout.invalidateAll();
        herbTeaLayout.invalidateAll();
        commonTeaLayout.invalidateAll();
        lifeLayout.invalidateAll();
        habitLayout.invalidateAll();
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the eight children has dirty flags,
        // checking them in the same order they are bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signLayout.hasPendingBindings()) {
            return true;
        }
        if (completedSignLayout.hasPendingBindings()) {
            return true;
        }
        if (cancelLayout.hasPendingBindings()) {
            return true;
        }
        if (herbTeaLayout.hasPendingBindings()) {
            return true;
        }
        if (commonTeaLayout.hasPendingBindings()) {
            return true;
        }
        if (lifeLayout.hasPendingBindings()) {
            return true;
        }
        if (habitLayout.hasPendingBindings()) {
            return true;
        }
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29: fragment, 30: viewModel
        if (29 == variableId) {
            setFragment((FitnessDetailFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((FitnessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(FitnessDetailFragment fragment) {
        // Only stores the fragment; no dirty bit is set, no notification is sent and no rebind is
        // requested.
        this.fragment = fragment;
    }

    public void setViewModel(FitnessDetailViewModel viewModel) {
        // Slot 8 watches the view model itself; onChangeViewModel maps its field 0 to bit 0x100
        // and its field 8 to 0x400.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 lies in every data mask. A new view model therefore re-reads the detail model,
            // view state and empty flag, and is pushed to the seven content children.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signLayout.setLifecycleOwner(lifecycleOwner);
        completedSignLayout.setLifecycleOwner(lifecycleOwner);
        cancelLayout.setLifecycleOwner(lifecycleOwner);
        herbTeaLayout.setLifecycleOwner(lifecycleOwner);
        commonTeaLayout.setLifecycleOwner(lifecycleOwner);
        lifeLayout.setLifecycleOwner(lifecycleOwner);
        habitLayout.setLifecycleOwner(lifecycleOwner);
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case must match that
        // number, or a change would set the wrong bit.
        switch (localFieldId) {
            case 0 :
                // Bits 0x1 and 0x8 to 0x80 from the child slots fall outside every mask tested in
                // executeBindings. A child change therefore shows up as pending work without
                // recomputing any of this binding's own views.
                return onChangeHerbTeaLayout((FitnessDetailBinding) object, fieldId);
            case 1 :
                return onChangeModel((ObservableField<FitnessDetailModel>) object, fieldId);
            case 2 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeSignLayout((FitnessDetailBinding2) object, fieldId);
            case 4 :
                return onChangeExceptionLayout((ExceptionTitleBinding) object, fieldId);
            case 5 :
                return onChangeCommonTeaLayout((FitnessDetailCommonTeaBinding) object, fieldId);
            case 6 :
                return onChangeLifeLayout((FitnessDetailLifeListBinding) object, fieldId);
            case 7 :
                return onChangeHabitLayout((FitnessDetailActionsBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHerbTeaLayout(FitnessDetailBinding HerbTeaLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<FitnessDetailModel> Model, int fieldId) {
        // A detail model change sets 0x2, which only the 0x902 group tests, so only the header
        // image, texts and status panels are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        // A view state change sets 0x4, which only the 0x904 group tests, so only the exception
        // type is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignLayout(FitnessDetailBinding2 SignLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExceptionLayout(ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonTeaLayout(FitnessDetailCommonTeaBinding CommonTeaLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifeLayout(FitnessDetailLifeListBinding LifeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHabitLayout(FitnessDetailActionsBinding HabitLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FitnessDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 means the view model as a whole changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // 8: the "detail empty" property of the view model
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits raised while binding survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.cytevan.health.library.fitness.data.FitnessDetailModel modelValue = null;
        android.databinding.ObservableField<com.cytevan.health.library.fitness.data.FitnessDetailModel> model = null;
        int countViewStateValue = 0;
        long modelMJoins = 0L;
        android.databinding.ObservableField<java.lang.Integer> count = null;
        boolean viewModelIsDetailEmpty = false;
        java.lang.Integer countViewStateGet = null;
        long modelMImproves = 0L;
        boolean chooseStartTime1 = false;
        boolean chooseStartTime0 = false;
        java.lang.String modelSlogan = null;
        java.lang.String modelImage = null;
        boolean chooseStartTime2 = false;
        int chooseStartTime0VISIBLEGONE = 0;
        int chooseStartTime2VISIBLEGONE = 0;
        int chooseStartTime1VISIBLEGONE = 0;
        com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;
        int viewModelIsDetailEmptyVISIBLEGONE = 0;
        int viewModelIsDetailEmptyVISIBLE = 0;

        // 0xd06 is the union of the three data groups below (0x902, 0x904, 0xd00). For example, a
        // sign child change sets 0x8, and 0x8 & 0xd06 is 0, so no model reads happen.
        if ((dirtyFlags & 0xd06L) != 0) {


                // Example: a detail model change sets 0x2; 0x2 & 0x902 is nonzero while 0x2 &
                // 0x904 and 0x2 & 0xd00 are zero, so only this block runs.
                if ((dirtyFlags & 0x902L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.detailModel
                            model = viewModel.detailModel;
                        }
                        // Registers the current detail model field in slot 1 on each pass, so
                        // later changes to it reach onChangeModel.
                        updateRegistration(1, model);


                        if (model != null) {
                            // read viewModel.detailModel.get()
                            modelValue = model.get();
                        }


                        // With a null view model, field or value, every read is skipped and status
                        // stays 0. The title and slogan then get null, and both counts get 0.
                        if (modelValue != null) {
                            // read model.joinNumber
                            modelMJoins = modelValue.getJoinNumber();
                            // read model.randomExhort
                            modelSlogan = modelValue.getRandomExhort();
                            // read model.status
                            countViewStateValue = modelValue.getStatus();
                            // read model.picAddress
                            modelImage = modelValue.getPicAddress();
                            // read model.title
                            modelTitle = modelValue.getTitle();
                            // read model.improveNumber
                            modelMImproves = modelValue.getImproveNumber();
                        }
                        // read model.status == 2
                        chooseStartTime2 = 2 == countViewStateValue;
                        // read model.status == 1
                        chooseStartTime1 = 1 == countViewStateValue;
                        // read model.status == 3
                        chooseStartTime0 = 3 == countViewStateValue;
                    if ((dirtyFlags & 0x902L) != 0) {
                                dirtyFlags |= chooseStartTime2 ? 0x20000L : 0x10000L;
                    }
                    if((dirtyFlags & 0x902L) != 0) {
                        if(chooseStartTime1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                            // Status 1 shows the sign panel, 2 the completed panel and 3 the
                            // cancel panel; any other value, such as 0 when no model is loaded,
                            // hides all three.
                            chooseStartTime2VISIBLEGONE = chooseStartTime2 ? View.VISIBLE : View.GONE;
                            chooseStartTime0VISIBLEGONE = chooseStartTime0 ? View.VISIBLE : View.GONE;
                            chooseStartTime1VISIBLEGONE = chooseStartTime1 ? View.VISIBLE : View.GONE;
                        if ((dirtyFlags & 0x902L) != 0) {
                                dirtyFlags |= chooseStartTime0 ? 0x2000L : 0x1000L;
                        }
                }

            if ((dirtyFlags & 0x904L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.viewState
                        count = viewModel.viewState;
                    }
                    // Slot 2 observes the view state field, so its changes reach onChangeCount and
                    // set 0x4.
                    updateRegistration(2, count);


                    // If the field or its value is null, countViewStateGet stays null, and null is
                    // what setExceptionType receives.
                    if (count != null) {
                        // read viewModel.viewState.get()
                        countViewStateGet = count.get();
                    }
            }

            // Runs for a full rebind, a new view model, or a change to the empty-detail property
            // (bit 0x400).
            if ((dirtyFlags & 0xd00L) != 0) {

                    // A null view model counts as not empty, so the scroll view is shown and the
                    // exception layout hidden.
                    if(viewModel != null) {
                            // read viewModel.isDetailEmpty
                            viewModelIsDetailEmpty = viewModel.isDetailEmpty();
                    }
                if ((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelIsDetailEmpty) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // The two values are always opposites: empty shows the exception layout and
                    // hides the scroll view, otherwise the reverse.
                    viewModelIsDetailEmptyVISIBLE = viewModelIsDetailEmpty ? View.VISIBLE : View.GONE;
                    viewModelIsDetailEmptyVISIBLEGONE = viewModelIsDetailEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x900L) != 0) {
                // Runs only on a new view model or a full rebind; the exception child gets the
                // view state instead of the view model.
                this.commonTeaLayout.setViewModel(viewModel);
                this.lifeLayout.setViewModel(viewModel);
                this.habitLayout.setViewModel(viewModel);
                this.herbTeaLayout.setViewModel(viewModel);
                this.signLayout.setViewModel(viewModel);
                this.completedSignLayout.setViewModel(viewModel);
                this.cancelLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                // Visibility is set on the child's root view, since the child binding itself is
                // not a View.
                this.exceptionLayout.getRoot().setVisibility(viewModelIsDetailEmptyVISIBLE);
                this.scrollView.setVisibility(viewModelIsDetailEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0x904L) != 0) {
                this.exceptionLayout.setExceptionType(countViewStateGet);
        }
            if ((dirtyFlags & 0x902L) != 0) {
                    // Status panels and top info are refreshed together because both come from the
                    // same detail model value read above.
                    this.signLayout.getRoot().setVisibility(chooseStartTime1VISIBLEGONE);
                    // FitnessDetailBindingAdapters.bindTopBg(android.widget.ImageView, java.lang.String)
                    FitnessDetailBindingAdapters.bindTopBg(this.headerImage, modelImage);
                    this.completedSignLayout.getRoot().setVisibility(chooseStartTime2VISIBLEGONE);
                    this.cancelLayout.getRoot().setVisibility(chooseStartTime0VISIBLEGONE);
                // android.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
                TextViewBindingAdapter.setText(this.titleText, modelTitle);
                // FitnessDetailBindingAdapters.bindJoinText(android.widget.TextView, long)
                FitnessDetailBindingAdapters.bindJoinText(this.statText, modelMJoins);
                // FitnessDetailBindingAdapters.bindImproveText(android.widget.TextView, long)
                FitnessDetailBindingAdapters.bindImproveText(this.subtitleText, modelMImproves);
                // FitnessDetailBindingAdapters.bindSloganText(android.widget.TextView, java.lang.String)
                FitnessDetailBindingAdapters.bindSloganText(this.detailText, modelSlogan);
            }
        // Only a full rebind attaches the listener, and the constructor triggers one through
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
                this.actionButton.setOnClickListener(clickListener);
        }
        // Children run their own pending bindings here, after receiving the view model, so they
        // update within this same pass.
        executeBindingsOn(signLayout);
        executeBindingsOn(completedSignLayout);
        executeBindingsOn(cancelLayout);
        executeBindingsOn(herbTeaLayout);
        executeBindingsOn(commonTeaLayout);
        executeBindingsOn(lifeLayout);
        executeBindingsOn(habitLayout);
        executeBindingsOn(exceptionLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openSymptom();
        }
    }
    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static FitnessDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FitnessDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag,
        // throws, and the message shows the tag found, such as null.
        if (!"layout/fitness_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FitnessDetailFragmentBinding(bindingComponent, view);
    }
}

/*
 * Data binding for the daily detail layout that maps thirteen views by index and redraws them from
 * a DailyDetailViewModel. Four observable slots feed onFieldChange, which ORs a bit into
 * mDirtyFlags and returns true so the framework schedules a rebind; setViewModel and invalidateAll
 * set bits directly. executeBindings takes and clears the flags under the lock and rereads only
 * the view-model fields whose mask is hit, re-registering each one. It then writes text, images
 * and visibility, and last runs the included exception layout's own bindings. Clicks on the
 * movement cover and button come back through _internalCallbackOnClick.
 */
package com.cytevan.health.library.daily.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;

/**
 * Binds the healthy daily page: the day's article and movement from viewModel.detail, the movement
 * button from viewModel.actionFinished, and the included exception_layout from viewModel.state.
 * The three tag groups are filled by DailyDetailFragment.showTags.
 */
public class DailyDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout; mapBindings uses it so that index 9 comes back as an
     * ExceptionTitleBinding rather than a plain view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the thirteen indices mapBindings fills in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include is a direct child of the root (index 0) and takes binding index 9.
        sIncludes.setIncludes(0,
            new String[] {"exception_layout"},
            new int[] {9},
            new int[] {com.cytevan.health.library.daily.R.layout.exception_layout});
        // Maps layout ids to binding indices for views that have no binding expression and are
        // located by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-found views fill indices 10 to 12, after the tagged views and the include.
        sViewsWithIds.put(com.cytevan.health.library.daily.R.id.proper_tags, 10);
        sViewsWithIds.put(com.cytevan.health.library.daily.R.id.envy_tags, 11);
        sViewsWithIds.put(com.cytevan.health.library.daily.R.id.action_tags, 12);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ScrollView contentScroll;
    private final android.widget.ImageView contentImage;
    private final android.widget.TextView contentTitle;
    private final android.widget.TextView contentAuthor;
    private final android.widget.ImageView actionCover;
    private final android.widget.TextView actionName;
    private final android.widget.TextView actionDescription;
    private final android.widget.TextView actionStatus;
    @NonNull
    public final ExceptionTitleBinding errorLayout;
    @NonNull
    public final com.cytevan.health.base.widget.FlowViewGroup properTags;
    @NonNull
    public final com.cytevan.health.base.widget.FlowViewGroup envyTags;
    @NonNull
    public final com.cytevan.health.base.widget.FlowViewGroup actionTags;
    // variables
    @Nullable
    private com.cytevan.health.library.daily.detail.DailyDetailFragment mView;
    /**
     * Read by executeBindings and by the click callback at the moment each runs, so a replaced
     * model takes effect on the next pass or click.
     */
    @Nullable
    private com.cytevan.health.library.daily.detail.DailyDetailViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener actionCoverListener;
    /**
     * Both listeners are built once in the constructor and attached only in the full-rebind pass.
     */
    private final android.view.View.OnClickListener actionStatusListener;
    /**
     * Bits: 0x1 detail, 0x2 state, 0x4 actionFinished, 0x8 view model, 0x10 full rebind.
     */
    private long mDirtyFlags = -1;

    /**
     * Runs mapBindings once over the inflated tree, keeps each view in a final field, wires the
     * two click stubs, then calls invalidateAll so the first pass binds everything.
     */
    public DailyDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four watched slots: 0 viewModel.detail, 1 viewModel.state, 2 viewModel.actionFinished,
        // 3 the view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings matched on; only the tagged views 0 to 8 get this, the
        // id-found views 10 to 12 do not.
        this.rootLayout.setTag(null);
        this.contentScroll = (android.widget.ScrollView) bindings[1];
        this.contentScroll.setTag(null);
        this.contentImage = (android.widget.ImageView) bindings[2];
        this.contentImage.setTag(null);
        this.contentTitle = (android.widget.TextView) bindings[3];
        this.contentTitle.setTag(null);
        this.contentAuthor = (android.widget.TextView) bindings[4];
        this.contentAuthor.setTag(null);
        this.actionCover = (android.widget.ImageView) bindings[5];
        this.actionCover.setTag(null);
        this.actionName = (android.widget.TextView) bindings[6];
        this.actionName.setTag(null);
        this.actionDescription = (android.widget.TextView) bindings[7];
        this.actionDescription.setTag(null);
        this.actionStatus = (android.widget.TextView) bindings[8];
        this.actionStatus.setTag(null);
        this.errorLayout = (ExceptionTitleBinding) bindings[9];
        // Makes the include a child binding, so it is driven by executeBindingsOn below.
        setContainedBinding(this.errorLayout);
        this.properTags = (com.cytevan.health.base.widget.FlowViewGroup) bindings[10];
        this.envyTags = (com.cytevan.health.base.widget.FlowViewGroup) bindings[11];
        this.actionTags = (com.cytevan.health.base.widget.FlowViewGroup) bindings[12];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.actionCoverListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.actionStatusListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        errorLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then the include's, so a pending update in the
        // exception layout also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 29 and 30 are the view and viewModel variables; any other id returns false so the
        // caller knows this layout has no such variable.
        if (29 == variableId) {
            setView((com.cytevan.health.library.daily.detail.DailyDetailFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.daily.detail.DailyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit, no rebind.
     */
    public void setView(@Nullable com.cytevan.health.library.daily.detail.DailyDetailFragment View) {
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.library.daily.detail.DailyDetailFragment getView() {
        return mView;
    }
    public void setViewModel(@Nullable com.cytevan.health.library.daily.detail.DailyDetailViewModel ViewModel) {
        // Moves observation in slot 3 to the new view model and drops the old one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model makes every field reread; switching from
            // model A to B reloads detail, state and actionFinished even if their values match.
            mDirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding that property 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.daily.detail.DailyDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so both bindings follow the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; an unknown slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelActionFinished((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.library.daily.detail.DailyDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail> ViewModelDetail, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField reports on set, marks the
        // bit; returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionFinished(android.databinding.ObservableBoolean ViewModelActionFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.daily.detail.DailyDetailViewModel ViewModel, int fieldId) {
        // For the view model itself only a whole-object change counts; a change reported with any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a setViewModel call during the pass cannot mix two models.
        com.cytevan.health.library.daily.detail.DailyDetailViewModel viewModel = mViewModel;
        com.cytevan.health.library.daily.data.HealthyDailyDetail viewModelDetailGet = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail.DailyDetailContent viewModelDetailContent = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail.DailyAuthor viewModelDetailContentAuthor = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail.DailyAction viewModelDetailAction = null;
        java.lang.String viewModelDetailContentImageUrl = null;
        java.lang.String viewModelDetailContentTitle = null;
        java.lang.String viewModelDetailContentAuthorName = null;
        java.lang.String viewModelDetailActionCoverUrl = null;
        java.lang.String viewModelDetailActionName = null;
        java.lang.String viewModelDetailActionDescription = null;
        java.lang.Integer viewModelStateGet = null;
        boolean viewModelStateJavaLangObjectNull = false;
        int viewModelStateViewVISIBLEViewGONE = 0;
        int viewModelStateViewGONEViewVISIBLE = 0;
        boolean viewModelActionFinishedGet = false;
        java.lang.String viewModelActionFinishedText = null;

        // 0x1f is the union of the masks below; with no bit set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x10 | 0x8 | 0x1: detail is reread on a full rebind, a new view model,
                // or a change to viewModel.detail; a state change alone (0x2) skips this block.
                if ((dirtyFlags & 0x19L) != 0) {
                        android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail> viewModelDetail = null;
                        if (viewModel != null) {
                            // read viewModel.detail
                            viewModelDetail = viewModel.detail;
                        }
                        // Registers whichever field the model now holds, or none when there is no
                        // model, so a later set on it reaches onChangeViewModelDetail.
                        updateRegistration(0, viewModelDetail);
                        if (viewModelDetail != null) {
                            // read viewModel.detail.get()
                            viewModelDetailGet = viewModelDetail.get();
                        }
                        // Each link is null-checked; a missing detail, content, author or action
                        // leaves the matching strings null, and those nulls are passed on to the
                        // views below.
                        if (viewModelDetailGet != null) {
                            // read viewModel.detail.get().getContent()
                            viewModelDetailContent = viewModelDetailGet.getContent();
                            // read viewModel.detail.get().getAction()
                            viewModelDetailAction = viewModelDetailGet.getAction();
                        }
                        if (viewModelDetailContent != null) {
                            viewModelDetailContentImageUrl = viewModelDetailContent.getImageUrl();
                            viewModelDetailContentTitle = viewModelDetailContent.getTitle();
                            viewModelDetailContentAuthor = viewModelDetailContent.getAuthor();
                        }
                        if (viewModelDetailContentAuthor != null) {
                            viewModelDetailContentAuthorName = viewModelDetailContentAuthor.getName();
                        }
                        if (viewModelDetailAction != null) {
                            viewModelDetailActionCoverUrl = viewModelDetailAction.getCoverUrl();
                            viewModelDetailActionName = viewModelDetailAction.getName();
                            viewModelDetailActionDescription = viewModelDetailAction.getDescription();
                        }
                }
                // 0x1a is 0x10 | 0x8 | 0x2, so visibility is recomputed on a full rebind, a new
                // model, or a state change.
                if ((dirtyFlags & 0x1aL) != 0) {
                        android.databinding.ObservableField<java.lang.Integer> viewModelState = null;
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.state;
                        }
                        updateRegistration(1, viewModelState);
                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }
                        // read viewModel.state.get() != null
                        viewModelStateJavaLangObjectNull = (viewModelStateGet) != (null);
                        // A load state shows the exception layout over the page; none shows the
                        // page.
                        viewModelStateViewVISIBLEViewGONE = ((viewModelStateJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelStateViewGONEViewVISIBLE = ((viewModelStateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0x1c is 0x10 | 0x8 | 0x4, so the button text is recomputed on a full rebind, a
                // new model, or an actionFinished change.
                if ((dirtyFlags & 0x1cL) != 0) {
                        android.databinding.ObservableBoolean viewModelActionFinished = null;
                        if (viewModel != null) {
                            // read viewModel.actionFinished
                            viewModelActionFinished = viewModel.actionFinished;
                        }
                        updateRegistration(2, viewModelActionFinished);
                        // When the model or the field is null the value stays false and the button
                        // gets the start text.
                        if (viewModelActionFinished != null) {
                            // read viewModel.actionFinished.get()
                            viewModelActionFinishedGet = viewModelActionFinished.get();
                        }
                        // read viewModel.actionFinished.get() ? @string/daily_action_done : @string/daily_action_start
                        viewModelActionFinishedText = ((viewModelActionFinishedGet) ? (actionStatus.getResources().getString(com.cytevan.health.library.daily.R.string.daily_action_done)) : (actionStatus.getResources().getString(com.cytevan.health.library.daily.R.string.daily_action_start)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Views are written only after all reads, and only for the groups whose mask matched
            // in this pass.
            com.cytevan.health.library.daily.detail.DailyBindingAdapter.setImageUrl(this.contentImage, viewModelDetailContentImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelDetailContentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentAuthor, viewModelDetailContentAuthorName);
            com.cytevan.health.library.daily.detail.DailyBindingAdapter.setImageUrl(this.actionCover, viewModelDetailActionCoverUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionName, viewModelDetailActionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionDescription, viewModelDetailActionDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With state 2 the scroll view is GONE, the exception layout VISIBLE and its type 2;
            // with state null it is the reverse, and null is passed as the type.
            this.contentScroll.setVisibility(viewModelStateViewGONEViewVISIBLE);
            this.errorLayout.getRoot().setVisibility(viewModelStateViewVISIBLEViewGONE);
            this.errorLayout.setExceptionType(viewModelStateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionStatus, viewModelActionFinishedText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once, on the full rebind. The clicks read mViewModel when they happen.
            this.actionCover.setOnClickListener(actionCoverListener);
            this.actionStatus.setOnClickListener(actionStatusListener);
        }
        // Runs after setExceptionType so the include applies the new type in the same pass; it
        // runs even when no bit was set here.
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the movement cover and source 2 the movement button; both play the video.
        com.cytevan.health.library.daily.detail.DailyDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is ignored; otherwise onMovementClick decides whether there
        // is an action to open.
        if (viewModelJavaLangObjectNull) {


            viewModel.onMovementClick();
        }
    }
    @NonNull
    public static DailyDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root inflated from daily_detail_fragment, recognised by the tag that
        // layout carries; any other view throws.
        if (!"layout/daily_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailyDetailBinding(bindingComponent, view);
    }
}

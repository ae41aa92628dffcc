/*
 * Binds the illness wiki search screen to its view model: three illness lists fill two flex
 * layouts and a recycler view, and boolean flags and emptiness properties switch groups of views
 * between VISIBLE and GONE. Each observable the screen depends on owns one local slot and one
 * dirty bit, and change notifications set that bit. executeBindings snapshots and clears
 * mDirtyFlags under the lock, re-reads only the inputs whose bits are set, re-registers listeners
 * on the current observables, and then applies the view updates. A click on moreButton calls
 * clearHistory on the view model, and the static bind methods check the root view's tag before
 * constructing the binding.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.WikiBindingAdapters;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchFragment;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class IllnessWikiSearchFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final FlexboxLayout symptomsLayout;
    public final FlexboxLayout causesLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout loadingLayout;
    private final TextView headerText;
    private final View viewDivider;
    private final TextView titleText;
    private final TextView moreButton;
    private final RelativeLayout searchActiveLayout;
    private final LinearLayout resultsLayout;
    private final TextView viewMore;
    private final LinearLayout viewMoreLayout;
    public final RecyclerView resultsList;
    // variables
    private IllnessWikiSearchFragment mFragment;
    private IllnessWikiSearchViewModel mViewModel;
    /**
     * The bits are 0x1 historyItems, 0x2 searchResults, 0x4 searchActive, 0x8 browseActive, 0x10
     * the view model itself, 0x20 hotItems, 0x80 historyEmpty, 0x100 resultsEmpty, 0x200 hotEmpty
     * and 0x400 full invalidation. Starting at -1 keeps hasPendingBindings true until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener onClickCallback;

    public IllnessWikiSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The six observable slots are 0 historyItems, 1 searchResults, 2 searchActive, 3
        // browseActive, 4 the view model and 5 hotItems; onFieldChange switches on these same
        // numbers.
        super(bindingComponent, root, 6);
        // Thirteen tagged views are captured by index, and the indices must match the layout's
        // tagging. Each tag is cleared once its view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.symptomsLayout = (FlexboxLayout) bindings[3];
        this.symptomsLayout.setTag(null);
        this.causesLayout = (FlexboxLayout) bindings[11];
        this.causesLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.headerText = (TextView) bindings[10];
        this.headerText.setTag(null);
        this.viewDivider = (View) bindings[12];
        this.viewDivider.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.moreButton = (TextView) bindings[4];
        this.moreButton.setTag(null);
        this.searchActiveLayout = (RelativeLayout) bindings[5];
        this.searchActiveLayout.setTag(null);
        this.resultsLayout = (LinearLayout) bindings[6];
        this.resultsLayout.setTag(null);
        this.viewMore = (TextView) bindings[8];
        this.viewMore.setTag(null);
        this.viewMoreLayout = (LinearLayout) bindings[9];
        this.viewMoreLayout.setTag(null);
        this.resultsList = (RecyclerView) bindings[7];
        this.resultsList.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so a full invalidation
                // recomputes every value and re-applies every view update and the click listener.
                mDirtyFlags = 0x400L;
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
        if (29 == variableId) {
            setFragment((IllnessWikiSearchFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((IllnessWikiSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(IllnessWikiSearchFragment Fragment) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mFragment = Fragment;
    }

    public void setViewModel(IllnessWikiSearchViewModel ViewModel) {
        // Slot 4 now listens to the new view model. Its nested observables are re-registered on
        // the next executeBindings, because bit 0x10 appears in each of their masks.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot from 0 to 5 forwards to the handler for its observable; any other slot returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryItems((ObservableArrayList<IllnessModel>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchResults((ObservableArrayList<IllnessModel>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchActive((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBrowseActive((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((IllnessWikiSearchViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelHotItems((ObservableArrayList<IllnessModel>) object, fieldId);
        }
        return false;
    }
    /**
     * For the list and boolean slots only fieldId 0 counts as a change; the handler sets that
     * slot's bit and returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelHistoryItems(ObservableArrayList<IllnessModel> ViewModelHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(ObservableArrayList<IllnessModel> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchActive(ObservableBoolean ViewModelSearchActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrowseActive(ObservableBoolean ViewModelBrowseActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // property ids: 0 whole object, 11 historyEmpty, 18 resultsEmpty, 20 hotEmpty
    private boolean onChangeViewModel(IllnessWikiSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotItems(ObservableArrayList<IllnessModel> ViewModelHotItems, int fieldId) {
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
        // Taking and zeroing the flags together under the lock means that a notification arriving
        // during this pass sets fresh bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IllnessWikiSearchViewModel viewModel = mViewModel;
        // These defaults apply when the view model or an observable is null. With a null view
        // model the history and hot views and resultsLayout end up VISIBLE, while viewMore, the
        // search views and the browse views end up GONE.
        boolean historyEmpty = false;
        boolean hotEmpty = false;
        boolean resultsEmpty = false;
        ObservableArrayList<IllnessModel> viewModelHistoryItems = null;
        ObservableArrayList<IllnessModel> viewModelSearchResults = null;
        ObservableArrayList<IllnessModel> viewModelHotItems = null;
        ObservableBoolean viewModelSearchActive = null;
        boolean viewModelSearchActiveGet = false;
        ObservableBoolean viewModelBrowseActive = null;
        boolean viewModelBrowseActiveGet = false;
        int historyEmptyViewGoneViewVisible = 0;
        int hotEmptyViewGoneViewVisible = 0;
        int resultsEmptyViewGoneViewVisible = 0;
        int resultsEmptyViewVisibleViewGone = 0;
        int viewModelSearchActiveViewVisibleViewGone = 0;
        int viewModelBrowseActiveViewVisibleViewGone = 0;

        // 0x7bf covers bits 0x1–0x20 and 0x80–0x400. Every later mask lies within it, so when none
        // of these bits is set no value is read and no view is touched.
        if ((dirtyFlags & 0x7bfL) != 0) {
            // Mask 0x490 is a full invalidation, a new view model or a historyEmpty notification.
            if ((dirtyFlags & 0x490L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyEmpty
                        historyEmpty = viewModel.isHistoryEmpty();
                    }
                // These bits only record, in the local copy, which branch was taken; mDirtyFlags
                // is not changed. The same holds for the similar blocks below.
                if((dirtyFlags & 0x490L) != 0) {
                    if(historyEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.historyEmpty ? View.GONE : View.VISIBLE
                    historyEmptyViewGoneViewVisible = ((historyEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyItems
                        viewModelHistoryItems = viewModel.historyItems;
                    }
                    // Re-registering with the list read now moves slot 0 to the current list, or
                    // drops it when the view model or the list is null, so later list changes keep
                    // reaching onChangeViewModelHistoryItems.
                    updateRegistration(0, viewModelHistoryItems);
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchResults
                        viewModelSearchResults = viewModel.searchResults;
                    }
                    // Re-registers slot 1 in the same way, so later changes to the search results
                    // set bit 0x2.
                    updateRegistration(1, viewModelSearchResults);
            }
            // resultsEmpty drives two views in opposite ways: when it is true resultsLayout goes
            // GONE and viewMore VISIBLE, and when it is false the reverse.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsEmpty
                        resultsEmpty = viewModel.isResultsEmpty();
                    }
                if((dirtyFlags & 0x510L) != 0) {
                    if(resultsEmpty) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.resultsEmpty ? View.GONE : View.VISIBLE
                    resultsEmptyViewGoneViewVisible = ((resultsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.resultsEmpty ? View.VISIBLE : View.GONE
                    resultsEmptyViewVisibleViewGone = ((resultsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x610 pairs the hotEmpty bit 0x200 with invalidation and view model changes.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotEmpty
                        hotEmpty = viewModel.isHotEmpty();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(hotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hotEmpty ? View.GONE : View.VISIBLE
                    hotEmptyViewGoneViewVisible = ((hotEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x414L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchActive
                        viewModelSearchActive = viewModel.searchActive;
                    }
                    // The slot is registered before get() so that the boolean's later toggles set
                    // bit 0x4; a null observable reads as false, which gives GONE.
                    updateRegistration(2, viewModelSearchActive);

                    if (viewModelSearchActive != null) {
                        viewModelSearchActiveGet = viewModelSearchActive.get();
                    }
                if((dirtyFlags & 0x414L) != 0) {
                    if(viewModelSearchActiveGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.searchActive.get() ? View.VISIBLE : View.GONE
                    viewModelSearchActiveViewVisibleViewGone = ((viewModelSearchActiveGet) ? (View.VISIBLE) : (View.GONE));
            }
            // browseActive follows the same pattern in slot 3 with bit 0x8; when it is true,
            // loadingLayout and viewMoreLayout become VISIBLE.
            if ((dirtyFlags & 0x418L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.browseActive
                        viewModelBrowseActive = viewModel.browseActive;
                    }
                    updateRegistration(3, viewModelBrowseActive);

                    if (viewModelBrowseActive != null) {
                        viewModelBrowseActiveGet = viewModelBrowseActive.get();
                    }
                    // read viewModel.browseActive.get() ? View.VISIBLE : View.GONE
                    viewModelBrowseActiveViewVisibleViewGone = ((viewModelBrowseActiveGet) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x418L) != 0) {
                    if(viewModelBrowseActiveGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotItems
                        viewModelHotItems = viewModel.hotItems;
                    }
                    // Slot 5 tracks hotItems, so its changes set bit 0x20, which drives the
                    // causesLayout rebind.
                    updateRegistration(5, viewModelHotItems);
            }
        }
        // View updates run only after all values are read, and each is guarded by the same mask
        // that computed its value, so a value is applied only in a pass that just computed it.
        if ((dirtyFlags & 0x490L) != 0) {
            this.symptomsLayout.setVisibility(historyEmptyViewGoneViewVisible);
            this.titleText.setVisibility(historyEmptyViewGoneViewVisible);
            this.moreButton.setVisibility(historyEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The adapter receives the list itself, possibly null. A change to historyItems alone
            // (0x1) rebinds symptomsLayout but leaves its visibility, which follows historyEmpty
            // (0x80), untouched.
            WikiBindingAdapters.bindSearchResultItems(this.symptomsLayout, viewModelHistoryItems);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.causesLayout.setVisibility(hotEmptyViewGoneViewVisible);
            this.headerText.setVisibility(hotEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            WikiBindingAdapters.bindSearchResultItems(this.causesLayout, viewModelHotItems);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            this.loadingLayout.setVisibility(viewModelBrowseActiveViewVisibleViewGone);
            this.viewMoreLayout.setVisibility(viewModelBrowseActiveViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            this.viewDivider.setVisibility(viewModelSearchActiveViewVisibleViewGone);
            this.searchActiveLayout.setVisibility(viewModelSearchActiveViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached on full invalidation only; the callback reads mViewModel at click time, so
            // swapping view models needs no reattachment.
            this.moreButton.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.resultsLayout.setVisibility(resultsEmptyViewGoneViewVisible);
            this.viewMore.setVisibility(resultsEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // The search results go to the recycler view through bindSearchResults rather than
            // through the flex-layout adapter used above.
            WikiBindingAdapters.bindSearchResults(this.resultsList, viewModelSearchResults);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelNotNull = false;
        IllnessWikiSearchViewModel viewModel = mViewModel;

        // A click with no view model is ignored. sourceId is not checked because the class creates
        // only one callback.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.clearHistory();
        }
    }

    public static IllnessWikiSearchFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IllnessWikiSearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, including null, throws
        // RuntimeException with the tag in the message.
        if (!"layout/illness_wiki_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessWikiSearchFragmentBinding(bindingComponent, view);
    }
}

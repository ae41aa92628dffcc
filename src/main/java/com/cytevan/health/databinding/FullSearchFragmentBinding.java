/*
 * Connects the full_search_fragment layout to a FullSearchViewModel. The view model's history and
 * hot lists, its hint flag and four boolean getters drive the visibility of several sections, the
 * root background colour and the contents of two flex layouts. Four sources are observed: the
 * history list in slot 0, the hint flag in slot 1, the view model in slot 2 and the hot list in
 * slot 3. Each of these, plus four property ids of the view model, owns a bit in mDirtyFlags.
 * executeBindings re-reads only the values whose bits are set and writes only the views that
 * depend on them, while a single click listener forwards taps on the image in slot 2 to the view
 * model.
 */
package com.cytevan.health.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * Implements the click listener interface so that mCallback103 can route taps back into
 * _internalCallbackOnClick on this instance.
 */
public class FullSearchFragmentBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11, 12 and 13 are found by id; the remaining slots of the 14 are bound views picked up
     * by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 11);
        sViewsWithIds.put(R.id.wiki_search_result_recycler, 12);
        sViewsWithIds.put(R.id.refresh_footer, 13);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView noSearchResultHintText;
    public final com.cytevan.health.base.widget.TClassicsFooter refreshFooter;
    public final com.cytevan.health.base.widget.TClassicsHeader refreshHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout rootRefreshLayout;
    public final com.google.android.flexbox.FlexboxLayout teaWikiSearchHistoryView;
    public final com.google.android.flexbox.FlexboxLayout teaWikiSearchHotView;
    public final android.support.v7.widget.RecyclerView wikiSearchNameRecycler;
    public final android.support.v7.widget.RecyclerView wikiSearchResultRecycler;
    // variables
    private com.cytevan.health.fullwiki.FullSearchViewModel mViewModel;
    private com.cytevan.health.fullwiki.FullSearchFragment mView;
    // listeners
    private final android.view.View.OnClickListener mCallback103;

    /**
     * Bits: 0x1 history list, 0x2 hint flag, 0x4 view model replaced or fully changed, 0x8 hot
     * list, 0x20, 0x40, 0x80 and 0x100 for view model property ids 28, 15, 17 and 16, and 0x200
     * full invalidate. Each value in executeBindings has a mask made of its own bit plus 0x4 and
     * 0x200; for example, isHotHidden uses 0x304.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FullSearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observed local fields, which matches the four slots handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noSearchResultHintText = (android.widget.TextView) bindings[7];
        this.noSearchResultHintText.setTag(null);
        this.refreshFooter = (com.cytevan.health.base.widget.TClassicsFooter) bindings[13];
        this.refreshHeader = (com.cytevan.health.base.widget.TClassicsHeader) bindings[11];
        this.rootRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.rootRefreshLayout.setTag(null);
        this.teaWikiSearchHistoryView = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.teaWikiSearchHistoryView.setTag(null);
        this.teaWikiSearchHotView = (com.google.android.flexbox.FlexboxLayout) bindings[10];
        this.teaWikiSearchHotView.setTag(null);
        this.wikiSearchNameRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.wikiSearchNameRecycler.setTag(null);
        // The three views found by id keep their tags; only the views found by tag had theirs
        // cleared above.
        this.wikiSearchResultRecycler = (android.support.v7.widget.RecyclerView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback103 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because every mask in executeBindings contains 0x200, this single bit makes every
            // read and every write run.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 39 routes to setView and 40 to setViewModel; any other id returns false.
        if (39 == variableId) {
            setView((com.cytevan.health.fullwiki.FullSearchFragment) variable);
        } else if (40 == variableId) {
            setViewModel((com.cytevan.health.fullwiki.FullSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(com.cytevan.health.fullwiki.FullSearchFragment View) {
        // Only stores the fragment; executeBindings never reads it, so no dirty bit or rebind
        // follows.
        this.mView = View;
    }

    public com.cytevan.health.fullwiki.FullSearchFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.fullwiki.FullSearchViewModel ViewModel) {
        // Moves the slot 2 listener to the new view model, then sets 0x4, which every section mask
        // includes, so the whole screen is re-read on the next pass.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public com.cytevan.health.fullwiki.FullSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 are the two lists, slot 1 the hint flag and slot 2 the view model; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHistoryItems((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem>) object, fieldId);
            case 1:
                return onChangeViewModelSearchHintVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((com.cytevan.health.fullwiki.FullSearchViewModel) object, fieldId);
            case 3:
                return onChangeViewModelHotItems((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts: it sets 0x1, so the history list is re-registered and handed to the
     * adapter again.
     */
    private boolean onChangeViewModelHistoryItems(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem> ViewModelHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 counts: it sets 0x2, so the hint text's visibility is recomputed.
     */
    private boolean onChangeViewModelSearchHintVisible(android.databinding.ObservableBoolean ViewModelSearchHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cytevan.health.fullwiki.FullSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so no rebind follows.
        return false;
    }

    /**
     * Only fieldId 0 counts: it sets 0x8, so the hot list is re-registered and handed to the
     * adapter again.
     */
    private boolean onChangeViewModelHotItems(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem> ViewModelHotItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.fullwiki.FullSearchViewModel viewModel = mViewModel;

        // mViewModel is read once into a local, so a setViewModel on another thread cannot swap it
        // between the check and the call. With no view model the tap does nothing, and sourceId is
        // not consulted because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onHistoryIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem> viewModelHistoryItems = null;
        boolean viewModelHistoryHidden = false;
        int viewModelHistoryHiddenViewGONEViewVISIBLE = 0;
        boolean viewModelResultHidden = false;
        int viewModelResultHiddenViewGONEViewVISIBLE = 0;
        int viewModelResultHiddenColorColorFFFFFFColorColorF0eff4 = 0;
        int viewModelResultHiddenViewVISIBLEViewGONE = 0;
        com.cytevan.health.fullwiki.FullSearchViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.SearchItem> viewModelHotItems = null;
        android.databinding.ObservableBoolean viewModelSearchHintVisible = null;
        boolean viewModelSearchHintVisibleGet = false;
        int viewModelSearchHintVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelHotHidden = false;
        int viewModelHotHiddenViewGONEViewVISIBLE = 0;
        boolean viewModelNameListVisible = false;
        int viewModelNameListVisibleViewVISIBLEViewGONE = 0;
        int viewModelNameListVisibleViewGONEViewVISIBLE = 0;

        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means changes arriving during
            // this pass set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3ef covers every source bit in use; each block inside re-reads one value only
        // when its own bits are set.
        if ((dirtyFlags & 0x3efL) != 0) {

            // Mask 0x244 fires on property 15, a view model change or a full invalidate; a null
            // view model reads as not hidden, so the history row shows.
            if ((dirtyFlags & 0x244L) != 0) {

                        // read viewModel.isHistoryHidden()
                        viewModelHistoryHidden = viewModel != null ? viewModel.isHistoryHidden() : false;
                if((dirtyFlags & 0x244L) != 0) {
                    if(viewModelHistoryHidden) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                        // read viewModel.isHistoryHidden() ? View.GONE : View.VISIBLE
                        viewModelHistoryHiddenViewGONEViewVISIBLE = ((viewModelHistoryHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x205 re-registers slot 0 so the listener follows the current list; with a null
            // view model it drops the old list's listener.
            if ((dirtyFlags & 0x205L) != 0) {

                        // read viewModel.historyItems
                        viewModelHistoryItems = viewModel != null ? viewModel.historyItems : null;
                updateRegistration(0, viewModelHistoryItems);
            }
            // Mask 0x224 fires on property 28, and one boolean yields three values. For example,
            // true gives a color_ffffff background, hides mboundView4 and shows mboundView8; false
            // gives color_f0eff4 and the reverse visibilities.
            if ((dirtyFlags & 0x224L) != 0) {

                        // read viewModel.isResultHidden()
                        viewModelResultHidden = viewModel != null ? viewModel.isResultHidden() : false;
                if((dirtyFlags & 0x224L) != 0) {
                    if(viewModelResultHidden) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                        // read viewModel.isResultHidden() ? View.GONE : View.VISIBLE
                        viewModelResultHiddenViewGONEViewVISIBLE = ((viewModelResultHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isResultHidden() ? @color/color_ffffff : @color/color_f0eff4
                        viewModelResultHiddenColorColorFFFFFFColorColorF0eff4 = ((viewModelResultHidden) ? (getColorFromResource(mboundView0, R.color.color_ffffff)) : (getColorFromResource(mboundView0, R.color.color_f0eff4)));
                        // read viewModel.isResultHidden() ? View.VISIBLE : View.GONE
                        viewModelResultHiddenViewVISIBLEViewGONE = ((viewModelResultHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x206: the hint text shows only when the flag reads true; a null view model or
            // a null flag reads as false and hides it.
            if ((dirtyFlags & 0x206L) != 0) {

                        // read viewModel.searchHintVisible
                        viewModelSearchHintVisible = viewModel != null ? viewModel.searchHintVisible : null;
                updateRegistration(1, viewModelSearchHintVisible);

                        // read viewModel.searchHintVisible.get()
                        viewModelSearchHintVisibleGet = viewModelSearchHintVisible != null ? viewModelSearchHintVisible.get() : false;
                if((dirtyFlags & 0x206L) != 0) {
                    if(viewModelSearchHintVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                        // read viewModel.searchHintVisible.get() ? View.VISIBLE : View.GONE
                        viewModelSearchHintVisibleViewVISIBLEViewGONE = ((viewModelSearchHintVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x20c re-registers slot 3 on the current hot list, the same way the history
            // block handles slot 0.
            if ((dirtyFlags & 0x20cL) != 0) {

                        // read viewModel.hotItems
                        viewModelHotItems = viewModel != null ? viewModel.hotItems : null;
                updateRegistration(3, viewModelHotItems);
            }
            // Mask 0x304 fires on property 16; the resulting visibility is applied to both
            // mboundView9 and the hot flex layout.
            if ((dirtyFlags & 0x304L) != 0) {

                        // read viewModel.isHotHidden()
                        viewModelHotHidden = viewModel != null ? viewModel.isHotHidden() : false;
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelHotHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                        // read viewModel.isHotHidden() ? View.GONE : View.VISIBLE
                        viewModelHotHiddenViewGONEViewVISIBLE = ((viewModelHotHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x284 fires on property 17; the name recycler and the refresh layout get
            // opposite visibilities, so exactly one of the two shows, and a null view model shows
            // the refresh layout.
            if ((dirtyFlags & 0x284L) != 0) {

                        // read viewModel.isNameListVisible()
                        viewModelNameListVisible = viewModel != null ? viewModel.isNameListVisible() : false;
                if((dirtyFlags & 0x284L) != 0) {
                    if(viewModelNameListVisible) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                        // read viewModel.isNameListVisible() ? View.VISIBLE : View.GONE
                        viewModelNameListVisibleViewVISIBLEViewGONE = ((viewModelNameListVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isNameListVisible() ? View.GONE : View.VISIBLE
                        viewModelNameListVisibleViewGONEViewVISIBLE = ((viewModelNameListVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Writes repeat the read masks, so a view is touched only when its value was recomputed.
        // For example, a property 28 change (0x20) updates just this background and the two
        // containers.
        if ((dirtyFlags & 0x224L) != 0) {
            // The colour int from the block above is wrapped in a drawable before it is set as the
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(viewModelResultHiddenColorColorFFFFFFColorColorF0eff4));
            this.mboundView4.setVisibility(viewModelResultHiddenViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelResultHiddenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.mboundView1.setVisibility(viewModelHistoryHiddenViewGONEViewVISIBLE);
        }
        // The click listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView2.setOnClickListener(mCallback103);
        }
        // mboundView9 and the hot flex layout always share one visibility value.
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView9.setVisibility(viewModelHotHiddenViewGONEViewVISIBLE);
            this.teaWikiSearchHotView.setVisibility(viewModelHotHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            this.noSearchResultHintText.setVisibility(viewModelSearchHintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.rootRefreshLayout.setVisibility(viewModelNameListVisibleViewGONEViewVISIBLE);
            this.wikiSearchNameRecycler.setVisibility(viewModelNameListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The list contents are handed to FullSearchBindingAdapter, and the list is null when
            // there is no view model.
            com.cytevan.health.fullwiki.FullSearchBindingAdapter.bindHistoryItems(this.teaWikiSearchHistoryView, viewModelHistoryItems);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            com.cytevan.health.fullwiki.FullSearchBindingAdapter.bindHotItems(this.teaWikiSearchHotView, viewModelHotItems);
        }
    }

    /**
     * Inflates under an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static FullSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FullSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FullSearchFragmentBinding>inflate(inflater, R.layout.full_search_fragment, root, attachToRoot, bindingComponent);
    }
    public static FullSearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check applies here too.
     */
    public static FullSearchFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.full_search_fragment, null, false), bindingComponent);
    }
    public static FullSearchFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FullSearchFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this layout's binding tag, for
        // example for a view inflated from a different layout.
        if (!"layout/full_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FullSearchFragmentBinding(bindingComponent, view);
    }
}

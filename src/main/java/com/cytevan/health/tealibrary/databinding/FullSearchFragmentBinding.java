/*
 * Binds the full-search screen to a FullWikiViewModel. The view model's two observable lists fill
 * two FlexboxLayouts through WikiBindingAdapter. Its emptiness checks and noResults flag set the
 * visibility of the hint, title, tag and result views. Four registration slots are observed (0
 * historyItems, 1 noResults, 2 the view model, 3 hotSearches). Their change callbacks and
 * setViewModel OR bits into dirtyFlags, and executeBindings takes those bits and runs only the
 * matching updates. A click on the clear button reaches _internalCallbackOnClick through the
 * generated OnClickListener, which clears history on the current view model.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.fullwiki.FullSearchFragment;
import com.cytevan.health.tealibrary.fullwiki.FullWikiViewModel;
import com.cytevan.health.tealibrary.wiki.WikiBindingAdapter;
import com.google.android.flexbox.FlexboxLayout;

public class FullSearchFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1 and attached to clearButton only on a full
     * invalidation.
     */
    @Nullable
    private final View.OnClickListener clearClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView clearButton;
    @NonNull
    private final LinearLayout wikiNameLayout;
    @NonNull
    private final LinearLayout wikiNameEmptyLayout;
    @NonNull
    private final TextView searchResultTitle;
    /**
     * Bits: 0x1 slot-0 list, 0x2 noResults, 0x4 view model replaced, 0x8 slot-3 list,
     * 0x20/0x40/0x80 view model properties 11/19/12, 0x100 full invalidation; bits from 0x200 up
     * are only set on the local copy in executeBindings.
     */
    private long dirtyFlags;
    private FullWikiViewModel viewModel;
    private FullSearchFragment fragment;

    public final TextView emptyText;
    public final FlexboxLayout hotTagsLayout;
    public final FlexboxLayout historyTagsLayout;
    public final RecyclerView wikiSearchNameRecycler;

    public FullSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of registration slots dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1L;
        // Ten views are mapped; only index 9, the recycler, is located through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, FullSearchFragmentBinding.sIncludes, FullSearchFragmentBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.hintText = (TextView)bindings[1];
        this.hintText.setTag((Object)null);
        this.clearButton = (TextView)bindings[3];
        this.clearButton.setTag((Object)null);
        this.wikiNameLayout = (LinearLayout)bindings[4];
        this.wikiNameLayout.setTag((Object)null);
        this.wikiNameEmptyLayout = (LinearLayout)bindings[6];
        this.wikiNameEmptyLayout.setTag((Object)null);
        this.searchResultTitle = (TextView)bindings[7];
        this.searchResultTitle.setTag((Object)null);
        this.emptyText = (TextView)bindings[5];
        this.emptyText.setTag((Object)null);
        this.hotTagsLayout = (FlexboxLayout)bindings[2];
        this.hotTagsLayout.setTag((Object)null);
        this.historyTagsLayout = (FlexboxLayout)bindings[8];
        this.historyTagsLayout.setTag((Object)null);
        this.wikiSearchNameRecycler = (RecyclerView)bindings[9];
        this.setRootTag(root);
        // The listener calls back into this binding with source id 1, landing in
        // _internalCallbackOnClick.
        this.clearClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is in every mask used by executeBindings, so the next pass recomputes every
            // view and attaches the click listener.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, as the layout has no included bindings
            // (sIncludes is null).
            return this.dirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 29 and 30 are the variable ids for fragment and viewModel; other ids return false so the
        // caller knows the variable was not consumed.
        if (29 == variableId) {
            this.setFragment((FullSearchFragment)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((FullWikiViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setFragment(@Nullable final FullSearchFragment Fragment) {
        // Sets no dirty bit and requests no rebind.
        this.fragment = Fragment;
    }
    
    public void setViewModel(@Nullable final FullWikiViewModel ViewModel) {
        // Moves the slot-2 listener to the new view model; bit 0x4 is in every update mask, so
        // every view-model-derived view is recomputed.
        this.updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onResultListChange handles slot 0, which executeBindings registers to
        // viewModel.historyItems, and onNameListChange handles slot 3, registered to
        // viewModel.hotSearches.
        switch (localFieldId) {
            case 0: {
                return this.onResultListChange((ObservableArrayList<TeaEntity>)object, fieldId);
            }
            case 1: {
                return this.onFlagChange((ObservableBoolean)object, fieldId);
            }
            case 2: {
                return this.onViewModelFieldChange((FullWikiViewModel)object, fieldId);
            }
            case 3: {
                return this.onNameListChange((ObservableArrayList<TeaEntity>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onResultListChange(ObservableArrayList<TeaEntity> resultList, int fieldId) {
        // List changes are reported with fieldId 0, so any change to the slot-0 list marks 0x1 and
        // rebinds its tag layout.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onFlagChange(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onViewModelFieldChange(FullWikiViewModel viewModel, int fieldId) {
        // Each recognised id maps to one bit, which the masks in executeBindings tie to one check:
        // 11 to 0x20 (isHistoryEmpty), 19 to 0x40 (isResultEmpty), 12 to 0x80 (isHotSearchEmpty);
        // other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onNameListChange(ObservableArrayList<TeaEntity> nameList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes arriving mid-pass set fresh bits for
            // another pass rather than being lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FullWikiViewModel viewModel = this.viewModel;
        ObservableArrayList<TeaEntity> historyItems = null;
        ObservableArrayList<TeaEntity> hotItems = null;
        int historyVisibility = 0;
        int hotVisibility = 0;
        int emptyTextVisibility = 0;
        int wikiNameVisibility = 0;
        int wikiNameEmptyVisibility = 0;
        // 0x1EF is the union of all six masks below, so a pass with none of those bits reads
        // nothing from the view model.
        if ((dirtyFlagsLocal & 0x1EFL) != 0x0L) {
            // 0x124 = 0x100 | 0x20 | 0x4: re-run isHistoryEmpty; a null view model leaves it
            // false, so the history views stay VISIBLE (0).
            if ((dirtyFlagsLocal & 0x124L) != 0x0L) {
                boolean historyHidden = false;
                if (viewModel != null) {
                    historyHidden = viewModel.isHistoryEmpty();
                }
                if ((dirtyFlagsLocal & 0x124L) != 0x0L) {
                    if (historyHidden) {
                        dirtyFlagsLocal |= 0x40000L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x20000L;
                    }
                }
                historyVisibility = (historyHidden ? 8 : 0);
            }
            // 0x105: refetch historyItems and move slot 0's listener to it, or drop it when the
            // view model is null.
            if ((dirtyFlagsLocal & 0x105L) != 0x0L) {
                if (viewModel != null) {
                    historyItems = viewModel.historyItems;
                }
                this.updateRegistration(0, historyItems);
            }
            // 0x184 = 0x100 | 0x80 | 0x4: isHotSearchEmpty true gives GONE (8) for the views set
            // from hotVisibility below.
            if ((dirtyFlagsLocal & 0x184L) != 0x0L) {
                boolean hotHidden = false;
                if (viewModel != null) {
                    hotHidden = viewModel.isHotSearchEmpty();
                }
                if ((dirtyFlagsLocal & 0x184L) != 0x0L) {
                    if (hotHidden) {
                        dirtyFlagsLocal |= 0x400L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x200L;
                    }
                }
                hotVisibility = (hotHidden ? 8 : 0);
            }
            // 0x106: noResults is re-registered in slot 1 and read; true shows emptyText (0),
            // while false or a null flag hides it (8).
            if ((dirtyFlagsLocal & 0x106L) != 0x0L) {
                ObservableBoolean emptyFlag = null;
                if (viewModel != null) {
                    emptyFlag = viewModel.noResults;
                }
                this.updateRegistration(1, emptyFlag);
                boolean showEmpty = false;
                if (emptyFlag != null) {
                    showEmpty = emptyFlag.get();
                }
                if ((dirtyFlagsLocal & 0x106L) != 0x0L) {
                    if (showEmpty) {
                        dirtyFlagsLocal |= 0x1000L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x800L;
                    }
                }
                emptyTextVisibility = (showEmpty ? 0 : 8);
            }
            // 0x144 = 0x100 | 0x40 | 0x4: for example, isResultEmpty true gives wikiNameLayout
            // GONE (8) and wikiNameEmptyLayout VISIBLE (0), and false the reverse.
            if ((dirtyFlagsLocal & 0x144L) != 0x0L) {
                boolean resultEmpty = false;
                if (viewModel != null) {
                    resultEmpty = viewModel.isResultEmpty();
                }
                if ((dirtyFlagsLocal & 0x144L) != 0x0L) {
                    if (resultEmpty) {
                        dirtyFlagsLocal |= 0x4000L | 0x10000L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x2000L | 0x8000L;
                    }
                }
                // Either the name results or the empty-result layout is shown
                wikiNameVisibility = (resultEmpty ? 8 : 0);
                wikiNameEmptyVisibility = (resultEmpty ? 0 : 8);
            }
            // 0x10C: refetch hotSearches and move slot 3's listener to it, or drop it when the
            // view model is null.
            if ((dirtyFlagsLocal & 0x10CL) != 0x0L) {
                if (viewModel != null) {
                    hotItems = viewModel.hotSearches;
                }
                this.updateRegistration(3, hotItems);
            }
        }
        // One history visibility value drives the hint text, the clear button and hotTagsLayout
        // together.
        if ((dirtyFlagsLocal & 0x124L) != 0x0L) {
            this.hintText.setVisibility(historyVisibility);
            this.clearButton.setVisibility(historyVisibility);
            this.hotTagsLayout.setVisibility(historyVisibility);
        }
        // The click listener depends on no view-model state, so only a full invalidation attaches
        // it.
        if ((dirtyFlagsLocal & 0x100L) != 0x0L) {
            this.clearButton.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlagsLocal & 0x144L) != 0x0L) {
            this.wikiNameLayout.setVisibility(wikiNameVisibility);
            this.wikiNameEmptyLayout.setVisibility(wikiNameEmptyVisibility);
        }
        // One hot-search visibility value drives searchResultTitle and historyTagsLayout together.
        if ((dirtyFlagsLocal & 0x184L) != 0x0L) {
            this.searchResultTitle.setVisibility(hotVisibility);
            this.historyTagsLayout.setVisibility(hotVisibility);
        }
        if ((dirtyFlagsLocal & 0x106L) != 0x0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlagsLocal & 0x105L) != 0x0L) {
            // historyItems is null here when the view model is null; the adapter receives it as
            // is.
            WikiBindingAdapter.bindSearchHistory(this.hotTagsLayout, historyItems);
        }
        if ((dirtyFlagsLocal & 0x10CL) != 0x0L) {
            WikiBindingAdapter.bindSearchHot(this.historyTagsLayout, hotItems);
        }
    }
    
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FullWikiViewModel viewModel = this.viewModel;
        // The view model is read at click time, so the click acts on whichever one is current, and
        // a click before one is set does nothing; sourceId is not checked because id 1 is the only
        // source created.
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.clearHistory();
        }
    }
    
    public static FullSearchFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FullSearchFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the data-binding tag for this layout; a view from any other layout
        // throws here.
        if (!"layout/full_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FullSearchFragmentBinding(bindingComponent, view);
    }
    
    static {
        // This layout has no included bindings, so mapBindings gets no include table.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.wiki_search_name_recycler, 9);
    }
}

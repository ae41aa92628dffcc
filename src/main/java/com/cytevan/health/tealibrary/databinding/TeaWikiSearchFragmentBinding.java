/*
 * Drives the wiki search screen from a SearchViewModel. Two FlexboxLayouts are filled through
 * WikiBindingAdapter, and several containers are shown or hidden from the view model's emptiness
 * checks and its emptyState flag. The view model and three of its observable fields each sit in a
 * registration slot; a change on any of them sets a bit in mDirtyFlags, and onFieldChange
 * returning true leads to a rebind. executeBindings takes the bits, recomputes only the values
 * whose masks they hit, then applies those values to views. The static bind factories check the
 * root's tag before building an instance.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.wiki.WikiBindingAdapter;
import com.cytevan.health.tealibrary.wiki.search.SearchViewModel;
import com.cytevan.health.tealibrary.wiki.search.TeaWikiSearchFragment;

/**
 * Search screen binding. The articles list fills tagsLayout and the recommendations list fills moreLayout. Four
 * view-model flags drive visibility, and a click on mboundView3 clears the history.
 */
public class TeaWikiSearchFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 9 is for the view found by this id rather than by a binding tag. That is why
        // mapBindings is asked for 10 entries, and why nameRecycler's tag is not cleared like the
        // other views' tags.
        sViewsWithIds.put(R.id.wiki_search_name_recycler, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    public final android.widget.TextView emptyView;
    public final android.support.v7.widget.RecyclerView nameRecycler;
    public final com.google.android.flexbox.FlexboxLayout moreLayout;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    // variables
    private TeaWikiSearchFragment mFragment;
    private SearchViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public TeaWikiSearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 articles, 1 emptyState, 2 viewModel, 3 recommendations. The same
        // numbers are used by updateRegistration and by onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyView = (android.widget.TextView) bindings[5];
        this.emptyView.setTag(null);
        this.nameRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.moreLayout = (com.google.android.flexbox.FlexboxLayout) bindings[8];
        this.moreLayout.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tagsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.tagsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so this single bit makes
                // the next pass recompute every value and attach the click listener. Pending bits
                // are overwritten, not merged, and lose nothing by it.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29: fragment, 30: viewModel
        if (29 == variableId) {
            setFragment((TeaWikiSearchFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            // Ids other than 29 and 30 return false and leave both fields unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(TeaWikiSearchFragment Fragment) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested, so calling
        // this alone changes no view.
        this.mFragment = Fragment;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // Slot 2 routes the view model's property notifications to onChangeViewModel. Bit 0x4 is
        // in every compute mask, so a new view model re-reads all lists and flags and moves slots
        // 0, 1 and 3 onto its own fields.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true marks the
        // change as needing a rebind, and false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArticles((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelRecommendations((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArticles(ObservableArrayList<TeaEntity> ViewModelArticles, int fieldId) {
        // Edits to the registered ObservableArrayList arrive with fieldId 0 and set the articles
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(ObservableBoolean ViewModelEmptyState, int fieldId) {
        // emptyState changes set bit 0x2, which appears only in masks 0x1ef and 0x106, so only the
        // emptyView block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // fieldId 0 treats the whole view model as changed. Each of the three ids below maps to
        // one bit, so only that visibility block reruns, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // property behind isArticlesEmpty()
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // property behind isSearchResultsEmpty()
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // property behind isRecommendationsEmpty()
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendations(ObservableArrayList<TeaEntity> ViewModelRecommendations, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.wiki.search.SearchViewModel viewModel = mViewModel;
        ObservableArrayList<TeaEntity> viewModelArticles = null;
        ObservableArrayList<TeaEntity> viewModelRecommendations = null;
        int viewModelIsSearchingViewGONEViewVISIBLE = 0;
        int viewModelIsArticlesEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsRecommendationsEmptyViewGONEViewVISIBLE = 0;
        int viewModelEmptyStateGetViewVISIBLEViewGONE = 0;
        int viewModelIsSearchingViewVISIBLEViewGONE = 0;

        // 0x1ef is the union of every input bit used by the masks below; bit 0x10 has no mapping
        // in this class, so nothing sets it.
        if ((dirtyFlags & 0x1efL) != 0) {
            // 0x124 is isArticlesEmpty (0x20), viewModel (0x4) and full rebind (0x100). With no
            // view model, isArticlesEmpty counts as false and the history block shows.
            if ((dirtyFlags & 0x124L) != 0) {
                boolean viewModelIsArticlesEmpty = false;

                if (viewModel != null) {
                    // read viewModel.isArticlesEmpty()
                    viewModelIsArticlesEmpty = viewModel.isArticlesEmpty();
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(viewModelIsArticlesEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.isArticlesEmpty() ? View.GONE : View.VISIBLE
                viewModelIsArticlesEmptyViewGONEViewVISIBLE = ((viewModelIsArticlesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x105 is articles (0x1), viewModel (0x4) and full rebind (0x100).
            if ((dirtyFlags & 0x105L) != 0) {

                if (viewModel != null) {
                    // read viewModel.articles
                    viewModelArticles = viewModel.articles;
                }
                // The current list, or null, takes slot 0, replacing any earlier registration, so
                // that later edits to this list reach onChangeViewModelArticles.
                updateRegistration(0, viewModelArticles);
            }
            // 0x184 is isRecommendationsEmpty (0x80), viewModel and full rebind. A false value keeps the
            // hot-list views visible.
            if ((dirtyFlags & 0x184L) != 0) {
                boolean viewModelIsRecommendationsEmpty = false;

                if (viewModel != null) {
                    // read viewModel.isRecommendationsEmpty()
                    viewModelIsRecommendationsEmpty = viewModel.isRecommendationsEmpty();
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsRecommendationsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.isRecommendationsEmpty() ? View.GONE : View.VISIBLE
                viewModelIsRecommendationsEmptyViewGONEViewVISIBLE = ((viewModelIsRecommendationsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x106 is emptyState (0x2), viewModel and full rebind.
            if ((dirtyFlags & 0x106L) != 0) {
                ObservableBoolean viewModelEmptyState = null;
                boolean viewModelEmptyStateGet = false;

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.emptyState;
                }
                // Slot 1 follows whichever ObservableBoolean the view model now holds, so an
                // emptyState object it has replaced no longer triggers rebinds.
                updateRegistration(1, viewModelEmptyState);

                // A null emptyState reads as false, which hides emptyView.
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
                if((dirtyFlags & 0x106L) != 0) {
                    if(viewModelEmptyStateGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.emptyState.get() ? View.VISIBLE : View.GONE
                viewModelEmptyStateGetViewVISIBLEViewGONE = ((viewModelEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x144 is isSearchResultsEmpty (0x40), viewModel and full rebind. One boolean drives two
            // opposite visibilities.
            if ((dirtyFlags & 0x144L) != 0) {
                // Example: with one search result, isSearchResultsEmpty() is false and
                // viewModelIsSearching is true, so mboundView4 becomes GONE and mboundView6
                // VISIBLE. With no view model, both fall back to the not-searching case:
                // mboundView4 VISIBLE and mboundView6 GONE.
                boolean viewModelIsSearching = false;

                if (viewModel != null) {
                    // read !viewModel.isSearchResultsEmpty()
                    viewModelIsSearching = !viewModel.isSearchResultsEmpty();
                }
                // read !viewModel.isSearchResultsEmpty() ? View.GONE : View.VISIBLE
                viewModelIsSearchingViewGONEViewVISIBLE = ((viewModelIsSearching) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x144L) != 0) {
                    if(viewModelIsSearching) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read !viewModel.isSearchResultsEmpty() ? View.VISIBLE : View.GONE
                viewModelIsSearchingViewVISIBLEViewGONE = ((viewModelIsSearching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x10c is recommendations (0x8), viewModel and full rebind. Registration mirrors articles,
            // on slot 3.
            if ((dirtyFlags & 0x10cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendations
                    viewModelRecommendations = viewModel.recommendations;
                }
                // Bit 0x8, set by edits to the recommendations list, reruns only this read, this
                // registration and the bindSearchHot call below.
                updateRegistration(3, viewModelRecommendations);
            }
        }

        // Each view is touched only when its own mask matches, so a lone emptyState change (0x2)
        // updates emptyView and nothing else. mboundView1 changes only through isArticlesEmpty
        // (property 11), the view model bit or a full rebind. An edit to the articles list sets
        // 0x1, which this mask lacks, so it refills tagsLayout without changing this visibility.
        if ((dirtyFlags & 0x124L) != 0) {

            this.mboundView1.setVisibility(viewModelIsArticlesEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener is attached only on a full rebind. It reads mViewModel when clicked, so
            // replacing the view model needs no reattachment.
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.mboundView4.setVisibility(viewModelIsSearchingViewGONEViewVISIBLE);
            // The two containers always get opposite visibilities from the same boolean, so
            // exactly one of them is shown at a time.
            this.mboundView6.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView7 and moreLayout always share the same visibility: both hide when the
            // recommendations list is empty.
            this.mboundView7.setVisibility(viewModelIsRecommendationsEmptyViewGONEViewVISIBLE);
            this.moreLayout.setVisibility(viewModelIsRecommendationsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            this.emptyView.setVisibility(viewModelEmptyStateGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // bindSearchHistory receives null when there is no view model or no articles list.
            WikiBindingAdapter.bindSearchHistory(this.tagsLayout, viewModelArticles);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            WikiBindingAdapter.bindSearchHot(this.moreLayout, viewModelRecommendations);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.tealibrary.wiki.search.SearchViewModel viewModel = mViewModel;



        // The view model is read when the click happens; if none is set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clearHistory();
        }
    }

    public static TeaWikiSearchFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeaWikiSearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout's tag fails at once with a RuntimeException
        // instead of being bound.
        if (!"layout/tea_wiki_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaWikiSearchFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.articles
        flag 1 (0x2L): viewModel.emptyState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.recommendations
        flag 5 (0x20L): viewModel.isArticlesEmpty()
        flag 6 (0x40L): !viewModel.isSearchResultsEmpty()
        flag 7 (0x80L): viewModel.isRecommendationsEmpty()
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Connects the home illness fragment layout to an IllnessHomeViewModel: three included exception
 * layouts, two lists and three tappable sections. Observable changes and setters set bits in
 * dirtyFlags and request a rebind; executeBindings then takes and clears those bits, re-reads only
 * the view-model values whose masks are hit, and pushes visibility, exception type, list data and
 * click listeners to the views before running the included bindings. Taps go through generated
 * listeners with ids 1 to 3 into _internalCallbackOnClick, which forwards them to the current view
 * model.
 */
package com.cytevan.health.illness.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.home.IllnessHomeBindings;
import com.cytevan.health.illness.home.IllnessHomeFragment;
import com.cytevan.health.illness.home.IllnessHomeViewModel;

/**
 * Acts as the target of its own generated click listeners, so every tap on the three sections
 * lands in _internalCallbackOnClick with the listener's id.
 */
public class HomeIllnessFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Eleven binding slots: 0 to 7 are views of this layout and 8 to 10 are the included exception
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = null;
    public final ExceptionTitleBinding exceptionLayoutTop;
    public final ExceptionTitleBinding exceptionLayoutMiddle;
    public final ExceptionTitleBinding exceptionLayoutBottom;
    public final RecyclerView illnessRecycler;
    public final LinearLayout reportLayout;
    public final RecyclerView articleRecycler;
    private final ScrollView scrollView;
    private final LinearLayout questionLayout;
    private final LinearLayout wikiLayout;
    private final LinearLayout headerLayout;
    private final LinearLayout bottomLayout;
    private final View.OnClickListener reportClickListener;
    private final View.OnClickListener wikiClickListener;
    private final View.OnClickListener questionClickListener;
    private IllnessHomeFragment fragment;
    private IllnessHomeViewModel viewModel;
    /**
     * Bits used: 0x1 articles list, 0x2 exception layout, 0x4 illnesses list, 0x8 loadState, 0x10
     * view model, 0x40, 0x80 and 0x100 for view-model property ids 31, 8 and 1, and 0x200 for a
     * full refresh; the constructor's invalidateAll replaces the initial -1 with 0x200.
     */
    private long dirtyFlags = -1L;

    // exception layouts included into the containers at binding indexes 5 and 4
    static {
        // By the constructor's slot order, slot 5 is bottomLayout and slot 4 is headerLayout, so
        // the top and middle exception layouts sit inside bottomLayout and the bottom one inside
        // headerLayout.
        sIncludes.setIncludes(5, new String[]{"exception_layout", "exception_layout"}, new int[]{8, 9},
                new int[]{R.layout.exception_layout, R.layout.exception_layout});
        sIncludes.setIncludes(4, new String[]{"exception_layout"}, new int[]{10}, new int[]{R.layout.exception_layout});
    }

    public HomeIllnessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching cases 0 to 4 of onFieldChange and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.exceptionLayoutTop =
                (ExceptionTitleBinding) bindings[8];
        // Registers the include as a child of this binding; the same is done for each of the three
        // includes.
        setContainedBinding(this.exceptionLayoutTop);
        this.exceptionLayoutMiddle = (ExceptionTitleBinding) bindings[9];
        setContainedBinding(
                this.exceptionLayoutMiddle);
        this.exceptionLayoutBottom = (ExceptionTitleBinding) bindings[10];
        setContainedBinding(
                this.exceptionLayoutBottom);
        this.illnessRecycler = (RecyclerView) bindings[6];
        // Clears the tag mapBindings used to find the view, so the view's own tag is free for
        // other use.
        this.illnessRecycler.setTag(null);
        this.reportLayout = (LinearLayout) bindings[1];
        this.reportLayout.setTag(null);
        this.articleRecycler = (RecyclerView) bindings[7];
        this.articleRecycler.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.questionLayout = (LinearLayout) bindings[2];
        this.questionLayout.setTag(null);
        this.wikiLayout = (LinearLayout) bindings[3];
        this.wikiLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // The ids here must match the switch cases in _internalCallbackOnClick: 1 is the report
        // section, 2 the question section and 3 the wiki section.
        this.reportClickListener = new OnClickListener(this, 1);
        this.wikiClickListener = new OnClickListener(this, 3);
        this.questionClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the bit that every mask in executeBindings includes, so the next pass
            // recomputes every value; assignment replaces any bits already pending.
            dirtyFlags = 512;
        }
        // The includes are invalidated too, as they hold their own dirty state.
        exceptionLayoutTop.invalidateAll();
        exceptionLayoutMiddle.invalidateAll();
        exceptionLayoutBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or any of the three includes has unapplied changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (exceptionLayoutTop.hasPendingBindings()) {
            return true;
        }
        if (exceptionLayoutMiddle.hasPendingBindings()) {
            return true;
        }
        if (exceptionLayoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only ids 29 and 30; any other id returns false so the caller knows this layout has
     * no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((IllnessHomeFragment) variable);
        } else if (30 == variableId) {
            setViewModel((IllnessHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(IllnessHomeFragment Fragment) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.fragment = Fragment;
    }

    public void setViewModel(IllnessHomeViewModel ViewModel) {
        // Moves the slot 4 listener from the old view model to the new one, so later property
        // changes arrive in onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 appears in every read mask, so a new view model makes every derived value
            // be read again.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include so their live bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        exceptionLayoutTop.setLifecycleOwner(lifecycleOwner);
        exceptionLayoutMiddle.setLifecycleOwner(lifecycleOwner);
        exceptionLayoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeArticles((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.ArticleModel>) object, fieldId);
            case 1:
                return onChangeExceptionLayout((ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeIllnesses((android.databinding.ObservableArrayList<IllnessModel>) object, fieldId);
            case 3:
                return onChangeLoadState((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((IllnessHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArticles(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.ArticleModel> Articles, int fieldId) {
        // fieldId 0 is the whole-object change notification; any other id on this list is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExceptionLayout(ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIllnesses(android.databinding.ObservableArrayList<IllnessModel> Illnesses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadState(ObservableInt LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(IllnessHomeViewModel ViewModel, int fieldId) {
        // Property 31 sets 0x40, which only re-reads isAllEmpty (mask 0x250); property 8 sets 0x80
        // for isIllnessesEmpty (0x290); property 1 sets 0x100 for isArticlesEmpty (0x310).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // set marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.ArticleModel> viewModelArticles = null;
        int viewModelIsIllnessesEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsArticlesEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsArticlesEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelIsAllEmpty = false;
        android.databinding.ObservableArrayList<IllnessModel> viewModelIllnesses = null;
        boolean viewModelIsIllnessesEmpty = false;
        IllnessHomeViewModel viewModel = this.viewModel;
        boolean viewModelIsArticlesEmpty = false;
        int viewModelIsAllEmptyViewGONEViewVISIBLE = 0;
        ObservableInt viewModelLoadState = null;
        int viewModelIsIllnessesEmptyViewGONEViewVISIBLE = 0;
        int viewModelLoadStateGet = 0;
        int viewModelIsAllEmptyViewVISIBLEViewGONE = 0;
        // 0x3dd is the union of every read mask below, so nothing is read when only other bits are
        // set.
        if ((dirtyFlags & 0x3dd) != 0) {


            // 0x250 is 0x200, 0x40 and 0x10: a full refresh, property 31 or a new view model; a
            // null view model leaves isAllEmpty false.
            if ((dirtyFlags & 0x250) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAllEmpty
                    viewModelIsAllEmpty = viewModel.isAllEmpty();
                }
                if ((dirtyFlags & 0x250) != 0) {
                    if (viewModelIsAllEmpty) {
                        dirtyFlags |= 0x800;
                        dirtyFlags |= 0x8000;
                    } else {
                        dirtyFlags |= 0x400;
                        dirtyFlags |= 0x4000;
                    }
                }


                // read viewModel.isAllEmpty ? View.VISIBLE : View.GONE
                viewModelIsAllEmptyViewVISIBLEViewGONE = ((viewModelIsAllEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isAllEmpty ? View.GONE : View.VISIBLE
                viewModelIsAllEmptyViewGONEViewVISIBLE = ((viewModelIsAllEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x290 covers a full refresh, property 8 or a new view model; a null view model
            // counts as not empty, so the list is shown.
            if ((dirtyFlags & 0x290) != 0) {
                if (viewModel != null) {
                    // read viewModel.isIllnessesEmpty
                    viewModelIsIllnessesEmpty = viewModel.isIllnessesEmpty();
                }
                if ((dirtyFlags & 0x290) != 0) {
                    if (viewModelIsIllnessesEmpty) {
                        dirtyFlags |= 0x20000;
                        dirtyFlags |= 0x200000;
                    } else {
                        dirtyFlags |= 0x10000;
                        dirtyFlags |= 0x100000;
                    }
                }


                // read viewModel.isIllnessesEmpty ? View.VISIBLE : View.GONE
                viewModelIsIllnessesEmptyViewVISIBLEViewGONE = ((viewModelIsIllnessesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isIllnessesEmpty ? View.GONE : View.VISIBLE
                viewModelIsIllnessesEmptyViewGONEViewVISIBLE = ((viewModelIsIllnessesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on a full refresh, a new view model or a change to the articles list itself
            // (0x1).
            if ((dirtyFlags & 0x211) != 0) {


                if (viewModel != null) {
                    // read viewModel.articles
                    viewModelArticles = viewModel.articles;
                }
                // Re-points slot 0 at the current list, even when it is null, so changes to a list
                // that was replaced no longer mark 0x1.
                updateRegistration(0, viewModelArticles);


            }
            if ((dirtyFlags & 0x214) != 0) {


                if (viewModel != null) {
                    // read viewModel.illnesses
                    viewModelIllnesses = viewModel.illnesses;
                }
                // Slot 2 likewise follows whichever illnesses list the view model holds now.
                updateRegistration(2, viewModelIllnesses);


            }
            // 0x310 covers a full refresh, property 1 or a new view model.
            if ((dirtyFlags & 0x310) != 0) {


                if (viewModel != null) {
                    // read viewModel.isArticlesEmpty
                    viewModelIsArticlesEmpty = viewModel.isArticlesEmpty();
                }
                if ((dirtyFlags & 0x310) != 0) {
                    if (viewModelIsArticlesEmpty) {
                        dirtyFlags |= 0x2000;
                        dirtyFlags |= 0x80000;
                    } else {
                        dirtyFlags |= 0x1000;
                        dirtyFlags |= 0x40000;
                    }
                }


                // read viewModel.isArticlesEmpty ? View.VISIBLE : View.GONE
                viewModelIsArticlesEmptyViewVISIBLEViewGONE = ((viewModelIsArticlesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isArticlesEmpty ? View.GONE : View.VISIBLE
                viewModelIsArticlesEmptyViewGONEViewVISIBLE = ((viewModelIsArticlesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-read on a full refresh, a new view model or a change to loadState itself (0x8).
            if ((dirtyFlags & 0x218) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.loadState;
                }
                updateRegistration(3, viewModelLoadState);


                // A null loadState leaves the exception type at 0.
                if (viewModelLoadState != null) {
                    // read viewModel.loadState.get()
                    viewModelLoadStateGet = viewModelLoadState.get();
                }
            }
        }

        // For example, with no illnesses the top exception view shows and the illness list is
        // gone; with some, the reverse.
        if ((dirtyFlags & 0x290) != 0) {

            this.exceptionLayoutTop.getRoot().setVisibility(viewModelIsIllnessesEmptyViewVISIBLEViewGONE);
            this.illnessRecycler.setVisibility(viewModelIsIllnessesEmptyViewGONEViewVISIBLE);
        }
        // All three exception layouts get the same loadState value.
        if ((dirtyFlags & 0x218) != 0) {

            this.exceptionLayoutTop.setExceptionType(viewModelLoadStateGet);
            this.exceptionLayoutMiddle.setExceptionType(viewModelLoadStateGet);
            this.exceptionLayoutBottom.setExceptionType(viewModelLoadStateGet);
        }
        if ((dirtyFlags & 0x310) != 0) {

            this.exceptionLayoutMiddle.getRoot().setVisibility(viewModelIsArticlesEmptyViewVISIBLEViewGONE);
            this.articleRecycler.setVisibility(viewModelIsArticlesEmptyViewGONEViewVISIBLE);
        }
        // When everything is empty the bottom exception view, inside headerLayout, shows and
        // bottomLayout is hidden, which also hides the top and middle exception layouts it
        // contains.
        if ((dirtyFlags & 0x250) != 0) {

            this.exceptionLayoutBottom.getRoot().setVisibility(viewModelIsAllEmptyViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(viewModelIsAllEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x214) != 0) {

            IllnessHomeBindings.bindSymptomItems(this.illnessRecycler, viewModelIllnesses);
        }
        // Click listeners are set only on a full refresh, as they never change.
        if ((dirtyFlags & 0x200) != 0) {

            this.reportLayout.setOnClickListener(reportClickListener);
            this.questionLayout.setOnClickListener(questionClickListener);
            this.wikiLayout.setOnClickListener(wikiClickListener);
        }
        if ((dirtyFlags & 0x211) != 0) {

            IllnessHomeBindings.bindArticleList(this.articleRecycler, viewModelArticles);
        }
        // Runs after the exception types and visibilities above are set, so each include applies
        // the values just given to it.
        executeBindingsOn(exceptionLayoutTop);
        executeBindingsOn(exceptionLayoutMiddle);
        executeBindingsOn(exceptionLayoutBottom);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IllnessHomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHistoryClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IllnessHomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWikiCategoryClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IllnessHomeViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWikiHomeClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static HomeIllnessFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeIllnessFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout; a view from another layout throws instead of
        // being bound with the wrong slots.
        if (!"layout/home_illness_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeIllnessFragmentBinding(bindingComponent, view);
    }
}

/*
 * Binds a wiki home screen to a TeaWikiHomeViewModel: a header with a category list, a bottom item
 * list, and two included exception layouts that show a status and take the place of the header or
 * the item list when it is empty. The binding observes the view model, its two lists, its two
 * status fields and the two included bindings; each change sets a bit in dirtyFlags, and
 * executeBindings recomputes only the views whose masks are hit. The empty checks come from
 * isCategoryListEmpty and isItemListEmpty and are re-run when the view model notifies property id
 * 5 or 26. The included bindings are invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeFragment;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeViewModel;

public class TeaWikiHomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized for 7 views: view 3 (contentLayout) holds an exception_layout as view 5, used as
        // errorLayout, and root view 0 holds another as view 6, used as emptyLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[] {"exception_layout"}, new int[] {5}, new int[] {R.layout.exception_layout});
        sIncludes.setIncludes(0, new String[] {"exception_layout"}, new int[] {6}, new int[] {R.layout.exception_layout});
    }
    /**
     * Bits: 0x1 itemStatus, 0x2 categories, 0x4 categoryStatus, 0x8 emptyLayout, 0x10 items, 0x20
     * view model, 0x40 errorLayout, 0x100 view model property 5, 0x200 property 26, 0x400 full
     * rebind.
     */
    private long dirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding emptyLayout;
    public final android.support.v7.widget.RecyclerView topRecyclerView;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding errorLayout;
    public final android.support.v7.widget.RecyclerView bottomRecyclerView;
    private final android.widget.LinearLayout contentLayout;
    private TeaWikiHomeFragment fragment;
    private TeaWikiHomeViewModel viewModel;

    public TeaWikiHomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 observed slots, matching registration ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.emptyLayout = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[6];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyLayout);
        this.topRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.topRecyclerView.setTag(null);
        this.errorLayout = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[5];
        setContainedBinding(this.errorLayout);
        this.bottomRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.bottomRecyclerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
        }
        // Invalidating the included bindings too makes a full pass also rebind the exception
        // layouts, since executeBindings ends by executing them.
        errorLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 sets the fragment and id 30 the view model; any other id returns false.
        if (29 == variableId) {
            setFragment((TeaWikiHomeFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((TeaWikiHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(TeaWikiHomeFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(TeaWikiHomeViewModel ViewModel) {
        // Slot 5 now observes the new view model, dropping the listener on the old one.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all six masks below, so a new model makes the next pass re-read every
            // field and re-run both empty checks.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 itemStatus, 1 categories, 2 categoryStatus, 3 emptyLayout, 4 items, 5 view
        // model, 6 errorLayout.
        switch (localFieldId) {
            case 0 :
                return onTopCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onWikiListChanged((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaCategoryModel>) object, fieldId);
            case 2 :
                return onBottomCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onEmptyLayoutChanged((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 4 :
                return onSectionListChanged((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaEntity>) object, fieldId);
            case 5 :
                return onViewModelChanged((TeaWikiHomeViewModel) object, fieldId);
            case 6 :
                return onErrorLayoutChanged((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopCountChanged(android.databinding.ObservableField<java.lang.Integer> TopCountObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWikiListChanged(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaCategoryModel> WikiListObservableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomCountChanged(android.databinding.ObservableField<java.lang.Integer> BottomCountObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyLayoutChanged(com.cytevan.health.base.binding2.ExceptionTitleBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSectionListChanged(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaEntity> SectionListObservableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 0 marks the whole model (0x20); property 5 sets 0x100, re-running only the category
     * empty check; property 26 sets 0x200, re-running only the item empty check. Any other id
     * returns false.
     */
    private boolean onViewModelChanged(TeaWikiHomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorLayoutChanged(com.cytevan.health.base.binding2.ExceptionTitleBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Integer> itemStatus = null;
        java.lang.Integer viewModelItemStatus = null;
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaCategoryModel> categories = null;
        android.databinding.ObservableField<java.lang.Integer> categoryStatus = null;
        java.lang.Integer viewModelCategoryStatus = null;
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaEntity> items = null;
        boolean viewModelIsCategoryListEmpty = false;
        boolean viewModelIsItemListEmpty = false;
        int errorLayoutVisibility = 0;
        int bottomRecyclerViewVisibility = 0;
        int headerLayoutVisibility = 0;
        int emptyLayoutVisibility = 0;

        // 0x737 is the union of the six masks below, so a pass that hits none of them skips every
        // read.
        if ((dirtyFlags & 0x737L) != 0) {


            // Each mask is the field's own bit plus 0x20 and 0x400, e.g. 0x421 = 0x400 | 0x20 |
            // 0x1 for itemStatus.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemStatus
                        itemStatus = viewModel.itemStatus;
                    }
                    updateRegistration(0, itemStatus);


                    if (itemStatus != null) {
                        // read viewModel.itemStatus.get()
                        viewModelItemStatus = itemStatus.get();
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categories
                        categories = viewModel.categories;
                    }
                    updateRegistration(1, categories);
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryStatus
                        categoryStatus = viewModel.categoryStatus;
                    }
                    updateRegistration(2, categoryStatus);


                    if (categoryStatus != null) {
                        // read viewModel.categoryStatus.get()
                        viewModelCategoryStatus = categoryStatus.get();
                    }
            }
            // Example: a property 5 notification sets 0x100, which hits 0x520 but no other mask,
            // so only the header and empty view visibility is recomputed and the category adapter
            // is left alone.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCategoryListEmpty()
                        viewModelIsCategoryListEmpty = viewModel.isCategoryListEmpty();
                    }
                if((dirtyFlags & 0x520L) != 0) {
                    if(viewModelIsCategoryListEmpty) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // the empty view replaces the header when there are no categories
                headerLayoutVisibility = viewModelIsCategoryListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                emptyLayoutVisibility = viewModelIsCategoryListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x620 = 0x400 | 0x200 | 0x20, so the item empty check runs on property 26, a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemListEmpty()
                        viewModelIsItemListEmpty = viewModel.isItemListEmpty();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsItemListEmpty) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // the error view replaces the item list when there are no items
                errorLayoutVisibility = viewModelIsItemListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                bottomRecyclerViewVisibility = viewModelIsItemListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        items = viewModel.items;
                    }
                    updateRegistration(4, items);
            }
        }
        // Visibility is written only when its mask is hit, because the locals keep their defaults
        // (0, VISIBLE) on other passes.
        if ((dirtyFlags & 0x520L) != 0) {

            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.emptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // The status is passed as read, so it is null when there is no view model or status
            // field.
            this.emptyLayout.setExceptionType(viewModelCategoryStatus);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // Hit by 0x422, a change of the categories list itself or of the view model.
            com.cytevan.health.tealibrary.wiki.WikiBindingAdapter.bindCategoryItems(this.topRecyclerView, categories);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.errorLayout.getRoot().setVisibility(errorLayoutVisibility);
            this.bottomRecyclerView.setVisibility(bottomRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.errorLayout.setExceptionType(viewModelItemStatus);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            com.cytevan.health.tealibrary.wiki.WikiBindingAdapter.bindTeaItems(this.bottomRecyclerView, items);
        }
        // The included layouts are executed last so the exception types set above show up in this
        // same pass.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.emptyLayout);
    }

    public static TeaWikiHomeFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaWikiHomeFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string, otherwise a RuntimeException
        // is thrown.
        if (!"layout/tea_wiki_home_fragment_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new TeaWikiHomeFragmentBinding(bindingComponent, view);
    }
}

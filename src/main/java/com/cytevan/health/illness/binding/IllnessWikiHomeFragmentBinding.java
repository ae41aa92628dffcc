/*
 * Binds the illness wiki home screen: a category RecyclerView inside a content layout, an illness
 * RecyclerView, and two included exception layouts, all driven by an IllnessWikiHomeViewModel. The
 * view model, and the lists and state fields read from it, are registered as observables under
 * local ids 0 to 6. onFieldChange turns each id into its own bit in dirtyFlags. executeBindings
 * takes and clears those bits, re-reads only the view-model members whose mask matches, and pushes
 * visibility, exception types and list contents to the views. It then runs the two included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the included
 * bindings.
 */
package com.cytevan.health.illness.binding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.WikiBindingAdapters;
import com.cytevan.health.illness.wiki.home.IllnessWikiHomeFragment;
import com.cytevan.health.illness.wiki.home.IllnessWikiHomeViewModel;

public class IllnessWikiHomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for the seven view slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The exception_layout included under slot 3 (footerLayout) is placed in slot 5, which
        // becomes categoryErrorLayout.
        sIncludes.setIncludes(3, 
            new String[] {"exception_layout"},
            new int[] {5},
            new int[] {R.layout.exception_layout});
        // The exception_layout included directly under the root (slot 0) is placed in slot 6,
        // which becomes illnessErrorLayout.
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {6},
            new int[] {R.layout.exception_layout});
        sViewsWithIds = null;
    }

    public final ExceptionTitleBinding categoryErrorLayout;
    public final RecyclerView categoryList;
    public final ExceptionTitleBinding illnessErrorLayout;
    public final RecyclerView illnessList;

    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout footerLayout;
    private IllnessWikiHomeFragment fragment;
    private IllnessWikiHomeViewModel viewModel;

    // dirty flag
    private long dirtyFlags = -1;

    public IllnessWikiHomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Seven local observable ids, 0 to 6, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = ( (FrameLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.contentLayout = ( (LinearLayout) bindings[1] );
        this.contentLayout.setTag(null);
        this.footerLayout = ( (LinearLayout) bindings[3] );
        this.footerLayout.setTag(null);
        this.illnessErrorLayout = ( (ExceptionTitleBinding) bindings[6] );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.illnessErrorLayout);
        this.categoryList = ( (RecyclerView) bindings[2] );
        this.categoryList.setTag(null);
        this.categoryErrorLayout = ( (ExceptionTitleBinding) bindings[5] );
        setContainedBinding(this.categoryErrorLayout);
        this.illnessList = ( (RecyclerView) bindings[4] );
        this.illnessList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 lies inside every mask in executeBindings, so the next pass re-reads
                // and re-applies everything.
                dirtyFlags = 0x400L;
        }
        // The included bindings are invalidated as well, so they also rebind in full on the next
        // pass.
        categoryErrorLayout.invalidateAll();
        illnessErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (categoryErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (illnessErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (29 == variableId) {
            setFragment((IllnessWikiHomeFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((IllnessWikiHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment; it sets no dirty bit and requests no rebind.
     */
    public void setFragment(IllnessWikiHomeFragment fragment) {
        this.fragment = fragment;

    }
    public void setViewModel(IllnessWikiHomeViewModel viewModel) {
        // Registering under local id 6 routes the view model's notifications to
        // onViewModelChanged.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        categoryErrorLayout.setLifecycleOwner(lifecycleOwner);
        illnessErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map to dirty bits as follows: 0 is the items list (0x1), 1 is itemState (0x2), 2
     * is categories (0x4), 3 is categoryState (0x8), 4 and 5 are the included layouts (0x10 and
     * 0x20), and 6 is the view model (0x40). Bit 0x400 is full invalidation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIllnessesChanged((ObservableArrayList<IllnessModel>) object, fieldId);
            case 1 :
                return onIllnessErrorChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onCategoriesChanged((ObservableArrayList<IllnessCategoryModel>) object, fieldId);
            case 3 :
                return onCategoryErrorChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onIllnessErrorLayoutChanged((ExceptionTitleBinding) object, fieldId);
            case 5 :
                return onCategoryErrorLayoutChanged((ExceptionTitleBinding) object, fieldId);
            case 6 :
                return onViewModelChanged((IllnessWikiHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onIllnessesChanged(ObservableArrayList<IllnessModel> Illnesses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIllnessErrorChanged(ObservableField<Integer> IllnessError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoriesChanged(ObservableArrayList<IllnessCategoryModel> Categories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryErrorChanged(ObservableField<Integer> CategoryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIllnessErrorLayoutChanged(ExceptionTitleBinding IllnessErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryErrorLayoutChanged(ExceptionTitleBinding CategoryErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x40, which is in every mask, so everything is re-read. Field id 5 sets
     * 0x100, which matches only mask 0x540 (categories empty). Field id 13 sets 0x200, which
     * matches only mask 0x640 (items empty). Any other field id is ignored.
     */
    private boolean onViewModelChanged(IllnessWikiHomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Bits set during this pass are handled
        // by the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IllnessWikiHomeViewModel viewModel = this.viewModel;
        Integer categoryErrorValue = null;
        Integer illnessErrorValue = null;
        ObservableArrayList<IllnessCategoryModel> categories = null;
        ObservableArrayList<IllnessModel> illnesses = null;
        ObservableField<Integer> illnessError = null;
        ObservableField<Integer> categoryError = null;
        boolean itemsIsEmpty = false;
        boolean categoriesIsEmpty = false;
        int illnessErrorLayoutVisibility = 0;
        int contentLayoutVisibility = 0;
        int illnessListVisibility = 0;
        int categoryErrorLayoutVisibility = 0;

        // 0x74f is the union of the six masks below. A change to an included layout alone (0x10 or
        // 0x20) skips straight to running the included bindings.
        if ((dirtyFlags & 0x74fL) != 0) {
            // Mask 0x441 covers full invalidation, a new view model, or a change to the items list
            // itself.
            if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    illnesses = viewModel.items;
                }
                // The items list is registered again each time it is re-read, so later changes to
                // the list set 0x1.
                updateRegistration(0, illnesses);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                // With a null view model, illnessError and its value stay null.
                if (viewModel != null) {
                    // read viewModel.itemState
                    illnessError = viewModel.itemState;
                }
                // Registers itemState under id 1, so a new value in it sets 0x2.
                updateRegistration(1, illnessError);
                if (illnessError != null) {
                    // read viewModel.itemState.get()
                    illnessErrorValue = illnessError.get();
                }
            }
            // Mask 0x444 covers a change to the categories list, and the list is registered again
            // under id 2.
            if ((dirtyFlags & 0x444L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categories
                    categories = viewModel.categories;
                }
                updateRegistration(2, categories);
            }
            // Example: a view-model notification for field 13 sets only 0x200. Only this branch
            // and its apply step run, and both lists stay untouched.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isItemsEmpty()
                    itemsIsEmpty = viewModel.isItemsEmpty();
                }
                // With a null view model, itemsIsEmpty stays false, giving illnessList VISIBLE and
                // categoryErrorLayout's root GONE.
                if(itemsIsEmpty) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                // read viewModel.isItemsEmpty() ? View.GONE : View.VISIBLE
                illnessListVisibility = ((itemsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isItemsEmpty() ? View.VISIBLE : View.GONE
                categoryErrorLayoutVisibility = ((itemsIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x448 covers categoryState; it is registered under id 3 and its current value
            // is read.
            if ((dirtyFlags & 0x448L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryState
                    categoryError = viewModel.categoryState;
                }
                updateRegistration(3, categoryError);
                if (categoryError != null) {
                    // read viewModel.categoryState.get()
                    categoryErrorValue = categoryError.get();
                }
            }
            // Mask 0x540 is reached by field 5, a new view model, or full invalidation. Field 13
            // and the list bits do not reach it.
            if ((dirtyFlags & 0x540L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCategoriesEmpty()
                    categoriesIsEmpty = viewModel.isCategoriesEmpty();
                }
                if(categoriesIsEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                // read viewModel.isCategoriesEmpty() ? View.GONE : View.VISIBLE
                contentLayoutVisibility = ((categoriesIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isCategoriesEmpty() ? View.VISIBLE : View.GONE
                illnessErrorLayoutVisibility = ((categoriesIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x540L) != 0) {

            // Example: if isCategoriesEmpty() is true, contentLayout becomes GONE and
            // illnessErrorLayout's root becomes VISIBLE; if it is false, the reverse.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.illnessErrorLayout.getRoot().setVisibility(illnessErrorLayoutVisibility);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            this.illnessErrorLayout.setExceptionType(categoryErrorValue);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            // The current categories list, which may be null, is handed to WikiBindingAdapters for
            // the category RecyclerView.
            WikiBindingAdapters.bindCategoryItems(this.categoryList, categories);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Both visibilities come from the same isItemsEmpty() result, so the two views always
            // show opposite states.
            this.categoryErrorLayout.getRoot().setVisibility(categoryErrorLayoutVisibility);
            this.illnessList.setVisibility(illnessListVisibility);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            this.categoryErrorLayout.setExceptionType(illnessErrorValue);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The current items list, which may be null, is handed to WikiBindingAdapters for the
            // illness RecyclerView.
            WikiBindingAdapters.bindIllnessItems(this.illnessList, illnesses);
        }
        // The included bindings run after this binding has pushed their exception types, so they
        // apply the new values in the same pass.
        executeBindingsOn(categoryErrorLayout);
        executeBindingsOn(illnessErrorLayout);
    }
    /**
     * Uses the default binding component.
     */
    public static IllnessWikiHomeFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IllnessWikiHomeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag; otherwise a RuntimeException reports the tag
        // that was found.
        if (!"layout/illness_wiki_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessWikiHomeFragmentBinding(bindingComponent, view);
    }
}

/*
 * Binds the article list layout to an ArticleListViewModel. The view model's loadState field and
 * its list-empty check drive the included exception layout's type and visibility. Setters and
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * those bits and applies just the updates they select. Observed sources sit in three registration
 * slots (0 loadState, 1 the included binding, 2 the view model), and onFieldChange dispatches on
 * that slot number. Instances come from bind, which first checks the root view's layout tag.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleListFragment;
import com.cytevan.health.tealibrary.article.ArticleListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListFragmentBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that layout slot 1 (bottomLayout) includes exception_layout, whose binding
     * lands at index 2 of the mapped array; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    /**
     * Pending-change bits: 0x1 loadState changed, 0x2 included binding changed, 0x4 view model
     * replaced, 0x10 view model property 8 changed, 0x20 full invalidation; 0x40 and 0x80 are only
     * ever set on the local copy in executeBindings.
     */
    private long dirtyFlags;
    private ArticleListViewModel viewModel;
    private ArticleListFragment fragment;

    public final ExceptionTitleBinding exceptionLayout;
    public final RecyclerView healthyArticleRecycler;
    public final TClassicsFooter refreshFooter;
    public final TClassicsHeader refreshHeader;
    public final SmartRefreshLayout rootRefreshLayout;
    
    public ArticleListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable registration slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ArticleListFragmentBinding.sIncludes, ArticleListFragmentBinding.sViewsWithIds);
        this.exceptionLayout = (ExceptionTitleBinding)bindings[2];
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.exceptionLayout);
        this.healthyArticleRecycler = (RecyclerView)bindings[5];
        this.topLayout = (LinearLayout)bindings[0];
        this.topLayout.setTag((Object)null);
        this.bottomLayout = (LinearLayout)bindings[1];
        this.bottomLayout.setTag((Object)null);
        this.refreshFooter = (TClassicsFooter)bindings[6];
        this.refreshHeader = (TClassicsHeader)bindings[4];
        this.rootRefreshLayout = (SmartRefreshLayout)bindings[3];
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets up all views even before a
        // view model is set.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 rather than OR-ing is enough, because 0x20 is in both masks of
            // executeBindings and so enables every update path.
            this.dirtyFlags = 32L;
        }
        // The included layout is invalidated too; its work runs only through executeBindingsOn at
        // the end of executeBindings.
        this.exceptionLayout.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because it is executed as part of this
        // binding's pass.
        if (this.exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 and 30 are the variable ids for fragment and viewModel; any other id returns false so
        // the caller knows it was not consumed.
        if (29 == variableId) {
            this.setFragment((ArticleListFragment)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((ArticleListViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setFragment(@Nullable ArticleListFragment Fragment) {
        // Sets no dirty bit and requests no rebind.
        this.fragment = Fragment;
    }
    
    public void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        // Moves the slot-2 listener from the old view model to the new one (or drops it for null),
        // so onViewModelChange only hears from the current one.
        this.updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variable = false;
        switch (localFieldId) {
            case 0: {
                variable = this.onVisibilityFieldChange((ObservableField<Integer>)object, fieldId);
                return variable;
            }
            case 1: {
                variable = this.onExceptionLayoutChange((ExceptionTitleBinding)object, fieldId);
                return variable;
            }
            case 2: {
                variable = this.onViewModelChange((ArticleListViewModel)object, fieldId);
                return variable;
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onVisibilityFieldChange(ObservableField<Integer> visibilityField, int fieldId) {
        boolean handled = true;
        // fieldId 0 means the whole observable changed, which is what ObservableField reports when
        // its value is set.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    private boolean onExceptionLayoutChange(ExceptionTitleBinding exceptionLayout, int fieldId) {
        boolean handled = true;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    private boolean onViewModelChange(ArticleListViewModel viewModel, int fieldId) {
        boolean handled = true;
        // fieldId 0 is a whole-object change and gets the same bit as replacing the view model;
        // property 8 only re-runs the isListEmpty path via 0x10; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 8) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during execution sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleListViewModel viewModel = this.viewModel;
        Integer visibilityFieldGet = null;
        boolean isEmpty = false;
        int exceptionLayoutVisibility = 0;
        // 0x35 is the union of the two masks below, so a pass with only 0x2 set reads nothing from
        // the view model.
        if ((dirtyFlagsLocal & 0x35L) != 0x0L) {
            ObservableField<Integer> visibilityField = null;
            // 0x25 (invalidate, view model replaced, loadState changed): re-read loadState and
            // re-register slot 0 so the listener follows the current field, or is dropped when the
            // view model is null.
            if ((dirtyFlagsLocal & 0x25L) != 0x0L) {
                if (viewModel != null) {
                    visibilityField = viewModel.loadState;
                }
                this.updateRegistration(0, visibilityField);
                if (visibilityField != null) {
                    visibilityFieldGet = visibilityField.get();
                }
            }
            // 0x34 (invalidate, view model replaced, property 8): recompute emptiness; with a null
            // view model isEmpty stays false, which hides the exception layout.
            if ((dirtyFlagsLocal & 0x34L) != 0x0L) {
                if (viewModel != null) {
                    isEmpty = viewModel.isListEmpty();
                }
                if ((dirtyFlagsLocal & 0x34L) != 0x0L) {
                    // These branch bits go on the local copy only and never reach the dirtyFlags
                    // field.
                    if (isEmpty) {
                        dirtyFlagsLocal |= 0x80L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x40L;
                    }
                }
                // The included exception layout is only shown while the list is empty
                exceptionLayoutVisibility = (isEmpty ? 0 : 8);
            }
        }
        if ((dirtyFlagsLocal & 0x34L) != 0x0L) {
            this.exceptionLayout.getRoot().setVisibility(exceptionLayoutVisibility);
        }
        if ((dirtyFlagsLocal & 0x25L) != 0x0L) {
            // Passes the loadState value, which is null when the view model or its field is null.
            this.exceptionLayout.setExceptionType(visibilityFieldGet);
        }
        // Runs the included layout's own pending bindings after this binding's updates.
        ViewDataBinding.executeBindingsOn(this.exceptionLayout);
    }
    
    
    public static ArticleListFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArticleListFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the data-binding tag for this layout; a view inflated from any other
        // layout throws here.
        if (!"layout/article_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleListFragmentBinding(bindingComponent, view);
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[] { "exception_layout" }, new int[] { 2 }, new int[] { R.layout.exception_layout });
        (sViewsWithIds = new SparseIntArray()).put(R.id.root_refresh_layout, 3);
        ArticleListFragmentBinding.sViewsWithIds.put(R.id.refresh_header, 4);
        ArticleListFragmentBinding.sViewsWithIds.put(R.id.healthy_article_recycler, 5);
        ArticleListFragmentBinding.sViewsWithIds.put(R.id.refresh_footer, 6);
    }
}

/*
 * Binds a toolbar layout of a back button, a share button and an action layout to a
 * RecommendContentListViewModel, wiring click handling only and no displayed data. The constructor
 * maps the five views, creates three click listeners tagged 1 to 3, and invalidates everything so
 * the first executeBindings pass attaches them. Each click comes back through
 * _internalCallbackOnClick, which reads the current view model at that moment, so replacing the
 * view model needs no new listeners. A null view model turns every click into a no-op.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.home.RecommendContentListViewModel;

public class HomeTeaToolbarBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is listed by id, which places it at slot 4 of the mapped array; it has
        // no bound expression, so unlike the other four views its tag is left untouched.
        sViewsWithIds.put(R.id.home_tea_toolbar_divider, 4);
    }
    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.view.View toolbarDivider;
    public final android.widget.ImageView backButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView shareButton;
    // variables
    private RecommendContentListViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    public HomeTeaToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.toolbarDivider = (android.view.View) bindings[4];
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[2];
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        shareClickListener = new OnClickListener(this, 2);
        actionClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so listeners are attached on the first
            // pass and after each full invalidate, and never on a view model change alone.
            mDirtyFlags = 0x2L;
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
        if (30 == variableId) {
            setViewModel((RecommendContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecommendContentListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed, but no view reads it during binding, so this
            // rebind does no view work; clicks pick up the new value themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecommendContentListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RecommendContentListViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed; other field ids are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Flags are taken and cleared under the lock, so a change that arrives while views are
            // updated sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        RecommendContentListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionLayout.setOnClickListener(actionClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch (sourceId) {
            // Back and share clicks (ids 1 and 2) both call forwardMessageCenter; only the action
            // layout (id 3) calls refresh.
            case 1: {
                // viewModel
                RecommendContentListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.forwardMessageCenter();
                }
                break;
            }
            case 2: {
                // viewModel
                RecommendContentListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.forwardMessageCenter();
                }
                break;
            }
            case 3: {
                // viewModel
                RecommendContentListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refresh();
                }
                break;
            }
            default:
                break;
        }
    }
}

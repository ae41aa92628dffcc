/*
 * Binds a course-list screen layout to a view model, keeping an included exception panel's
 * visibility and exception type in step with it. Setting the view model, or a change reported by
 * it or by its status field, sets bits in a shared dirty mask under the object's lock.
 * executeBindings takes and clears that mask and re-applies only the outputs whose bits are set.
 * The included exception binding is invalidated, checked for pending work and given the lifecycle
 * owner along with this one, and its own bindings run at the end of each pass.
 */
package com.cytevan.health.library.vp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.videos.CourseListFragment;
import com.cytevan.health.library.vp.videos.CourseListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
  * @Description:    课程列表
  */
public class CourseListFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // The include sits inside the view at binding slot 1, and its binding object is stored at
        // slot 2 of the seven-slot array built in the constructor.
        sIncludes.setIncludes(1, new String[] {"exception_layout"}, new int[] {2}, new int[] {R.layout.exception_layout});
        // Views found by resource id rather than by binding tag take slots 3 to 6, which is where
        // the constructor reads the refresh layout, header, list and footer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_refresh_layout, 3);
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.tea_media_recycler, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
    }
    
    // views
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout emptyLayout;
    public final TClassicsFooter refreshFooter;
    public final TClassicsHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding exceptionLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    
    // variables
    private CourseListFragment fragment;
    private CourseListViewModel viewModel;
    
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CourseListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots are reserved: 0 for the view model's status field, 1 for the
        // included binding and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.refreshFooter = (TClassicsFooter) bindings[6];
        this.refreshHeader = (TClassicsHeader) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.exceptionLayout = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[2];
        setContainedBinding(this.exceptionLayout);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Schedules the first pass, so outputs are applied even before a view model is set; with a
        // null view model the panel is hidden and its type set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside both masks tested by executeBindings (0x25 and 0x34), so a
                // full invalidation re-reads both status and listEmpty.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so a full invalidation must be passed down to it
        // explicitly.
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 29 and 30 select the fragment and the view model; any other id changes nothing
            // and returns false, so the caller can tell it was not handled.
            if (29 == variableId) {
                setFragment((com.cytevan.health.library.vp.videos.CourseListFragment) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.cytevan.health.library.vp.videos.CourseListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFragment(@Nullable com.cytevan.health.library.vp.videos.CourseListFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(@Nullable com.cytevan.health.library.vp.videos.CourseListViewModel ViewModel) {
        // Observes the new view model in slot 2 so its property changes reach onChangeViewModel;
        // bit 0x4 makes the next pass re-read both status and listEmpty.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeExceptionLayout((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.library.vp.videos.CourseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExceptionLayout(com.cytevan.health.base.binding2.ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.vp.videos.CourseListViewModel ViewModel, int fieldId) {
        // Property id 0 counts as a change to the whole view model and raises 0x4, refreshing both
        // outputs; id 8 raises only 0x10, which only the visibility branch tests; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelListEmpty = false;
        java.lang.Integer viewModelCountGet = null;
        int viewModelListEmptyViewVISIBLEViewGONE = 0;
        com.cytevan.health.library.vp.videos.CourseListViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelCount = null;

        if ((dirtyFlags & 0x35L) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.status
                    viewModelCount = (viewModel != null) ? viewModel.status : null;
                    // Registration is repeated on each read so slot 0 follows the current status
                    // field; if the view model or the field is null, the value passed on stays
                    // null.
                    updateRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read viewModel.status.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
            // Example: a change with property id 8 leaves dirtyFlags at 0x10, so only this branch
            // runs and only the panel's visibility is updated, while its exception type is kept.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.listEmpty
                    viewModelListEmpty = (viewModel != null) ? viewModel.isListEmpty() : false;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelListEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.listEmpty ? View.VISIBLE : View.GONE
                    viewModelListEmptyViewVISIBLEViewGONE = ((viewModelListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The panel's root is shown when the list is empty and removed from layout otherwise;
            // a null view model counts as not empty.
            this.exceptionLayout.getRoot().setVisibility(viewModelListEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.exceptionLayout.setExceptionType(viewModelCountGet);
        }
        // Runs the include's pending bindings in this same pass, so the exception type just set
        // takes effect now.
        executeBindingsOn(exceptionLayout);
    }

    public static CourseListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view, including an untagged
        // one, makes bind throw a RuntimeException.
        if (!"layout/course_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseListFragmentBinding(bindingComponent, view);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): exceptionLayout
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): viewModel.listEmpty
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.listEmpty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.listEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the main_fragment layout to a MainViewModel, switching the screen between a refreshable
 * list area and an exception view. setViewModel registers the view model for change callbacks and
 * marks it dirty. onFieldChange turns those callbacks, and changes to the view model's state
 * field, into bits in mDirtyFlags. executeBindings later takes those bits and pushes only the
 * affected values into the views and into the included toolbar and exception bindings, which are
 * invalidated, lifecycle-linked and executed together with this one so they stay in step.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.home.main.MainFragment;
import com.cytevan.health.home.main.MainViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ExceptionTitleBinding mainException;
    public final RecyclerView mainRecycler;
    public final TClassicsHeader mainRefreshHeader;
    public final SmartRefreshLayout mainRefreshLayout;
    public final MainToolbarLayoutBinding mainToolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    public final TClassicsFooter refreshFooter;
    private MainFragment mView;
    /**
     * Each bit marks one changed input: 2 the view model's state field, 8 the view model itself,
     * 32 a view model property with id 8, 64 a full rebind, while 1 and 4 record changes in the
     * included bindings. Starting at -1 sets every bit, though the constructor's invalidateAll
     * replaces it with 64 before any binding runs.
     */
    private long mDirtyFlags = -1;
    private MainViewModel mViewModel;

    static {
        // Eight binding slots: 0 is the root CoordinatorLayout, 1 the LinearLayout hosting the
        // toolbar include (slot 3), 2 the footer, 4 the exception include inside the root, and 5
        // to 7 the views found by id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"main_toolbar_layout"}, new int[]{3}, new int[]{R.layout.main_toolbar_layout});
        sIncludes.setIncludes(0, new String[]{"exception_layout"}, new int[]{4}, new int[]{R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_refresh_layout, 5);
        sViewsWithIds.put(R.id.main_refresh_header, 6);
        sViewsWithIds.put(R.id.main_recycler, 7);
    }

    public MainFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mainException = (ExceptionTitleBinding) bindings[4];
        setContainedBinding(this.mainException);
        this.mainRecycler = (RecyclerView) bindings[7];
        this.mainRefreshHeader = (TClassicsHeader) bindings[6];
        this.mainRefreshLayout = (SmartRefreshLayout) bindings[5];
        this.mainToolbar = (MainToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshFooter = (TClassicsFooter) bindings[2];
        this.refreshFooter.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from main_fragment carries this root tag; any other view fails at
        // once with a RuntimeException that names its actual tag.
        if ("layout/main_fragment_0".equals(view.getTag())) {
            return new MainFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the bit included in every mask in executeBindings (106, 74, 104 and 72), so
            // one pass refreshes every bound value.
            this.mDirtyFlags = 64;
        }
        this.mainToolbar.invalidateAll();
        this.mainException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.mainException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 29 selects the fragment and 30 the view model; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (29 == variableId) {
            setView((MainFragment) variable);
        } else if (30 != variableId) {
            return false;
        } else {
            setViewModel((MainViewModel) variable);
        }
        return true;
    }

    public void setView(@Nullable MainFragment view) {
        // Only stored: no dirty bit is set and no rebind is requested, so changing it alone never
        // runs executeBindings.
        this.mView = view;
    }

    public MainFragment getView() {
        return this.mView;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public MainViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mainToolbar.setLifecycleOwner(lifecycleOwner);
        this.mainException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 and 2 are the included exception and toolbar bindings, 1 the state field
        // registered in executeBindings, 3 the view model registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeMainException((ExceptionTitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelExceptionType((ObservableField) object, fieldId);
            case 2:
                return onChangeMainToolbar((MainToolbarLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewModel((MainViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainException(ExceptionTitleBinding MainException, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExceptionType(ObservableField<Integer> viewModelExceptionType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMainToolbar(MainToolbarLayoutBinding MainToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MainViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        // Property id 0 means the whole view model changed (bit 8); id 8 sets bit 32, which reruns
        // only the hot-news-empty part; every other property is ignored.
        if (fieldId != 8) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer viewModelExceptionTypeGet = null;
        int viewModelExceptionTypeMainExceptionRootVisibility2 = 0;
        int viewModelExceptionTypeMainExceptionBgV5 = 0;
        int viewModelIsHotNewsEmptyMboundView1Visibility6 = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being updated set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.mViewModel;
        // 106 is 2|8|32|64: nothing here is recomputed unless the state field, the view model,
        // property 8 or a full rebind is pending.
        if ((dirtyFlags & 106) != 0) {
            if ((dirtyFlags & 74) != 0) {
                // The state field is registered again on each recompute so the current view
                // model's field is the one watched; with no view model the exception type passed
                // on stays null.
                ObservableField<Integer> viewModelExceptionType = viewModel != null ? viewModel.state : null;
                updateRegistration(1, viewModelExceptionType);
                if (viewModelExceptionType != null) {
                    viewModelExceptionTypeGet = viewModelExceptionType.get();
                }
            }

            long viewModelIsHotNewsEmptyDirtyFlags40 = dirtyFlags & 104;
            if (viewModelIsHotNewsEmptyDirtyFlags40 != 0) {
                // Example: when the hot-news check is true, the exception view becomes visible
                // (0), the root background is color_ffffff, and the list area and footer are
                // hidden (8); when false, the exception view is gone, the background is
                // color_f0eff4 and the list area and footer show. A null view model counts as
                // false.
                boolean viewModelIsHotNewsEmpty = viewModel != null ? viewModel.isHotNewsEmpty() : false;
                if (viewModelIsHotNewsEmptyDirtyFlags40 != 0) {
                    if (viewModelIsHotNewsEmpty) {
                        dirtyFlags = dirtyFlags | 256 | 1024 | 4096;
                    } else {
                        dirtyFlags = dirtyFlags | 128 | 512 | 2048;
                    }
                }
                viewModelExceptionTypeMainExceptionRootVisibility2 = viewModelIsHotNewsEmpty ? 0 : 8;
                if (viewModelIsHotNewsEmpty) {
                    viewModelExceptionTypeMainExceptionBgV5 = getColorFromResource(this.mboundView0,
                            R.color.color_ffffff);
                } else {
                    viewModelExceptionTypeMainExceptionBgV5 = getColorFromResource(this.mboundView0,
                            R.color.color_f0eff4);
                }
                viewModelIsHotNewsEmptyMboundView1Visibility6 = viewModelIsHotNewsEmpty ? 8 : 0;
            }
        }
        // Mask 104 (8|32|64) matches the one used to compute these values, so the views are only
        // touched when those values were freshly computed.
        if ((dirtyFlags & 104) != 0) {
            this.mainException.getRoot().setVisibility(viewModelExceptionTypeMainExceptionRootVisibility2);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(
                    viewModelExceptionTypeMainExceptionBgV5));
            this.mboundView1.setVisibility(viewModelIsHotNewsEmptyMboundView1Visibility6);
            this.refreshFooter.setVisibility(viewModelIsHotNewsEmptyMboundView1Visibility6);
        }
        if ((dirtyFlags & 74) != 0) {
            this.mainException.setExceptionType(viewModelExceptionTypeGet);
        }
        // 72 is 8|64: the toolbar gets the view model only when it is replaced or on a full
        // rebind, not when just one of its fields changes.
        if ((dirtyFlags & 72) != 0) {
            this.mainToolbar.setViewModel(viewModel);
        }
        // Runs the included bindings' pending work after this binding has passed them new values,
        // so they apply those values in the same pass.
        executeBindingsOn(this.mainToolbar);
        executeBindingsOn(this.mainException);
    }
}

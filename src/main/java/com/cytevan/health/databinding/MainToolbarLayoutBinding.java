/*
 * Binds a MainViewModel to a toolbar with a sign icon, an information text view, a content area
 * and a divider. setViewModel registers the view model in observable slot 0. Each binding pass
 * re-registers slot 1 on the view model's refreshing field, so a change in either marks a dirty
 * bit and requests a rebind. The first pass after invalidateAll also attaches the click listeners.
 * These report back through _internalCallbackOnClick with source ids 1 to 3, and each forwards to
 * a navigation method on whichever view model is current when the click happens.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.home.main.MainViewModel;

/**
 * Binds MainViewModel to the toolbar. It wires three click targets and shows the information view
 * only while refreshing is true. Dirty bits: 0x1 = view model, 0x2 = refreshing, 0x4 =
 * full invalidate.
 */
public class MainToolbarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is found by its id, and it is placed at index 4 of the bindings array.
        // The other views come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar_divider, 4);
    }
    // views
    @NonNull
    public final LinearLayout mainToolbarContent;
    @NonNull
    public final View mainToolbarDivider;
    @NonNull
    public final TextView mainToolbarInformationLayout;
    @NonNull
    public final Toolbar mainToolbarLayout;
    @NonNull
    public final ImageView mainToolbarSign;
    // variables
    private MainViewModel mViewModel;
    // listeners
    private final View.OnClickListener mSignCallback;
    private final View.OnClickListener mInformationCallback;
    private final View.OnClickListener mContentCallback;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;
    public MainToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for its refreshing field.
        super(bindingComponent, root, 2);
        // Collects five views: the root Toolbar at 0, sign 1, information 2, content 3 and divider
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mainToolbarContent = (LinearLayout) bindings[3];
        this.mainToolbarContent.setTag(null);
        // The divider is found by id rather than tag, so there is no tag to clear, and no value is
        // bound to it.
        this.mainToolbarDivider = (View) bindings[4];
        this.mainToolbarInformationLayout = (TextView) bindings[2];
        this.mainToolbarInformationLayout.setTag(null);
        this.mainToolbarLayout = (Toolbar) bindings[0];
        this.mainToolbarLayout.setTag(null);
        this.mainToolbarSign = (ImageView) bindings[1];
        this.mainToolbarSign.setTag(null);
        setRootTag(root);
        // listeners
        mSignCallback = new OnClickListener(this, 1);
        mInformationCallback = new OnClickListener(this, 2);
        mContentCallback = new OnClickListener(this, 3);
        // The 0x4 set here is what makes the first pass attach the click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending bits. 0x4 passes both the 0x7 and the 0x4 test, so the
                // listeners are reattached and visibility is recomputed.
                mDirtyFlags = 0x4L;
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
        // Only id 30 is accepted and routed to setViewModel. Other ids return false, and a value
        // of the wrong type fails its cast.
        if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Moves slot 0 from the previous view model to this one, or drops it for null, before the
        // field is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
            case 1 :
                // Slot 1 always holds the refreshing field read in the last pass.
                return onChangeViewModelShowNewPostIcon((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Field id 0 marks bit 0x1, so the next pass re-reads refreshing from the view model.
        // Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNewPostIcon(ObservableField<Boolean> ViewModelShowNewPostIcon, int fieldId) {
        // A change of the refreshing value with field id 0 marks bit 0x2 and leads to a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving after this
            // point sets new bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel ViewModel = mViewModel;
        ObservableField<Boolean> ViewModelShowNewPostIcon = null;
        Boolean ViewModelShowNewPostIconGet = null;
        boolean safeUnboxViewModelShowNewPostIconGet = false;
        int ViewModelShowNewPostIconVisibility = 0;

        // Any of the three bits recomputes visibility: a new view model, a changed refreshing
        // value or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.refreshing
                    ViewModelShowNewPostIcon = ViewModel.refreshing;
                }
                // Called even with null, so slot 1 stops watching a field from an earlier view
                // model; otherwise it now follows the field just read.
                updateRegistration(1, ViewModelShowNewPostIcon);

                if (ViewModelShowNewPostIcon != null) {
                    // read ViewModel.refreshing.get()
                    ViewModelShowNewPostIconGet = ViewModelShowNewPostIcon.get();
                }

                // safeUnbox turns a null Boolean into false. A missing view model, field or value
                // therefore hides the information view: null gives false and then GONE, while true
                // gives VISIBLE.
                safeUnboxViewModelShowNewPostIconGet = ViewDataBinding.safeUnbox(ViewModelShowNewPostIconGet);
                if ((dirtyFlags & 0x7L) != 0) {
                    if(safeUnboxViewModelShowNewPostIconGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read ViewModel.refreshing.get() ? View.VISIBLE : View.GONE
                ViewModelShowNewPostIconVisibility = ((safeUnboxViewModelShowNewPostIconGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full invalidate attaches the listeners, because the same listener objects stay
        // valid across view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mainToolbarSign.setOnClickListener(this.mSignCallback);
            this.mainToolbarInformationLayout.setOnClickListener(this.mInformationCallback);
            this.mainToolbarContent.setOnClickListener(this.mContentCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written on every pass that passes the 0x7 test, including a change to
            // refreshing alone.
            this.mainToolbarInformationLayout.setVisibility(ViewModelShowNewPostIconVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToSignIn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToAskQuestion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MainViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToSearch();
                }
                break;
            }
            default:
                break;
        }
    }
    public static MainToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent according to attachToRoot, and DataBindingUtil returns
        // the binding for this layout id.
        return (MainToolbarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.main_toolbar_layout, root, attachToRoot, bindingComponent);
    }
    public static MainToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.main_toolbar_layout, null, false), bindingComponent);
    }
    public static MainToolbarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws with the tag it carried, so a view from another
        // layout cannot be bound here.
        if (!"layout/main_toolbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainToolbarLayoutBinding(bindingComponent, view);
    }
}

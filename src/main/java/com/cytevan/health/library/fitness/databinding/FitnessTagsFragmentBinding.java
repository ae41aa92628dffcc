/*
 * Keeps two flex layouts in step with the two tag lists of a FitnessTagsViewModel and calls the
 * view model's submit when the button is tapped. The view model is watched in observable slot 2.
 * Its optionalTags and commonTags lists are watched in slots 0 and 1, so a change to one list
 * marks only its own bit. executeBindings then rereads and rebinds only the matching layout, and
 * rebinds both when the view model itself is replaced.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.tags.FitnessTagsFragment;
import com.cytevan.health.library.fitness.tags.FitnessTagsViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds the tags layout to a FitnessTagsViewModel and forwards the add-button click. Bits: 0x1
 * optionalTags, 0x2 commonTags, 0x4 view model, 0x10 full rebind.
 */
public class FitnessTagsFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, all four views are found through binding tags; slot 0 holds the root
     * LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    private final LinearLayout tagsLayout;
    private final FlexboxLayout selectedTagsLayout;
    private final FlexboxLayout allTagsLayout;
    private final TextView addButton;
    private final android.view.View.OnClickListener clickListener;
    // variables
    private FitnessTagsFragment fragment;
    private FitnessTagsViewModel viewModel;
    // values
    private long mDirtyFlags = -1;

    public FitnessTagsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 observable slots are 0 optionalTags, 1 commonTags and 2 the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        tagsLayout = (LinearLayout) bindings[0];
        this.tagsLayout.setTag(null);
        selectedTagsLayout = (FlexboxLayout) bindings[1];
        this.selectedTagsLayout.setTag(null);
        allTagsLayout = (FlexboxLayout) bindings[2];
        this.allTagsLayout.setTag(null);
        addButton = (TextView) bindings[3];
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x10, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            case 29 :
                setFragment((FitnessTagsFragment) variable);
                return true;
            case 30 :
                setViewModel((FitnessTagsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragment(FitnessTagsFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(FitnessTagsViewModel ViewModel) {
        // Watching the view model in slot 2 means its own change notifications set 0x4, which
        // makes both lists be reread.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells this binding's own listeners that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOptionalTagsChanged((ObservableArrayList<FitnessTagModel>) object, fieldId);
            case 1 :
                return onCommonTagsChanged((ObservableArrayList<FitnessTagModel>) object, fieldId);
            case 2 :
                return onViewModelChanged((FitnessTagsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onOptionalTagsChanged(ObservableArrayList<FitnessTagModel> viewModelOptionalTags, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which refreshes allTagsLayout alone; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommonTagsChanged(ObservableArrayList<FitnessTagModel> viewModelCommonTags, int fieldId) {
        // Bit 0x2 refreshes selectedTagsLayout alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(FitnessTagsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Both lists default to null, so with no view model bindMainTags and bindOtherTags receive
        // null.
        android.databinding.ObservableArrayList<com.cytevan.health.library.fitness.data.FitnessTagModel> viewModelOptionalTags = null;
        com.cytevan.health.library.fitness.tags.FitnessTagsViewModel viewModel = this.viewModel;
        android.databinding.ObservableArrayList<com.cytevan.health.library.fitness.data.FitnessTagModel> viewModelCommonTags = null;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1. Example: a commonTags change alone sets 0x2, and 0x2 &
        // 0x15 is 0, so only the 0x16 branch runs.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x10, 0x4 and 0x1: optionalTags is reread on a full rebind, a new view
            // model, or a change to that list.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionalTags
                    viewModelOptionalTags = viewModel.optionalTags;
                }
                // The slot is registered even with a null list, so it follows the current view
                // model's list rather than an old one.
                updateRegistration(0, viewModelOptionalTags);
            }
            // 0x16 is 0x10, 0x4 and 0x2, the matching mask for commonTags.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commonTags
                    viewModelCommonTags = viewModel.commonTags;
                }
                updateRegistration(1, viewModelCommonTags);
            }
        }
        // Each write mask repeats its read mask, so a layout is written only in a pass that just
        // read its list.
        if ((dirtyFlags & 0x16L) != 0) {
            com.cytevan.health.library.fitness.FitnessBindings.bindMainTags(this.selectedTagsLayout, viewModelCommonTags);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.cytevan.health.library.fitness.FitnessBindings.bindOtherTags(this.allTagsLayout, viewModelOptionalTags);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind; it reads this.viewModel on each
            // click.
            this.addButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so the tap goes to the view model last given to setViewModel.
        com.cytevan.health.library.fitness.tags.FitnessTagsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The clicked view and sourceId are not passed on; submit takes no arguments.
            viewModel.submit();
        }
    }
    public static FitnessTagsFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FitnessTagsFragmentBinding bind(View view, DataBindingComponent component) {
        // The root must carry the tag "layout/fitness_tags_fragment_0"; any other tag, or none,
        // throws before a binding is created.
        if (!"layout/fitness_tags_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FitnessTagsFragmentBinding(component, view);
    }
}

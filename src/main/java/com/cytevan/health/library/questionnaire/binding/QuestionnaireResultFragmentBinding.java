/*
 * Binds the questionnaire result screen: a LinearLayout container holding a RecyclerView and two
 * included bottom layouts. Setting the view model registers it. executeBindings hands the view
 * model to both includes, passes the describeItems list to the RecyclerView through bindItems, and
 * then runs the includes' own pending bindings in the same pass. Invalidation, pending checks and
 * the lifecycle owner are forwarded to both includes so they stay in step with this binding.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultFragment;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel;

/**
 * Questionnaire result.
 */
public class QuestionnaireResultFragmentBinding extends ViewDataBinding  {

    /**
     * Filled in by the static block at the end: the root includes two layouts at binding slots 2
     * and 3, and no other views are looked up by id.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 describeItems list, 0x2 view model, 0x8 full rebind; invalidateAll sets 0x8 during
     * construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final QuestionnaireResultBottomSaveLayoutBinding bottomSaveLayout;
    @NonNull
    private final ResultButtonsBinding bottomHistoryLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    private QuestionnaireResultViewModel mViewModel;
    private QuestionnaireResultFragment mFragment;

    public QuestionnaireResultFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 the describeItems list and 1 the view model.
        super(bindingComponent, root, 2);
        // Four entries: 0 container, 1 recyclerView, and 2 and 3 the include bindings built from
        // the layouts in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomSaveLayout = (QuestionnaireResultBottomSaveLayoutBinding) bindings[2];
        // Links each include to this binding so that its rebind requests are routed through this
        // one.
        setContainedBinding(this.bottomSaveLayout);
        this.bottomHistoryLayout = (ResultButtonsBinding) bindings[3];
        setContainedBinding(this.bottomHistoryLayout);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so the first pass rebinds the whole screen.
        bottomSaveLayout.invalidateAll();
        bottomHistoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if(bottomSaveLayout.hasPendingBindings()) {
            return true;
        }
        if(bottomHistoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 is the fragment and 30 the view model; anything else returns false.
        if (29 == variableId) {
            setFragment((QuestionnaireResultFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((QuestionnaireResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable QuestionnaireResultFragment Fragment) {
        this.mFragment = Fragment;
    }

    public void setViewModel(@Nullable QuestionnaireResultViewModel ViewModel) {
        // Moves slot 1 to the new view model, or off the old one when null, so only the current
        // model can mark 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSaveLayout.setLifecycleOwner(lifecycleOwner);
        this.bottomHistoryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescribeItems((ObservableList<PhysiqueDescribeModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((QuestionnaireResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescribeItems(ObservableList<PhysiqueDescribeModel> ViewModelDescribeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(QuestionnaireResultViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionnaireResultViewModel ViewModel = mViewModel;
        android.databinding.ObservableList<PhysiqueDescribeModel> ViewModelDescribeItems = null;

        // 0xb covers the list, the view model and a full rebind. Example: a list change raises
        // 0x1, so the list is re-read and rebound, while 0x1 & 0xa is zero, so the includes keep
        // their view model.
        if ((dirtyFlags & 0xbL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.describeItems
                    ViewModelDescribeItems = ViewModel.describeItems;
                }
                // Re-registering slot 0 follows the list currently on the view model; with a null
                // view model the slot is cleared and bindItems receives null.
                updateRegistration(0, ViewModelDescribeItems);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomSaveLayout.setViewModel(ViewModel);
            this.bottomHistoryLayout.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.cytevan.health.library.questionnaire.result.QuestionnaireResultBindingAdapters.bindItems(this.recyclerView, ViewModelDescribeItems);
        }
        // Runs after the view model is pushed to the includes, so their bindings use it in this
        // same pass.
        executeBindingsOn(bottomSaveLayout);
        executeBindingsOn(bottomHistoryLayout);
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static QuestionnaireResultFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionnaireResultFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other or missing tag throws RuntimeException
        // instead of binding the wrong view.
        if (!"layout/questionnaire_result_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionnaireResultFragmentBinding(bindingComponent, view);
    }
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"questionnaire_result_bottom_save_layout", "questionnaire_result_bottom_history_layout"},
            new int[] {2, 3},
            new int[] {R.layout.questionnaire_result_bottom_save_layout,
                R.layout.questionnaire_result_bottom_history_layout});
        sViewsWithIds = null;
    }
}

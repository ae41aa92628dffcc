/*
 * Connects the tea_common_fragment layout to a RecommendTeaViewModel. It tracks changes in a bit
 * set, mDirtyFlags, and pushes only the affected values to the views in executeBindings. Bits 0x1
 * to 0x20 mark changes to teaList, titleSelected, alpha, selectedTea, titleText and the view model
 * itself. 0x80 marks a full rebind. Six observables are registered through updateRegistration, and
 * each change callback sets its bit. A click on the header passes the currently selected tea to
 * the view model.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.ClipViewPager;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.tealibrary.home.HomeBindingAdapters;
import com.cytevan.health.tealibrary.home.RecommendTeaViewModel;
import com.cytevan.health.tealibrary.home.TeaCommonFragment;

/**
 * Implements OnClickListener.Listener, so the generated click callback lands in
 * _internalCallbackOnClick.
 */
public class TeaCommonFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no extra id map: every view is found by its index in the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout headerLayout;
    public final TextView tagText;
    public final ClipViewPager viewPager;
    public final TextView dateText;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final FlowViewGroup flowLayout;
    private final View.OnClickListener mCallback;
    // variables
    private long mDirtyFlags = -1L;
    private TeaCommonFragment fragment;
    private RecommendTeaViewModel viewModel;

    public TeaCommonFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // 7 views are mapped by index: 0 is contentLayout, 1 viewPager, 2 headerLayout, 3
        // titleText, 4 tagText, 5 flowLayout and 6 dateText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tagText = (TextView) bindings[4];
        this.tagText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.viewPager = (ClipViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.flowLayout = (FlowViewGroup) bindings[5];
        this.flowLayout.setTag(null);
        // Tags the root so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static TeaCommonFragmentBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static TeaCommonFragmentBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag, otherwise binding fails with a
        // RuntimeException.
        if ("layout/tea_common_fragment_0".equals(root.getTag())) {
            return new TeaCommonFragmentBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, and every mask used in executeBindings includes 0x80. A full
            // rebind therefore recomputes every value and also sets the header click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 29 maps to the fragment and 30 to the view model, the same id that
        // setViewModel reports through notifyPropertyChanged.
        switch (variableId) {
            case 29:
                setFragment((TeaCommonFragment) variable);
                return true;
            case 30:
                setViewModel((RecommendTeaViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragment(TeaCommonFragment fragment) {
        // Only stored: no expression reads the fragment, so no bit is set and no rebind is
        // requested.
        this.fragment = fragment;
    }

    public void setViewModel(RecommendTeaViewModel viewModel) {
        // Observes the new view model in slot 5 and stops observing any previous one.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every value mask, so a new view model refreshes all the views that
            // depend on it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 teaList, 1 titleSelected, 2
        // alpha, 3 selectedTea, 4 titleText, 5 viewModel.
        switch (localFieldId) {
            case 0:
                return onTeaListChange((ObservableArrayList<TeaDetailModel>) object, fieldId);
            case 1:
                return onTitleSelectedChange((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onAlphaChange((ObservableField<Integer>) object, fieldId);
            case 3:
                return onSelectedTeaChange((ObservableField<TeaDetailModel>) object, fieldId);
            case 4:
                return onTitleTextChange((ObservableField<String>) object, fieldId);
            case 5:
                return onViewModelChange((RecommendTeaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTeaListChange(ObservableArrayList<TeaDetailModel> teaList, int fieldId) {
        // Field id 0 is the data binding id for all properties, so only a change to the whole
        // object marks the list as dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleSelectedChange(ObservableField<Boolean> titleSelected, int fieldId) {
        // Same pattern as the list: a change to the whole field sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAlphaChange(ObservableField<Integer> alpha, int fieldId) {
        // Sets 0x4 for alpha.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedTeaChange(ObservableField<TeaDetailModel> selectedTea, int fieldId) {
        // Sets 0x8 for the selected tea.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleTextChange(ObservableField<String> titleText, int fieldId) {
        // Sets 0x10 for the title text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChange(RecommendTeaViewModel viewModel, int fieldId) {
        // Sets 0x20, the same bit setViewModel uses.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being set then marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local copies
        final RecommendTeaViewModel viewModel = this.viewModel;
        int viewModelAlphaGet = 0;
        ObservableArrayList<TeaDetailModel> viewModelTeaList = null;
        int viewModelTitleSelectedViewVISIBLEViewGONE = 0;
        String viewModelSelectedTeaGetCategoryNameWithInterpunct = null;
        String viewModelSelectedTeaGetName = null;
        TeaDetailModel viewModelSelectedTeaGet = null;
        String viewModelTitleTextGet = null;

        // 0xbf covers every observable bit plus 0x80. 0x40 is not used by any mask.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is 0x80 | 0x20 | 0x1. For example, a teaList change sets 0x1, which hits this
            // mask, while an alpha change (0x4) does not.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teaList
                    viewModelTeaList = viewModel.teaList;
                }
                // Re-registers slot 0 with the current list, so a new list instance is observed,
                // and a null list stops observation.
                updateRegistration(0, viewModelTeaList);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<Boolean> viewModelTitleSelected = null;
                if (viewModel != null) {
                    // read viewModel.titleSelected
                    viewModelTitleSelected = viewModel.titleSelected;
                }
                updateRegistration(1, viewModelTitleSelected);

                // read safeUnbox(viewModel.titleSelected.get())
                boolean viewModelTitleSelectedSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelTitleSelected != null ? viewModelTitleSelected.get() : null);
                // 0x200 and 0x100 record which branch was taken. No later step in this method
                // reads them.
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (viewModelTitleSelectedSafeUnbox) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read safeUnbox(viewModel.titleSelected.get()) ? View.VISIBLE : View.GONE
                viewModelTitleSelectedViewVISIBLEViewGONE = ((viewModelTitleSelectedSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<Integer> viewModelAlpha = null;
                if (viewModel != null) {
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.alpha;
                }
                updateRegistration(2, viewModelAlpha);

                // read safeUnbox(viewModel.alpha.get())
                viewModelAlphaGet = ViewDataBinding.safeUnbox(
                        viewModelAlpha != null ? viewModelAlpha.get() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<TeaDetailModel> viewModelSelectedTea = null;
                if (viewModel != null) {
                    // read viewModel.selectedTea
                    viewModelSelectedTea = viewModel.selectedTea;
                }
                updateRegistration(3, viewModelSelectedTea);

                if (viewModelSelectedTea != null) {
                    // read viewModel.selectedTea.get()
                    viewModelSelectedTeaGet = viewModelSelectedTea.get();
                }

                String viewModelSelectedTeaGetCategoryName = null;
                if (viewModelSelectedTeaGet != null) {
                    // read viewModel.selectedTea.get().getName()
                    viewModelSelectedTeaGetName = viewModelSelectedTeaGet.getName();
                    // read viewModel.selectedTea.get().getCategoryName()
                    viewModelSelectedTeaGetCategoryName = viewModelSelectedTeaGet.getCategoryName();
                }

                // read ("\u00b7") + (viewModel.selectedTea.get().getCategoryName())
                viewModelSelectedTeaGetCategoryNameWithInterpunct = ("\u00b7") + (viewModelSelectedTeaGetCategoryName);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(4, viewModelTitleText);

                // A null field leaves the date text null.
                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
        }
        // 0x80 is set only by invalidateAll, so the listener is attached on full rebinds.
        if ((dirtyFlags & 0x80L) != 0) {
            this.headerLayout.setOnClickListener(mCallback);
        }
        // When several bits are set, tagText gets its text first, then its visibility, then
        // setTextColorAlpha, in that order.
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelSelectedTeaGetCategoryNameWithInterpunct);
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectedTeaGetName);
            HomeBindingAdapters.setRecommendReasons(this.flowLayout, viewModelSelectedTeaGet);
        }
        // tagText is shown only while titleSelected is true, and is otherwise GONE.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.tagText.setVisibility(viewModelTitleSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The same alpha goes to all three text views.
            HomeBindingAdapters.setTextColorAlpha(this.tagText, viewModelAlphaGet);
            HomeBindingAdapters.setTextColorAlpha(this.titleText, viewModelAlphaGet);
            HomeBindingAdapters.setTextColorAlpha(this.dateText, viewModelAlphaGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The pager receives the list as read, which is null when there is no view model.
            HomeBindingAdapters.setRecommendTeaPager(this.viewPager, viewModelTeaList);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // dateText shows the view model's titleText.
            TextViewBindingAdapter.setText(this.dateText, viewModelTitleTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The selected tea is read when the click happens, not when the views were last bound. The
        // click does nothing without a view model or a selectedTea field, and onTeaDetailClick can
        // receive null.
        final RecommendTeaViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final ObservableField<TeaDetailModel> viewModelSelectedTea = viewModel.selectedTea;
            if (viewModelSelectedTea != null) {
                viewModel.onTeaDetailClick(viewModelSelectedTea.get());
            }
        }
    }

}

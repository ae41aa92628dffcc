/*
 * Binds the fitness list section of a DoctorHomeViewModel: the view model's fitnessItems list
 * feeds a RecyclerView through HomeDoctorBindings.bindFitnessItems, and a text view opens the full
 * list when clicked. setViewModel and change events on the list set bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits, re-registers the list, hands it to the
 * adapter method and, on a full rebind, attaches the single click listener. A click calls
 * openFitnessList on whichever view model is set at that moment.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.home.doctor.DoctorHomeViewModel;
import com.cytevan.health.home.doctor.HomeDoctorBindings;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;

/**
 * Bit layout of mDirtyFlags: 0x1 the fitnessItems list changed, 0x2 the view model was set or
 * changed, 0x4 a full rebind.
 */
public class HomeDoctorFitnessListLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The title layout has an id instead of a binding tag, so mapBindings finds it by R.id and
        // stores it at index 3; it is not bound to data, and its tag is left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_doctor_fitness_title, 3);
    }

    // views
    public final RecyclerView homeDoctorFitnessRecycler;
    public final LinearLayout homeDoctorFitnessTitle;
    private final LinearLayout fitnessListLayout;
    private final TextView fitnessMoreText;
    // variables
    private DoctorHomeViewModel mViewModel;
    // values
    private long mDirtyFlags = -1L;

    public HomeDoctorFitnessListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for the fitnessItems list and 1 for the view model.
        super(bindingComponent, root, 2);

        // Four entries: indexes 0 to 2 come from binding tags, and index 3 comes from the id map
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.homeDoctorFitnessRecycler = (RecyclerView) bindings[2];
        this.homeDoctorFitnessRecycler.setTag(null);
        this.homeDoctorFitnessTitle = (LinearLayout) bindings[3];
        this.fitnessListLayout = (LinearLayout) bindings[0];
        this.fitnessListLayout.setTag(null);
        this.fitnessMoreText = (TextView) bindings[1];
        this.fitnessMoreText.setTag(null);
        setRootTag(root);

        // Source id 1 is the only one here; the callback below does not look at the id.
        openFitnessListClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    private final android.view.View.OnClickListener openFitnessListClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next pass rebinds the list and attaches the
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1L, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30, the view model, is accepted; other ids return false.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
        // Slot 1 follows the new view model so its fieldId 0 events also set 0x2; null drops the
        // listener on the old model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list and slot 1 the view model; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFitnessItems((ObservableArrayList<FitnessCourseModel>) object, fieldId);
            case 1:
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFitnessItems(ObservableArrayList<FitnessCourseModel> ViewModelFitnessItems, int fieldId) {
        // List change events arrive here; only fieldId 0 sets 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a list change during this pass sets a fresh
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<FitnessCourseModel> viewModelFitnessItems = null;
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;

        // Any of the three bits re-reads fitnessItems; with no view model the list is null and
        // slot 0 is emptied.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fitnessItems
                    viewModelFitnessItems = viewModel.fitnessItems;
                }
                updateRegistration(0, viewModelFitnessItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list, possibly null, goes to the project adapter on every pass with any bit set,
            // including a plain item change (0x1).
            HomeDoctorBindings.bindFitnessItems(this.homeDoctorFitnessRecycler, viewModelFitnessItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.fitnessMoreText.setOnClickListener(openFitnessListClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;

        // Read at click time, so a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFitnessList();
        }
    }
    // Inflate / Binding Methods
    public static HomeDoctorFitnessListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDoctorFitnessListLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_doctor_fitness_list_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorFitnessListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessListLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.home_doctor_fitness_list_layout, null, false), bindingComponent);
    }
    public static HomeDoctorFitnessListLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout's root and throws otherwise.
        if (!"layout/home_doctor_fitness_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorFitnessListLayoutBinding(bindingComponent, view);
    }
}

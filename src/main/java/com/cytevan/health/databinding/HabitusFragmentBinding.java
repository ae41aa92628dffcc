/*
 * Binds the habitus screen: three rows show stature, weight and BMI text from the view model's
 * bmiData, a content block and an included exception layout swap visibility on hasData, and the
 * view model's status is passed to that included binding as its exception type. Observable changes
 * reach onFieldChange through five observer slots, each handler sets one dirty bit, and
 * executeBindings takes and clears the bits and refreshes only the views whose mask matches,
 * re-pointing slots 0 to 2 at the current view model's fields as it reads them. Taps on the three
 * rows go through numbered listeners to popup requests on the view model. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.github.mikephil.charting.charts.LineChart;

public class HabitusFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: 0 to 8 are tagged views, 9 is the included layout and 10 and 11
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at index 8 contains one include of exception_layout, whose binding is stored at
        // index 9.
        sIncludes.setIncludes(8, new String[] {"exception_layout"}, new int[] {9}, new int[] {R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        // bmi_image and habitus_history_chart are looked up by id instead of by tag, so the
        // constructor does not clear their tags.
        sViewsWithIds.put(R.id.bmi_image, 10);
        sViewsWithIds.put(R.id.habitus_history_chart, 11);
    }
    // views
    public final ImageView bmiImage;
    public final LineChart habitusHistoryChart;
    public final ExceptionTitleBinding habitusLoadException;
    private final FrameLayout boundView0;
    private final LinearLayout boundView1;
    private final LinearLayout boundView2;
    private final android.widget.TextView boundView3;
    private final LinearLayout boundView4;
    private final android.widget.TextView boundView5;
    private final LinearLayout boundView6;
    private final android.widget.TextView boundView7;
    private final LinearLayout boundView8;
    // variables
    private com.cytevan.health.mine.habitus.HabitusFragment view;
    private com.cytevan.health.mine.habitus.HabitusViewModel viewModel;
    // dirty bits: 0x1 status, 0x2 bmiData, 0x4 hasData, 0x8 included layout,
    // 0x10 viewModel, 0x40 initial bind; 0x80-0x400 record the hasData branch
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public HabitusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 observer slots, ids 0 to 4: status, bmiData, hasData, the included
        // binding and the view model. This count must grow if a slot is added.
        super(bindingComponent, root, 5);
        // The size 12 must match the IncludedLayouts count in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bmiImage = (ImageView) bindings[10];
        this.habitusHistoryChart = (LineChart) bindings[11];
        // Index 9 holds the included binding itself, not a view; setContainedBinding makes this
        // binding its container so the child's rebind requests go through this one.
        this.habitusLoadException = (ExceptionTitleBinding) bindings[9];
        setContainedBinding(this.habitusLoadException);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (LinearLayout) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (LinearLayout) bindings[8];
        this.boundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Source ids: executeBindings puts 1 on boundView2 (height), 2 on boundView4 (weight) and
        // 3 on boundView6 (BMI), and _internalCallbackOnClick switches on the same ids.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask executeBindings tests (0x57, 0x51, 0x52, 0x54 and 0x40),
                // so the next pass reads every field and attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its own views are redrawn in the same pass.
        habitusLoadException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (habitusLoadException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 29 is the fragment and 30 the view model; any other id returns false.
            case 29 :
                setView((com.cytevan.health.mine.habitus.HabitusFragment) variable);
                return true;
            case 30 :
                setViewModel((com.cytevan.health.mine.habitus.HabitusViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, and neither
     * executeBindings nor the click handler reads it.
     */
    public void setView(com.cytevan.health.mine.habitus.HabitusFragment view) {
        this.view = view;
    }
    public com.cytevan.health.mine.habitus.HabitusFragment getView() {
        return this.view;
    }
    public void setViewModel(com.cytevan.health.mine.habitus.HabitusViewModel viewModel) {
        // Slot 4 follows the view model itself; bit 0x10 is in masks 0x51, 0x52 and 0x54, so a new
        // view model re-reads status, bmiData and hasData and re-points slots 0 to 2 at its
        // fields.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.mine.habitus.HabitusViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Pass the LifecycleOwner on to the included binding
        habitusLoadException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 status, 1 bmiData, 2 hasData, 4 the view model,
        // and 3 maps to the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBmiData((android.databinding.ObservableField<com.cytevan.health.userlibrary.data.BmiInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelHasData((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHabitusLoadException((ExceptionTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cytevan.health.mine.habitus.HabitusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.Integer> ViewModelStatus, int fieldId) {
        // ObservableField.set notifies with field id 0, so each new status value sets bit 0x1; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBmiData(android.databinding.ObservableField<com.cytevan.health.userlibrary.data.BmiInfo> ViewModelBmiData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasData(android.databinding.ObservableBoolean ViewModelHasData, int fieldId) {
        // ObservableBoolean.set also notifies with field id 0; bit 0x4 drives the visibility swap
        // in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHabitusLoadException(ExceptionTitleBinding HabitusLoadException, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.habitus.HabitusViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during this pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        java.lang.Integer viewModelStatusGet = null;
        com.cytevan.health.userlibrary.data.BmiInfo viewModelBmiDataGet = null;
        com.cytevan.health.mine.habitus.HabitusViewModel viewModel = this.viewModel;
        String viewModelBmiDataGetComputeBmiText = null;
        android.databinding.ObservableField<com.cytevan.health.userlibrary.data.BmiInfo> viewModelBmiData = null;
        int viewModelHasDataViewVisibleViewGone = 0;
        android.databinding.ObservableBoolean viewModelHasData = null;
        int viewModelHasDataViewGoneViewVisible = 0;
        String viewModelBmiDataGetWeightText = null;
        java.lang.String viewModelBmiDataGetStatureText = null;
        boolean viewModelHasDataGet = false;

        // 0x57 is the union of the three value masks below; if none of status, bmiData, hasData,
        // the view model or the initial bind changed, all reads are skipped.
        if ((dirtyFlags & 0x57L) != 0) {


                // 0x51 covers a status change, a new view model or the initial bind.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.status;
                        }
                        // Re-registers slot 0 on the current status field, dropping any previous
                        // one; with a null view model null is registered and status events stop
                        // arriving.
                        updateRegistration(0, viewModelStatus);


                        // A null field leaves the status null, and null is then passed to
                        // setExceptionType.
                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
                // 0x52 covers a bmiData change, a new view model or the initial bind.
                if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bmiData
                            viewModelBmiData = viewModel.bmiData;
                        }
                        // Slot 1 is re-pointed the same way as slot 0, so BMI updates come from
                        // the current view model's bmiData.
                        updateRegistration(1, viewModelBmiData);


                        if (viewModelBmiData != null) {
                            // read viewModel.bmiData.get()
                            viewModelBmiDataGet = viewModelBmiData.get();
                        }


                        // With no BmiInfo all three texts stay null, and null is what the three
                        // text views are given.
                        if (viewModelBmiDataGet != null) {
                            // read viewModel.bmiData.get().getWeightText()
                            viewModelBmiDataGetWeightText = viewModelBmiDataGet.getWeightText();
                            // read viewModel.bmiData.get().getStatureText()
                            viewModelBmiDataGetStatureText = viewModelBmiDataGet.getStatureText();
                            // read viewModel.bmiData.get().computeBmiText()
                            viewModelBmiDataGetComputeBmiText = viewModelBmiDataGet.computeBmiText();
                        }
                }
                // 0x54 covers a hasData change, a new view model or the initial bind.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasData
                            viewModelHasData = viewModel.hasData;
                        }
                        // Slot 2 is re-pointed the same way, at the current view model's hasData.
                        updateRegistration(2, viewModelHasData);


                        // A missing hasData reads as false, so the content row is hidden and
                        // the exception row shown.
                        if (viewModelHasData != null) {
                            // read viewModel.hasData.get()
                            viewModelHasDataGet = viewModelHasData.get();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(viewModelHasDataGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read viewModel.hasData.get() ? View.VISIBLE : View.GONE
                        viewModelHasDataViewVisibleViewGone = ((viewModelHasDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.hasData.get() ? View.GONE : View.VISIBLE
                        viewModelHasDataViewGoneViewVisible = ((viewModelHasDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The value reaches the included binding through its setter; its own views change when
            // executeBindingsOn runs at the end of this method.
            this.habitusLoadException.setExceptionType(viewModelStatusGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // For example hasData true gives boundView1 VISIBLE and boundView8 GONE; false gives
            // the reverse, so exactly one of the two blocks is shown.
            this.boundView1.setVisibility(viewModelHasDataViewVisibleViewGone);
            this.boundView8.setVisibility(viewModelHasDataViewGoneViewVisible);
        }
        // Listeners are set only on the initial bind; they read the view model at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.boundView2.setOnClickListener(mCallback1);
            this.boundView4.setOnClickListener(mCallback2);
            this.boundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Stature goes to boundView3, weight to boundView5 and the text from computeBmiText to
            // boundView7.
            TextViewBindingAdapter.setText(this.boundView3, viewModelBmiDataGetStatureText);
            TextViewBindingAdapter.setText(this.boundView5, viewModelBmiDataGetWeightText);
            TextViewBindingAdapter.setText(this.boundView7, viewModelBmiDataGetComputeBmiText);
        }
        // Runs after setExceptionType, so the included layout shows the new type in this same
        // pass.
        executeBindingsOn(habitusLoadException);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.cytevan.health.mine.habitus.HabitusViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // The view model was copied to a local first, so the null check and the call use the same
        // object; with no view model the tap does nothing. Source 1 asks for the height popup, 2
        // for weight and 3 for BMI.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.showWeightPopupRequest();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {


                    viewModel.showBmiPopupRequest();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {


                    viewModel.showHeightPopupRequest();
                }
                break;
            }
        }
    }

    public static HabitusFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HabitusFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates habitus_fragment through DataBindingUtil, which builds this binding for the new
        // root.
        return (HabitusFragmentBinding)DataBindingUtil.<HabitusFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.habitus_fragment, root, attachToRoot, bindingComponent);
    }
    public static HabitusFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HabitusFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.habitus_fragment, null, false), bindingComponent);
    }
    public static HabitusFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HabitusFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry "layout/habitus_fragment_0"; otherwise this throws before any
        // binding is constructed.
        if (!"layout/habitus_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HabitusFragmentBinding(bindingComponent, view);
    }
}

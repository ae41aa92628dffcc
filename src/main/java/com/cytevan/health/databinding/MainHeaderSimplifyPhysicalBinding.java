/*
 * Binds a header layout to a MainViewModel. The view model's physicalAnswer, physicalLoading and
 * physicalQuestion observable fields drive view visibility, text and a recycler list, and two
 * click callbacks forward to navigateToPhysicalResult and navigateToPhysicalTest. Setters and
 * change callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, recomputes only the values
 * whose masks they hit, and pushes them to the views. The bind factories reject any root view
 * whose tag is not this layout's tag.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.data.PhysicalTagAnswerModel;
import com.cytevan.health.data.PhysicalTagQuestionModel;
import com.cytevan.health.home.main.MainViewModel;

/**
 * Implements the click stub interface so both view callbacks funnel into _internalCallbackOnClick,
 * which tells them apart by source id.
 */
public class MainHeaderSimplifyPhysicalBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the right-hand header icon is looked up by resource id, and it lands at index 11 of
        // the bindings array; the other bound views are mapped through their binding tags.
        sViewsWithIds.put(R.id.main_header_right_iv, 11);
    }
    // views
    @NonNull
    public final ImageView mainHeaderRightIv;
    @NonNull
    public final RecyclerView mainPhysicalTagRecycler;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private MainViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;

    public MainHeaderSimplifyPhysicalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots 0 to 3, which onFieldChange maps to physicalAnswer,
        // physicalLoading, physicalQuestion and the view model itself.
        super(bindingComponent, root, 4);
        // The 12 sizes the array for indexes 0 to 11; index 7 holds the recycler and index 11 the
        // icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mainHeaderRightIv = (ImageView) bindings[11];
        this.mainPhysicalTagRecycler = (RecyclerView) bindings[7];
        // Each captured view's binding tag is cleared once the view is held in a field.
        this.mainPhysicalTagRecycler.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 2);
        // Schedules the first pass. With no view model set yet, that pass attaches the click
        // listeners and applies null-model defaults; for example, loading reads as false, so
        // mboundView1 shows and mboundView8 hides.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x20 is enough because every group mask in executeBindings
                // includes 0x20, so this single bit recomputes every value and reattaches the
                // click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Observing the model in slot 3 lets onChangeViewModel react to its property
        // notifications; a null argument drops the previous observer.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the emptiness, answer, loading and question masks, so a new model
            // rereads all of them; the click listeners stay attached because they are not under
            // 0x8.
            mDirtyFlags |= 0x8L;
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
                // The casts rely on executeBindings registering exactly these field types at slots
                // 0, 1 and 2, and on setViewModel registering the model at slot 3.
                return onChangeViewModelPhysicalAnswer((ObservableField<PhysicalTagAnswerModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLastPhysicalResult((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhysicalQuestionInfo((ObservableField<PhysicalTagQuestionModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhysicalAnswer(ObservableField<PhysicalTagAnswerModel> ViewModelPhysicalAnswer, int fieldId) {
        // ObservableField.set reports id 0, so only that id marks the answer dirty; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLastPhysicalResult(ObservableField<Boolean> ViewModelShowLastPhysicalResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhysicalQuestionInfo(ObservableField<PhysicalTagQuestionModel> ViewModelPhysicalQuestionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and rereads everything, as setViewModel does. Id 15
        // sets only 0x10, which appears only in the 0x38 mask, so just the isPhysicalAnswerEmpty
        // visibilities are recomputed. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPhysicalLoadingBoolean = false;
        java.util.List<com.cytevan.health.data.PhysicalTagOptionModel> viewModelPhysicalQuestionInfoContentViewModelPhysicalQuestionInfoOptions = null;
        java.lang.String viewModelPhysicalQuestionInfoContent = null;
        com.cytevan.health.data.PhysicalTagAnswerModel viewModelPhysicalAnswerGet = null;
        com.cytevan.health.data.PhysicalTagQuestionModel viewModelPhysicalQuestionInfoGet = null;
        java.lang.String viewModelPhysicalAnswerGetReason = null;
        com.cytevan.health.home.main.MainViewModel viewModel = mViewModel;
        int viewModelPhysicalAnswerIsEmptyViewViewGONEViewViewVISIBLE = 0;
        int viewModelPhysicalAnswerIsEmptyViewViewVISIBLEViewViewGONE = 0;
        int viewModelPhysicalLoadingViewViewGONEViewViewVISIBLE = 0;
        boolean viewModelPhysicalAnswerIsEmpty = false;
        java.util.List<java.lang.String> viewModelPhysicalAnswerGetPhysiqueList = null;
        int viewModelPhysicalLoadingViewViewVISIBLEViewViewGONE = 0;
        android.databinding.ObservableField<com.cytevan.health.data.PhysicalTagAnswerModel> viewModelPhysicalAnswer = null;
        android.databinding.ObservableField<com.cytevan.health.data.PhysicalTagQuestionModel> viewModelPhysicalQuestionInfo = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPhysicalLoading = null;
        java.lang.Boolean viewModelPhysicalLoadingGet = null;

        // 0x3f covers bits 0 to 5. For example, if only physicalLoading changed, dirtyFlags is
        // 0x2: the 0x38, 0x29 and 0x2c groups are skipped, and only the loading value is reread
        // and applied to mboundView1 and mboundView8.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the model is replaced, property 15 changes or a full refresh occurs. A
            // null model counts as not empty, so the recycler is hidden and mboundView3 is shown.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.isPhysicalAnswerEmpty()
                    viewModelPhysicalAnswerIsEmpty = viewModel != null ? viewModel.isPhysicalAnswerEmpty() : false;
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelPhysicalAnswerIsEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isPhysicalAnswerEmpty() ? View.VISIBLE : View.GONE
                    viewModelPhysicalAnswerIsEmptyViewViewGONEViewViewVISIBLE = ((viewModelPhysicalAnswerIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isPhysicalAnswerEmpty() ? View.GONE : View.VISIBLE
                    viewModelPhysicalAnswerIsEmptyViewViewVISIBLEViewViewGONE = ((viewModelPhysicalAnswerIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    // read viewModel.physicalAnswer
                    viewModelPhysicalAnswer = viewModel != null ? viewModel.physicalAnswer : null;
                    // Re-points slot 0 at the current model's field, so the field of a replaced
                    // model stops triggering rebinds; a null field clears the slot.
                    updateRegistration(0, viewModelPhysicalAnswer);


                    // read viewModel.physicalAnswer.get()
                    viewModelPhysicalAnswerGet = viewModelPhysicalAnswer != null ? viewModelPhysicalAnswer.get() : null;

                // A null answer leaves the physique list and reason null, so the answer views
                // below receive nulls.
                if (viewModelPhysicalAnswerGet != null) {
                        // read viewModel.physicalAnswer.get().getPhysiqueList()
                        viewModelPhysicalAnswerGetPhysiqueList = viewModelPhysicalAnswerGet.getPhysiqueList();
                        // read viewModel.physicalAnswer.get().getReason()
                        viewModelPhysicalAnswerGetReason = viewModelPhysicalAnswerGet.getReason();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    // read viewModel.physicalLoading
                    viewModelPhysicalLoading = viewModel != null ? viewModel.physicalLoading : null;
                    // Moves slot 1 to the current loading field in the same way as the answer
                    // slot.
                    updateRegistration(1, viewModelPhysicalLoading);


                    // read viewModel.physicalLoading.get()
                    viewModelPhysicalLoadingGet = viewModelPhysicalLoading != null ? viewModelPhysicalLoading.get() : null;
                    // read safeUnbox(viewModel.physicalLoading.get())
                    viewModelPhysicalLoadingBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelPhysicalLoadingGet);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelPhysicalLoadingBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.physicalLoading.get() ? View.VISIBLE : View.GONE
                    viewModelPhysicalLoadingViewViewGONEViewViewVISIBLE = ((viewModelPhysicalLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.physicalLoading.get() ? View.GONE : View.VISIBLE
                    viewModelPhysicalLoadingViewViewVISIBLEViewViewGONE = ((viewModelPhysicalLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    // read viewModel.physicalQuestion
                    viewModelPhysicalQuestionInfo = viewModel != null ? viewModel.physicalQuestion : null;
                    // The field read here is physicalQuestion; slot 2 follows it so question
                    // changes rebind the options and the question text.
                    updateRegistration(2, viewModelPhysicalQuestionInfo);


                    // read viewModel.physicalQuestion.get()
                    viewModelPhysicalQuestionInfoGet = viewModelPhysicalQuestionInfo != null ? viewModelPhysicalQuestionInfo.get() : null;

                // A null question leaves the options list and content null, so the recycler
                // adapter and mboundView2 receive nulls.
                if (viewModelPhysicalQuestionInfoGet != null) {
                        // read viewModel.physicalQuestion.get().getOptions()
                        viewModelPhysicalQuestionInfoContentViewModelPhysicalQuestionInfoOptions = viewModelPhysicalQuestionInfoGet.getOptions();
                        // read viewModel.physicalQuestion.get().getContent()
                        viewModelPhysicalQuestionInfoContent = viewModelPhysicalQuestionInfoGet.getContent();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The two visibilities are complementary: an empty answer shows the tag recycler and
            // hides mboundView3, and a non-empty answer does the reverse.
            this.mainPhysicalTagRecycler.setVisibility(viewModelPhysicalAnswerIsEmptyViewViewGONEViewViewVISIBLE);
            this.mboundView3.setVisibility(viewModelPhysicalAnswerIsEmptyViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                // The options list, possibly null, goes to the recycler through the binding
                // adapter; the question text goes to mboundView2.
                com.cytevan.health.home.main.MainBindingAdapters.bindPhysicalOptionItems(this.mainPhysicalTagRecycler, viewModelPhysicalQuestionInfoContentViewModelPhysicalQuestionInfoOptions);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhysicalQuestionInfoContent);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Loading true hides mboundView1 and shows mboundView8; false or null does the
            // opposite.
            this.mboundView1.setVisibility(viewModelPhysicalLoadingViewViewVISIBLEViewViewGONE);
            this.mboundView8.setVisibility(viewModelPhysicalLoadingViewViewGONEViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh because the callbacks are final and
            // read mViewModel at click time, so a later setViewModel needs no reattachment.
            this.mboundView10.setOnClickListener(mCallback125);
            this.mboundView6.setOnClickListener(mCallback124);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // Runs for answer changes, model changes or a full refresh; the whole answer
                // object, possibly null, is handed to bindHeaderPhysicalResult.
                com.cytevan.health.home.main.MainBindingAdapters.bindHeaderPhysicalResult(this.mboundView4, viewModelPhysicalAnswerGet);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPhysicalAnswerGetReason);
                com.cytevan.health.home.main.MainBindingAdapters.bindPhysicalInfoText(this.mboundView9, viewModelPhysicalAnswerGetPhysiqueList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time; if it is null the click does nothing. Source 1 comes
        // from mboundView6 and source 2 from mboundView10.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.cytevan.health.home.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToPhysicalResult();
                }
                break;
            }
            case 2: {
                // viewModel
                com.cytevan.health.home.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToPhysicalTest();
                }
                break;
            }
        }
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainHeaderSimplifyPhysicalBinding)DataBindingUtil.<MainHeaderSimplifyPhysicalBinding>inflate(inflater, R.layout.main_header_simplify_physical, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached, with a null parent and attachToRoot false, then binds it.
        return bind(inflater.inflate(R.layout.main_header_simplify_physical, null, false), bindingComponent);
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainHeaderSimplifyPhysicalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout, because its tag would not equal
        // this layout's tag.
        if (!"layout/main_header_simplify_physical_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainHeaderSimplifyPhysicalBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.physicalAnswer
        flag 1 (0x2L): viewModel.physicalLoading
        flag 2 (0x4L): viewModel.physicalQuestion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel field id 15
        flag 5 (0x20L): null
       flag mapping end*/
}

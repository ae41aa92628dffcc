/*
 * Pushes a FitnessDetailViewModel's four observable fields into a detail layout. The layout has a
 * reminder status line, two recycler lists and a heading built from the plan's herb tea, a view
 * shown only when the detail status is 1, and a container hidden while notifications are enabled.
 * Setters and field-change callbacks only set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the sources whose masks match,
 * re-registers listeners on whichever ObservableField instances the view model holds now, and then
 * writes the views. Clicks on two views come back through _internalCallbackOnClick, keyed by the
 * ids given to the listeners in the constructor.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbTeaModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

import java.util.List;

/**
 * Binds FitnessDetailViewModel to the detail layout and sends clicks from two views back to it.
 * dirtyFlags bits: 0x1 notificationEnabled, 0x2 detailModel, 0x4 timeText, 0x8 reminderOn, 0x10
 * the view model itself, 0x20 full rebind. Each block in executeBindings tests a mask of the bits
 * its values depend on.
 */
public class FitnessDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both maps are null, so mapBindings finds every view slot by its binding tag rather than by
     * view id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    public final TextView statusText;
    public final RecyclerView ingredientList;
    public final LinearLayout contentLayout;
    public final RecyclerView suggestionList;
    private final TextView mboundView1;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private FitnessDetailViewModel viewModel;
    /**
     * Starts as all bits set, but the constructor's invalidateAll call replaces this with the
     * full-rebind bit before any binding runs.
     */
    private long dirtyFlags = -1L;

    public FitnessDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 is the number of observable slots, ids 0 to 4, that updateRegistration
        // fills and onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // Asks for 8 view slots; indexes 0 to 7 are cast to their widget types below, and each
        // view's tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.ingredientList = (RecyclerView) bindings[2];
        this.ingredientList.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.suggestionList = (RecyclerView) bindings[3];
        this.suggestionList.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        // This id and the id 2 given to mCallback4 just above are the sourceId values
        // _internalCallbackOnClick switches on.
        mCallback3 = new OnClickListener(this, 1);
        // Sets 0x20, so the first executeBindings runs every block, including the click-listener
        // wiring that runs on nothing but that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is in every block's mask and makes any
                // other pending bit redundant.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id that setViewModel also notifies with. Any other id returns false,
        // so the caller can tell that the variable was not taken.
        if (30 == variableId) {
            setViewModel((FitnessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FitnessDetailViewModel viewModel) {
        // Slot 4 watches the view model object itself, so its property notifications reach
        // onViewModelChanged. Passing a new object moves the listener off the old one.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 4. A true result from a
        // handler tells the base class that the change is relevant and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onNotificationEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onDetailChanged((ObservableField<FitnessDetailModel>) object, fieldId);
            case 2 :
                return onTimeTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onReminderOnChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onViewModelChanged((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onNotificationEnabledChanged(ObservableField<Boolean> NotificationEnabled, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, marks the bit. Any other property
        // id returns false and leaves dirtyFlags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailChanged(ObservableField<FitnessDetailModel> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTimeTextChanged(ObservableField<String> TimeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onReminderOnChanged(ObservableField<Boolean> ReminderOn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(FitnessDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<FitnessDetailHerbIngredientModel> viewModelDetailPlanHerbTeaMaterials = null;
        List<FitnessDetailSuggestionModel> viewModelDetailPlanHerbTeaPlanAdvises = null;
        FitnessDetailViewModel viewModel = this.viewModel;
        Boolean viewModelNotificationEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetViewGONEViewVISIBLE = 0;
        Boolean viewModelReminderOnGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReminderOnGet = false;
        int viewModelDetailStatus = 0;
        boolean viewModelDetailStatusInt1 = false;
        int viewModelDetailStatusInt1ViewVISIBLEViewGONE = 0;
        FitnessDetailHerbTeaModel viewModelDetailPlanHerbTea = null;
        String viewModelDetailPlanHerbTeaName = null;
        String mboundView1AndroidStringTextFitnessHerbTeaFormat = null;
        FitnessDetailModel viewModelDetailGet = null;
        String viewModelTimeTextGet = null;
        ObservableField<Boolean> viewModelNotificationEnabled = null;
        ObservableField<String> viewModelTimeText = null;
        ObservableField<Boolean> viewModelReminderOn = null;
        ObservableField<FitnessDetailModel> viewModelDetail = null;

        // 0x3f covers all six input bits. When none is set, every read is skipped, and the write
        // blocks below test the same snapshot, so they are skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means notificationEnabled, the view model, or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notificationEnabled
                        viewModelNotificationEnabled = viewModel.notificationEnabled;
                    }
                    // Registers even when the field is null, which removes any listener still held
                    // in slot 0 from a previous view model's field.
                    updateRegistration(0, viewModelNotificationEnabled);


                    if (viewModelNotificationEnabled != null) {
                        // read viewModel.notificationEnabled.get()
                        viewModelNotificationEnabledGet = viewModelNotificationEnabled.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.notificationEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGet = ViewDataBinding.safeUnbox(viewModelNotificationEnabledGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Inverted mapping: true gives GONE and false gives VISIBLE. A null field
                    // unboxes to false, so mboundView6 stays visible unless notifications are
                    // explicitly enabled.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGet) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetViewGONEViewVISIBLE = View.GONE;
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetViewGONEViewVISIBLE = View.VISIBLE;
                    }
            }
            // 0x32 means detailModel, the view model, or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailModel
                        viewModelDetail = viewModel.detailModel;
                    }
                    updateRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detailModel.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }


                    // With no detail model, status stays 0 and the herb tea stays null. The status
                    // test then fails, and the lists and the tea name all stay null.
                    if (viewModelDetailGet != null) {
                        // read viewModel.detailModel.get().getStatus()
                        viewModelDetailStatus = viewModelDetailGet.getStatus();
                        // read viewModel.detailModel.get().getPlanHerbTea()
                        viewModelDetailPlanHerbTea = viewModelDetailGet.getPlanHerbTea();
                    }



                    // read 1 == viewModel.detailModel.get().getStatus()
                    viewModelDetailStatusInt1 = 1 == viewModelDetailStatus;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelDetailStatusInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Name, materials and advises are read only through a non-null herb tea; otherwise
                // all three are passed on as null.
                if (viewModelDetailPlanHerbTea != null) {
                    // read viewModel.detailModel.get().getPlanHerbTea().getPlanAdvises()
                    viewModelDetailPlanHerbTeaPlanAdvises = viewModelDetailPlanHerbTea.getPlanAdvises();
                    // read viewModel.detailModel.get().getPlanHerbTea().getName()
                    viewModelDetailPlanHerbTeaName = viewModelDetailPlanHerbTea.getName();
                    // read viewModel.detailModel.get().getPlanHerbTea().getMaterials()
                    viewModelDetailPlanHerbTeaMaterials = viewModelDetailPlanHerbTea.getMaterials();
                }
                    // Only a status of exactly 1 makes mboundView5 VISIBLE; any other value,
                    // including the default 0, gives GONE. The heading after this is formatted
                    // from the string resource every time this block runs, even when the tea name
                    // is null.
                    if (viewModelDetailStatusInt1) {
                        viewModelDetailStatusInt1ViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        viewModelDetailStatusInt1ViewVISIBLEViewGONE = View.GONE;
                    }


                // read String.format(@string/text_fitness_herb_tea, viewModel.detailModel.get().getPlanHerbTea().getName())
                mboundView1AndroidStringTextFitnessHerbTeaFormat = String.format(mboundView1.getResources().getString(R.string.text_fitness_herb_tea), viewModelDetailPlanHerbTeaName);
            }
            // 0x3c means timeText, reminderOn, the view model, or a full rebind. timeText and
            // reminderOn share this block, so a change to either re-reads both.
            if ((dirtyFlags & 0x3cL) != 0) {

                    // timeText and reminderOn are read from the same view model in one pass, which
                    // is why they share a block.
                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.timeText;
                        // read viewModel.reminderOn
                        viewModelReminderOn = viewModel.reminderOn;
                    }
                    // Slots 2 and 3 are re-pointed at the current fields; a null field clears the
                    // old registration.
                    updateRegistration(2, viewModelTimeText);
                    updateRegistration(3, viewModelReminderOn);


                    if (viewModelTimeText != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeTextGet = viewModelTimeText.get();
                    }
                    if (viewModelReminderOn != null) {
                        // read viewModel.reminderOn.get()
                        viewModelReminderOnGet = viewModelReminderOn.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.reminderOn.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelReminderOnGet = ViewDataBinding.safeUnbox(viewModelReminderOnGet);
            }
        }
        // statusText depends on both reminderOn and timeText, so it is rebound when either one
        // changes. A null reminderOn arrives as false.
        if ((dirtyFlags & 0x3cL) != 0) {

                // The adapter receives reminderOn already unboxed to a primitive, while timeText
                // may still be null.
                FitnessDetailBindingAdapters.bindAlarmText(this.statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelReminderOnGet, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Both lists receive null when the detail model or its herb tea is missing.
                FitnessDetailBindingAdapters.bindHerbIngredientItems(this.ingredientList, viewModelDetailPlanHerbTeaMaterials);
                FitnessDetailBindingAdapters.bindSuggestionItems(this.suggestionList, viewModelDetailPlanHerbTeaPlanAdvises);
                TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringTextFitnessHerbTeaFormat);
                this.mboundView5.setVisibility(viewModelDetailStatusInt1ViewVISIBLEViewGONE);
        }
        // Click listeners never depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView6 takes the visibility computed in the 0x31 block; the snapshot bits
            // ensure that block ran whenever this one does.
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 comes from mCallback3 on mboundView5 and opens the time picker; 2 comes from
        // mCallback4 on mboundView7 and opens notification settings. The view model is read at
        // click time, and a click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                FitnessDetailViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTimePicker();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                FitnessDetailViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openNotificationSettings();
                }
                break;
            }
        }
    }
}

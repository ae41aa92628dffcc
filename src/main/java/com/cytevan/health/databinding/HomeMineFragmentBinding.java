/*
 * Connects the views of the home_mine_fragment layout to a MineViewModel: it captures the views,
 * reads ten observable fields of the model and pushes them into text, visibility and image
 * setters, and turns thirteen clicks into calls on the model. Changes arrive through
 * onFieldChange, which sets one bit per field in the shared mDirtyFlags word. executeBindings then
 * takes that word, clears it, and re-reads and re-applies only the parts whose bit is set, or all
 * of them when the whole-model bit 0x400 or the full-refresh bit 0x1000 is set. Click listeners
 * are attached only on a full refresh and look up the current mViewModel when tapped, so the model
 * can be swapped without reattaching them. Instances come from the static inflate and bind
 * methods.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.home.main.MainBindingAdapters;
import com.cytevan.health.home.mine.HomeMineFragment;
import com.cytevan.health.mine.MineBindingAdapters;
import com.cytevan.health.mine.MineViewModel;

/**
 * The binding also acts as the single click target: every OnClickListener it creates reports back
 * here with its own id, and _internalCallbackOnClick picks the view model call from that id.
 */
public class HomeMineFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that are exposed as fields but
     * carry no binding expression. These are slots 23 to 28, which sit above the tagged views in
     * slots 0 to 22.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_mine_container, 23);
        sViewsWithIds.put(R.id.home_personal_info, 24);
        sViewsWithIds.put(R.id.home_personal_constitution, 25);
        sViewsWithIds.put(R.id.home_mine_interested_layout, 26);
        sViewsWithIds.put(R.id.home_mine_tea_layout, 27);
        sViewsWithIds.put(R.id.offline_illness_title, 28);
    }

    // views
    public final LinearLayout homeMineContainer;
    public final LinearLayout homeMineFitnessLayout;
    public final LinearLayout homeMineInterestedLayout;
    public final LinearLayout homeMineOfflineIllnessLayout;
    public final LinearLayout homeMineTeaLayout;
    public final SelectableRoundedImageView homePersonalAvatarView;
    public final LinearLayout homePersonalConstitution;
    public final LinearLayout homePersonalInfo;
    public final TextView homePersonalName;
    public final ImageView homePersonalNotificationView;
    public final ImageView homePersonalSettingView;
    public final ImageView offlineIllnessDot;
    public final TextView offlineIllnessTitle;
    // variables
    private MineViewModel mViewModel;
    private HomeMineFragment mView;
    /**
     * One bit per watched source, as listed in the flag mapping at the end. It is read and written
     * only inside synchronized(this), because change callbacks can set bits while executeBindings
     * is clearing them. The starting value of -1 is replaced with 0x1000 by invalidateAll before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views without an id of their own, found through their binding tags. The number in each name
     * is the view's slot in the bindings array.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.ImageView mboundView17;
    private final android.widget.LinearLayout mboundView20;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each listener carries the small id given to it in the constructor. That id, not the field
     * name, is what _internalCallbackOnClick switches on; for example mCallback100 carries 1,
     * which leads to openSettings.
     */
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;

    /**
     * Builds the binding around an inflated root: it fills all view fields from one mapBindings
     * pass, creates the click listeners, and schedules a full first binding.
     */
    public HomeMineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the number of observable slots the base class tracks. It matches local ids 0
        // to 9 for the model's fields plus 10 for the model itself, the same ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // Walks the view tree once and returns 29 slots: 0 to 22 come from binding tags and 23 to
        // 28 from sViewsWithIds. Each cast below depends on the slot matching the view type in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.homeMineContainer = (android.widget.LinearLayout) bindings[23];
        this.homeMineFitnessLayout = (android.widget.LinearLayout) bindings[21];
        // The tag is cleared once the view has been captured, so the binding tag does not stay on
        // the view. Views in slots 23 to 28 were found by id, so their tags are left alone.
        this.homeMineFitnessLayout.setTag(null);
        this.homeMineInterestedLayout = (android.widget.LinearLayout) bindings[26];
        this.homeMineOfflineIllnessLayout = (android.widget.LinearLayout) bindings[18];
        this.homeMineOfflineIllnessLayout.setTag(null);
        this.homeMineTeaLayout = (android.widget.LinearLayout) bindings[27];
        this.homePersonalAvatarView = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[4];
        this.homePersonalAvatarView.setTag(null);
        this.homePersonalConstitution = (android.widget.LinearLayout) bindings[25];
        this.homePersonalInfo = (android.widget.LinearLayout) bindings[24];
        this.homePersonalName = (android.widget.TextView) bindings[5];
        this.homePersonalName.setTag(null);
        this.homePersonalNotificationView = (android.widget.ImageView) bindings[2];
        this.homePersonalNotificationView.setTag(null);
        this.homePersonalSettingView = (android.widget.ImageView) bindings[1];
        this.homePersonalSettingView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.offlineIllnessDot = (android.widget.ImageView) bindings[19];
        this.offlineIllnessDot.setTag(null);
        this.offlineIllnessTitle = (android.widget.TextView) bindings[28];
        // Marks the root as belonging to this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        // Ids 1 to 13 are spread over the callback fields in no name order. For example,
        // mCallback112 gets 13, which maps to openCollections.
        mCallback112 = new OnClickListener(this, 13);
        mCallback108 = new OnClickListener(this, 9);
        mCallback101 = new OnClickListener(this, 2);
        mCallback109 = new OnClickListener(this, 10);
        mCallback106 = new OnClickListener(this, 7);
        mCallback110 = new OnClickListener(this, 11);
        mCallback107 = new OnClickListener(this, 8);
        mCallback111 = new OnClickListener(this, 12);
        mCallback104 = new OnClickListener(this, 5);
        mCallback105 = new OnClickListener(this, 6);
        mCallback102 = new OnClickListener(this, 3);
        mCallback103 = new OnClickListener(this, 4);
        // The first binding pass runs only through this call, so views stay empty and clicks stay
        // unwired until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1000L;
        }
        // Asks the base class to schedule executeBindings; it does not bind right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read consistent with executeBindings, which swaps the flags to zero
        // under the same lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic entry point for setting a variable by numeric id: 29 goes to setView and 30 to
        // setViewModel. Any other id returns false so the caller knows the variable is not in this
        // layout.
        switch (variableId) {
            case 29 :
                setView((com.cytevan.health.home.mine.HomeMineFragment) variable);
                return true;
            case 30 :
                setViewModel((MineViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested, since no binding
     * expression or click case reads mView.
     */
    public void setView(HomeMineFragment View) {
        this.mView = View;
    }
    public HomeMineFragment getView() {
        return mView;
    }

    /**
     * Replacing the model has to refresh everything read from it. Bit 0x400 is included in every
     * field mask, so the next pass re-reads all ten fields and moves their listeners to the new
     * model's fields.
     */
    public void setViewModel(MineViewModel ViewModel) {
        // Watches the model itself on slot 10. A change reported with fieldId 0 then reaches
        // onChangeViewModel and sets the same 0x400 bit as a fresh set.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable id 30 changed. The same id routes to this
        // setter in setVariable.
        notifyPropertyChanged(30);
        // Calls the base method directly, which only schedules a rebind; bindings are not run
        // during the setter.
        super.requestRebind();
    }
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPhysicalPoint((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBonusCountValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDailySigned((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRemindPointView((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCheckedOfflineIllness((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPhysicalValue((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserIntegralValue((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCompletedInfo((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModel((MineViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every field handler has the same shape: only fieldId 0 counts as a change and sets the
     * field's bit. Any other fieldId returns false and leaves the flags untouched. This one sets
     * 0x1, so only the physical-point visibility is redone.
     */
    private boolean onChangeViewModelIsShowPhysicalPoint(ObservableField<Boolean> ViewModelIsShowPhysicalPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusCountValue(ObservableField<String> ViewModelBonusCountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDailySigned(ObservableField<Boolean> ViewModelIsDailySigned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRemindPointView(ObservableField<Boolean> ViewModelShowRemindPointView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedOfflineIllness(ObservableField<Boolean> ViewModelIsCheckedOfflineIllness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhysicalValue(ObservableField<String> ViewModelPhysicalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIntegralValue(ObservableField<String> ViewModelUserIntegralValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompletedInfo(ObservableField<Boolean> ViewModelIsCompletedInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change sets 0x400, which matches every field mask. For example, flags 0x400
     * AND-ed with 0x1440 give a non-zero result, so the nickname is re-read and re-applied along
     * with every other field.
     */
    private boolean onChangeViewModel(MineViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during the pass sets a fresh bit in mDirtyFlags and gets its own rebind, instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses one model even if setViewModel
        // runs on another thread meanwhile. A null model makes every read below fall back to null
        // or false.
        MineViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatar = null;
        // These defaults are only used for view updates whose masks did not match, and those
        // updates are skipped, so the zeros are never applied.
        int viewModelIsCompletedInfoVisibility = 0;
        int viewModelIsShowPhysicalPointVisibility = 0;
        boolean viewModelIsDailySigned = false;
        java.lang.String viewModelBonusCountValue = null;
        int viewModelShowRemindPointViewVisibility = 0;
        java.lang.String viewModelPhysicalValue = null;
        java.lang.String viewModelNickname = null;
        java.lang.String viewModelUserIntegralValue = null;
        int viewModelIsCheckedOfflineIllnessVisibility = 0;

        // 0x17ff covers bits 0 to 10 and the 0x1000 bit. If only bits outside this set are
        // present, no model read is done at all.
        if ((dirtyFlags & 0x17ffL) != 0) {

                // Mask 0x1401 means the field's own bit 0x1, a model swap 0x400, or a full refresh
                // 0x1000. Any one of them is enough to re-read isShowPhysicalPoint.
                if ((dirtyFlags & 0x1401L) != 0) {
                        // read viewModel.isShowPhysicalPoint
                        ObservableField<Boolean> isShowPhysicalPointField = viewModel != null ? viewModel.isShowPhysicalPoint : null;
                        // Slot 0 is re-pointed at whatever field object the current model holds.
                        // After a model swap, changes from the old model's field no longer mark
                        // this binding dirty.
                        updateRegistration(0, isShowPhysicalPointField);
                        // safeUnbox turns a missing value into false. So a null model or a null
                        // field value hides the point: false gives View.GONE.
                        boolean viewModelIsShowPhysicalPoint = ViewDataBinding.safeUnbox(isShowPhysicalPointField != null ? isShowPhysicalPointField.get() : null);
                    // These extra bits are set only in the local copy and are never stored back
                    // into mDirtyFlags.
                    if((dirtyFlags & 0x1401L) != 0) {
                        if(viewModelIsShowPhysicalPoint) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read viewModel.isShowPhysicalPoint ? View.VISIBLE : View.GONE
                        viewModelIsShowPhysicalPointVisibility = viewModelIsShowPhysicalPoint ? View.VISIBLE : View.GONE;
                }
                // Strings are passed on as they are, null included. The setText call at the end
                // decides how null is shown.
                if ((dirtyFlags & 0x1402L) != 0) {
                        // read viewModel.bonusCountValue
                        ObservableField<String> bonusCountValueField = viewModel != null ? viewModel.bonusCountValue : null;
                        updateRegistration(1, bonusCountValueField);
                        viewModelBonusCountValue = bonusCountValueField != null ? bonusCountValueField.get() : null;
                }
                if ((dirtyFlags & 0x1404L) != 0) {
                        // read viewModel.isDailySigned
                        ObservableField<Boolean> isDailySignedField = viewModel != null ? viewModel.isDailySigned : null;
                        updateRegistration(2, isDailySignedField);
                        viewModelIsDailySigned = ViewDataBinding.safeUnbox(isDailySignedField != null ? isDailySignedField.get() : null);
                }
                if ((dirtyFlags & 0x1408L) != 0) {
                        // read viewModel.showRemindPointView
                        ObservableField<Boolean> showRemindPointViewField = viewModel != null ? viewModel.showRemindPointView : null;
                        updateRegistration(3, showRemindPointViewField);
                        boolean viewModelShowRemindPointView = ViewDataBinding.safeUnbox(showRemindPointViewField != null ? showRemindPointViewField.get() : null);
                        if((dirtyFlags & 0x1408L) != 0) {
                            if(viewModelShowRemindPointView) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read viewModel.showRemindPointView ? View.VISIBLE : View.GONE
                        viewModelShowRemindPointViewVisibility = viewModelShowRemindPointView ? View.VISIBLE : View.GONE;
                }
                // The visibility is inverted here. A checked state gives INVISIBLE, which keeps
                // the dot's space in the layout, and false or null gives VISIBLE.
                if ((dirtyFlags & 0x1410L) != 0) {
                        // read viewModel.isCheckedOfflineIllness
                        ObservableField<Boolean> isCheckedOfflineIllnessField = viewModel != null ? viewModel.isCheckedOfflineIllness : null;
                        updateRegistration(4, isCheckedOfflineIllnessField);
                        boolean viewModelIsCheckedOfflineIllness = ViewDataBinding.safeUnbox(isCheckedOfflineIllnessField != null ? isCheckedOfflineIllnessField.get() : null);
                        if((dirtyFlags & 0x1410L) != 0) {
                            if(viewModelIsCheckedOfflineIllness) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        // read viewModel.isCheckedOfflineIllness ? View.INVISIBLE : View.VISIBLE
                        viewModelIsCheckedOfflineIllnessVisibility = viewModelIsCheckedOfflineIllness ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1420L) != 0) {
                        // read viewModel.physicalValue
                        ObservableField<String> physicalValueField = viewModel != null ? viewModel.physicalValue : null;
                        updateRegistration(5, physicalValueField);
                        viewModelPhysicalValue = physicalValueField != null ? physicalValueField.get() : null;
                }
                if ((dirtyFlags & 0x1440L) != 0) {
                        // read viewModel.nickname
                        ObservableField<String> nicknameField = viewModel != null ? viewModel.nickname : null;
                        updateRegistration(6, nicknameField);
                        viewModelNickname = nicknameField != null ? nicknameField.get() : null;
                }
                if ((dirtyFlags & 0x1480L) != 0) {
                        // read viewModel.userIntegralValue
                        ObservableField<String> userIntegralValueField = viewModel != null ? viewModel.userIntegralValue : null;
                        updateRegistration(7, userIntegralValueField);
                        viewModelUserIntegralValue = userIntegralValueField != null ? userIntegralValueField.get() : null;
                }
                if ((dirtyFlags & 0x1500L) != 0) {
                        // read viewModel.isCompletedInfo
                        ObservableField<Boolean> isCompletedInfoField = viewModel != null ? viewModel.isCompletedInfo : null;
                        updateRegistration(8, isCompletedInfoField);
                        // Also inverted: when info is completed the view is GONE. A null model
                        // unboxes to false, which leaves the view VISIBLE.
                        boolean viewModelIsCompletedInfo = ViewDataBinding.safeUnbox(isCompletedInfoField != null ? isCompletedInfoField.get() : null);
                        if((dirtyFlags & 0x1500L) != 0) {
                            if(viewModelIsCompletedInfo) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read viewModel.isCompletedInfo ? View.GONE : View.VISIBLE
                        viewModelIsCompletedInfoVisibility = viewModelIsCompletedInfo ? View.GONE : View.VISIBLE;
                }
                // Slot 9 tracks the avatar field. Its mask 0x1600 is checked again below to decide
                // whether the image loader runs.
                if ((dirtyFlags & 0x1600L) != 0) {
                        // read viewModel.avatar
                        ObservableField<String> avatarField = viewModel != null ? viewModel.avatar : null;
                        updateRegistration(9, avatarField);
                        viewModelAvatar = avatarField != null ? avatarField.get() : null;
                }
        }

        // Only a full refresh attaches click listeners; field or model changes never do. The
        // listeners need no reattaching because the click method reads mViewModel only when a tap
        // happens.
        if ((dirtyFlags & 0x1000L) != 0) {
                this.homeMineFitnessLayout.setOnClickListener(mCallback111);
                this.homeMineOfflineIllnessLayout.setOnClickListener(mCallback109);
                this.homePersonalNotificationView.setOnClickListener(mCallback101);
                this.homePersonalSettingView.setOnClickListener(mCallback100);
                this.mboundView10.setOnClickListener(mCallback105);
                this.mboundView12.setOnClickListener(mCallback106);
                this.mboundView15.setOnClickListener(mCallback107);
                this.mboundView16.setOnClickListener(mCallback108);
                this.mboundView20.setOnClickListener(mCallback110);
                this.mboundView22.setOnClickListener(mCallback112);
                this.mboundView3.setOnClickListener(mCallback102);
                this.mboundView7.setOnClickListener(mCallback103);
                this.mboundView8.setOnClickListener(mCallback104);
        }
        // Each view update repeats the mask of the read that produced its value. A value is
        // therefore applied only in a pass where it was freshly computed, never from the defaults
        // above.
        if ((dirtyFlags & 0x1600L) != 0) {
                MineBindingAdapters.loadMineAvatar(this.homePersonalAvatarView, viewModelAvatar);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
                // For example, a nickname change sets 0x40. That matches 0x1440, but not the other
                // masks in this group, so this is the only view touched besides those flagged with
                // it.
                TextViewBindingAdapter.setText(this.homePersonalName, viewModelNickname);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView11, viewModelBonusCountValue);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
                // Uses the visibility worked out from isShowPhysicalPoint: VISIBLE when true, GONE
                // when false or unset.
                this.mboundView13.setVisibility(viewModelIsShowPhysicalPointVisibility);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView14, viewModelPhysicalValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
                this.mboundView17.setVisibility(viewModelShowRemindPointViewVisibility);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
                this.mboundView6.setVisibility(viewModelIsCompletedInfoVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
                // Passes the unboxed flag, so a missing isDailySigned is treated as false.
                MainBindingAdapters.bindDailySignSrc(this.mboundView7, viewModelIsDailySigned);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView9, viewModelUserIntegralValue);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
                // Applies the inverted offline-illness visibility, so the dot shows while the item
                // is unchecked.
                this.offlineIllnessDot.setVisibility(viewModelIsCheckedOfflineIllnessVisibility);
        }
    }

    /**
     * Every click listener lands here with the id it was created with. The model is read into a
     * local once, and each case calls its model method only when a model is set, so a tap before
     * setViewModel does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.mine.MineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id to action, by source view: 1 settings view to openSettings, 2 notification view to
        // openNotices, 3 to openPersonalInfo, 4 to openSignIn, 5 to openIntegral, 6 to
        // openPersonalPrize, 7 to openConstitutionResult, 8 to openSharePrize, 9 to
        // openMyInteraction, 10 to openTeaHouse, 11 to openIllnessHistory, 12 fitness layout to
        // openFitness, 13 to openCollections. An id that is not listed is ignored.
        switch(sourceId) {
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openCollections();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openTeaHouse();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSettings();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openFitness();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPersonalInfo();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPersonalPrize();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSharePrize();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSignIn();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openIllnessHistory();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openMyInteraction();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openConstitutionResult();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openIntegral();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openNotices();
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default binding component. The root and attachToRoot arguments are passed
     * on unchanged.
     */
    public static HomeMineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the matching binding, which the cast
        // narrows to this type.
        return (HomeMineFragmentBinding)DataBindingUtil.<HomeMineFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.home_mine_fragment, root, attachToRoot, bindingComponent);
    }
    public static HomeMineFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_mine_fragment, null, false), bindingComponent);
    }
    public static HomeMineFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, fails with a
        // RuntimeException naming the tag found. This stops the casts in the constructor from
        // running on the wrong tree.
        if (!"layout/home_mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding that clears view tags and schedules its own first pass.
        return new HomeMineFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowPhysicalPoint
        flag 1 (0x2L): viewModel.bonusCountValue
        flag 2 (0x4L): viewModel.isDailySigned
        flag 3 (0x8L): viewModel.showRemindPointView
        flag 4 (0x10L): viewModel.isCheckedOfflineIllness
        flag 5 (0x20L): viewModel.physicalValue
        flag 6 (0x40L): viewModel.nickname
        flag 7 (0x80L): viewModel.userIntegralValue
        flag 8 (0x100L): viewModel.isCompletedInfo
        flag 9 (0x200L): viewModel.avatar
        flag 10 (0x400L): viewModel
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}

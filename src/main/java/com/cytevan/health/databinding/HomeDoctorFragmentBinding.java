/*
 * Backs the doctor home screen layout by turning the view model's observable fields and its
 * empty-list checks into view visibility, and by handing the same view model to five included
 * sub-layout bindings. Observed fields and changes in child bindings set bits in a shared dirty
 * mask through the onChange methods. executeBindings then snapshots and clears that mask,
 * recomputes only the groups whose bits are set, writes the results to the views, and runs each
 * child binding. setViewModel (or invalidateAll) must run before content appears, because every
 * group's mask includes the view-model bit 1024 and the full-rebind bit 65536.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.home.doctor.DoctorHomeViewModel;
import com.cytevan.health.home.doctor.HomeDoctorBindings;
import com.cytevan.health.home.doctor.HomeDoctorFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor call passes 11 as the number of observed slots. These are local field ids 0 to
 * 10, and onFieldChange dispatches on them.
 */
public class HomeDoctorFragmentBinding extends ViewDataBinding {
    /**
     * sIncludes says which parent slot each included layout sits in. sViewsWithIds gives
     * binding-array slots to views that have an id but no bound expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ExceptionTitleBinding homeDoctorException;
    public final HomeDoctorFitnessListLayoutBinding homeDoctorFitnessListLayout;
    public final HomeDoctorFitnessLayoutBinding homeDoctorFitnessSignLayout;
    public final HomeDoctorRecommendTeaLayoutBinding homeDoctorRecommendTeaLayout;
    public final HomeDoctorFitnessTagsLayoutBinding homeDoctorTagsLayout;
    public final RecyclerView homeDoctorToolRecycler;
    public final HomeDoctorUserInfoBinding homeDoctorUserInfoLayout;
    /**
     * The starting value of -1 marks every bit dirty. The constructor's invalidateAll replaces it
     * with the single full-rebind bit 65536 before any binding pass reads it.
     */
    private long mDirtyFlags = -1;
    private HomeDoctorFragment mView;
    private DoctorHomeViewModel mViewModel;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView2;
    private final ScrollView mboundView1;
    public final TClassicsFooter refreshFooter;
    public final TClassicsHeader refreshHeader;
    public final SmartRefreshLayout rootRefreshLayout;

    static {
        // There are 13 slots in total: views 0 to 4, included bindings 5 to 10, and id-only views
        // 11 and 12. The constructor's mapBindings call must use the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The LinearLayout in slot 2 hosts five included layouts, which go to slots 5 to 9 in
        // order. The constructor casts each slot to the matching binding type, so the order here
        // and the casts must stay in step.
        sIncludes.setIncludes(2, new String[]{"home_doctor_user_info", "home_doctor_fitness_layout", "home_doctor_fitness_list_layout", "home_doctor_recommend_tea_layout", "home_doctor_fitness_tags_layout"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.home_doctor_user_info, R.layout.home_doctor_fitness_layout, R.layout.home_doctor_fitness_list_layout, R.layout.home_doctor_recommend_tea_layout, R.layout.home_doctor_fitness_tags_layout});
        sIncludes.setIncludes(0, new String[]{"exception_layout"}, new int[]{10}, new int[]{R.layout.exception_layout});
        // The refresh layout and refresh header have ids but no bound expressions. They get slots
        // 11 and 12 only so that the constructor can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_refresh_layout, 11);
        sViewsWithIds.put(R.id.refresh_header, 12);
    }

    public HomeDoctorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 11);
        // mapBindings walks the inflated tree and fills each slot with either a view or an
        // included binding, following the two static tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.homeDoctorException = (ExceptionTitleBinding) bindings[10];
        // setContainedBinding links each child binding to this one, so a change inside a child can
        // reach onFieldChange under that child's local id.
        setContainedBinding(this.homeDoctorException);
        this.homeDoctorFitnessListLayout = (HomeDoctorFitnessListLayoutBinding) bindings[7];
        setContainedBinding(this.homeDoctorFitnessListLayout);
        this.homeDoctorFitnessSignLayout = (HomeDoctorFitnessLayoutBinding) bindings[6];
        setContainedBinding(this.homeDoctorFitnessSignLayout);
        this.homeDoctorRecommendTeaLayout = (HomeDoctorRecommendTeaLayoutBinding) bindings[8];
        setContainedBinding(this.homeDoctorRecommendTeaLayout);
        this.homeDoctorTagsLayout = (HomeDoctorFitnessTagsLayoutBinding) bindings[9];
        setContainedBinding(this.homeDoctorTagsLayout);
        this.homeDoctorToolRecycler = (RecyclerView) bindings[3];
        // Bound views have their lookup tags cleared once they are mapped. The id-only header and
        // refresh layout are not retagged.
        this.homeDoctorToolRecycler.setTag(null);
        this.homeDoctorUserInfoLayout = (HomeDoctorUserInfoBinding) bindings[5];
        setContainedBinding(this.homeDoctorUserInfoLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshFooter = (TClassicsFooter) bindings[4];
        this.refreshFooter.setTag(null);
        this.refreshHeader = (TClassicsHeader) bindings[12];
        this.rootRefreshLayout = (SmartRefreshLayout) bindings[11];
        setRootTag(root);
        // This call must come last, after every child field is assigned, because invalidateAll
        // dereferences all six child bindings.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 65536, the bit that every group mask in executeBindings tests. The
     * next pass therefore recomputes every group and reapplies every view state. Each child is
     * then invalidated as well, and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        this.homeDoctorUserInfoLayout.invalidateAll();
        this.homeDoctorFitnessSignLayout.invalidateAll();
        this.homeDoctorFitnessListLayout.invalidateAll();
        this.homeDoctorRecommendTeaLayout.invalidateAll();
        this.homeDoctorTagsLayout.invalidateAll();
        this.homeDoctorException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty bits are checked under the lock first. Children are asked
            // only when those bits are clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.homeDoctorUserInfoLayout.hasPendingBindings() || this.homeDoctorFitnessSignLayout.hasPendingBindings() || this.homeDoctorFitnessListLayout.hasPendingBindings() || this.homeDoctorRecommendTeaLayout.hasPendingBindings() || this.homeDoctorTagsLayout.hasPendingBindings() || this.homeDoctorException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 29 stores the fragment and id 30 stores the view model. Any other id returns
     * false so the caller knows the variable is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29:
                setView((HomeDoctorFragment) variable);
                return true;
            case 30:
                setViewModel((DoctorHomeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(HomeDoctorFragment View) {
        this.mView = View;
    }

    public HomeDoctorFragment getView() {
        return this.mView;
    }

    public void setViewModel(DoctorHomeViewModel ViewModel) {
        // The view model is registered as local field 10. Its property notifications then arrive
        // in onChangeViewModel, and any earlier view model in that slot stops being observed.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1024 is part of every group mask in executeBindings. Swapping the view model
            // therefore recomputes all visibilities and re-registers all of its observable fields.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public DoctorHomeViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorUserInfoLayout.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorFitnessSignLayout.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorFitnessListLayout.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorRecommendTeaLayout.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorTagsLayout.setLifecycleOwner(lifecycleOwner);
        this.homeDoctorException.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration or setContainedBinding. Each case casts
     * the object to the type registered in that slot, and the handler returns true only when it
     * marked something dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasDoingFitness((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelShowException((ObservableField) object, fieldId);
            case 2:
                return onChangeHomeDoctorTagsLayout((HomeDoctorFitnessTagsLayoutBinding) object, fieldId);
            case 3:
                return onChangeHomeDoctorException((ExceptionTitleBinding) object, fieldId);
            case 4:
                return onChangeViewModelToolsItems((ObservableArrayList) object, fieldId);
            case 5:
                return onChangeHomeDoctorRecommendTeaLayout((HomeDoctorRecommendTeaLayoutBinding) object, fieldId);
            case 6:
                return onChangeViewModelExceptionType((ObservableField) object, fieldId);
            case 7:
                return onChangeHomeDoctorFitnessListLayout((HomeDoctorFitnessListLayoutBinding) object, fieldId);
            case 8:
                return onChangeHomeDoctorFitnessSignLayout((HomeDoctorFitnessLayoutBinding) object, fieldId);
            case 9:
                return onChangeHomeDoctorUserInfoLayout((HomeDoctorUserInfoBinding) object, fieldId);
            case 10:
                return onChangeViewModel((DoctorHomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every single-bit handler follows this pattern: it reacts only to fieldId 0, the whole-object
     * change, sets its own bit, and reports true so that a rebind is scheduled. Example:
     * hasFitnessPlan.set(true) arrives here with fieldId 0 and sets bit 1, which falls under mask
     * 0x10401.
     */
    private boolean onChangeViewModelHasDoingFitness(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowException(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Changes inside child bindings set bits 4, 8, 32, 128 and 256 here. None of these bits
     * appears in any executeBindings mask, so they only lead to executeBindingsOn running on the
     * children.
     */
    private boolean onChangeHomeDoctorTagsLayout(HomeDoctorFitnessTagsLayoutBinding HomeDoctorFitnessTagsLayout2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHomeDoctorException(ExceptionTitleBinding ExceptionTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelToolsItems(ObservableArrayList<ToolsModel> ObservableArrayList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeHomeDoctorRecommendTeaLayout(HomeDoctorRecommendTeaLayoutBinding HomeDoctorRecommendTeaLayout2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelExceptionType(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeHomeDoctorFitnessListLayout(HomeDoctorFitnessListLayoutBinding HomeDoctorFitnessListLayout2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeHomeDoctorFitnessSignLayout(HomeDoctorFitnessLayoutBinding HomeDoctorFitnessLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeHomeDoctorUserInfoLayout(HomeDoctorUserInfoBinding HomeDoctorUserInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Maps the view model's own property ids to separate bits, so that only the affected group is
     * recomputed. 9 sets 4096, which drives fitness-list visibility (mask 0x11400). 27 sets 8192,
     * which drives tool-recycler visibility (0x12400). 26 sets 16384, which drives recommend-tea
     * visibility (0x14400). 25 sets 32768, which drives tags visibility (0x18400).
     */
    private boolean onChangeViewModel(DoctorHomeViewModel DoctorHomeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId != 25) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DoctorHomeViewModel viewModel = this.mViewModel;
        Integer viewModelExceptionType = null;
        ObservableArrayList<ToolsModel> viewModelToolsItems;
        int exceptionVisibility;
        int contentVisibility;
        int fitnessSignVisibility;
        int recommendTeaVisibility;
        int fitnessListRootViewLOVISIBILITYGONE;
        int tagsVisibility;
        int toolRecyclerVisibility;
        // 0x1f453 is the union of every group mask below. When none of those bits is set, the
        // locals get defaults, and no setter further down writes them, because each setter is
        // guarded by the same mask as its group.
        if ((dirtyFlags & 0x1f453L) != 0) {
            long fitnessSignDirty = dirtyFlags & 0x10401L;
            if (fitnessSignDirty != 0) {
                ObservableField<Boolean> viewModelHasDoingFitness = viewModel != null ? viewModel.hasFitnessPlan : null;
                // Registration is repeated whenever the group is dirty, so that the listener
                // follows the field of whichever view model is current. When there is no view
                // model, null is registered and the slot is cleared.
                updateRegistration(0, viewModelHasDoingFitness);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // field therefore hides the sign layout: 8 is View.GONE and 0 is View.VISIBLE.
                boolean viewModelHasDoingFitnessGet = ViewDataBinding.safeUnbox(viewModelHasDoingFitness != null ? viewModelHasDoingFitness.get() : null);
                if (fitnessSignDirty != 0) {
                    dirtyFlags = viewModelHasDoingFitnessGet ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
                }
                fitnessSignVisibility = viewModelHasDoingFitnessGet ? 0 : 8;
            } else {
                fitnessSignVisibility = 0;
            }
            long showExceptionDirty = dirtyFlags & 0x10402L;
            if (showExceptionDirty != 0) {
                ObservableField<Boolean> viewModelShowException = viewModel != null ? viewModel.noNetworkVisible : null;
                updateRegistration(1, viewModelShowException);
                boolean viewModelShowExceptionGet = ViewDataBinding.safeUnbox(viewModelShowException != null ? viewModelShowException.get() : null);
                if (showExceptionDirty != 0) {
                    dirtyFlags = viewModelShowExceptionGet ? dirtyFlags | 0x400000L | 0x40000000L
                            : dirtyFlags | 0x200000L | 0x20000000L;
                }
                // The content and the exception view are kept mutually exclusive. Example:
                // noNetworkVisible true gives content 8 (the scroll view and the footer are
                // hidden) and exception 0 (shown). When the value is false or null, the result is
                // the reverse.
                contentVisibility = viewModelShowExceptionGet ? 8 : 0;
                exceptionVisibility = viewModelShowExceptionGet ? 0 : 8;
            } else {
                exceptionVisibility = 0;
                contentVisibility = 0;
            }
            // The list itself is passed on to the binding adapter. Registering it in slot 4 means
            // that adding or removing items sets bit 16 and rebinds the recycler.
            if ((dirtyFlags & 0x10410L) != 0) {
                viewModelToolsItems = viewModel != null ? viewModel.tools : null;
                updateRegistration(4, viewModelToolsItems);
            } else {
                viewModelToolsItems = null;
            }
            if ((dirtyFlags & 0x10440L) != 0) {
                // viewModelExceptionType stays null when the field or the view model is missing,
                // and that null is passed on to the exception binding.
                ObservableField<Integer> viewModelExceptionTypeField = viewModel != null ? viewModel.networkState : null;
                updateRegistration(6, viewModelExceptionTypeField);
                if (viewModelExceptionTypeField != null) {
                    viewModelExceptionType = viewModelExceptionTypeField.get();
                }
            }
            long tagsDirty = dirtyFlags & 0x18400L;
            if (tagsDirty != 0) {
                // With no view model the tags are treated as non-empty and stay visible. Only a
                // view model that reports empty symptom tags hides them.
                boolean viewModelIsTagsEmpty = viewModel != null ? viewModel.isSymptomTagsEmpty() : false;
                if (tagsDirty != 0) {
                    dirtyFlags = viewModelIsTagsEmpty ? dirtyFlags | 0x4000000L : dirtyFlags | 0x2000000L;
                }
                tagsVisibility = viewModelIsTagsEmpty ? 8 : 0;
            } else {
                tagsVisibility = 0;
            }
            long fitnessListDirty = dirtyFlags & 0x11400L;
            if (fitnessListDirty != 0) {
                boolean viewModelIsFitnessListItemsEmpty = viewModel != null ? viewModel.isFitnessItemsEmpty() : false;
                if (fitnessListDirty != 0) {
                    dirtyFlags = viewModelIsFitnessListItemsEmpty ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
                }
                fitnessListRootViewLOVISIBILITYGONE = viewModelIsFitnessListItemsEmpty ? 8 : 0;
            } else {
                fitnessListRootViewLOVISIBILITYGONE = 0;
            }
            long toolDirty = dirtyFlags & 0x12400L;
            if (toolDirty != 0) {
                // Tools, the fitness list and tags all follow the same rule: 8 (GONE) when the
                // view model's empty check is true, otherwise 0.
                boolean viewModelIsToolEmpty = viewModel != null ? viewModel.isToolsEmpty() : false;
                toolRecyclerVisibility = viewModelIsToolEmpty ? 8 : 0;
                if (toolDirty != 0) {
                    dirtyFlags = viewModelIsToolEmpty ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
            } else {
                toolRecyclerVisibility = 0;
            }
            long recommendTeaDirty = dirtyFlags & 0x14400L;
            if (recommendTeaDirty != 0) {
                // The tea layout is hidden only when recommendVisible holds TRUE and the
                // herb-and-vegetable list is empty. Example: a null or false recommendVisible
                // gives false, so the layout stays visible. recommendVisible is not registered
                // here, so a change to it alone does not trigger this group.
                boolean viewModelIsHerbEmpty = viewModel != null ? Boolean.TRUE.equals(viewModel.recommendVisible.get()) && viewModel.isHerbAndVegetableEmpty() : false;
                if (recommendTeaDirty != 0) {
                    dirtyFlags = viewModelIsHerbEmpty ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
                }
                recommendTeaVisibility = viewModelIsHerbEmpty ? 8 : 0;
            } else {
                recommendTeaVisibility = 0;
            }
        } else {
            // These defaults are never applied to views, because every setter below checks the
            // same bits that were clear here.
            viewModelExceptionType = null;
            viewModelToolsItems = null;
            exceptionVisibility = 0;
            contentVisibility = 0;
            fitnessSignVisibility = 0;
            recommendTeaVisibility = 0;
            fitnessListRootViewLOVISIBILITYGONE = 0;
            tagsVisibility = 0;
            toolRecyclerVisibility = 0;
        }
        // The exception root, the scroll view and the footer are all updated together from one
        // flag, so they cannot get out of step.
        if ((dirtyFlags & 0x10402L) != 0) {
            this.homeDoctorException.getRoot().setVisibility(exceptionVisibility);
            this.mboundView1.setVisibility(contentVisibility);
            this.refreshFooter.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x10440L) != 0) {
            this.homeDoctorException.setExceptionType(viewModelExceptionType);
        }
        if ((dirtyFlags & 0x11400L) != 0) {
            this.homeDoctorFitnessListLayout.getRoot().setVisibility(fitnessListRootViewLOVISIBILITYGONE);
        }
        // Each child receives the view model only when it is swapped or everything is invalidated.
        // Individual field changes do not push it down again.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.homeDoctorFitnessListLayout.setViewModel(viewModel);
            this.homeDoctorFitnessSignLayout.setViewModel(viewModel);
            this.homeDoctorRecommendTeaLayout.setViewModel(viewModel);
            this.homeDoctorTagsLayout.setViewModel(viewModel);
            this.homeDoctorUserInfoLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.homeDoctorFitnessSignLayout.getRoot().setVisibility(fitnessSignVisibility);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            this.homeDoctorRecommendTeaLayout.getRoot().setVisibility(recommendTeaVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.homeDoctorTagsLayout.getRoot().setVisibility(tagsVisibility);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            this.homeDoctorToolRecycler.setVisibility(toolRecyclerVisibility);
        }
        if ((dirtyFlags & 0x10410L) != 0) {
            // The binding adapter receives the current tools list, or null when there is no view
            // model.
            HomeDoctorBindings.bindToolsItems(this.homeDoctorToolRecycler, viewModelToolsItems);
        }
        // Every child runs its own pending bindings on every pass. A child with nothing dirty does
        // no work.
        executeBindingsOn(this.homeDoctorUserInfoLayout);
        executeBindingsOn(this.homeDoctorFitnessSignLayout);
        executeBindingsOn(this.homeDoctorFitnessListLayout);
        executeBindingsOn(this.homeDoctorRecommendTeaLayout);
        executeBindingsOn(this.homeDoctorTagsLayout);
        executeBindingsOn(this.homeDoctorException);
    }

    /**
     * Both overloads that take a parent inflate through DataBindingUtil using the layout resource.
     * The one without a component uses the default component.
     */
    public static HomeDoctorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeDoctorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDoctorFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.home_doctor_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomeDoctorFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and not attached, then binds the detached root through the tag check
     * in bind.
     */
    public static HomeDoctorFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_doctor_fragment, null, false), bindingComponent);
    }

    public static HomeDoctorFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag matches this layout's root tag is accepted. Any other view, including
     * one already bound (its tag is cleared by the constructor), is rejected with its actual tag
     * in the exception message.
     */
    public static HomeDoctorFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/home_doctor_fragment_0".equals(view.getTag())) {
            return new HomeDoctorFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

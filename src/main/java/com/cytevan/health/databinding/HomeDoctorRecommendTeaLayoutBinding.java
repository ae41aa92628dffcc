/*
 * Binds a layout holding two included sub-layouts (a physique prompt and a tea detail) and a
 * clickable text view to a DoctorHomeViewModel. Setting the view model, or a change in its
 * recommendVisible field, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, shows exactly one of the two included roots, passes
 * the view model down to both children and then runs their bindings. Clicks on the text view come
 * back through _internalCallbackOnClick, which calls openMyArchives on the current view model. The
 * static inflate and bind methods build instances and reject a root whose tag does not match this
 * layout.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

public class HomeDoctorRecommendTeaLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    // Sized to the four binding slots; the root at index 0 holds the two includes, which land in
    // slots 2 and 3 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"home_doctor_recommend_start_physique", "home_doctor_recommend_tea_detail"}, 
      new int[] {2, 3}, 
      new int[] {com.cytevan.health.R.layout.home_doctor_recommend_start_physique, com.cytevan.health.R.layout.home_doctor_recommend_tea_detail});
    // No extra views are looked up by id, so only the slots listed in sIncludes and the tagged
    // views are mapped.
    sViewsWithIds = null;
  }
  // views
  public final com.cytevan.health.databinding.HomeDoctorRecommendStartPhysiqueBinding homeDoctorRecommendPhysique;
  public final com.cytevan.health.databinding.HomeDoctorRecommendTeaDetailBinding homeRecommendTeaDetail;
  /**
   * mboundView0 is the root; mboundView1 is the text view that receives mCallback60.
   */
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.TextView mboundView1;
  // variables
  private com.cytevan.health.home.doctor.DoctorHomeViewModel mViewModel;
  // listeners
  private final android.view.View.OnClickListener mCallback60;

  /**
   * One bit per input that needs rebinding: 0x1 recommendVisible changed, 0x2 and 0x4 the two
   * child bindings, 0x8 the view model, 0x10 a full invalidate. Every read and write is done while
   * synchronized on this.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public HomeDoctorRecommendTeaLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 4 is the number of observable slots (local field ids 0 to 3) that onFieldChange switches
    // over.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.homeDoctorRecommendPhysique = (com.cytevan.health.databinding.HomeDoctorRecommendStartPhysiqueBinding) bindings[2];
    // Registers the child so lifecycle and rebind requests reach it through this parent.
    setContainedBinding(this.homeDoctorRecommendPhysique);
    this.homeRecommendTeaDetail = (com.cytevan.health.databinding.HomeDoctorRecommendTeaDetailBinding) bindings[3];
    setContainedBinding(this.homeRecommendTeaDetail);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the binding marker left on the view during inflation.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback60 = new OnClickListener(this, 1);
    // Marks everything dirty so the first executeBindings pass pushes every value and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: 0x10 alone still matches the masks 0x19, 0x18 and 0x10 in
        // executeBindings, so every branch runs.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, because their views are bound only when executeBindingsOn
    // runs them.
    homeDoctorRecommendPhysique.invalidateAll();
    homeRecommendTeaDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending rebind in either child counts as pending here, even when this binding's own flags
    // are clear.
    if (homeDoctorRecommendPhysique.hasPendingBindings()) {
      return true;
    }
    if (homeRecommendTeaDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 30 is the id of the viewModel variable; any other id leaves the binding unchanged and
      // returns false so the caller knows this layout lacks it.
      if (30 == variableId) {
        setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
    // Slot 3 makes change notifications from the view model arrive in onFieldChange as case 3; a
    // new call replaces the earlier registration.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.homeDoctorRecommendPhysique.setLifecycleOwner(lifecycleOwner);
    this.homeRecommendTeaDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 is recommendVisible, 3 the view
    // model, 1 and 2 the two child bindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowRecommendTeaDetail((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeHomeRecommendTeaDetail((com.cytevan.health.databinding.HomeDoctorRecommendTeaDetailBinding) object, fieldId);
      case 2 :
        return onChangeHomeDoctorRecommendPhysique((com.cytevan.health.databinding.HomeDoctorRecommendStartPhysiqueBinding) object, fieldId);
      case 3 :
        return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowRecommendTeaDetail(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowRecommendTeaDetail, int fieldId) {
    // Only fieldId 0, the whole-object change, sets the bit and returns true so a rebind is
    // requested; any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeRecommendTeaDetail(com.cytevan.health.databinding.HomeDoctorRecommendTeaDetailBinding HomeRecommendTeaDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeDoctorRecommendPhysique(com.cytevan.health.databinding.HomeDoctorRecommendStartPhysiqueBinding HomeDoctorRecommendPhysique, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change that arrives while binding sets fresh bits
    // and is handled on the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelShowRecommendTeaDetailViewVISIBLEViewGONE = 0;
    int viewModelShowRecommendTeaDetailViewGONEViewVISIBLE = 0;
    boolean viewModelShowRecommendTeaDetailGet = false;
    com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.Boolean> viewModelShowRecommendTeaDetail = null;

    // 0x19 is 0x1 | 0x8 | 0x10: the field changed, the view model was replaced, or everything was
    // invalidated.
    if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.recommendVisible
                    viewModelShowRecommendTeaDetail = viewModel.recommendVisible;
                }
                // Re-registering on every pass moves the listener onto the current field; with no
                // view model, null is registered and the old field stops being observed.
                updateRegistration(0, viewModelShowRecommendTeaDetail);


                // A null field or null value leaves the flag false, so with no view model the
                // physique prompt shows and the tea detail is gone.
                if (viewModelShowRecommendTeaDetail != null) {
                    // read viewModel.recommendVisible.get()
                    viewModelShowRecommendTeaDetailGet = ViewDataBinding.safeUnbox(viewModelShowRecommendTeaDetail.get());
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelShowRecommendTeaDetailGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.recommendVisible.get() ? View.VISIBLE : View.GONE
                viewModelShowRecommendTeaDetailViewVISIBLEViewGONE = ((viewModelShowRecommendTeaDetailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.recommendVisible.get() ? View.GONE : View.VISIBLE
                viewModelShowRecommendTeaDetailViewGONEViewVISIBLE = ((viewModelShowRecommendTeaDetailGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The two roots always get opposite values: true gives physique GONE and tea detail VISIBLE,
      // false the reverse.
      this.homeDoctorRecommendPhysique.getRoot().setVisibility(viewModelShowRecommendTeaDetailViewGONEViewVISIBLE);
      this.homeRecommendTeaDetail.getRoot().setVisibility(viewModelShowRecommendTeaDetailViewVISIBLEViewGONE);
    }
    // 0x18 is a new view model or a full invalidate; a field change alone (0x1) does not pass the
    // view model down again.
    if ((dirtyFlags & 0x18L) != 0) {

        this.homeDoctorRecommendPhysique.setViewModel(viewModel);
        this.homeRecommendTeaDetail.setViewModel(viewModel);
    }
    // The listener is attached only on a full invalidate; the same instance then stays on the
    // view.
    if ((dirtyFlags & 0x10L) != 0) {

        this.mboundView1.setOnClickListener(mCallback60);
    }
    // Children run after the parent so they bind with the view model and visibility just set.
    executeBindingsOn(homeDoctorRecommendPhysique);
    executeBindingsOn(homeRecommendTeaDetail);
  }

  @Override
  public final void _internalCallbackOnClick(int flag, android.view.View viewSrc) {
    // viewModel
    com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click while no view model is set does nothing; the flag is not checked because this
    // binding has one callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.openMyArchives();
    }
  }

  public static HomeDoctorRecommendTeaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorRecommendTeaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomeDoctorRecommendTeaLayoutBinding>inflate(inflater, R.layout.home_doctor_recommend_tea_layout, root, attachToRoot, bindingComponent);
  }
  public static HomeDoctorRecommendTeaLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorRecommendTeaLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.home_doctor_recommend_tea_layout, null, false), bindingComponent);
  }
  public static HomeDoctorRecommendTeaLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorRecommendTeaLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag names the layout and its variant; a view from another layout fails here with a
    // RuntimeException.
    if (!"layout/home_doctor_recommend_tea_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeDoctorRecommendTeaLayoutBinding(bindingComponent, view);
  }
}

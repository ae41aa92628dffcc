/*
 * Binds the doctor home header to a DoctorHomeViewModel: a greeting text, a header tips text, an
 * avatar image, and a login image whose visibility is the opposite of the avatar's, driven by
 * loggedIn. Each of the four observable fields has its own registration slot and dirty bit, so a
 * change in one re-reads only that field and updates only the views that use it. Replacing the
 * view model or invalidating everything rebinds all of them. A click on the login image calls
 * requireLogin on the view model. The static inflate and bind methods build instances and reject a
 * root whose tag does not match.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

public class HomeDoctorUserInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView1 shows greetings, mboundView2 is the clickable login image, mboundView3 the avatar,
   * mboundView4 the header tips.
   */
  private final android.widget.TextView mboundView1;
  private final android.widget.ImageView mboundView2;
  private final com.cytevan.health.base.widget.SelectableRoundedImageView mboundView3;
  private final android.widget.TextView mboundView4;
  // variables
  private com.cytevan.health.home.doctor.DoctorHomeViewModel mViewModel;
  // listeners
  private final android.view.View.OnClickListener mCallback170;

  /**
   * Bits: 0x1 headerTips, 0x2 loggedIn, 0x4 greetings, 0x8 avatarUrl, 0x10 view model, 0x20 full
   * invalidate; guarded by synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public HomeDoctorUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Five observable slots, 0 to 4, matching the cases in onFieldChange.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback170 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone matches every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20),
        // so every view is rebound.
        mDirtyFlags = 0x20L;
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
    boolean variableSet = true;
      // 30 is the viewModel variable id; any other id returns false.
      if (30 == variableId) {
        setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
    // Slot 4 is the view model itself; the four field slots are registered later, inside
    // executeBindings.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot to source: 0 headerTips, 1 loggedIn, 2 greetings, 3 avatarUrl, 4 the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHeaderTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelGreetings((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelAvatarUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHeaderTips(android.databinding.ObservableField<java.lang.String> ViewModelHeaderTips, int fieldId) {
    // Each handler reacts only to the whole-object change (fieldId 0) by setting its own bit;
    // other ids return false and request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLogin(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGreetings(android.databinding.ObservableField<java.lang.String> ViewModelGreetings, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatarUrl(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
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
    // Snapshot and clear under the lock, so a field that changes during binding sets a fresh bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> viewModelHeaderTips = null;
    java.lang.String viewModelHeaderTipsGet = null;
    int viewModelIsLoginViewGONEViewVISIBLE = 0;
    int viewModelIsLoginViewVISIBLEViewGONE = 0;
    android.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin = null;
    boolean viewModelIsLoginGet = false;
    com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.String> viewModelGreetings = null;
    java.lang.String viewModelGreetingsGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
    java.lang.String viewModelAvatarUrlGet = null;

    // 0x3f covers all six bits; each inner block tests its own field bit together with 0x10 (view
    // model) and 0x20 (invalidate).
    if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is headerTips, view model or invalidate; for example a greetings change alone
            // (0x4) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.headerTips
                        viewModelHeaderTips = viewModel.headerTips;
                    }
                    // Re-registering each time moves the listener onto the current view model's
                    // field; with no view model, null is registered and the old field stops being
                    // observed.
                    updateRegistration(0, viewModelHeaderTips);


                    if (viewModelHeaderTips != null) {
                        // read viewModel.headerTips.get()
                        viewModelHeaderTipsGet = viewModelHeaderTips.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelIsLogin = viewModel.loggedIn;
                    }
                    updateRegistration(1, viewModelIsLogin);


                    // A null field or null value gives false, so the header shows the logged-out
                    // state.
                    if (viewModelIsLogin != null) {
                        // read viewModel.loggedIn.get()
                        viewModelIsLoginGet = ViewDataBinding.safeUnbox(viewModelIsLogin.get());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.loggedIn.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoginViewGONEViewVISIBLE = ((viewModelIsLoginGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loggedIn.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoginViewVISIBLEViewGONE = ((viewModelIsLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.greetings
                        viewModelGreetings = viewModel.greetings;
                    }
                    updateRegistration(2, viewModelGreetings);


                    if (viewModelGreetings != null) {
                        // read viewModel.greetings.get()
                        viewModelGreetingsGet = viewModelGreetings.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(3, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // 0x34 is greetings, view model or invalidate; with no view model the text is set from
        // null.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGreetingsGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The listener is attached only on a full invalidate and is not removed when the image is
        // hidden.
        this.mboundView2.setOnClickListener(mCallback170);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Both visibilities come from the same flag, so exactly one of the two images is shown.
        this.mboundView2.setVisibility(viewModelIsLoginViewGONEViewVISIBLE);
        this.mboundView3.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // Called with null when no view model or no URL is set; how that is handled depends on
        // loadAvatar.
        com.cytevan.health.mine.profile.AvatarBindingAdapter.loadAvatar(this.mboundView3, viewModelAvatarUrlGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHeaderTipsGet);
    }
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



      viewModel.requireLogin();
    }
  }

  public static HomeDoctorUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomeDoctorUserInfoBinding>inflate(inflater, R.layout.home_doctor_user_info, root, attachToRoot, bindingComponent);
  }
  public static HomeDoctorUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.home_doctor_user_info, null, false), bindingComponent);
  }
  public static HomeDoctorUserInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view from another layout carries a different tag and is rejected with a RuntimeException.
    if (!"layout/home_doctor_user_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeDoctorUserInfoBinding(bindingComponent, view);
  }
}

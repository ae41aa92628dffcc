/*
 * Binds one tool item row: a ToolsModel supplies the image address and title, and a ToolViewModel
 * receives the row's click. setObj sets bit 0x2, setViewModel sets bit 0x1 and registers slot 0,
 * and each requests a rebind. executeBindings takes and clears the bits under the lock, reloads
 * image and title when the item changed or everything was invalidated, and attaches the click
 * listener only on a full invalidate. A click calls openTool with whatever item is set at that
 * moment.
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

public class HomeDoctorToolsItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView1 shows the item picture through bindToolSrc; mboundView2 shows its title.
   */
  private final android.widget.ImageView mboundView1;
  private final android.widget.TextView mboundView2;
  // variables
  private com.cytevan.health.data.ToolsModel mObj;
  private com.cytevan.health.home.doctor.ToolViewModel mViewModel;
  // listeners
  private final android.view.View.OnClickListener mCallback134;

  /**
   * Bits: 0x1 view model set or changed, 0x2 item set, 0x4 full invalidate; guarded by
   * synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public HomeDoctorToolsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observable slot (the view model) while mapBindings walks three views; the counts differ
    // on purpose.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback134 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone satisfies both masks 0x4 and 0x6 in executeBindings, so image, title and
        // listener are all bound.
        mDirtyFlags = 0x4L;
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
      // 14 selects the item and 30 the view model; other ids return false.
      if (14 == variableId) {
        setObj((com.cytevan.health.data.ToolsModel) variable);
      }
      else if (30 == variableId) {
        setViewModel((com.cytevan.health.home.doctor.ToolViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setObj(com.cytevan.health.data.ToolsModel Obj) {
    // The item is not registered for changes, so new picture or title values show only after
    // setObj is called again.
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public com.cytevan.health.data.ToolsModel getObj() {
    return mObj;
  }
  public void setViewModel(com.cytevan.health.home.doctor.ToolViewModel ViewModel) {
    // Slot 0 routes view model notifications to onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  public com.cytevan.health.home.doctor.ToolViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.cytevan.health.home.doctor.ToolViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.cytevan.health.home.doctor.ToolViewModel ViewModel, int fieldId) {
    // Only the whole-object change (fieldId 0) marks bit 0x1. No branch in executeBindings tests
    // 0x1, because the view model is read only when a click happens.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String objPicAddress = null;
    com.cytevan.health.data.ToolsModel obj = mObj;
    java.lang.String objTitle = null;
    com.cytevan.health.home.doctor.ToolViewModel viewModel = mViewModel;

    // 0x6 is an item change or full invalidate. With a null item both locals stay null and are
    // passed as null to the two adapters.
    if ((dirtyFlags & 0x6L) != 0) {



                if (obj != null) {
                    // read obj.picAddress
                    objPicAddress = obj.getPicAddress();
                    // read obj.title
                    objTitle = obj.getTitle();
                }
    }
    // Set once per full invalidate; later item changes reuse the same listener, which reads the
    // item at click time.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback134);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.cytevan.health.home.doctor.HomeDoctorBindings.bindToolSrc(this.mboundView1, objPicAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int flag, android.view.View viewSrc) {
    // obj
    com.cytevan.health.data.ToolsModel obj = mObj;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.cytevan.health.home.doctor.ToolViewModel viewModel = mViewModel;






    // With no view model the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.openTool(obj);
    }
  }

  public static HomeDoctorToolsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorToolsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomeDoctorToolsItemBinding>inflate(inflater, R.layout.home_doctor_tools_item, root, attachToRoot, bindingComponent);
  }
  public static HomeDoctorToolsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorToolsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.home_doctor_tools_item, null, false), bindingComponent);
  }
  public static HomeDoctorToolsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static HomeDoctorToolsItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view inflated from any other layout carries a different tag and is rejected with a
    // RuntimeException.
    if (!"layout/home_doctor_tools_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeDoctorToolsItemBinding(bindingComponent, view);
  }
}

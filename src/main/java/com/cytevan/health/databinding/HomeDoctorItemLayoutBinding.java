/*
 * Binds one doctor card to a DoctorItemModel for its image, name and description, and forwards
 * card clicks to a DoctorItemViewModel. Setters mark bits in mDirtyFlags (1 for the view model, 2
 * for the item, 4 for a full rebind) and request a rebind. executeBindings snapshots and clears
 * those bits, writes the item's fields to the image and the two text views, and attaches the click
 * listener on a full rebind. The click handler reads the current item and view model when the
 * click happens, so it sees the latest values without needing a rebind.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.DoctorItemModel;
import com.cytevan.health.home.DoctorImageBindings;
import com.cytevan.health.home.DoctorItemViewModel;

public class HomeDoctorItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final SelectableRoundedImageView homeDoctorBg;
    private final CardView mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts with all bits set until invalidateAll in the constructor narrows them to 4.
     */
    private long mDirtyFlags = -1L;
    /**
     * A plain field that is not observed, so changes reach the views only through setObj.
     */
    private DoctorItemModel mObj;
    private final View.OnClickListener mCallback84;
    private DoctorItemViewModel mViewModel;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public HomeDoctorItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observation slot, used for the view model.
        super(bindingComponent, root, 1);
        // Maps four views: the root card, the image, and the two text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.homeDoctorBg = (SelectableRoundedImageView) bindings[1];
        this.homeDoctorBg.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1; clicks on it reach _internalCallbackOnClick.
        this.mCallback84 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is in both masks used by executeBindings (6 and 4), so a full pass
            // rewrites every view and sets the listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 goes to setObj and id 19 to setViewModel; any other id returns false.
        if (11 == variableId) {
            setObj((DoctorItemModel) variable);
        } else if (19 != variableId) {
            variableSet = false;
        } else {
            setViewModel((DoctorItemViewModel) variable);
        }
        return variableSet;
    }

    public void setObj(DoctorItemModel Obj) {
        this.mObj = Obj;
        synchronized (this) {
            // Bit 2 is in mask 6, so the next pass reloads the image and rewrites both texts.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public DoctorItemModel getObj() {
        return this.mObj;
    }

    public void setViewModel(DoctorItemViewModel ViewModel) {
        // Observes the view model in slot 0, so that its change notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings, so a new view model alone rewrites no views;
            // the click handler reads mViewModel directly.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public DoctorItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DoctorItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DoctorItemViewModel DoctorItemViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the bit; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int objImgResId;
        String objDescription;
        String objName;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a concurrent setter's bits
            // survive for the next pass.
            this.mDirtyFlags = 0;
        }
        DoctorItemModel objJavaLangObjectNullObj = this.mObj;
        DoctorItemViewModel viewModelJavaLangObjectNullViewModel = this.mViewModel;
        // Without the item or full-rebind bits, or with a null item, the values default to null
        // texts and image id 0. For example, setObj(null) makes the next pass clear both texts and
        // call loadImage with 0.
        if ((((long) dirtyFlags) & 6) == 0 || objJavaLangObjectNullObj == null) {
            objName = null;
            objDescription = null;
            objImgResId = 0;
        } else {
            objImgResId = objJavaLangObjectNullObj.imgResId;
            objDescription = objJavaLangObjectNullObj.description;
            objName = objJavaLangObjectNullObj.name;
        }
        if ((((long) dirtyFlags) & 6) != 0) {
            // The image goes through DoctorImageBindings using the item's resource id.
            DoctorImageBindings.loadImage(this.homeDoctorBg, objImgResId);
            TextViewBindingAdapter.setText(this.mboundView2, objName);
            TextViewBindingAdapter.setText(this.mboundView3, objDescription);
        }
        if ((((long) dirtyFlags) & 4) != 0) {
            // The listener is attached only on a full rebind; it never needs resetting, because it
            // reads the fields when the click happens.
            this.mboundView0.setOnClickListener(this.mCallback84);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Passes the current item, which may be null, to onItemClick; when there is no view model,
        // the click does nothing.
        DoctorItemModel objJavaLangObjectNullObj = this.mObj;
        DoctorItemViewModel viewModelJavaLangObjectNullViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNullJavaLangObjectNull = viewModelJavaLangObjectNullViewModel != null;
        if (viewModelJavaLangObjectNullJavaLangObjectNull) {
            viewModelJavaLangObjectNullViewModel.onItemClick(objJavaLangObjectNullObj);
        }
    }

    public static HomeDoctorItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeDoctorItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDoctorItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.home_doctor_item_layout, root, attachToRoot, bindingComponent);
    }

    public static HomeDoctorItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeDoctorItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then bind checks its root tag.
        return bind(inflater.inflate(R.layout.home_doctor_item_layout, (ViewGroup) null, false), bindingComponent);
    }

    public static HomeDoctorItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeDoctorItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // names the tag it found.
        if ("layout/home_doctor_item_layout_0".equals(view.getTag())) {
            return new HomeDoctorItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

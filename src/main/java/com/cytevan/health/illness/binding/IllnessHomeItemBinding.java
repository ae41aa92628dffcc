/*
 * Binds one row of the illness list: shows the item's name, colours its background by the item's
 * colorType, and sends taps on the row to the presenter together with the item. Bits: 0x1
 * presenter, 0x2 item, 0x4 full refresh.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.home.IllnessItemViewModel;

public class IllnessHomeItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout itemRoot;
    private final TextView nameText;
    private final View.OnClickListener clickListener;
    private IllnessModel item;
    private IllnessItemViewModel presenter;
    private long dirtyFlags = -1L;

    public IllnessHomeItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes the next pass set the click listener as well as the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the item and 30 the presenter; other ids return false.
        if (14 == variableId) {
            setItem((IllnessModel) variable);
        } else if (30 == variableId) {
            setPresenter((IllnessItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is not observed, so changes inside the same model show only after setItem is called
     * again.
     */
    public void setItem(IllnessModel Item) {

        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(IllnessItemViewModel Presenter) {
        // Slot 0 listens on the presenter, but a presenter change only sets 0x1, which no view
        // reads.
        updateRegistration(0, Presenter);

        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((IllnessItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(IllnessItemViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemColorType = 0;
        IllnessModel item = this.item;
        java.lang.String itemIllnessName = null;
        IllnessItemViewModel presenter = this.presenter;
        // 0x6 is an item change or a full refresh; a null item leaves the name null and the colour
        // type 0.
        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                // read item.illnessName
                itemIllnessName = item.getIllnessName();
                // read item.colorType
                itemColorType = item.getColorType();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {


            // The listener is set once, on a full refresh.
            this.itemRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            TextViewBindingAdapter.setText(this.nameText, itemIllnessName);

            // The colour type read above picks the name's background through HomeDoctorBindings
            // from the home package.
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindHotIllnessBackground(this.nameText, itemColorType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // The item is read at tap time, so the presenter gets the latest one set; with no
        // presenter the tap is dropped.
        IllnessModel item = this.item;

        IllnessItemViewModel presenter = this.presenter;

        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onIllnessClick(item);
        }
    }
}

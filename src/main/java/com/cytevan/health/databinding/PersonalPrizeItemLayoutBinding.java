/*
 * Keeps one prize row in step with its PrizeModel. setObj and setViewModel set dirty bits and
 * request a rebind. executeBindings then reads the model once and pushes the origin name, picture,
 * backgrounds, prize name and submit text through PrizeBindingAdapters. Clicks on the middle block
 * and the submit text come back through _internalCallbackOnClick, which forwards them with the
 * current model. The static inflate and bind methods build the binding and reject any view whose
 * tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.personalprize.PrizeActionViewModel;
import com.cytevan.health.personalprize.PrizeBindingAdapters;
import com.cytevan.health.tealibrary.data.PrizeModel;

/**
 * Binds one personal_prize_item_layout row to a PrizeModel. Dirty bits: 0x1 is the view model,
 * 0x2 the model object, and 0x4 a full invalidation. The view model is only read on click.
 */
public class PersonalPrizeItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final SelectableRoundedImageView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private PrizeModel mObj;
    private PrizeActionViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback27;

    public PersonalPrizeItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // Collects the seven tagged views into bindings[0..6]; setTag(null) then clears each
        // layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((SelectableRoundedImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Source id 1 is the prize body (ticket detail), 2 the claim button (address / phone).
        this.mCallback26 = new OnClickListener(this, 1);
        this.mCallback27 = new OnClickListener(this, 2);
        // The full bit makes the first executeBindings attach both click listeners and, once a
        // model is set, fill the row.
        invalidateAll();
    }

    private boolean onChangeViewModel(PrizeActionViewModel viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets bit 0x1. executeBindings tests
        // only the 0x4 and 0x6 masks, so that rebind changes no view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, but 0x4 alone still passes every mask in
            // executeBindings, so nothing pending is lost.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the view-model-only 0x1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 routes to setObj and id 30 to setViewModel. Any other id returns false, so the
        // caller knows the variable was not taken.
        switch (variableId) {
            case 14:
                setObj((PrizeModel) variable);
                return true;
            case 30:
                setViewModel((PrizeActionViewModel) variable);
                return true;
        }
        return false;
    }

    public void setObj(PrizeModel Obj) {
        // The model is stored before the bit is set, so a rebind that sees 0x2 also reads the new
        // model.
        this.mObj = Obj;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        // The views change later, in executeBindings, not within this call.
        super.requestRebind();
    }

    public PrizeModel getObj() {
        return this.mObj;
    }

    public void setViewModel(PrizeActionViewModel ViewModel) {
        // Moves the slot-0 listener onto the new view model, so its changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public PrizeActionViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PrizeActionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String objOriginName = null;
        String objParseAddressSquarePicture = null;

        // Bits are copied and cleared under the lock. A change arriving during the pass sets fresh
        // bits and schedules another.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrizeModel obj = this.mObj;

        // Mask 0x6 means a new model (0x2) or a full invalidation (0x4). parseAddress is called
        // once for the null check and again for the picture.
        if ((dirtyFlags & 0x6) != 0) {
            if (obj != null) {
                objOriginName = obj.getOriginName();
                objParseAddressSquarePicture = obj.parseAddress() != null ? obj.parseAddress().getSquarePicture() : null;
            }
        }
        // Listeners are attached only on full invalidation, so a new model reuses them.
        if ((dirtyFlags & 0x4) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback26);
            this.mboundView6.setOnClickListener(this.mCallback27);
        }
        // With a null model no adapter runs, and the row keeps what the previous model put there.
        if ((dirtyFlags & 0x6) != 0 && obj != null) {
            // The four adapter calls get the whole model; only the picture and the origin name are
            // extracted here.
            PrizeBindingAdapters.bindLeftBackground(this.mboundView1, obj);
            PrizeBindingAdapters.bindPrizeImage(this.mboundView2, objParseAddressSquarePicture);
            PrizeBindingAdapters.bindMiddleBackground(this.mboundView3, obj);
            PrizeBindingAdapters.bindPrizeName(this.mboundView4, obj);
            TextViewBindingAdapter.setText(this.mboundView5, objOriginName);
            PrizeBindingAdapters.bindSubmitText(this.mboundView6, obj);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click after setObj uses the new model even before
        // the rebind runs.
        PrizeModel obj = this.mObj;
        PrizeActionViewModel viewModel = this.mViewModel;
        // Without a view model the click is dropped.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.onPrizeClick(obj);
                break;
            case 2:
                viewModel.onAddressClick(obj);
                break;
        }
    }

    public static PersonalPrizeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form does the inflation through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalPrizeItemLayoutBinding) DataBindingUtil.<PersonalPrizeItemLayoutBinding>inflate(inflater, R.layout.personal_prize_item_layout, root, attachToRoot, bindingComponent);
    }

    public static PersonalPrizeItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.personal_prize_item_layout, null, false), bindingComponent);
    }

    public static PersonalPrizeItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names this layout; a view from any other layout throws here instead of failing
        // on a cast in the constructor.
        if (!"layout/personal_prize_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalPrizeItemLayoutBinding(bindingComponent, view);
    }
}

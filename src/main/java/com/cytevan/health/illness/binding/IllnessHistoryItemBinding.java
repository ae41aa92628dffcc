/*
 * Binds one illness history row. It copies a history model's create time, symptom name and symptom
 * inducement into four text views, and it forwards a tap on the row to the presenter's openReport.
 * The setters store the model or presenter, raise a dirty bit and request a rebind.
 * executeBindings later clears the bits under a lock and updates only the views whose inputs
 * changed. Bit 0x1 marks the presenter, 0x2 the model and 0x4 a full invalidate; the starting
 * value -1L has every bit set, so the first pass does all the work.
 */
package com.cytevan.health.illness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.history.IllnessHistoryBindings;
import com.cytevan.health.illness.history.IllnessHistoryItemViewModel;

/**
 * @description: 病例历史item(病例time展示)
 */
public class IllnessHistoryItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is found by this id and stored at slot 5 of
        // the six-slot bindings array.
        sViewsWithIds.put(R.id.illness_history_item_divider, 5);
    }

    
    public final TextView timeLabel;
    
    public final View division;
    
    public final TextView timeText;
    
    private final LinearLayout mboundView0;
    
    private final TextView mboundView3;
    
    private final TextView mboundView4;
    
    /**
     * Created once with source id 1 and attached to the root only when the invalidate bit is set,
     * so later model or presenter changes never reattach it.
     */
    private final View.OnClickListener mCallback1;
    
    /**
     * Read only when the row is tapped; no view shows presenter data, so setting it alone changes
     * nothing on screen.
     */
    private IllnessHistoryItemViewModel mPresenter;
    private IllnessHistoryModel mModel;
    private long mDirtyFlags = -1L;

    public IllnessHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.timeLabel = (android.widget.TextView) bindings[1];
        // Views with binding expressions have their lookup tags cleared after mapping; the
        // divider, found by id, keeps its own tag.
        this.timeLabel.setTag(null);
        this.division = (android.view.View) bindings[5];
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x4; that bit lies in
                // both the 0x6 and 0x4 masks, so the next pass rewrites the texts and the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1L before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 goes to setModel and 30 to setPresenter; any other id returns false as
        // not handled, and a value of the wrong type fails the cast with ClassCastException.
        if (14 == variableId) {
            setModel((com.cytevan.health.illness.data.IllnessHistoryModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.illness.history.IllnessHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(IllnessHistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public void setPresenter(IllnessHistoryItemViewModel Presenter) {
        // Registers the presenter as observed field 0, so its change notifications reach
        // onFieldChange; passing null drops the registration.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.cytevan.health.illness.history.IllnessHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(IllnessHistoryItemViewModel object, int fieldId) {
        // Only field id 0 marks the presenter dirty; any other notification returns false and
        // schedules no rebind.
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
            // Copying and clearing under the lock keeps bits raised during this pass for the next
            // pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTime = null;
        java.lang.String modelSymptomName = null;
        com.cytevan.health.illness.data.IllnessHistoryModel model = mModel;
        java.lang.String modelSymptomInducement = null;
        com.cytevan.health.illness.history.IllnessHistoryItemViewModel presenter = mPresenter;

        // 0x6 is model (0x2) or invalidate (0x4). After setModel alone the flags are 0x2, so 0x2 &
        // 0x6 is nonzero and the texts are rewritten, while 0x2 & 0x4 is zero and the listener is
        // left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the three strings stay null and the views are set from null
                // values.
                if (model != null) {
                    // read model.createTime
                    modelTime = model.getCreateTime();
                    // read model.symptomName
                    modelSymptomName = model.getSymptomName();
                    // read model.symptomInducement
                    modelSymptomInducement = model.getSymptomInducement();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The same create time feeds both the date label and the time text, each through its
            // own adapter.
            IllnessHistoryBindings.setItemDate(this.timeLabel, modelTime);
            IllnessHistoryBindings.setItemTime(this.timeText, modelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSymptomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSymptomInducement);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.cytevan.health.illness.data.IllnessHistoryModel model = mModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cytevan.health.illness.history.IllnessHistoryItemViewModel presenter = mPresenter;



        // A tap with no presenter does nothing; the model is passed as it is, even when null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.openReport(model);
        }
    }
}

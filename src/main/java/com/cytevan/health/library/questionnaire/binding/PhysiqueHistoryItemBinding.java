/*
 * Binds one row of a history list to a PhysiqueDetailModel and sends row clicks to a
 * PhysiqueHistoryItemViewModel. setDetail marks the row dirty. executeBindings then copies the
 * detail's slogan, create time and name into four text views, with the create time feeding both a
 * date adapter and a time adapter. The presenter is observed but read only when a click arrives. A
 * click therefore always reaches the presenter and detail held at that moment.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class PhysiqueHistoryItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression. It is found by its id at slot 5 and its tag is
        // left alone.
        sViewsWithIds.put(com.cytevan.health.library.questionnaire.R.id.physique_history_item_divider, 5);
    }
    // views
    public final android.view.View divider;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView labelText;
    private final android.widget.TextView nameText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView valueText;
    // variables
    private com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel mDetail;
    private com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel mPresenter;
    // listeners
    private final android.view.View.OnClickListener itemClickCallback;

    public PhysiqueHistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot: slot 0 holds the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[5];
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[3];
        this.unitText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. It also lies inside the
                // 0x6 detail mask, so a full pass binds the texts too.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 sets the detail and id 30 sets the presenter. Any other id returns false.
        if (14 == variableId) {
            setDetail((com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel Detail) {
        // The detail is not registered for observation. Changes inside the same detail object do
        // not rebind; only another setDetail call does.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel Presenter) {
        // Slot 0 observes the presenter, and its changes set 0x1 through onPresenterChange.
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
                return onPresenterChange((com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x1 is in neither mask checked by executeBindings, so presenter changes
                        // cause no view work. The presenter matters only when a click arrives.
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
        com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel detail = mDetail;
        java.lang.String detailName = null;
        java.lang.String detailCreateTime = null;
        java.lang.String detailSlogan = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null detail, all three strings stay null and every adapter below receives
            // null.
            if (detail != null) {
                // read detail.name
                detailName = detail.getName();
                // read detail.createTime
                detailCreateTime = detail.getCreateTime();
                // read detail.slogan
                detailSlogan = detail.getSlogan();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // As routed here, nameText shows the slogan and unitText shows the name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailSlogan);
            // The same createTime string goes both to bindDate on valueText and to bindTime on
            // labelText.
            com.cytevan.health.library.questionnaire.history.PhysiqueHistoryBindingAdapters.bindDate(this.valueText, detailCreateTime);
            com.cytevan.health.library.questionnaire.history.PhysiqueHistoryBindingAdapters.bindName(this.unitText, detailName);
            com.cytevan.health.library.questionnaire.history.PhysiqueHistoryBindingAdapters.bindTime(this.labelText, detailCreateTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the invalidateAll bit is set, because the listener depends on no
            // variable.
            this.itemLayout.setOnClickListener(itemClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // detail
        com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel detail = mDetail;
        // presenter
        com.cytevan.health.library.questionnaire.history.PhysiqueHistoryItemViewModel presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both fields are read when the click happens, so the latest setDetail and setPresenter
        // values are used. With no presenter the click is dropped, while a null detail is passed
        // on as it is. sourceId is not checked because only one callback exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(detail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): detail
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

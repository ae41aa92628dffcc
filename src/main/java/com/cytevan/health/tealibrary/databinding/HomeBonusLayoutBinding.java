/*
 * Binds a bonus section made of a ViewPager and two layouts. The only binding is a click listener
 * on the second layout, which asks the presenter to forward its error toast. The presenter is
 * observed and tracked in dirty bit 0x1, while bit 0x2 means a full refresh, and only the full
 * refresh does any work on a view.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.home.RecommendContentListViewModel;

public class HomeBonusLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the pager is looked up by id, and it lands in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ViewPager bonusPager;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final View.OnClickListener clickListener;
    private RecommendContentListViewModel presenter;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_bonus_pager, 2);
    }

    public HomeBonusLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the outer layout, slot 1 the clickable second layout and slot 2 the pager.
        Object[] viewsMappedToIds = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        bonusPager = (ViewPager) viewsMappedToIds[2];
        firstLayout = (LinearLayout) viewsMappedToIds[0];
        firstLayout.setTag(null);
        secondLayout = (LinearLayout) viewsMappedToIds[1];
        secondLayout.setTag(null);
        setRootTag(root);
        // The single callback uses source id 1.
        clickListener = new OnClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the full-refresh bit, because this layout has only one variable (bit
            // 0x1).
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; anything else returns false.
        if (30 == variableId) {
            setPresenter((RecommendContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(RecommendContentListViewModel presenter) {
        // Observes the presenter in local slot 0, so its change events come back through
        // onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((RecommendContentListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(RecommendContentListViewModel Presenter, int fieldId) {
        // Field id 0 sets bit 0x1, which executeBindings never tests, so the change alters nothing
        // on screen and only keeps hasPendingBindings true until the next pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.cytevan.health.tealibrary.home.RecommendContentListViewModel presenter = this.presenter;

        // Example: setPresenter alone leaves the flags at 0x1, and 0x1 & 2 is zero, so the
        // listener is attached only after invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.secondLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one callback exists. The presenter is read at click
        // time, and a null presenter makes the click do nothing.
        boolean presenterJavaLangObjectNull = false;
        com.cytevan.health.tealibrary.home.RecommendContentListViewModel presenter = this.presenter;

        // presenter != null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.forwardErrorToast();
        }
    }
}

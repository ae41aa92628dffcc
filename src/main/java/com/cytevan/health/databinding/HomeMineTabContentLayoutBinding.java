/*
 * Binds one tab item layout to a MineTabModel and a MineTabViewModel using the Android data
 * binding library. Setters record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears that mask under a lock, then writes the tab name, text
 * colour and icon visibility to the views. A click on the root layout reaches
 * _internalCallbackOnClick, which asks the view model to select the tab by the model's index. The
 * static inflate and bind factories all end in the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.data.MineTabModel;
import com.cytevan.health.mine.MineTabViewModel;

public class HomeMineTabContentLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView homeMineInterestText;
    private final LinearLayout rootLayout;
    private final ImageView selectedIcon;
    // variables
    private MineTabModel mObj;
    private MineTabViewModel mViewModel;
    private final View.OnClickListener tabClickListener;

    public HomeMineTabContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the superclass how many observable slots this binding uses; setViewModel
        // takes slot 0.
        super(bindingComponent, root, 1);
        // mapBindings fills a 3-entry array by tag index: 0 is the root layout, 1 the text view
        // and 2 the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeMineInterestText = (TextView) bindings[1];
        this.homeMineInterestText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIcon = (ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.tabClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The constructor starts with only bit 0x4 set, so the first pass attaches the listener.
        // The 0x6 test also passes through that bit, so text and icon are written even before obj
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x4 bit is enough for a full pass, because
                // both masks tested in executeBindings (0x6 and 0x4) contain it.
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
        // Ids 11 and 19 route to setObj and setViewModel. Any other id returns false, so the
        // caller learns the variable is not part of this layout.
        if (11 == variableId) {
            setObj((MineTabModel) variable);
        }
        else if (19 == variableId) {
            setViewModel((MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(MineTabModel Obj) {
        // obj is stored without updateRegistration, so changes inside the model are not observed.
        // The views refresh only when setObj is called again or the bindings are invalidated.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public MineTabModel getObj() {
        return mObj;
    }
    public void setViewModel(MineTabViewModel ViewModel) {
        // Slot 0 registration makes the view model's property notifications arrive at
        // onFieldChange with localFieldId 0. Passing another object replaces the earlier
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public MineTabViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MineTabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MineTabViewModel ViewModel, int fieldId) {
        // Field id 0, the all-properties id, sets bit 0x1 and returns true so a rebind is
        // scheduled. Any other field id is ignored.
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
            // Copying and zeroing the mask under the lock keeps bits flagged during this pass for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTabName = null;
        boolean objIsSelected = false;
        com.cytevan.health.data.MineTabModel obj = mObj;
        int homeMineInterestTextTextColor = 0;
        int selectedIconVisibility = 0;
        com.cytevan.health.mine.MineTabViewModel viewModel = mViewModel;

        // 0x6 covers obj (0x2) and the full-invalidate bit (0x4). A view-model-only change (0x1)
        // skips every view write, because no expression reads the view model.
        if ((dirtyFlags & 0x6L) != 0) {

                if (obj != null) {
                    // read obj.isSelected
                    objIsSelected = obj.isSelected;
                    // read obj.tabName
                    objTabName = obj.tabName;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(objIsSelected) {
                        // These higher bits only record which branch the ternaries below take;
                        // nothing later in this method tests them.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read obj.isSelected ? View.VISIBLE : View.INVISIBLE
                selectedIconVisibility = objIsSelected ? View.VISIBLE : View.INVISIBLE;
                // read obj.isSelected ? @color/color_02a264 : @color/color_333333
                homeMineInterestTextTextColor = objIsSelected ? getColorFromResource(homeMineInterestText, R.color.color_02a264) : getColorFromResource(homeMineInterestText, R.color.color_333333);
        }
        // Example: if obj.isSelected is true, the icon is VISIBLE and the text uses color_02a264.
        // If it is false, the icon is INVISIBLE but still takes space, and the text uses
        // color_333333. A null obj gives null text plus the unselected styling.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.homeMineInterestText, objTabName);
            this.homeMineInterestText.setTextColor(homeMineInterestTextTextColor);
            this.selectedIcon.setVisibility(selectedIconVisibility);
        }
        // The listener is attached only on a full invalidation, that is in the constructor or
        // after a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(tabClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.cytevan.health.data.MineTabModel obj = mObj;
        // viewModel
        com.cytevan.health.mine.MineTabViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;
        boolean objJavaLangObjectNull = false;

        // A click before both viewModel and obj are set does nothing. Otherwise the view model
        // receives obj.index.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            objJavaLangObjectNull = (obj) != (null);
            if (objJavaLangObjectNull) {

                viewModel.selectTab(obj.index);
            }
        }
    }

    public static HomeMineTabContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads with a parent inflate through DataBindingUtil. The overloads without one
        // inflate unattached and pass the view to bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineTabContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeMineTabContentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.home_mine_tab_content_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeMineTabContentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineTabContentLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_mine_tab_content_layout, null, false), bindingComponent);
    }
    public static HomeMineTabContentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMineTabContentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root whose tag equals this layout's marker. A view from any other
        // layout causes a RuntimeException that shows the tag found.
        if (!"layout/home_mine_tab_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMineTabContentLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
}

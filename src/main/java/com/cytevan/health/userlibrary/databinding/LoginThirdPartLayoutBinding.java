/*
 * Binds the third-party login row, whose three icons each forward a click to a different login
 * method on the shared LoginViewModel. Clicks read the view model at the moment they happen. So
 * executeBindings only attaches the three listeners on a full rebind and leaves the views alone
 * when the view model changes. CheckPhoneFragmentBinding passes its own view model in through
 * setViewModel.
 */
package com.cytevan.health.userlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.userlibrary.login.LoginViewModel;

public class LoginThirdPartLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final ImageView wechatIcon;
    public final ImageView qqIcon;
    public final ImageView weiboIcon;
    // callback
    private final View.OnClickListener wechatClickListener;
    private final View.OnClickListener qqClickListener;
    private final View.OnClickListener weiboClickListener;
    private LoginViewModel viewModel;
    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full rebind. Only 0x2 leads to any view
     * work in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoginThirdPartLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Four bound views: the root and the three icons.
        Object[] flat = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = ((LinearLayout) flat[0]);
        this.rootLayout.setTag(null);

        // The flat order follows the binding tags: weiboIcon is 1, wechatIcon 2 and qqIcon 3.
        this.wechatIcon = ((ImageView) flat[2]);
        this.wechatIcon.setTag(null);

        this.qqIcon = ((ImageView) flat[3]);
        this.qqIcon.setTag(null);

        this.weiboIcon = ((ImageView) flat[1]);
        this.weiboIcon.setTag(null);

        this.setRootTag(root);
        // listeners
        wechatClickListener = new OnClickListener(this, 2);
        qqClickListener = new OnClickListener(this, 3);
        weiboClickListener = new OnClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, because it is the one bit executeBindings acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 30:
                setViewModel((LoginViewModel) variable);

                return true;

        }
        return false;
    }

    public void setViewModel(LoginViewModel viewModel) {
        // Watching the view model sets bit 0x1 on whole-object changes. Clicks read this.viewModel
        // directly, though, so a new object takes effect on the next click even without a rebind.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(LoginViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;

        // A view-model change alone (bit 0x1) skips this block, because the listeners do not
        // depend on which view model is set.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each icon sends its binding tag number as the id: wechatIcon sends id 2 to
            // onWechatLoginClick, qqIcon sends id 3 to onQqLoginClick, and weiboIcon sends id 1
            // to onWeiboLoginClick.
            this.wechatIcon.setOnClickListener(wechatClickListener);
            this.qqIcon.setOnClickListener(qqClickListener);
            this.weiboIcon.setOnClickListener(weiboClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no view model, a click on any icon does nothing.
        switch (sourceId) {
            case 2:

                {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onWechatLoginClick();
                    }
                    break;
                }
            case 3:

                {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onQqLoginClick();
                    }
                    break;
                }
            case 1:
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWeiboLoginClick();
                }
                break;
        }
    }

}

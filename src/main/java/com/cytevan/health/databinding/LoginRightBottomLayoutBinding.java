/*
 * Holds references to the views of the right-bottom layout, which both login screens above
 * include. It declares no variables and observes nothing, so its dirty flags only record whether a
 * pass is still pending. Its views are exposed as public fields.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

public class LoginRightBottomLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the four inner view ids to binding indices 1 to 4 so mapBindings can find them by
        // id. Index 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_link_layout, 1);
        sViewsWithIds.put(R.id.forgot_password_text, 2);
        sViewsWithIds.put(R.id.text_colorful_link, 3);
        sViewsWithIds.put(R.id.next_step_btn, 4);
    }
    // views
    public final android.widget.TextView forgotPasswordText;
    public final android.widget.LinearLayout loginRightBottomLayout;
    public final android.widget.ImageView nextStepBtn;
    public final android.widget.TextView textColorfulLink;
    public final android.widget.LinearLayout textLinkLayout;

    public LoginRightBottomLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: nothing is ever registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views located by id are not re-tagged. Only the root has its tag cleared.
        this.forgotPasswordText = (android.widget.TextView) bindings[2];
        this.loginRightBottomLayout = (android.widget.LinearLayout) bindings[0];
        this.loginRightBottomLayout.setTag(null);
        this.nextStepBtn = (android.widget.ImageView) bindings[4];
        this.textColorfulLink = (android.widget.TextView) bindings[3];
        this.textLinkLayout = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks only that a pass is pending. executeBindings clears it without
            // touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent screens consult this through their own hasPendingBindings. It turns false
            // once a pass has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all a pass does here. It lets hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LoginRightBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRightBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LoginRightBottomLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.login_right_bottom_layout,
                root, attachToRoot, bindingComponent);
    }

    public static LoginRightBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRightBottomLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.login_right_bottom_layout, null, false), bindingComponent);
    }

    public static LoginRightBottomLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRightBottomLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag makes binding fail with a RuntimeException naming
        // the tag found.
        if (!"layout/login_right_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginRightBottomLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

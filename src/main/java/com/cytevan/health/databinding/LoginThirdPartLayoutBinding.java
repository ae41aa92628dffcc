/*
 * Binds the login_third_part_layout layout to its two views and exposes them as public fields. The
 * binding has no variables and watches no observable fields, so its only state is a dirty bit,
 * which executeBindings clears without touching any view. An instance comes either from an inflate
 * overload or from bind on a root that is already inflated, and the bind route always ends in the
 * constructor, which maps the views and asks for the first rebind.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

public class LoginThirdPartLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view id of wechatLoginIv at slot 1 of the bindings array, because that view is
     * found by its id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wechat_login_iv, 1);
    }
    // views
    public final android.widget.LinearLayout loginThirdPartLayout;
    public final android.widget.ImageView wechatLoginIv;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public LoginThirdPartLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 2 views: slot 0 is the tagged root layout and slot 1 is the image found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loginThirdPartLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag so the root's tag is free for other use. The image keeps its own
        // tag because it was found by id.
        this.loginThirdPartLayout.setTag(null);
        this.wechatLoginIv = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LoginThirdPartLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginThirdPartLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginThirdPartLayoutBinding)DataBindingUtil.<LoginThirdPartLayoutBinding>inflate(inflater, R.layout.login_third_part_layout, root, attachToRoot, bindingComponent);
    }
    public static LoginThirdPartLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginThirdPartLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.login_third_part_layout, null, false), bindingComponent);
    }
    public static LoginThirdPartLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginThirdPartLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing (null) or differs from this layout's marker string ends in a
        // RuntimeException before any binding is built.
        if (!"layout/login_third_part_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginThirdPartLayoutBinding(bindingComponent, view);
    }
}

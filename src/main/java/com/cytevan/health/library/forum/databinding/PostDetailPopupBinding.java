/*
 * Binds the post-detail share popup, a LinearLayout root holding a RecyclerView of share targets
 * and a cancel TextView. The list it shows comes from the static PostDetailViewModel.shareItems.
 * executeBindings registers that list as observed slot 0, so changes to it set bit 0x1 and trigger
 * a new pass. The two variable setters only store their values, without setting a dirty bit or
 * requesting a rebind. bind() checks the layout tag before building the binding.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailBindingAdapter;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailPopup;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailShareEnum;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailViewModel;

public class PostDetailPopupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cancel_text is found by id, into slot 2; the root and the recycler are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final RecyclerView shareList;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private PostDetailPopup mViewModel;
    private PostDetailViewModel mShareModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_text, 2);
    }

    public PostDetailPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the share list and 1 for the share model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // cancelText's tag is left alone because it was found by id rather than by tag.
        this.cancelText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareList = (RecyclerView) bindings[1];
        this.shareList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 stands for a full pass; 0x1 marks the share list and 0x2 the share model.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 maps to the popup and 30 to the share model; any other id returns false.
        if (29 == variableId) {
            setViewModel((PostDetailPopup) variable);
        } else if (30 == variableId) {
            setShareModel((PostDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PostDetailPopup ViewModel) {
        // The value is only stored; executeBindings reads neither variable, so no pass is
        // requested.
        this.mViewModel = ViewModel;
    }

    public void setShareModel(@Nullable PostDetailViewModel ShareModel) {
        this.mShareModel = ShareModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShareListChanged((ObservableArrayList<PostDetailShareEnum>) object, fieldId);
            case 1:
                return onShareModelChanged((PostDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onShareListChanged(ObservableArrayList<PostDetailShareEnum> ShareList, int fieldId) {
        // Field id 0 means the list reported a change, and bit 0x1 then makes the recycler
        // refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShareModelChanged(PostDetailViewModel ShareModel, int fieldId) {
        // Sets bit 0x2, which executeBindings does not test, so the change is recorded without
        // updating any view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        ObservableArrayList<PostDetailShareEnum> shareModelShareItems = null;

        // Mask 0x9 is bit 0x1 (list changed) or bit 0x8 (full pass); the static list is read again
        // and registered each time, so a replaced list object is picked up.
        if ((dirtyFlags & 0x9L) != 0) {


            shareModelShareItems = PostDetailViewModel.shareItems;
            updateRegistration(0, shareModelShareItems);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // A change of only the share model (0x2) skips this step.
            PostDetailBindingAdapter.setShareItems(this.shareList, shareModelShareItems);
        }
    }

    @NonNull
    public static PostDetailPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostDetailPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with a
        // RuntimeException instead of being wrongly cast.
        if (!"layout/post_detail_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostDetailPopupBinding(bindingComponent, view);
    }
}

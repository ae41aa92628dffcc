/*
 * Holds the views of a video item layout and stores a course model and item view model, but binds
 * no data to those views. The six views are public fields that callers fill directly. The setters
 * only store their arguments, and a binding pass just clears the dirty mask.
 */
package com.cytevan.health.library.vp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.videos.CourseItemViewModel;

public class VideoItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are located by resource id; only the root in slot 0 comes from a binding
        // tag, which is why only its tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_item_thumb, 1);
        sViewsWithIds.put(R.id.video_item_play_count, 2);
        sViewsWithIds.put(R.id.video_item_like_iv, 3);
        sViewsWithIds.put(R.id.video_item_like_tv, 4);
        sViewsWithIds.put(R.id.video_item_title, 5);
    }
    
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView likeIcon;
    public final android.widget.TextView likeCount;
    public final android.widget.TextView playCount;
    public final android.widget.ImageView thumbImage;
    public final android.widget.TextView titleView;
    
    // variables
    private CourseModel model;
    private CourseItemViewModel viewModel;
    
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[3];
        this.likeCount = (android.widget.TextView) bindings[4];
        this.playCount = (android.widget.TextView) bindings[2];
        this.thumbImage = (android.widget.ImageView) bindings[1];
        this.titleView = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to the single 0x4 bit and schedules a pass; because
                // executeBindings only clears the mask, that pass leaves the views as callers set
                // them.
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
            // Ids 14 and 30 are the same model and view model ids used by the course row binding;
            // other ids return false.
            if (14 == variableId) {
                setModel((com.cytevan.health.library.vp.data.CourseModel) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.cytevan.health.library.vp.videos.CourseItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.cytevan.health.library.vp.data.CourseModel Model) {

        // Only stores the reference, with no dirty bit, notification or rebind, so assigning a
        // model changes nothing on screen.
        this.model = Model;
    }
    public void setViewModel(@Nullable com.cytevan.health.library.vp.videos.CourseItemViewModel ViewModel) {
        // Stored without being observed, so the view model's property changes are not routed to
        // onFieldChange by this setter.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.vp.videos.CourseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.vp.videos.CourseItemViewModel ViewModel, int fieldId) {
        // Property id 0 sets bit 0x1 and returns true, which requests a rebind that again only
        // clears the mask.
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
            // The mask is taken and cleared under the lock, and no view is touched, so all display
            // of this row is left to code that writes the public view fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

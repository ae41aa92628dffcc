/*
 * Binds one HotNewsModel post to a seven-view item layout: title, creation date, reply count, a
 * row whose visibility follows whether the post has replies, reply text and a cover image. Setters
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the model once and pushes the values into the
 * views. The static inflate and bind methods all end in the constructor, which maps the views and
 * schedules the first full pass.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.main.HotNewsItemViewModel;

public class MainNewsPostLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs. Bits used: 0x1 for a view model change, 0x2 for a new obj and 0x4 for a full
     * invalidate.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    // variables
    private HotNewsModel mObj;
    /**
     * Kept only for getViewModel, since executeBindings reads mObj alone.
     */
    private HotNewsItemViewModel mViewModel;

    public MainNewsPostLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // Collects the seven tagged views into bindings, indexed as in the fields below. No view
        // is looked up by id because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared, so only the root keeps a tag, set by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits. 0x4 alone still passes the 0x6 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including 0x1, which the next pass clears
            // without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setObj and 30 to setViewModel. Any other id returns false, telling the
        // caller this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (14 == variableId) {
            setObj((HotNewsModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((HotNewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable HotNewsModel Obj) {
        // The field is written before the dirty bit, so the pass requested below sees the new
        // model.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 14, the same id that setVariable maps to setObj.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public HotNewsModel getObj() {
        return mObj;
    }
    public void setViewModel(@Nullable HotNewsItemViewModel ViewModel) {
        // Stores the reference only, with no dirty bit, rebind or observable registration, so
        // nothing on screen changes.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public HotNewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot the constructor reserves. Any other slot returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HotNewsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HotNewsItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids are ignored.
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
            // Taking and clearing the bits in one locked step means a setter that runs after this
            // point sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AnysisTimeYyyyMmDd = null;
        int VmReplyVisibility = 0;
        // Reading the model once into a local means every view in this pass shows the same object.
        com.cytevan.health.data.HotNewsModel Obj = mObj;
        java.lang.String formatReplyNumberVmReplyAndroidStringTextPostAnswerNumbers = null;
        java.util.List<java.lang.String> ObjGetPicAddress = null;
        java.lang.String formatReplyNumber = null;
        boolean VmReplyHasReply = false;

        // The 0x6 mask covers a new obj (0x2) and a full invalidate (0x4). A pending 0x1 alone
        // gives 0x1 & 0x6 = 0, so the pass skips everything.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the strings and list stay null and the reply flag stays false,
                // which hides the reply row below.
                if (Obj != null) {
                    // read Obj.getCreateTime("yyyy-MM-dd")
                    AnysisTimeYyyyMmDd = Obj.getCreateTime("yyyy-MM-dd");
                    // read Obj.getPicAddress()
                    ObjGetPicAddress = Obj.getPicAddress();
                    // read Obj.hasReply()
                    VmReplyHasReply = Obj.hasReply();
                    // read Obj.formatReplyNumber()
                    formatReplyNumber = Obj.formatReplyNumber();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(VmReplyHasReply) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read VmReplyHasReply ? View.VISIBLE : View.GONE
                VmReplyVisibility = ((VmReplyHasReply) ? (View.VISIBLE) : (View.GONE));


                // Formats the reply count into the text_post_answer_numbers resource, fetched
                // through the view's resources; this runs even when the model is null.
                formatReplyNumberVmReplyAndroidStringTextPostAnswerNumbers = String.format(mboundView3.getResources().getString(R.string.text_post_answer_numbers), formatReplyNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title, reply and cover adapters receive the whole model or its picture list,
            // null included, while the date and count go through the stock TextView adapter.
            com.cytevan.health.home.main.MainBindingAdapters.bindTitleText(this.mboundView1, Obj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AnysisTimeYyyyMmDd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatReplyNumberVmReplyAndroidStringTextPostAnswerNumbers);
            this.mboundView4.setVisibility(VmReplyVisibility);
            com.cytevan.health.home.main.MainBindingAdapters.bindReplyText(this.mboundView5, Obj);
            com.cytevan.health.home.main.MainBindingAdapters.bindPostCover(this.mboundView6, ObjGetPicAddress);
        }
    }
    public static MainNewsPostLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsPostLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent according to attachToRoot and returns the binding that
        // DataBindingUtil builds for this layout id.
        return (MainNewsPostLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.main_news_post_layout, root, attachToRoot, bindingComponent);
    }
    public static MainNewsPostLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsPostLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the result goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.main_news_post_layout, null, false), bindingComponent);
    }
    public static MainNewsPostLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsPostLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws with the tag it found.
        if (!"layout/main_news_post_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNewsPostLayoutBinding(bindingComponent, view);
    }
}

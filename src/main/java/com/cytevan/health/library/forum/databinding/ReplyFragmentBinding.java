/*
 * Binds the reply_fragment layout to a ReplyViewModel. The view model's imageSelectedTips text
 * goes to the count hint, imageList goes to the image RecyclerView through ReplyBinding, and
 * replyContent is bound both ways with the content EditText. Changes are tracked as bits in
 * mDirtyFlags: 0x1 tips, 0x2 image list, 0x4 reply content, 0x8 view model and 0x20 full
 * invalidate. Observable callbacks and setters set these bits and request a rebind, and
 * executeBindings later updates only the views whose bits are set. User typing flows back into
 * replyContent through an inverse listener, which then marks that field dirty again.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.reply.ReplyBinding;
import com.cytevan.health.library.forum.reply.ReplyFragment;
import com.cytevan.health.library.forum.reply.ReplyViewModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

public class ReplyFragmentBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts. Only the title view, which has an id but no binding
     * expression, is mapped here, to slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView hintAddImageCountText;
    public final EditText newPostContentEdit;
    public final RecyclerView newPostImageRecycler;
    public final TextView newPostTitleEdit;
    private final ScrollView mboundView0;
    /**
     * Inverse half of the two-way binding: on each text change in the EditText it copies the
     * current text into viewModel.replyContent. Nothing is written when the view model or that
     * field is null.
     */
    private InverseBindingListener newPostContentEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPostContentEditGetText = TextViewBindingAdapter.getTextString(newPostContentEdit);
            ReplyViewModel instance = mViewModel;

            // mViewModel is read once into a local so that a concurrent setViewModel cannot swap
            // it between the check and the write.
            if ((instance != null ? 1 : 0) != 0) {
                // instance.replyContent != null
                ObservableField<String> replyContent = instance.replyContent;
                if ((replyContent != null ? 1 : 0) != 0) {
                    replyContent.set(newPostContentEditGetText);


                }
            }


        }
    };
    // variables
    private ReplyFragment mView;
    /**
     * Only the view model is read during binding; mView is stored for the getter alone.
     */
    private ReplyViewModel mViewModel;
    // location key value for storage of pending update
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Index 4 matches the 5-slot bindings array built in the constructor, where bindings[4]
        // becomes newPostTitleEdit.
        sViewsWithIds.put(R.id.new_post_title_edit, 4);
    }

    /**
     * Passes 4 to the parent as the number of observable slots, used by ids 0 to 3 in
     * updateRegistration. mapBindings fills slots 0 to 4 from the view tree: 0 root, 1 content
     * edit, 2 hint, 3 recycler, 4 title.
     */
    public ReplyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.hintAddImageCountText = (android.widget.TextView) bindings[2];
        // Bound views have their tags cleared after mapping, so the markers used to find them do
        // not stay on the views.
        this.hintAddImageCountText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newPostContentEdit = (android.widget.EditText) bindings[1];
        this.newPostContentEdit.setTag(null);
        this.newPostImageRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.newPostImageRecycler.setTag(null);
        this.newPostTitleEdit = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Forces a first full binding; it replaces the all-ones start value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone drives every view update in executeBindings, because each mask there
            // includes 0x20; it is also the only bit that installs the text watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a field change, a new view model or a full invalidate, means
            // executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 29 selects the fragment and 30 the view model; any other id is left unset
        // and reported back as false.
        if (29 == variableId) {
            setView((ReplyFragment) variable);
        } else if (30 == variableId) {
            setViewModel((ReplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment; it sets no dirty bit and requests no rebind, because no binding
     * expression reads it.
     */
    public void setView(ReplyFragment View) {
        this.mView = View;
    }

    public ReplyFragment getView() {
        return mView;
    }

    public void setViewModel(ReplyViewModel ViewModel) {
        // Registers the new view model in slot 3, replacing any earlier listener there, so its own
        // change notifications reach onChangeViewModel. It then marks bit 0x8, which triggers
        // re-reading all three fields on the next pass.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ReplyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 imageSelectedTips, 1 imageList, 2
        // replyContent, 3 the view model. The return value tells the parent whether a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageSelectedTips((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelImageList((ObservableArrayList<ImageItem>) object, fieldId);
            case 2:
                return onChangeViewModelReplyContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((ReplyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageSelectedTips(ObservableField<String> ViewModelImageSelectedTips, int fieldId) {
        // Only fieldId 0 sets the bit and asks for a rebind; notifications with any other field id
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageList(ObservableArrayList<ImageItem> ViewModelImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReplyContent(ObservableField<String> ViewModelReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ReplyViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during binding sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReplyContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageSelectedTips = null;
        java.lang.String viewModelImageSelectedTipsGet = null;
        com.cytevan.health.library.forum.reply.ReplyViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelReplyContent = null;
        android.databinding.ObservableArrayList<com.cytevan.health.library.imagepicker.bean.ImageItem> viewModelImageList = null;

        // 0x2f means any of the tips, list, content, view model or full bits. Example: if only
        // replyContent changed, the flags are 0x4, so 0x4 & 0x2c is nonzero and only the content
        // is read and set, while 0x4 & 0x29 and 0x4 & 0x2a are zero and those views are skipped.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel != null
                viewModelImageSelectedTips = (viewModel != null) ? viewModel.imageSelectedTips : null;
                // Registration happens on every read, including with null, so a field swapped out
                // on a new view model stops notifying this binding and the new one starts.
                updateRegistration(0, viewModelImageSelectedTips);


                if (viewModelImageSelectedTips != null) {
                    // read viewModel.imageSelectedTips.get()
                    viewModelImageSelectedTipsGet = viewModelImageSelectedTips.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                // read viewModel != null
                viewModelImageList = (viewModel != null) ? viewModel.imageList : null;
                updateRegistration(1, viewModelImageList);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                // read viewModel != null
                viewModelReplyContent = (viewModel != null) ? viewModel.replyContent : null;
                updateRegistration(2, viewModelReplyContent);


                if (viewModelReplyContent != null) {
                    // read viewModel.replyContent.get()
                    viewModelReplyContentGet = viewModelReplyContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null view model or field leaves the text as null, which clears the hint.
            TextViewBindingAdapter.setText(this.hintAddImageCountText, viewModelImageSelectedTipsGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.newPostContentEdit, viewModelReplyContentGet);
        }
        // The watcher is attached only on a full invalidate, because the listener object is fixed
        // for the life of the binding.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.newPostContentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPostContentEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The image list may be null when there is no view model; ReplyBinding receives it as
            // it is.
            ReplyBinding.setReplyImageItems(this.newPostImageRecycler, viewModelImageList);
        }
    }

    public static ReplyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReplyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload goes through DataBindingUtil, which can attach the inflated layout to root
        // when attachToRoot is true.
        return (ReplyFragmentBinding) DataBindingUtil.<ReplyFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.reply_fragment, root, attachToRoot, bindingComponent);
    }

    public static ReplyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReplyFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the root tag check in bind still
        // applies.
        return bind(inflater.inflate(com.cytevan.health.R.layout.reply_fragment, null, false), bindingComponent);
    }

    public static ReplyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReplyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding gives this layout; a view from any other
        // layout is rejected before its children are mapped.
        if (!"layout/reply_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReplyFragmentBinding(bindingComponent, view);
    }
}

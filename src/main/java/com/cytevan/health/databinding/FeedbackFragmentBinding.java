/*
 * Binds the feedback_fragment layout to a FeedbackViewModel in both directions: the content field
 * fills the EditText, and each edit is written back to that field by an InverseBindingListener
 * attached as a text watcher. The view model's images list goes to the RecyclerView through
 * FeedbackBindings.bindOpinionImages. Three observer slots, for the images, the content and the
 * view model, set bits in mDirtyFlags. executeBindings takes those bits and updates only the views
 * whose masks match, and the fragment given to setView is only stored.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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

import com.cytevan.health.settings.feedback.FeedbackFragment;
import com.cytevan.health.settings.feedback.FeedbackViewModel;

public class FeedbackFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    public final EditText opinionEditText;
    public final RecyclerView opinionImageRecycler;
    // variables
    private FeedbackFragment mView;
    private FeedbackViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener opinionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of opinionEditText's text is viewModel.content.set(callbackArg0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(opinionEditText);
            // localize variables for thread safety
            // viewModel
            com.cytevan.health.settings.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewJavaLangObjectNull = false;



            viewJavaLangObjectNull = (viewModel) != (null);
            if (viewJavaLangObjectNull) {


                // read ((ObservableField<String>) (viewModel.content))
                ObservableField<java.lang.String> viewModelContent = viewModel.content;


                // read ((ObservableField<String>) (viewModel.content)) != null
                boolean viewModelContentJavaLangObjectNull = false;


                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting the field fires slot 1, which marks 0x2, so the next pass writes
                    // this same string back to the EditText.
                    viewModelContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 images list changed, 0x2 content field changed, 0x4 view model set or fully
     * changed, 0x10 full refresh; it starts at -1 until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Array indexes are 0 root ScrollView, 1 EditText and 2 RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.opinionEditText = (EditText) bindings[1];
        this.opinionEditText.setTag(null);
        this.opinionImageRecycler = (RecyclerView) bindings[2];
        this.opinionImageRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings and is the only bit that attaches the
                // text watcher.
                mDirtyFlags = 0x10L;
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
        // Id 29 goes to setView and 30 to setViewModel; other ids return false, and a wrong type
        // throws ClassCastException.
        if (29 == variableId) {
            setView((FeedbackFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(FeedbackFragment View) {
        // Only stores the fragment; nothing is marked dirty and executeBindings never reads it.
        this.mView = View;
    }
    public FeedbackFragment getView() {
        return mView;
    }

    public void setViewModel(FeedbackViewModel ViewModel) {
        // Slot 2 observes the view model itself; its events go to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new view model reloads both the images and the
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 images list, 1 content field and 2 view model; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableArrayList<com.cytevan.health.settings.feedback.FeedbackImage>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.settings.feedback.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<com.cytevan.health.settings.feedback.FeedbackImage> ViewModelItems, int fieldId) {
        // Only fieldId 0, a whole-object change, is acted on; other ids return false and mark
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an edit that arrives during the pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.cytevan.health.settings.feedback.FeedbackViewModel viewModel = mViewModel;
            java.lang.String viewModelContentGet = null;
            android.databinding.ObservableArrayList<com.cytevan.health.settings.feedback.FeedbackImage> viewModelItems = null;
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // 0x17 joins the two branch masks 0x15 (images) and 0x16 (content).
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelItems = viewModel.images;
                    }
                    // Registers slot 0 on whichever images list is current, even null, so list
                    // changes keep reaching onChangeViewModelItems.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Registers slot 1 on the current content field, so both a set from code and
                    // the inverse listener's set mark 0x2.
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // With a null view model or content field, the EditText receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.opinionEditText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is attached, with null before, on and after callbacks, and
            // only on a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.opinionEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, opinionEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes the images list, which may be null, to FeedbackBindings.bindOpinionImages for
            // the RecyclerView.
            com.cytevan.health.settings.feedback.FeedbackBindings.bindOpinionImages(this.opinionImageRecycler, viewModelItems);
        }
    }
    public static FeedbackFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches only when attachToRoot is true.
        return (FeedbackFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cytevan.health.R.layout.feedback_fragment, root, attachToRoot, bindingComponent);
    }
    public static FeedbackFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.feedback_fragment, null, false), bindingComponent);
    }
    public static FeedbackFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without the feedback_fragment layout tag, including an untagged one, throws
        // RuntimeException.
        if (!"layout/feedback_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackFragmentBinding(bindingComponent, view);
    }
}

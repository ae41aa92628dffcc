/*
 * Connects the content_topic_fragment layout to a ContentTopicViewModel. Setters and change
 * callbacks raise bits in mDirtyFlags and ask for a rebind. executeBindings later clears those
 * bits, reads the topic detail chain from the view model, and writes the title, the formatted read
 * count and the introduction into three TextViews. Two sources are observed: the view model itself
 * in slot 1 and its topicDetail field in slot 0. Each pass re-registers slot 0, so the listener
 * follows whichever field the current view model holds. Instances come from the static inflate and
 * bind factories, which check the layout tag first.
 */
package com.cytevan.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

public class ContentTopicFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler's id to binding slot 4 so that mapBindings finds it by id; slots 0 to 3
     * are found through their tags and read by index in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_topic_recycler, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    // variables
    private com.cytevan.health.home.main.topic.ContentTopicViewModel mViewModel;
    private com.cytevan.health.home.main.topic.ContentTopicFragment mView;

    /**
     * Bit 0x1 marks a topicDetail change, 0x2 a view model change and 0x8 a full invalidate, and
     * executeBindings works when any bit in mask 0xb is set. The all-ones start value is replaced
     * by 0x8 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentTopicFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, which matches the two slots handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 5 views from the tree by tag or by the id table; the setTag(null) calls
        // below clear each bound view's tag once it is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentTopicRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs even if no view model is ever set; in
        // that case it writes null text into the three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because the 0x8 bit alone already makes the full 0xb
            // mask match.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 39 routes to setView and 40 to setViewModel; any other id returns false, so the
        // caller learns this binding has no such variable.
        if (39 == variableId) {
            setView((com.cytevan.health.home.main.topic.ContentTopicFragment) variable);
        } else if (40 == variableId) {
            setViewModel((com.cytevan.health.home.main.topic.ContentTopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit or rebind follows, because executeBindings never
     * reads it.
     */
    public void setView(com.cytevan.health.home.main.topic.ContentTopicFragment View) {
        this.mView = View;
    }

    public com.cytevan.health.home.main.topic.ContentTopicFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.home.main.topic.ContentTopicViewModel ViewModel) {
        // Moves the slot 1 listener from any previous view model to the new one before the field
        // is replaced, then flags 0x2 so the next pass re-reads topicDetail.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 40 changed, then schedules the rebind.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public com.cytevan.health.home.main.topic.ContentTopicViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the topicDetail field and slot 1 the view model; returning true tells the base
        // class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopicDetail((android.databinding.ObservableField<com.cytevan.health.data.TopicDetailModel>) object, fieldId);
            case 1:
                return onChangeViewModel((com.cytevan.health.home.main.topic.ContentTopicViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopicDetail(android.databinding.ObservableField<com.cytevan.health.data.TopicDetailModel> ViewModelTopicDetail, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cytevan.health.home.main.topic.ContentTopicViewModel ViewModel, int fieldId) {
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
        java.lang.String viewModelTopicDetailIntroduce = null;
        java.lang.String viewModelTopicDetailReadCountInt = null;
        java.lang.String viewModelTopicDetailTopicInfoTitle = null;
        com.cytevan.health.data.TopicDetailModel.TopicInfo viewModelTopicDetail = null;
        java.lang.String viewModelTopicDetailReadCount = null;
        com.cytevan.health.data.TopicDetailModel viewModelTopicDetailGet = null;
        com.cytevan.health.home.main.topic.ContentTopicViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.cytevan.health.data.TopicDetailModel> viewModelTopicDetail1 = null;

        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.topicDetail
                viewModelTopicDetail1 = viewModel.topicDetail;
            }
            // Runs even when the field is null, which drops the listener still attached to a
            // previous view model's field.
            updateRegistration(0, viewModelTopicDetail1);

            if (viewModelTopicDetail1 != null) {
                // read viewModel.topicDetail.get()
                viewModelTopicDetailGet = viewModelTopicDetail1.get();
            }

            // Each link of the chain is null-guarded, so a missing view model, field value or
            // topicInfo leaves the later strings null instead of throwing.
            if (viewModelTopicDetailGet != null) {
                // read viewModel.topicDetail.get().topicInfo
                viewModelTopicDetail = viewModelTopicDetailGet.getTopicInfo();
                // read viewModel.topicDetail.get().formatReadCount()
                viewModelTopicDetailReadCount = viewModelTopicDetailGet.formatReadCount();
            }

            if (viewModelTopicDetail != null) {
                // read viewModel.topicDetail.get().topicInfo.title
                viewModelTopicDetailTopicInfoTitle = viewModelTopicDetail.getTitle();
                // read viewModel.topicDetail.get().topicInfo.introduce
                viewModelTopicDetailIntroduce = viewModelTopicDetail.getIntroduce();
            }

            // read String.format(@string/text_article_numbers, viewModel.topicDetail.get().formatReadCount())
            viewModelTopicDetailReadCountInt = java.lang.String.format(mboundView2.getResources().getString(R.string.text_article_numbers), viewModelTopicDetailReadCount);
        }
        // Uses the same 0xb mask as the reads, so all three TextViews are rewritten whenever any
        // source changed.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTopicDetailTopicInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTopicDetailReadCountInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTopicDetailIntroduce);
        }
    }

    /**
     * Filled from slot 4 in the constructor; because it is found by id rather than by tag, its tag
     * is not cleared like those of the TextViews.
     */
    public final android.support.v7.widget.RecyclerView contentTopicRecycler;

    /**
     * Inflates under an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static ContentTopicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentTopicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentTopicFragmentBinding>inflate(inflater, R.layout.content_topic_fragment, root, attachToRoot, bindingComponent);
    }
    public static ContentTopicFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check below applies here too.
     */
    public static ContentTopicFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_topic_fragment, null, false), bindingComponent);
    }
    public static ContentTopicFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentTopicFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this layout's binding tag, for
        // example for a view inflated from a different layout.
        if (!"layout/content_topic_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentTopicFragmentBinding(bindingComponent, view);
    }
}

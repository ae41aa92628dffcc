/*
 * Data binding for the tagging question layout: it holds the root, the title TextView and the
 * FlexboxLayout of tags, and it watches the view model's title field and tags list. Setting the
 * view model, or a change reported for either observed value, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, moves the listeners to the
 * current observables, then sets the title text and calls TaggingQuestionBindingAdapters.bindTags.
 * bind checks the view tag before building the binding.
 */
package com.cytevan.health.library.questionnaire.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.taggingquestion.TaggingQuestionBindingAdapters;
import com.cytevan.health.library.questionnaire.taggingquestion.TaggingQuestionFragment;
import com.cytevan.health.library.questionnaire.taggingquestion.TaggingQuestionViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Simplified physique test: the current question and its options as tags. Dirty bits: 0x1 the
 * title field, 0x2 the tag list, 0x4 a new view model, 0x8 a full invalidate.
 */
public class TaggingQuestionViewBinder extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final FlexboxLayout tagLayout;
    private TaggingQuestionFragment fragment;
    private TaggingQuestionViewModel viewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1;

    public TaggingQuestionViewBinder(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 the title, 1 the tag list.
        super(bindingComponent, root, 2);
        // Three tagged views: index 0 the root, 1 the title, 2 the tag layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view has been found.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tagLayout = (FlexboxLayout) bindings[2];
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks 0xd and 0xe, so the next pass refreshes the title and
            // the tags.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 takes the fragment and 30 (BR.viewModel) the view model; any other id returns
        // false.
        if (29 == variableId) {
            setFragment((TaggingQuestionFragment) variable);
        } else if (30 == variableId) {
            setViewModel((TaggingQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(TaggingQuestionFragment fragment) {
        // Setting the fragment marks nothing dirty and schedules no rebind; executeBindings
        // doesn't read it.
        this.fragment = fragment;
    }

    public void setViewModel(TaggingQuestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 refreshes both the title and the tags on the next pass, because a new model
            // brings new observables.
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 30 changed, before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // fieldId 0 (BR._all) is a whole-value change of the observed title; other
                // property ids are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // The same for the tags list, marking bit 0x2.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during this pass set
            // new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaggingQuestionViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        ObservableArrayList<QuestionOptionModel> viewModelTags = null;

        // 0xd covers a title change 0x1, a new view model 0x4 or an invalidate 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelTitle = null;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Moves local field 0's listener to the current title field; a null field drops it.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // 0xe covers a tags change 0x2, a new view model 0x4 or an invalidate 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.tags
                viewModelTags = viewModel.tags;
            }
            updateRegistration(1, viewModelTags);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Without a view model or title field the text is set to null.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TaggingQuestionBindingAdapters.bindTags(this.tagLayout, viewModelTags);
        }
    }

    public static TaggingQuestionViewBinder bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaggingQuestionViewBinder bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's throws, naming the tag it had.
        if (!"layout/tagging_question_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaggingQuestionViewBinder(bindingComponent, view);
    }
}

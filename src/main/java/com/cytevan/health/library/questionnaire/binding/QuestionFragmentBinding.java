/*
 * Binds a question screen to a QuestionViewModel. The title shows questionText, and secondText
 * shows progress from currentIndex and totalCount. The RecyclerView shows optionItems, and
 * firstText shows the tip text when hasTip() is true. Three clickable areas take their visibility
 * from hasCurrentAnswer(), hasPreviousQuestion() and hasTip(). Their clicks call nextQuestion(),
 * previousQuestion() and showTip(). Changes in observed fields reach onFieldChange, which sets one
 * dirty bit per source. executeBindings takes a snapshot of the bits, clears them and recomputes
 * only the values whose masks contain a set bit before applying them to the views.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Implementing this listener lets the three click callbacks share one entry point,
 * _internalCallbackOnClick, where they are told apart by source id.
 */
public class QuestionFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom button container has no binding expression. It is found by its id at slot 8,
        // so its tag is never cleared and executeBindings never touches it.
        sViewsWithIds.put(com.cytevan.health.library.questionnaire.R.id.layout_question_bottom_btn, 8);
    }
    // views
    private final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout bottomButtons;
    public final android.widget.LinearLayout firstOption;
    private final android.widget.TextView firstText;
    public final android.widget.LinearLayout nextButton;
    public final android.widget.LinearLayout secondOption;
    private final android.widget.TextView secondText;
    public final android.support.v7.widget.RecyclerView optionList;
    public final android.widget.TextView titleText;
    // variables
    private com.cytevan.health.library.questionnaire.question.QuestionFragment mFragment;
    private com.cytevan.health.library.questionnaire.question.QuestionViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener nextButtonCallback;
    private final android.view.View.OnClickListener secondOptionCallback;
    /**
     * All three listeners are built once in the constructor, and each forwards to this binding
     * with its own source id.
     */
    private final android.view.View.OnClickListener firstOptionCallback;

    public QuestionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observed slots: questionText 0, totalCount 1, optionItems 2, tipText 3, currentIndex 4, viewModel 5. They
        // match the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Nine slots: 0 to 7 are the tagged views and 8 is bottomButtons, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomButtons = (android.widget.LinearLayout) bindings[8];
        this.firstOption = (android.widget.LinearLayout) bindings[5];
        this.firstOption.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.nextButton = (android.widget.LinearLayout) bindings[2];
        this.nextButton.setTag(null);
        this.optionList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.optionList.setTag(null);
        this.secondOption = (android.widget.LinearLayout) bindings[4];
        this.secondOption.setTag(null);
        this.secondText = (android.widget.TextView) bindings[6];
        this.secondText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        nextButtonCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        secondOptionCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        firstOptionCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that guards a view update in executeBindings contains 0x400. The pass
                // after this call therefore recomputes every view and also attaches the three
                // click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own bits decide the
            // result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 29 sets the fragment and id 30 sets the view model. Any other id returns false.
        if (29 == variableId) {
            setFragment((com.cytevan.health.library.questionnaire.question.QuestionFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.questionnaire.question.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.cytevan.health.library.questionnaire.question.QuestionFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.library.questionnaire.question.QuestionViewModel ViewModel) {
        // Observes the new view model in slot 5, so its property changes arrive through
        // onViewModelChange.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every view mask. A new view model therefore recomputes every view and
            // re-registers the field slots against its own fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot number given to updateRegistration. Returning true tells the
        // base class the change needs a rebind, and false means it is ignored.
        switch (localFieldId) {
            case 0 :
                return onQuestionTextChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTotalCountChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onOptionItemsChange((android.databinding.ObservableArrayList<com.cytevan.health.library.questionnaire.data.QuestionOptionModel>) object, fieldId);
            case 3 :
                return onTipTextChange((android.databinding.ObservableField<com.cytevan.health.library.questionnaire.data.TipModel>) object, fieldId);
            case 4 :
                return onCurrentIndexChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onViewModelChange((com.cytevan.health.library.questionnaire.question.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For each field slot, the bit set equals 1 shifted left by the slot number: questionText 0x1,
     * totalCount 0x2, optionItems 0x4, tipText 0x8 and currentIndex 0x10.
     */
    private boolean onQuestionTextChange(android.databinding.ObservableField<java.lang.String> QuestionText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onTotalCountChange(android.databinding.ObservableField<java.lang.Integer> TotalCount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onOptionItemsChange(android.databinding.ObservableArrayList<com.cytevan.health.library.questionnaire.data.QuestionOptionModel> OptionItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onTipTextChange(android.databinding.ObservableField<com.cytevan.health.library.questionnaire.data.TipModel> TipText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onCurrentIndexChange(android.databinding.ObservableField<java.lang.Integer> CurrentIndex, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChange(com.cytevan.health.library.questionnaire.question.QuestionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x20 lies in every mask, so a change reported with field id 0 recomputes
                        // the whole screen.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            // Property ids map to computed bits. 24 gives 0x80, which is in the hasTip masks.
            // 10 gives 0x100, the hasPreviousQuestion mask. 2 gives 0x200, the hasCurrentAnswer
            // mask.
            case 24 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            case 10 :
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock. Bits set by setters during the
            // rest of the pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.library.questionnaire.question.QuestionViewModel viewModel = mViewModel;
        java.lang.String viewModelQuestionTextGet = null;
        android.databinding.ObservableArrayList<com.cytevan.health.library.questionnaire.data.QuestionOptionModel> viewModelOptionItems = null;
        int firstOptionVisibility = 0;
        int secondOptionVisibility = 0;
        int nextButtonVisibility = 0;
        int androidDatabindingViewDataBindingSafeUnboxViewModelTotalCountGet = 0;
        // Both unboxed progress values start at 0 and are applied only when the 0x432 branch has
        // run.
        int androidDatabindingViewDataBindingSafeUnboxViewModelCurrentIndexGet = 0;
        boolean viewModelHasTip = false;
        // Stays null unless hasTip() is true and a tip model is present.
        java.lang.String viewModelTipTextGetText = null;

        // 0x7bf is the union of every input bit: 0x1 to 0x20, 0x80, 0x100, 0x200 and 0x400. If
        // none is set, each value keeps its default, and every view update below is skipped
        // because its mask is a subset of this one.
        if ((dirtyFlags & 0x7bfL) != 0) {


            // 0x620 is hasCurrentAnswer (0x200), viewModel (0x20) and invalidateAll (0x400). A
            // null viewModel hides the option.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.hasCurrentAnswer()
                    boolean viewModelHasCurrentAnswer = false;
                    if (viewModel != null) {
                        // For example, hasCurrentAnswer() returning true makes firstOption
                        // VISIBLE, and false makes it GONE.
                        viewModelHasCurrentAnswer = viewModel.hasCurrentAnswer();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelHasCurrentAnswer) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.hasCurrentAnswer() ? View.VISIBLE : View.GONE
                    firstOptionVisibility = ((viewModelHasCurrentAnswer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x421 is questionText, viewModel and invalidateAll. A null viewModel or questionText field gives a
            // null title text.
            if ((dirtyFlags & 0x421L) != 0) {


                    // read viewModel != null ? viewModel.questionText : null
                    android.databinding.ObservableField<java.lang.String> viewModelQuestionText = ((viewModel) != (null) ? viewModel.questionText : null);

                    // Slot 0 follows the questionText field of the current viewModel.
                    updateRegistration(0, viewModelQuestionText);


                    // read viewModel.questionText.get()
                    viewModelQuestionTextGet = (viewModelQuestionText != null) ? viewModelQuestionText.get() : null;
            }
            // 0x432 is totalCount, currentIndex, viewModel and invalidateAll. Both values are read together
            // because bindProgressText needs both. null becomes 0.
            if ((dirtyFlags & 0x432L) != 0) {


                    // read viewModel != null ? viewModel.totalCount : null
                    android.databinding.ObservableField<java.lang.Integer> viewModelTotalCount = ((viewModel) != (null) ? viewModel.totalCount : null);
                    // read viewModel != null ? viewModel.currentIndex : null
                    android.databinding.ObservableField<java.lang.Integer> viewModelCurrentIndex = ((viewModel) != (null) ? viewModel.currentIndex : null);

                    // Slots 1 and 4 follow whichever totalCount and currentIndex fields the
                    // current view model holds. A value change in either sets its own bit and
                    // brings this branch back.
                    updateRegistration(1, viewModelTotalCount);
                    updateRegistration(4, viewModelCurrentIndex);

                    java.lang.Integer viewModelTotalCountGet = (viewModelTotalCount != null) ? viewModelTotalCount.get() : null;
                    // Example: totalCount holding 10 and currentIndex holding null give 10 and 0
                    // after unboxing.
                    java.lang.Integer viewModelCurrentIndexGet = (viewModelCurrentIndex != null) ? viewModelCurrentIndex.get() : null;

                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.totalCount.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelTotalCountGet = android.databinding.ViewDataBinding.safeUnbox(viewModelTotalCountGet);
                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.currentIndex.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelCurrentIndexGet = android.databinding.ViewDataBinding.safeUnbox(viewModelCurrentIndexGet);
            }
            // 0x520 is hasPreviousQuestion (0x100), viewModel and invalidateAll. A null viewModel
            // hides the option.
            if ((dirtyFlags & 0x520L) != 0) {

                    // read viewModel.hasPreviousQuestion()
                    boolean viewModelHasPreviousQuestion = false;
                    if (viewModel != null) {
                        // true shows secondOption, and false hides it with GONE.
                        viewModelHasPreviousQuestion = viewModel.hasPreviousQuestion();
                    }

                    // read viewModel.hasPreviousQuestion() ? View.VISIBLE : View.GONE
                    secondOptionVisibility = ((viewModelHasPreviousQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x520L) != 0) {
                    if(viewModelHasPreviousQuestion) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x424 is optionItems, viewModel and invalidateAll. Changes to the list itself set 0x4
            // and rebind optionList.
            if ((dirtyFlags & 0x424L) != 0) {


                    // read viewModel != null ? viewModel.optionItems : null
                    viewModelOptionItems = ((viewModel) != (null) ? viewModel.optionItems : null);

                    // Slot 2 follows the list the view model currently holds. A null view model
                    // leaves the list null, and that null is passed on to bindOptionItems.
                    updateRegistration(2, viewModelOptionItems);
            }
            // 0x4a8 is tipText (0x8), viewModel, hasTip (0x80) and invalidateAll. hasTip is
            // needed both for the button and to decide the tip text.
            if ((dirtyFlags & 0x4a8L) != 0) {

                    // read viewModel.hasTip()
                    if (viewModel != null) {
                        // A null view model keeps hasTip false, which hides the next button and
                        // sets firstText to the empty string.
                        viewModelHasTip = viewModel.hasTip();
                    }
                // 0x4a0 leaves out tipText, so a tipText change alone never touches the next button's
                // visibility.
                if((dirtyFlags & 0x4a0L) != 0) {
                    if(viewModelHasTip) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x10000 is set only when hasTip() is true, and it is the bit that lets the tip
                // text be read below. Because 0x4a8 includes tipText, a tip change while hasTip()
                // holds also re-reads the text.
                if((dirtyFlags & 0x4a8L) != 0) {
                    if(viewModelHasTip) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x4a0L) != 0) {
                    // read viewModel.hasTip() ? View.VISIBLE : View.GONE
                    nextButtonVisibility = ((viewModelHasTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // the tip is only read while the next button is visible
        if ((dirtyFlags & 0x10000L) != 0) {


                // read viewModel != null ? viewModel.tipText : null
                android.databinding.ObservableField<com.cytevan.health.library.questionnaire.data.TipModel> viewModelTipText = ((viewModel) != (null) ? viewModel.tipText : null);

                // Slot 3 is registered only in this branch, so tipText changes are followed only once
                // next has been visible.
                updateRegistration(3, viewModelTipText);

                com.cytevan.health.library.questionnaire.data.TipModel viewModelTipTextGet = (viewModelTipText != null) ? viewModelTipText.get() : null;
                // A null tipText field or tip model leaves the text null.
                if (viewModelTipTextGet != null) {
                    // read viewModel.tipText.get().text
                    viewModelTipTextGetText = viewModelTipTextGet.getText();
                }
        }
        // read viewModel.hasTip() ? viewModel.tipText.get().text : ""
        java.lang.String firstTextValue = ((dirtyFlags & 0x4a8L) != 0) ? ((viewModelHasTip) ? (viewModelTipTextGetText) : ("")) : null;
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners read mViewModel only when clicked. They are attached once per full
            // pass and need no update when the view model changes.
            this.firstOption.setOnClickListener(firstOptionCallback);
            this.secondOption.setOnClickListener(secondOptionCallback);
            this.nextButton.setOnClickListener(nextButtonCallback);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                this.firstOption.setVisibility(firstOptionVisibility);
        }
        if ((dirtyFlags & 0x520L) != 0) {

                this.secondOption.setVisibility(secondOptionVisibility);
        }
        if ((dirtyFlags & 0x4a8L) != 0) {

                // firstTextValue is computed only when 0x4a8 is dirty. If hasTip() is true it is
                // the tip text, which may be null; if false it is the empty string.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextValue);
        }
        if ((dirtyFlags & 0x432L) != 0) {

                // Argument order is currentIndex, then totalCount. Each is 0 when its field or value is
                // null.
                com.cytevan.health.library.questionnaire.question.QuestionBindingAdapters.bindProgressText(this.secondText, androidDatabindingViewDataBindingSafeUnboxViewModelCurrentIndexGet, androidDatabindingViewDataBindingSafeUnboxViewModelTotalCountGet);
        }
        if ((dirtyFlags & 0x424L) != 0) {

                // bindOptionItems receives the current list, or null when there is no view model.
                com.cytevan.health.library.questionnaire.question.QuestionBindingAdapters.bindOptionItems(this.optionList, viewModelOptionItems);
        }
        if ((dirtyFlags & 0x421L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelQuestionTextGet);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

                this.nextButton.setVisibility(nextButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.cytevan.health.library.questionnaire.question.QuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // The view model is read when the click happens, so the latest one set is used. A click
        // with no view model does nothing, and an unknown source id matches no case.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.showTip();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.previousQuestion();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.nextQuestion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.questionText
        flag 1 (0x2L): viewModel.totalCount
        flag 2 (0x4L): viewModel.optionItems
        flag 3 (0x8L): viewModel.tipText
        flag 4 (0x10L): viewModel.currentIndex
        flag 5 (0x20L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
    public static QuestionFragmentBinding bind(View view) {
        // Uses the default binding component from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other tag, or no tag, makes the
        // method throw, and the tag is included in the message.
        if (!"layout/question_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFragmentBinding(bindingComponent, view);
    }
}

/*
 * Binds a question-and-answer view model to a layout with an editable text field and a send
 * button, and keeps the field and the model's inputText in step in both directions. Changes on the
 * model side mark bits in mDirtyFlags, and executeBindings pushes them into the field. Typing in
 * the field runs qaEditTextandroidTextAttrChanged, which writes the text back into inputText.
 * Tapping sendButton calls sendInputText on the current view model, and the first pass after
 * construction attaches both listeners.
 */
package com.cytevan.health.tealibrary.databinding;

import android.view.View;

import com.cytevan.health.tealibrary.R;

public class TeaQaFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by a binding tag, so the constructor leaves
     * their tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qa_edit_text_layout, 3);
        // qa_recycler comes from com.cytevan.health.R, not this module's R. Both ids map to
        // untagged views at indexes 3 and 4.
        sViewsWithIds.put(com.cytevan.health.R.id.qa_recycler, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final com.cytevan.health.base.widget.PlainEditText qaEditText;
    public final android.support.v7.widget.RecyclerView qaRecycler;
    private final android.widget.ImageView sendButton;
    public final android.widget.ScrollView scrollView;
    // variables
    private com.cytevan.health.tealibrary.qa.TeaQaViewModel mViewModel;
    private com.cytevan.health.tealibrary.qa.TeaQAFragment mFragment;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener qaEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText
            //         is viewModel.inputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(qaEditText);
            // localize variables for thread safety
            // viewModel.inputText
            android.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel
            com.cytevan.health.tealibrary.qa.TeaQaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.inputText;

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // Setting inputText notifies slot 0, which marks 0x1, so the next pass writes
                    // the same text back into qaEditText.
                    viewModelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public TeaQaFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 for inputText and 1 for the view model.
        super(bindingComponent, root, 2);
        // Five views in total: indexes 0 to 2 are reached by tag, and indexes 3 and 4 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendButton = (android.widget.ImageView) bindings[2];
        this.sendButton.setTag(null);
        this.qaEditText = (com.cytevan.health.base.widget.PlainEditText) bindings[1];
        this.qaEditText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.qaRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit: it falls inside 0xb and also enables the one-time
                // listener setup.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 selects the view model and id 29 the fragment; any other id returns false.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.tealibrary.qa.TeaQaViewModel) variable);
        }
        else if (29 == variableId) {
            setFragment((com.cytevan.health.tealibrary.qa.TeaQAFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.tealibrary.qa.TeaQaViewModel ViewModel) {
        // Slot 1 now follows the new view model, and bit 0x2 below makes the next pass re-read
        // inputText from it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setFragment(com.cytevan.health.tealibrary.qa.TeaQAFragment Fragment) {
        // Stores the reference only, without marking a bit or requesting a rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, each only for fieldId 0; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cytevan.health.tealibrary.qa.TeaQaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(android.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.qa.TeaQaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTextGet = null;
        com.cytevan.health.tealibrary.qa.TeaQaViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelInputText = null;

        // 0xb is 0x8 | 0x2 | 0x1, so a full pass, a new view model or a new inputText value all
        // re-read the text. For example, typing sets only 0x1: 0x1 & 0xb is nonzero while 0x1 &
        // 0x8 is zero, so the listeners are not attached again.
        if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputText
                            viewModelInputText = viewModel.inputText;
                        }
                // The slot is registered even with null, so slot 0 stays tied to the current
                // model's inputText.
                updateRegistration(0, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.sendButton.setOnClickListener(mCallback9);
            // The three per-phase callbacks are null; only the inverse listener is passed, so each
            // text change is copied into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.qaEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, qaEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The field receives null when there is no view model or no inputText value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qaEditText, viewModelInputTextGet);
        }
    }
    // Callback Impls
    private final android.databinding.generated.callback.OnClickListener mCallback9;

    /**
     * sourceId is ignored because mCallback9 is the only callback, and a null view model makes the
     * tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel.sendInputText()
            // viewModel
            com.cytevan.health.tealibrary.qa.TeaQaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.sendInputText();
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public static TeaQaFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaQaFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, null included.
        if (!"layout/tea_qa_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaQaFragmentBinding(bindingComponent, view);
    }
}

/*
 * Keeps the new-post form views in step with a NewPostViewModel. The view model's hint fills
 * titleLabel. Its title and content fill the two EditText views, and user edits flow back through
 * two inverse listeners. Its images list goes to NewPostBindingAdapter.setImageItems for
 * imageRecycler. setViewModel and the observer callbacks only set bits in dirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and writes just the views whose bits
 * are set. Bit 0x1 is hint, 0x2 images, 0x4 content, 0x8 title, 0x10 the view model itself and
 * 0x40 a full refresh.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class NewPostFragmentBinding extends ViewDataBinding  {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView titleLabel;
    private final android.widget.ScrollView scrollView;
    private final android.widget.EditText titleEdit;
    private final android.widget.EditText contentEdit;
    public final android.support.v7.widget.RecyclerView imageRecycler;
    @Nullable
    private com.cytevan.health.library.forum.newpost.NewPostFragment fragment;
    @Nullable
    private com.cytevan.health.library.forum.newpost.NewPostViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener titleListener = new android.databinding.InverseBindingListener() {
        // Runs when titleEdit's text changes and copies the field's current text into
        // viewModel.title. Nothing is stored when the view model or its title field is null, so
        // text typed before a view model is set stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(com.cytevan.health.library.forum.databinding.NewPostFragmentBinding.this.titleEdit);
            // viewModel.title.set((java.lang.String) callbackArg_0)
            android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            com.cytevan.health.library.forum.newpost.NewPostViewModel viewModel = com.cytevan.health.library.forum.databinding.NewPostFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Setting an ObservableField to a different value notifies its observers, so
                    // this write can come back through slot 3 as bit 0x8 and a pass that writes
                    // the title to titleEdit again.
                    viewModelTitle.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Works like titleListener but for contentEdit and viewModel.content. Both listeners are
     * attached to their EditText only in a pass where bit 0x40 is set.
     */
    private android.databinding.InverseBindingListener contentListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(com.cytevan.health.library.forum.databinding.NewPostFragmentBinding.this.contentEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;
            com.cytevan.health.library.forum.newpost.NewPostViewModel viewModel = com.cytevan.health.library.forum.databinding.NewPostFragmentBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long dirtyFlags = -1;

    /**
     * Takes the five tagged views from root in mapBindings order and clears their binding tags. It
     * reserves five observer slots, 0 to 4, that onFieldChange dispatches on. Ending with
     * invalidateAll makes the first executeBindings a full pass.
     */
    public NewPostFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleLabel = (android.widget.TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleEdit = (android.widget.EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[2];
        this.contentEdit.setTag(null);
        this.imageRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.imageRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 alone rather than OR-ing it in. Every mask tested in
     * executeBindings contains 0x40 (0x5f, 0x51, 0x52, 0x54, 0x58, 0x40), so the next pass rereads
     * every field and attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true from any recorded change until executeBindings swaps dirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 29 goes to setFragment, 30 to setViewModel, and any other id is
     * ignored and reported with false. A value of the wrong type for 29 or 30 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((com.cytevan.health.library.forum.newpost.NewPostFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.forum.newpost.NewPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no bit is set and no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    public void setFragment(@Nullable com.cytevan.health.library.forum.newpost.NewPostFragment Fragment) {
        this.fragment = Fragment;
    }
    /**
     * Registers the new view model in slot 4 before storing it, so its own whole-object
     * notifications reach onChangeViewModel. Bit 0x10 is in all four field masks, so the next pass
     * rereads hint, images, content and title. With null, every view gets null text and the
     * recycler gets a null list.
     */
    public void setViewModel(@Nullable com.cytevan.health.library.forum.newpost.NewPostViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Maps an observer slot to its handler. Slots 0 to 3 are the hint, images, content and title
     * fields that executeBindings registers, and slot 4 is the view model from setViewModel. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImages((android.databinding.ObservableArrayList<com.cytevan.health.library.imagepicker.bean.ImageItem>) object, fieldId);
            case 2 :
                return onChangeContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cytevan.health.library.forum.newpost.NewPostViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to fieldId 0, the id data binding uses for a change of the
     * whole object. It ORs its own bit into dirtyFlags and returns true; any other property id is
     * ignored and returns false.
     */
    private boolean onChangeLabel(android.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImages(android.databinding.ObservableArrayList<com.cytevan.health.library.imagepicker.bean.ImageItem> Images, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(android.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacting with bit 0x10 rather than one field's bit makes the next pass reread all four
     * fields, since the view model may now hold different field objects.
     */
    private boolean onChangeViewModel(com.cytevan.health.library.forum.newpost.NewPostViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock before reading anything. A change that arrives
     * while views are being written then sets a fresh bit for the next pass instead of being
     * wiped. Example: with only 0x4 set, 0x4 & 0x5f and 0x4 & 0x54 are nonzero, so content is
     * reread, re-registered in slot 2 and written to contentEdit. The hint, title and images
     * blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableArrayList<com.cytevan.health.library.imagepicker.bean.ImageItem> viewModelImages = null;
        com.cytevan.health.library.forum.newpost.NewPostViewModel viewModel = this.viewModel;
        // 0x5f is the union of the four field masks below, so the view model is read at all only
        // when some field may be stale.
        if ((dirtyFlags & 0x5fL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                        android.databinding.ObservableField<java.lang.String> viewModelLabel = null;
                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelLabel = viewModel.hint;
                        }
                        // Re-registering slot 0 on each pass moves the observer to the current
                        // hint field, or drops it when the view model or its hint is null.
                        updateRegistration(0, viewModelLabel);
                        if (viewModelLabel != null) {
                            // read viewModel.hint.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.images
                            viewModelImages = viewModel.images;
                        }
                        updateRegistration(1, viewModelImages);
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        updateRegistration(2, viewModelContent);
                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {
                        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(3, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        // Views are written only after all reads and use the same masks. Each view is touched only
        // when its field, the view model or a full refresh calls for it.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, viewModelTitleGet);
        }
        // The watchers are set only when bit 0x40 is present, that is after invalidateAll; a field
        // change alone leaves the existing watchers as they are.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // setImageItems receives null when there is no view model.
            com.cytevan.health.library.forum.newpost.NewPostBindingAdapter.setImageItems(this.imageRecycler, viewModelImages);
        }
    }
    /**
     * Binds with the default binding component.
     */
    @NonNull
    public static NewPostFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewPostFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as the new_post_fragment layout. Any other view, including
        // one with a null tag, fails with a RuntimeException that shows the tag found.
        if (!"layout/new_post_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewPostFragmentBinding(bindingComponent, view);
    }
}

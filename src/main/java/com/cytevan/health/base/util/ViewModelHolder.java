/*
 * Headless fragment that keeps one view-model object alive across configuration changes by
 * retaining its own instance.
 */
package com.cytevan.health.base.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * This fragment is invisible, and used only to store other objects.
 * <p>
 */
public class ViewModelHolder<VM> extends Fragment {
    private VM viewModel;

    public ViewModelHolder() {
    }

    /**
     * All four static factories build a holder the same way and return it as a raw type; the
     * holder is not attached to any FragmentManager here.
     */
    public static <M extends Object> ViewModelHolder create(M viewModel) {
        ViewModelHolder holder = new ViewModelHolder();
        holder.setViewModel(viewModel);
        return holder;
    }

    public static <M extends Object> ViewModelHolder createContainer(M viewModel) {
        return create(viewModel);
    }

    public static <M extends Object> ViewModelHolder createHolder(M viewModel) {
        return create(viewModel);
    }

    public static <M extends Object> ViewModelHolder newInstance(M viewModel) {
        return create(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps viewModel when the host activity is recreated. After
        // process death the fragment is rebuilt through the empty constructor, and viewModel is
        // then null.
        setRetainInstance(true);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

}

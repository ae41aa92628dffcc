/*
 * Shows the archive layout through data binding: the fragment binds itself and the view model that
 * its host attaches. It calls the view model's start on every onStart, so the data reloads each
 * time the screen becomes visible again.
 */
package com.cytevan.health.mine.myarchive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.MyArchivesFragmentBinding;

/**
 * 我的档案Fragment
 */
public class MyArchivesFragment extends BaseFragment {

    private MyArchivesViewModel viewModel;

    private MyArchivesFragmentBinding binding;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((MyArchivesViewModel) viewModel);
    }

    public static MyArchivesFragment newInstance() {
        return new MyArchivesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_archives_fragment, container, false);
        binding = MyArchivesFragmentBinding.bind(view);
        binding.setView(this);
        // attachViewModel must run before the view is created, or null is bound here;
        // MyArchivesActivity attaches the view model right after it finds or creates this
        // fragment.
        binding.setViewModel(viewModel);
        return view;
    }

    public void attachViewModel(MyArchivesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from a screen this one opened, so edited archive
        // data is fetched again.
        viewModel.start(null);
    }
}

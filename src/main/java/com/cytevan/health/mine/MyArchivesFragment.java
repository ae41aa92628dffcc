/*
 * Inflates the archives layout and uses data binding to bind it to the fragment itself and to a
 * view model that the host activity injects. It then passes the title type from its arguments to
 * that model. Both onStart and the retry button call viewModel.start(null), so the data reloads
 * each time the fragment becomes visible.
 */
package com.cytevan.health.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.databinding.MyArchivesFragmentBinding;

/**
 * 描述：我的档案碎片
 */

public class MyArchivesFragment extends BaseFragment<MyArchivesViewModel> {

    private MyArchivesViewModel viewModel;

    private MyArchivesFragmentBinding binding; //绑定视图


    private int titleType;

    /**
     * The archive type is stored in the arguments bundle under "title_type", so it survives when
     * the fragment is re-created.
     */
    public static MyArchivesFragment newInstance(int archiveType) {

        Bundle args = new Bundle();
        MyArchivesFragment fragment = new MyArchivesFragment();
        args.putInt("title_type", archiveType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_archives_fragment, container, false);

        // setViewModel must have been called before this point, because the binding and the title
        // type are applied to the view model here.
        titleType = getArguments().getInt("title_type");
        binding = MyArchivesFragmentBinding.bind(view);
        binding.setView(this);
        binding.setViewModel(viewModel);
        binding.archivesLoadException.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.start(null);
            }
        });
        viewModel.setTitleType(titleType);

        return view;
    }

    public void setViewModel(MyArchivesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.start(null);
    }
}

/*
 * Shows tea stories in a vertical RecyclerView. The presenter is injected through setPresenter,
 * passed to the data binding when the view is created, and started on every resume. A new
 * StoryViewModel and StoryAdapter are built once the activity exists, and this fragment acts as
 * their navigator.
 */
package com.cytevan.health.tealibrary.detail.story;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.FragmentTeaDetailStoryBinding;

public class TeaDetailStoryFragment extends BaseFragment<StoryPresenter> implements StoryNavigator {

    /**
     * Null until setPresenter is called; onCreateView and onResume read it, so it has to be set
     * before the view is created.
     */
    private StoryPresenter presenter;

    private FragmentTeaDetailStoryBinding binding;

    public static TeaDetailStoryFragment newInstance() {
        return new TeaDetailStoryFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs again on every resume.
        presenter.start(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_detail_story_fragment, container, false);
        binding = FragmentTeaDetailStoryBinding.bind(view);
        binding.setNavigator(this);
        // Only the presenter that is set at this moment reaches the layout.
        binding.setPresenter(presenter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView recyclerView = binding.recyclerView;
        // The list scrolls vertically and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets this fragment as navigator, and the adapter passes it on to the view
        // model.
        StoryViewModel viewModel = new StoryViewModel(getContext());
        recyclerView.setAdapter(new StoryAdapter(viewModel, this));
    }

    public void setPresenter(StoryPresenter presenter) {
        this.presenter = presenter;
    }

}

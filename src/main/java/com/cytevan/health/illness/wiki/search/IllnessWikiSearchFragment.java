/*
 * Hosts the wiki search screen: onCreateView binds the layout to the search view model and sets up
 * the results list with an adapter whose navigator is the host activity, and onActivityCreated
 * starts the view model to load history and hot illnesses. The search view model must be set
 * through setViewModel before the view is created. onDestroy passes teardown on to the view model.
 */
package com.cytevan.health.illness.wiki.search;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.IllnessWikiSearchFragmentBinding;
import com.cytevan.health.illness.wiki.home.IllnessWikiNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * The illness wiki search screen fragment. Contains search history and results UI.
 *
 */
@PageTitle(title = "illness_search")
public class IllnessWikiSearchFragment extends BaseFragment {

    private IllnessWikiSearchViewModel searchViewModel;

    private RecyclerView recyclerView;

    public static IllnessWikiSearchFragment newInstance() {
        return new IllnessWikiSearchFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setSearchViewModel((IllnessWikiSearchViewModel) viewModel);
    }


    /**
     * Marks this method as needing API level 23 or higher; lint checks callers against that level.
     */
    @RequiresApi(api = 23)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.illness_wiki_search_fragment, container, false);
        IllnessWikiSearchFragmentBinding binding = IllnessWikiSearchFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(searchViewModel);
        recyclerView = binding.resultsList;
        RecyclerView.LayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        IllnessWikiSearchItemViewModel itemViewModel = new IllnessWikiSearchItemViewModel(getContext());
        // The host activity must implement IllnessWikiNavigator, or this cast throws
        // ClassCastException.
        IllnessWikiSearchAdapter itemAdapter = new IllnessWikiSearchAdapter(itemViewModel, (IllnessWikiNavigator) getActivity());
        recyclerView.setAdapter(itemAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchViewModel.start(null);
    }

    public void setSearchViewModel(IllnessWikiSearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts true here, while the home screen posts false in its own onResume.
        EventBus.getDefault().post(new EnabledFlag(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because setViewModel may never have been called.
        if (searchViewModel != null) {
            searchViewModel.onDestroy();
        }
    }
}

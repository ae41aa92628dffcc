/*
 * Builds the "mine" home page: a collapsing header whose toolbar appears only once the header is
 * fully collapsed, a four-column grid of tabs tied to a ViewPager, and callbacks that open the
 * settings, archive, history, feedback and other personal screens. The MineViewModel comes from a
 * tagged holder fragment in onCreate and is started when the view is first built. The view is
 * inflated once and then reused. openPersonalInfo sets refreshOnResume so that the model starts
 * again when the user comes back.
 */
package com.cytevan.health.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.databinding.HomeMineFragmentBinding;
import com.cytevan.health.illness.history.IllnessHistoryActivity;
import com.cytevan.health.library.questionnaire.history.PhysiqueHistoryActivity;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeActivity;
import com.cytevan.health.mine.MineFragmentListener;
import com.cytevan.health.mine.MineTabViewModel;
import com.cytevan.health.mine.MineTabsAdapter;
import com.cytevan.health.mine.MineViewModel;
import com.cytevan.health.mine.MyArchivesActivity;
import com.cytevan.health.mine.habitus.HabitusActivity;
import com.cytevan.health.mine.information.InformationActivity;
import com.cytevan.health.settings.SettingsActivity;
import com.cytevan.health.settings.feedback.FeedbackActivity;
import com.cytevan.health.tealibrary.collection.PersonalCollectionActivity;
import com.cytevan.health.widget.TipPopup;

/**
 * 首页"我的"Fragment
 */

public class HomeMineFragment extends BaseFragment<MineViewModel>
        implements ViewPager.OnPageChangeListener, MineFragmentListener {

    private HomeMineFragmentBinding binding;

    private ViewPager personalViewPager;
    private LinearLayout headerLayout;
    private RelativeLayout toolbarTitleLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ActionBar actionBar;

    private View rootView;

    private MineViewModel viewModel;

    /**
     * Only openPersonalInfo sets this, and onResume clears it, so returning from personal info
     * reloads the model exactly once.
     */
    private boolean refreshOnResume = false;

    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("HomeMineFragment", "onCreate: ");
        // Obtained in onCreate so it exists before onCreateView binds it and before the tab and
        // pager callbacks use it.
        viewModel = obtainViewModel();
        viewModel.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("HomeMineFragment", "onCreateView: ");
        // Inflation, binding, view lookups and the first model start run only once per fragment
        // instance; later calls reuse rootView.
        if (null == rootView) {
            Log.d("HomeMineFragment", "onCreateView: null == mViewContent");
            rootView = inflater.inflate(R.layout.home_mine_fragment, container, false);
            binding = HomeMineFragmentBinding.bind(rootView);
            binding.setViewModel(viewModel);
            binding.setView(this);

            setupTabs();

            personalViewPager = binding.homePersonalViewPager;
            personalViewPager.a(this);

            headerLayout = (LinearLayout) rootView.findViewById(R.id.home_mine_header_layout);
            toolbarTitleLayout = (RelativeLayout) rootView.findViewById(R.id.home_mine_toolbar_title_layout);
            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.home_mine_appbar_layout);
            appBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    collapsingToolbar.setTitle("");

                    // Shows the toolbar only when the header is fully collapsed: with a total
                    // scroll range of 300 px, an offset of -300 gives 300 >= 300 and VISIBLE,
                    // while -120 gives GONE.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        // Collapsing end
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        // Collapsing, is not end
                        toolbar.setVisibility(View.GONE);
                    }
                }
            });
            collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.home_mine_collapsing_toolbar);
            collapsingToolbar.setTitle("");
            toolbar = (Toolbar) rootView.findViewById(R.id.home_mine_toolbar);

            // Starting here rather than in onActivityCreated means a reused view is not reloaded;
            // onResume starts the model again only when refreshOnResume is set.
            viewModel.start(null);
        }

        // The cached view can still be attached to the container of an earlier onCreateView, and a
        // view that has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void setupTabs() {
        RecyclerView recyclerView = binding.homeMineTabRecyclerView;
        // Four tabs per row. This fragment is both the tab model's listener and the adapter's
        // listener, so tab actions arrive at the MineFragmentListener methods below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setHasFixedSize(true);

        MineTabViewModel tabViewModel = new MineTabViewModel();
        tabViewModel.setListener(this);
        recyclerView.setAdapter(new MineTabsAdapter(tabViewModel, this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // The cast above requires MainActivity as the host. The toolbar found in onCreateView
        // becomes its support action bar before that bar is read back here.
        actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.c(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeMineFragment", "onResume: ");

        // Restarts only after openPersonalInfo; the flag is then cleared so later resumes do not
        // reload.
        if (refreshOnResume) {
            viewModel.start(null);
        }
        refreshOnResume = false;
    }

    private MineViewModel obtainViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getActivity().getSupportFragmentManager()
                .findFragmentByTag("home_mine_view_model_tag");
        // A missing holder, or one holding no model, gets replaced by a new holder with a fresh
        // MineViewModel added under the tag; otherwise the stored model is reused.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new MineViewModel(getContext()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), viewModelHolder, "home_mine_view_model_tag");
        }

        return (MineViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("HomeMineFragment", "onDestroy: ");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the model's current page in step with the pager when the user swipes.
        viewModel.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void selectTab(int position) {
        // The pager is set only after onCreateView has built the view, so tab selections before
        // then are ignored.
        if (null != personalViewPager) {
            personalViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void openInformation() {
        InformationActivity.start(getContext());
    }

    @Override
    public void openPersonalInfo() {
        // The flag is set before navigating so that onResume starts the model again when this
        // fragment comes back.
        refreshOnResume = true;
        RouteNavigator.navigate(getActivity(), "main/PersonalInfoActivity", new Intent());
    }

    @Override
    public void showTip(String content) {
        TipPopup popup = new TipPopup(getContext());
        popup.setContent(content);
        // The tip is anchored to the avatar view with bottom gravity and no offset.
        popup.showAtLocation(binding.homePersonalAvatarView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void openFeedback() {
        FeedbackActivity.start(getContext());
    }

    @Override
    public void openSettings() {
        SettingsActivity.start(getContext());
    }

    @Override
    public void openCollection() {
        PersonalCollectionActivity.start(getContext());
    }

    @Override
    public void openMedicalArchives() {
        // Opens the same archives screen as openHealthArchives, but passes 2 instead of 3.
        MyArchivesActivity.start(getContext(), 2);
    }

    @Override
    public void openIllnessHistory() {
        IllnessHistoryActivity.start(getContext());
    }

    @Override
    public void openHealthArchives() {
        MyArchivesActivity.start(getContext(), 3);
    }

    @Override
    public void openHabitus() {
        HabitusActivity.start(getActivity());
    }

    @Override
    public void openPhysiqueOrQuestionnaire() {
        // physiqueType is read from app data at click time; any nonzero value opens the history
        // screen.
        if (BaseApplication.getInstance().getAppData().physiqueType != 0) { // 有体质
            PhysiqueHistoryActivity.start(getContext());
        } else { // 没有体质
            QuestionnaireHomeActivity.start(getContext());
        }
    }
}

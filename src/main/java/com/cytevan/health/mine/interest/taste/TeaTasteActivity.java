/*
 * Hosts the two tea-preference pages in a ViewPager with sliding tabs and serves as the
 * TasteNavigator for both view models and both grid adapters. onCreate builds the pager before the
 * tabs, because setupTabs attaches to it. Each page pairs a fragment, reused from the
 * FragmentManager when one exists, with a view model created here. Navigator calls are routed to
 * the fragment whose page they concern, and a click on left_iv submits both selections and closes
 * the screen.
 */
package com.cytevan.health.mine.interest.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.listener.TabEntity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.widget.SlidingTabLayout;
import com.cytevan.health.event.OnUpdatePersonalInfoEvent;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-兴趣爱好-茶的口味
 */
@PageTitle(title = "drink_preference")
public class TeaTasteActivity extends BaseLinearActivity implements TasteNavigator {

    private TasteListViewModel tasteViewModel;
    private TeaTasteViewModel flavorViewModel;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private SlidingTabLayout tabLayout;
    private TeaTasteFragment tasteFragment;
    private TeaFlavorFragment flavorFragment;


    public TeaTasteActivity() {
        // Capacity two: page 0 is the TeaTasteFragment, page 1 the TeaFlavorFragment.
        fragments = new ArrayList<>(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tea_taste_activity);
        addDefaultCustomView();
        mToolBarTitle.setText(R.string.tips_my_preferences);
        setupViewPager();
        setupTabs();
    }

    private void setupTabs() {
        tabLayout = findViewById(R.id.tea_taste_tab_layout);
        List<TabEntity> entities = new ArrayList<>(2);
        entities.add(new TabEntity(getString(R.string.texture_string)));
        entities.add(new TabEntity(getString(R.string.aroma_string)));
        // Tab order must match the fragment order built in setupViewPager.
        tabLayout.setTabs(viewPager, entities);
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.tea_taste_view_pager);
        // The view model is bound to this activity before it is handed to the fragment, so the
        // fragment's first load can report back here.
        tasteViewModel = new TasteListViewModel(this, UserRepository.getInstance());
        tasteViewModel.bindNavigator(this);
        // After recreation the FragmentManager may already hold the fragment; reusing it and
        // binding the new view model keeps the restored page working.
        tasteFragment = FragmentUtils.findFragment(getSupportFragmentManager(), TeaTasteFragment.class);
        if (tasteFragment == null) {
            tasteFragment = TeaTasteFragment.newInstance();
        }
        tasteFragment.bindViewModel(tasteViewModel);
        fragments.add(tasteFragment);

        flavorViewModel = new TeaTasteViewModel(this, UserRepository.getInstance());
        flavorViewModel.bindNavigator(this);
        flavorFragment = FragmentUtils.findFragment(getSupportFragmentManager(), TeaFlavorFragment.class);
        if (flavorFragment == null) {
            flavorFragment = TeaFlavorFragment.newInstance();
        }
        flavorFragment.bindViewModel(flavorViewModel);
        fragments.add(flavorFragment);

        TeaTastePageAdapter adapter = new TeaTastePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * Selected items go to the first page's tag row, and showAllItems fills that page's grid.
     */
    @Override
    public void showSelectedItems(List<PreferenceItem> items) {
        if (tasteFragment != null) {
            tasteFragment.showSelectedTastes(items);
        }
    }

    /**
     * showItems and showDeselectedItems serve the second page: its tag row and its grid
     * respectively.
     */
    @Override
    public void showItems(List<PreferenceItem> items) {
        if (flavorFragment != null) {
            flavorFragment.showSelectedTastes(items);
        }
    }


    @Override
    public void onItemChanged(PreferenceItem taste) {
        // Page 0 sends the click to tasteFragment; any other page sends it to flavorFragment.
        if (viewPager.getCurrentItem() == 0) {
            if (tasteFragment != null) {
                tasteFragment.onTasteClicked(taste);
            }
        } else {
            if (flavorFragment != null) {
                flavorFragment.onTasteClicked(taste);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both submissions start without waiting for results, then the event is posted and the
            // screen closes. A list that never loaded is not submitted.
            case R.id.left_iv:
                if (tasteViewModel != null && !tasteViewModel.isItemsEmpty()) {
                    tasteViewModel.submit();
                }
                if (flavorViewModel != null && !flavorViewModel.isTastesEmpty()) {
                    flavorViewModel.submitSelection();
                }
                // notify that the personal info was updated.
                EventBus.getDefault().post(new OnUpdatePersonalInfoEvent());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeselectedItems(List<PreferenceItem> items) {
        // A null or empty list is ignored, so the grid keeps its previous items.
        if (items != null && !items.isEmpty() && flavorFragment != null) {
            flavorFragment.showTastes(items);
        }
    }

    @Override
    public void showAllItems(List<PreferenceItem> items) {
        if (items != null && !items.isEmpty() && tasteFragment != null) {
            tasteFragment.showTastes(items);
        }
    }
}

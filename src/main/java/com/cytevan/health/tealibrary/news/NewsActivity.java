/*
 * Hosts a four-tab news screen in which each tab is a separate list fragment. initViews finds the
 * tab strip and pager and fills the fragment list in a fixed order. setupViewPager then hands that
 * list to a NewsPagerAdapter and binds the tab strip with four titles added in the same order, so
 * titles and pages line up by index. onCreate must call initViews before setupViewPager, because
 * setupViewPager reads the views and the fragment list that initViews fills.
 */
package com.cytevan.health.tealibrary.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.listener.TabEntity;
import com.cytevan.health.base.widget.SlidingTabLayout;
import com.cytevan.health.library.vp.videos.CourseListFragment;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleListFragment;
import com.cytevan.health.tealibrary.news.offlineactivity.OfflineActivityFragment;
import com.cytevan.health.tealibrary.selection.SelectionsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseLinearActivity {

    private SlidingTabLayout tabLayout;
    /**
     * Shared by reference with NewsPagerAdapter, so its order decides page order: 0 selections, 1
     * courses, 2 offline activities, 3 articles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        setRefreshEnabled(false);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolBarTitle.setText(R.string.news_string);

        // Must run first: setupViewPager reads viewPager, tabLayout and the filled fragment list.
        initViews();

        setupViewPager();
    }

    private void setupViewPager() {
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager(), fragments);
        // With four fragments the limit is 4, so every page stays alive and keeps its state while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(adapter);
        // Titles are matched to pages by position, so each title must be added in the same order
        // as its fragment in initViews.
        List<TabEntity> list = new ArrayList<>();
        list.add(new TabEntity(getResources().getString(R.string.news_all_selection)));
        list.add(new TabEntity(getResources().getString(R.string.news_tea_media)));
        list.add(new TabEntity(getResources().getString(R.string.news_tea_activity)));
        list.add(new TabEntity(getResources().getString(R.string.news_healthy_article)));
        tabLayout.setViewPager(viewPager, list);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.news_tab_layout);
        viewPager = findViewById(R.id.view_pager_look_point);
        SelectionsFragment selectionsFragment = SelectionsFragment.newInstance();
        fragments.add(selectionsFragment);
        CourseListFragment courseFragment = CourseListFragment.newInstance();
        fragments.add(courseFragment);
        OfflineActivityFragment offlineActivityFragment = OfflineActivityFragment.newInstance();
        fragments.add(offlineActivityFragment);
        ArticleListFragment articleFragment = ArticleListFragment.newInstance();
        fragments.add(articleFragment);
    }

}

/*
 * Hosts three collection pages in a ViewPager (six-tea, flower-tea and articles), with a row of
 * tabs kept in step with the current page. onCreate binds the views, registers the tabs and
 * creates one CollectionPresenter with this activity as its view. Only then does it build the
 * pager, because each page is given that presenter. The presenter's CollectionView callbacks are
 * sent to a page by tea type (1 or 2) or straight to the article page. Results from the detail
 * screens reach the matching page through onActivityResult.
 */
package com.cytevan.health.tealibrary.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytevan.health.base.CollectionLinearLayout;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.TFragmentAdapter;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.TeaListItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.util.ArrayList;
import java.util.List;

public class PersonalCollectionActivity extends BaseLinearActivity implements CollectionView {
    private ViewPager viewPager;
    private TeaCollectionFragment sixTeaFragment;
    private TeaCollectionFragment flowerTeaFragment;
    private ArticleCollectionFragment articleFragment;
    private TFragmentAdapter pagerAdapter;
    private List<Fragment> fragments;
    private CollectionLinearLayout sixTeaTab, flowerTeaTab, articleTab;
    /**
     * Tabs in pager order: index 0 is six-tea, 1 is flower-tea and 2 is articles. currentPage is
     * an index into this list.
     */
    private List<CollectionLinearLayout> tabs = new ArrayList<>();
    private int currentPage = 0;

    private CollectionPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalCollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_collection_activity);
        initBaseViews();
        getRefreshLayout().setEnableOverScrollDrag(false);
        titleText.setText(getString(R.string.person_collection));
        // bindViews must run before setupTabs, which adds the found views to tabs. setupTabs must
        // run before setupViewPager, which selects tabs.get(currentPage).
        bindViews();
        setupTabs();
        presenter = new CollectionPresenter(this, TeaRepository.getInstance(), this);
        setupViewPager();
    }

    private void setupViewPager() {
        tabs.get(currentPage).setSelected(true);
        fragments = new ArrayList<>();
        // Fragments the fragment manager restored are reused, so the setup and presenter calls
        // below reach the instances it already holds.
        sixTeaFragment = findRestoredFragment(TeaCollectionFragment.class, 0);
        if (sixTeaFragment == null) {
            sixTeaFragment = new TeaCollectionFragment();
        }
        // The type given here (1 or 2) is the same value showTeas, showTeaLoadError, refreshTeas and
        // onTeaDeleted use to pick a fragment.
        sixTeaFragment.setup(1, presenter);
        fragments.add(sixTeaFragment);
        flowerTeaFragment = findRestoredFragment(TeaCollectionFragment.class, 1);
        if (flowerTeaFragment == null) {
            flowerTeaFragment = new TeaCollectionFragment();
        }
        flowerTeaFragment.setup(2, presenter);
        fragments.add(flowerTeaFragment);
        articleFragment = findRestoredFragment(ArticleCollectionFragment.class, 2);
        if (articleFragment == null) {
            articleFragment = new ArticleCollectionFragment();
        }
        articleFragment.setPresenter(presenter);
        fragments.add(articleFragment);
        pagerAdapter = new TFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours any page has, so all three pages stay
        // created and can take presenter callbacks while off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new tab is selected and the previous one cleared, then the index is recorded
                // for the next change.
                tabs.get(position).setSelected(true);
                tabs.get(currentPage).setSelected(false);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the fragment the pager restored for this page, or null. Both tea pages share one
     * class, so the lookup goes by the tag FragmentPagerAdapter gives each page
     * ("android:switcher:" + pager id + ":" + position) and reuses the fragment found there.
     */
    private <T extends Fragment> T findRestoredFragment(Class<T> type, int position) {
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        // isInstance is false for null, so this returns null both when no fragment has the tag and
        // when the tagged one is of another class.
        return type.isInstance(restored) ? type.cast(restored) : null;
    }

    private void setupTabs() {
        tabs.add(sixTeaTab);
        tabs.add(flowerTeaTab);
        tabs.add(articleTab);
        // The activity is the click listener, and onClick maps each tab's id to its page.
        articleTab.setOnClickListener(this);
        flowerTeaTab.setOnClickListener(this);
        sixTeaTab.setOnClickListener(this);
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager_collection);
        sixTeaTab = findViewById(R.id.six_tea_linear);
        flowerTeaTab = findViewById(R.id.flowers_tea_linear);
        articleTab = findViewById(R.id.article_collection_linear);
        sixTeaTab.setTitle(getResources().getString(R.string.six_tea));
        flowerTeaTab.setTitle(getResources().getString(R.string.flowers_tea));
        articleTab.setTitle(getResources().getString(R.string.article));
    }

    @Override
    public void onClick(View v) {
        // After the base handling, a tab click only moves the pager. The tab highlight then
        // follows from onPageSelected.
        super.onClick(v);
        if (v.getId() == R.id.six_tea_linear) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.flowers_tea_linear) {
            viewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.article_collection_linear) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the result from the article detail screen. data is expected to be non-null with
        // "extra_article". A no-longer-collected article goes to onArticleUncollected, and a collected
        // one goes to onArticleCollected.
        if (resultCode == 2000 && requestCode == 2000) {
            ArticleModel model = data.getParcelableExtra("extra_article");
            if (!model.isCollected()) {
                articleFragment.onArticleUncollected(model);
            } else {
                articleFragment.onArticleCollected(model);
            }
        } else if (resultCode == 4000 && requestCode == 3000) {
            // Request 3000 with result 4000 is a tea detail result. Both flags default to true and
            // the id defaults to -1 when absent. Only an uncollected tea is acted on: fromAll true
            // goes to the six-tea page as type 1, and false goes to the flower-tea page as type 2.
            // For example, fromAll false, collected false and id 7 call onTeaUncollected(2, 7) on
            // the flower page.
            boolean fromAll = data.getBooleanExtra("extra_tea_type", true);
            boolean isCollected = data.getBooleanExtra("extra_is_collection", true);
            int id = data.getIntExtra("extra_tea_id", -1);
            if (fromAll && !isCollected) {
                sixTeaFragment.onTeaUncollected(1, id);
            } else if (!fromAll && !isCollected) {
                flowerTeaFragment.onTeaUncollected(2, id);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showArticles(List<ArticleModel> articles) {
        // Every article callback goes to the single article page.
        articleFragment.showArticles(articles);
    }

    @Override
    public void showLoadError(int requestCode) {
        articleFragment.finishLoading(requestCode);
    }

    @Override
    public void refreshArticleList() {
        articleFragment.refreshList();
    }

    @Override
    public void doNothing() {
        articleFragment.doNothing();
    }

    @Override
    public void showTeas(int type, List<TeaListItemModel> models) {
        // Type 1 goes to the six-tea page, and any other type goes to the flower-tea page.
        if (type == 1) {
            sixTeaFragment.showTeas(models);
        } else {
            flowerTeaFragment.showTeas(models);
        }
    }

    @Override
    public void showTeaLoadError(int type, int requestCode) {
        // Unlike showTeas, only types 1 and 2 are handled here, and any other type is ignored.
        if (type == 1) {
            sixTeaFragment.showError(requestCode);
        } else if (type == 2) {
            flowerTeaFragment.showError(requestCode);
        }
    }

    @Override
    public void refreshTeas(int type) {
        // Same split as showTeas: 1 is six-tea, and anything else is flower-tea.
        if (type == 1) {
            sixTeaFragment.refresh();
        } else {
            flowerTeaFragment.refresh();
        }
    }

    @Override
    public void onTeaDeleted(int type) {
        // A type of 1 means the six-tea page. Any other value goes to the flower-tea page.
        if (type == 1) {
            sixTeaFragment.onDeleteSuccess();
        } else {
            flowerTeaFragment.onDeleteSuccess();
        }
    }

    @Override
    public void onTeaEmpty(int flag) {

    }
}

/*
 * Shows a tea detail screen with a collapsing header and four pages in a ViewPager:
 * recommendation, introduction, brewing and story. onCreate reads the detail id and type from the
 * Intent and gets a TeaDetailViewModel kept in a tagged ViewModelHolder fragment. It then wires
 * the binding, tabs and pager, and asks the view model to load the detail. Tab clicks restyle the
 * tabs directly and move the pager. Page selection is posted as a ViewPagerSelectedEvent on
 * EventBus and restyles the tabs when this activity receives it on the main thread. A
 * DataLoadedEvent supplies the header picture, which is loaded with Glide.
 */
package com.cytevan.health.tealibrary.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.adapter.TFragmentAdapter;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.source.RepositoryProvider;
import com.cytevan.health.tealibrary.databinding.TeaDetailActivityBinding;
import com.cytevan.health.tealibrary.detail.brewing.TeaDetailBrewFragment;
import com.cytevan.health.tealibrary.detail.brewing.TeaDetailBrewListener;
import com.cytevan.health.tealibrary.detail.introduction.TeaDetailIntroFragment;
import com.cytevan.health.tealibrary.detail.introduction.TeaDetailIntroListener;
import com.cytevan.health.tealibrary.detail.recommend.RecommendViewModel;
import com.cytevan.health.tealibrary.detail.recommend.TeaDetailRecommendFragment;
import com.cytevan.health.tealibrary.detail.story.StoryPresenter;
import com.cytevan.health.tealibrary.detail.story.TeaDetailStoryFragment;
import com.cytevan.health.tealibrary.event.DataLoadedEvent;
import com.cytevan.health.tealibrary.event.ViewPagerSelectedEvent;
import com.cytevan.health.userlibrary.share.SharePopup;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 茶品详情主页
 */
public class TeaDetailActivity extends BaseActivity implements View.OnClickListener, TeaDetailView {

    /**
     * Tab index 0 to 3, in the same order as the pager pages. Only onClick changes it; swipes
     * restyle the tabs but leave this value as it was.
     */
    int selectedTab = 0;
    /**
     * Comes from the extra "extra_detail_id" and defaults to 0 when absent; it is passed to
     * loadDetail.
     */
    private int detailId;

    /**
     * Type 1 picks the morning header and title, and 2 picks the noon image with the afternoon
     * title. Any other value, including the default 0, picks the night image with the evening
     * title.
     */
    private int detailType;

    private TeaDetailActivityBinding binding;

    private TeaDetailViewModel viewModel;

    private TextView toolbarTitle;
    private ImageView headerBgRing;
    private SelectableRoundedImageView headerBg;
    private TextView recommendTab;
    private TextView introductionTab;
    private TextView brewingTab;
    private TextView storyTab;

    private AppBarLayout appBar;

    private ViewPager viewPager;

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already registered before the first onStart, and onStop never unregisters.
        // EventBus throws if the same subscriber registers twice, so this check makes onStart a
        // no-op in both cases.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The subscriber stays registered until onDestroy, so events posted while stopped are
        // still delivered. This covers both page changes and data loading.
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.tea_detail_activity);

        // With no extras both values stay 0, which shows the evening header and title.
        if (getIntent() != null) {
            detailId = getIntent().getIntExtra("extra_detail_id", 0);
            detailType = getIntent().getIntExtra("extra_detail_type", 0);
        }

        viewModel = obtainViewModel();
        // Gives the view model this activity as its TeaDetailView, so it can call close() and
        // showSharePopup() back.
        viewModel.attachView(this);
        setViewModel(viewModel);

        binding.setView(this);
        binding.setViewModel(viewModel);

        // Must run before updateTabStyles and setupViewPager's listener, since updateTabStyles
        // dereferences the four tab views that initViews looks up.
        initViews();

        viewPager = binding.viewPager;
        setupViewPager();

        // Styles the tab for selectedTab, which is 0 on creation, directly, so the first page's
        // tab is highlighted without waiting for a page event.
        updateTabStyles(selectedTab);

        // Registering before loadDetail means a DataLoadedEvent posted during or after loading
        // reaches onDataLoaded.
        EventBus.getDefault().register(this);
        // 初始化后加载详情数据
        viewModel.loadDetail(new TeaDetailRequest(detailId, detailType));
    }

    // 初始化 Views
    private void initViews() {
        LinearLayout container = binding.container;

        appBar = binding.appBar;
        // Sets a white app bar background.
        appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        CollapsingToolbarLayout collapsingToolbarLayout = binding.collapsingToolbar;
        Toolbar toolbar = binding.toolbar;
        // 完全折叠时显示 toolbar
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Clears the collapsing layout's own title on every offset change; the toolbar,
                // with its own title view, is shown only when fully collapsed. Offset runs from 0
                // when expanded down to minus the scroll range. With a range of 300, offset -300
                // gives 300 >= 300 and shows the toolbar, while -150 hides it.
                collapsingToolbarLayout.setTitle("");
                if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });
        // These lookups must come before updateHeaderImage and updateTitle, which write into
        // headerBgRing and toolbarTitle.
        toolbarTitle = findViewById(R.id.tea_detail_toolbar_title);
        headerBgRing = findViewById(R.id.tea_detail_header_bg_ring);
        headerBg = findViewById(R.id.tea_detail_header_bg);

        // 标题的四个按钮
        recommendTab = findViewById(R.id.tea_detail_recommend_reason);
        // All four tabs share onClick, which maps each view id to a page index.
        recommendTab.setOnClickListener(this);
        introductionTab = findViewById(R.id.tea_detail_introduction);
        introductionTab.setOnClickListener(this);
        brewingTab = findViewById(R.id.tea_detail_brewing);
        brewingTab.setOnClickListener(this);
        storyTab = findViewById(R.id.tea_detail_story);
        storyTab.setOnClickListener(this);

        updateHeaderImage();
        updateTitle();
    }

    // 更新顶部图片
    private void updateHeaderImage() {
        // Example: detailType 2 gives the green noon ring, while 0 or 3 keep the black night ring.
        int imageRes = R.mipmap.ic_tea_detail_night_black;
        if (1 == detailType) {
            imageRes = R.mipmap.ic_tea_detail_morning_pink;
        } else if (2 == detailType) {
            imageRes = R.mipmap.ic_tea_detail_noon_green;
        }
        headerBgRing.setImageResource(imageRes);
    }

    // 更新 title
    private void updateTitle() {
        // Uses the same type mapping as updateHeaderImage, so the header image and title always
        // agree.
        int titleRes = R.string.text_tea_today_evening;
        if (1 == detailType) {
            titleRes = R.string.text_tea_today_morning;
        } else if (2 == detailType) {
            titleRes = R.string.text_tea_today_afternoon;
        }
        toolbarTitle.setText(titleRes);
    }

    private void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Reuses a fragment the FragmentManager already holds, for example after the activity is
        // recreated, instead of adding a duplicate. Whether found or newly created, each fragment
        // gets a new presenter bound to this activity on every call.
        TeaDetailRecommendFragment recommendFragment = FragmentUtils.findFragment(fragmentManager, TeaDetailRecommendFragment.class);
        if (recommendFragment == null) {
            recommendFragment = TeaDetailRecommendFragment.newInstance();
        }
        recommendFragment.setPresenter(new RecommendViewModel(this));

        TeaDetailIntroFragment teaDetailIntroFragment = FragmentUtils.findFragment(fragmentManager, TeaDetailIntroFragment.class);
        if (teaDetailIntroFragment == null) {
            teaDetailIntroFragment = TeaDetailIntroFragment.newInstance();
        }
        teaDetailIntroFragment.setPresenter(new TeaDetailIntroListener(this));

        TeaDetailBrewFragment teaDetailBrewFragment = FragmentUtils.findFragment(fragmentManager, TeaDetailBrewFragment.class);
        if (teaDetailBrewFragment == null) {
            teaDetailBrewFragment = TeaDetailBrewFragment.newInstance();
        }
        teaDetailBrewFragment.setPresenter(new TeaDetailBrewListener(this));

        TeaDetailStoryFragment teaDetailStoryFragment = FragmentUtils.findFragment(fragmentManager, TeaDetailStoryFragment.class);
        if (teaDetailStoryFragment == null) {
            teaDetailStoryFragment = TeaDetailStoryFragment.newInstance();
        }
        teaDetailStoryFragment.setPresenter(new StoryPresenter(this));

        // List order fixes the page index: 0 recommend, 1 introduction, 2 brewing, 3 story. This
        // must match the cases in updateTabStyles and onClick.
        List<Fragment> fragmentList = new ArrayList<>(4);
        fragmentList.add(recommendFragment);
        fragmentList.add(teaDetailIntroFragment);
        fragmentList.add(teaDetailBrewFragment);
        fragmentList.add(teaDetailStoryFragment);

        TFragmentAdapter adapter = new TFragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(adapter);
        // With four pages there are at most three offscreen ones, so a limit of 4 keeps every page
        // alive while swiping.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the event instead of restyling here; onViewPagerSelectedEvent handles it
                // on the main thread. Any other subscriber for ViewPagerSelectedEvent receives it
                // too.
                EventBus.getDefault().post(new ViewPagerSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 通过 ViewModelHolder 获取 ViewModel
    private TeaDetailViewModel obtainViewModel() {
        String tag = "tea_detail_view_model_tag";
        // The holder fragment is found by a fixed tag. A new view model with its repository is
        // created and added only when there is no holder or the holder has none, so an existing
        // view model is reused.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        if (null == holder || null == holder.getViewModel()) {
            holder = ViewModelHolder.createHolder(new TeaDetailViewModel(this, RepositoryProvider.provideRepository(this)));
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, tag);
        }
        return (TeaDetailViewModel) holder.getViewModel();
    }

    public void setViewModel(TeaDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // 销毁 ViewModel
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and onStart; after this no events reach this
        // activity.
        EventBus.getDefault().unregister(this);
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

    // ViewPager 页面切换后，更新标签样式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerSelectedEvent(ViewPagerSelectedEvent event) {
        Log.d("TeaDetailActivity", "onViewPagerSelectedEvent: ");
        // The position comes straight from the pager page, 0 to 3.
        updateTabStyles(event.position);
    }

    // 更新四个 Tab 的样式
    private void updateTabStyles(int position) {
        // Exactly one tab gets white text on the rounded primary background, and the other three
        // get dark text and no background. Any position outside 0 to 3 falls to default and
        // highlights the recommend tab, the same as 0.
        switch (position) {
            case 0:
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                recommendTab.setBackgroundResource(R.drawable.drawable_rectangle_solid_color_primary_corners_6);
                introductionTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                introductionTab.setBackground(null);
                brewingTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                brewingTab.setBackground(null);
                storyTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                storyTab.setBackground(null);
                break;
            case 1:
                introductionTab.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                introductionTab.setBackgroundResource(R.drawable.drawable_rectangle_solid_color_primary_corners_6);
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                recommendTab.setBackground(null);
                brewingTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                brewingTab.setBackground(null);
                storyTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                storyTab.setBackground(null);
                break;
            case 2:
                brewingTab.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                brewingTab.setBackgroundResource(R.drawable.drawable_rectangle_solid_color_primary_corners_6);
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                recommendTab.setBackground(null);
                introductionTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                introductionTab.setBackground(null);
                storyTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                storyTab.setBackground(null);
                break;
            case 3:
                storyTab.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                storyTab.setBackgroundResource(R.drawable.drawable_rectangle_solid_color_primary_corners_6);
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                recommendTab.setBackground(null);
                introductionTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                introductionTab.setBackground(null);
                brewingTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                brewingTab.setBackground(null);
                break;
            default:
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                recommendTab.setBackgroundResource(R.drawable.drawable_rectangle_solid_color_primary_corners_6);
                introductionTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                introductionTab.setBackground(null);
                brewingTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                brewingTab.setBackground(null);
                storyTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                storyTab.setBackground(null);
                break;
        }
    }

    // 关闭页面
    @Override
    public void close() {
        // TeaDetailView callback; finishing the activity leads to onDestroy, where the subscriber
        // is unregistered.
        finish();
    }

    // 数据加载完成后显示顶部图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoaded(DataLoadedEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, which Glide's into(view) requires.
        // The picture path is loaded as a bitmap into headerBg, using the options TeaManager
        // builds from the default head image.
        Glide.with(this)
                .asBitmap()
                .load(event.model.getPicPath())
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_head_default))
                .into(headerBg);
    }

    @Override
    public void showSharePopup() {
        // The popup gets an empty Bundle. appBar only supplies the window token; Gravity.BOTTOM
        // with zero offsets places the popup at the bottom of the window.
        SharePopup popupWindow = new SharePopup(this, new Bundle());
        popupWindow.showAtLocation(appBar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismissSharePopup() {
    }

    @Override
    public void onClick(View view) {
        // An unknown id leaves selectedTab unchanged, so the current tab is simply restyled and
        // reselected.
        if (R.id.tea_detail_recommend_reason == view.getId()) {
            selectedTab = 0;
        } else if (R.id.tea_detail_introduction == view.getId()) {
            selectedTab = 1;
        } else if (R.id.tea_detail_brewing == view.getId()) {
            selectedTab = 2;
        } else if (R.id.tea_detail_story == view.getId()) {
            selectedTab = 3;
        }
        // Styles the tabs at once, even when the page does not change. If setCurrentItem does
        // change the page, onPageSelected posts an event that restyles the same tab again.
        updateTabStyles(selectedTab);
        if (null != viewPager) {
            viewPager.setCurrentItem(selectedTab);
        }
    }
}

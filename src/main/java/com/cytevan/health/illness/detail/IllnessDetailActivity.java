/*
 * Hosts the illness detail screen: a title bar with the illness name, a row of three tabs for
 * common sense, care and life, and a ViewPager with one fragment per tab. onCreate reads the
 * illness id and name from the intent, builds the title bar, tabs and pager, creates the fragments
 * and then asks the presenter to load the detail. The presenter answers through the show
 * callbacks, each forwarding one slice of the detail to its fragment. Tab highlighting and
 * analytics follow the pager, since both page changes and tab taps end up in selectTab.
 */
package com.cytevan.health.illness.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.TFragmentAdapter;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.cytevan.health.illness.detail.contract.IllnessDetailPresenter;
import com.cytevan.health.illness.detail.contract.IllnessDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 小病自诊结果页 <p>
 *
 */

@PageTitle(title = "disease_detail")
public class IllnessDetailActivity extends BaseLinearActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, IllnessDetailView {

    /**
     * Stays 0, and illnessName stays null, when the intent carries no extras.
     */
    private int illnessId;
    private String illnessName;

    private ViewPager viewPager;

    private TextView commonTabText;
    private View commonTabLine;
    private TextView cureTabText;
    private View cureTabLine;
    private TextView lifeTabText;
    private View lifeTabLine;

    private IllnessCommonFragment commonFragment;
    private IllnessLifeFragment lifeFragment;
    private IllnessCureFragment cureFragment;

    /**
     * The order of this list fixes page positions: 0 common sense, 1 care, 2 life, matching the
     * positions used by onClick and selectTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.illness_detail_activity);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);

        getRefreshLayout().setEnableOverScrollBounce(false);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                illnessId = bundle.getInt("extra_illness_detail_id", 0);
                illnessName = bundle.getString("extra_illness_detail_name");
            }
        }

        // The presenter is held only as a local; it reports back through this activity as its
        // IllnessDetailView.
        IllnessDetailPresenter presenter = new IllnessDetailPresenter(this, this, IllnessRepository.getInstance());

        // Order matters: initToolbar finds the ViewPager that initFragments sets its adapter on,
        // and loading starts last so the show callbacks already have fragment objects to call.
        initToolbar();
        initFragments();
        presenter.loadIllnessDetail(illnessId);
    }

    private void initToolbar() {
        mToolBarTitle = findViewById(R.id.title_tv);
        mToolBarTitle.setText(illnessName);
        mToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mBackBtn.setImageResource(R.mipmap.ic_back);
        viewPager = findViewById(R.id.illness_detail_view_pager);
        // With only three pages, a limit of 3 keeps every page alive once built, so swiping
        // between tabs does not destroy a tab's view or the data set on it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);

        initTabs();

        // Highlights the first tab at start, which also logs the common-sense event once when the
        // screen opens, since selectTab always tracks.
        selectTab(0);
    }

    private void initTabs() {
        LinearLayout commonLinear = findViewById(R.id.illness_detail_tab_common_layout);
        commonLinear.setOnClickListener(this);
        commonTabText = findViewById(R.id.illness_detail_tab_common);
        commonTabLine = findViewById(R.id.illness_detail_tab_common_line);
        LinearLayout cureLinear = findViewById(R.id.illness_detail_tab_cure_layout);
        cureTabText = findViewById(R.id.illness_detail_tab_cure);
        cureTabLine = findViewById(R.id.illness_detail_tab_cure_line);
        cureLinear.setOnClickListener(this);
        LinearLayout lifeLinear = findViewById(R.id.illness_detail_tab_life_layout);
        lifeTabText = findViewById(R.id.illness_detail_tab_life);
        lifeLinear.setOnClickListener(this);
        lifeTabLine = findViewById(R.id.illness_detail_tab_life_line);
    }

    private void initFragments() {
        commonFragment = new IllnessCommonFragment();
        cureFragment = new IllnessCureFragment();
        lifeFragment = new IllnessLifeFragment();
        fragments.add(commonFragment);
        fragments.add(cureFragment);
        fragments.add(lifeFragment);

        TFragmentAdapter adapter = new TFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.illness_detail_tab_common_layout) {
            // A tap on the current tab fires no onPageSelected, so it is handled here; otherwise
            // moving the pager updates the tab highlight.
            if (viewPager.getCurrentItem() == 0) {
                selectTab(0);
            }
            // From another page, this change fires onPageSelected; for example, tapping care while
            // on page 0 moves to page 1, and onPageSelected(1) highlights the care tab.
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.illness_detail_tab_cure_layout) {
            if (viewPager.getCurrentItem() == 1) {
                selectTab(1);
            }
            viewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.illness_detail_tab_life_layout) {
            if (viewPager.getCurrentItem() == 2) {
                selectTab(2);
            }
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Greys out all three tabs and hides their underlines, then colours and underlines only the
     * chosen tab and logs its event; a position outside 0 to 2 leaves every tab unhighlighted and
     * logs nothing.
     */
    private void selectTab(int position) {
        refreshTabColors();
        switch (position) {
            case 0:
                EventTracker.getInstance().onEvent(this, "c_app_sc_smallcase_commonsense_click", "常识统计");
                commonTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                commonTabLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                EventTracker.getInstance().onEvent(this, "c_app_sc_smallcase_suggest_click", "调理统计");
                cureTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                cureTabLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                EventTracker.getInstance().onEvent(this, "c_app_sc_smallcase_life_click", "生活统计");
                lifeTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                lifeTabLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void refreshTabColors() {
        int normalColor = ContextCompat.getColor(this, R.color.color_999999);
        commonTabText.setTextColor(normalColor);
        commonTabLine.setVisibility(View.INVISIBLE);
        cureTabLine.setVisibility(View.INVISIBLE);
        cureTabText.setTextColor(normalColor);
        lifeTabLine.setVisibility(View.INVISIBLE);
        lifeTabText.setTextColor(normalColor);
    }

    /**
     * Each show callback feeds one page: common-sense entries to page 0, nursing entries plus the
     * tea to the care page, and live entries to the life page. Each fragment's setData writes to
     * an adapter made in its onCreateView.
     */
    @Override
    public void showCommonModels(List<IllnessDetailModel.CommonCurLiveModel> commonModels) {
        commonFragment.setData(commonModels);
    }

    @Override
    public void showLiveModels(List<IllnessDetailModel.CommonCurLiveModel> liveModels) {
        lifeFragment.setData(liveModels);
    }

    @Override
    public void showNurseModels(List<IllnessDetailModel.CommonCurLiveModel> nurseModels, IllnessDetailModel.TeaModel teaModel) {
        cureFragment.setData(nurseModels, teaModel);
    }

}

/*
 * Links the tab row and a ViewPager both ways: a tapped tab's listener calls setCurrentItem on the
 * pager, and the pager's onPageSelected calls setCurrentTab. setCurrentTab sends no tab callback,
 * so a swipe does not feed back into the pager.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.cytevan.health.base.listener.ItemListener;
import com.cytevan.health.base.listener.TabEntity;

import java.util.List;

/**
 * Tab row tied to a ViewPager: a tap on a tab shows its page, a swipe to a page selects its tab.
 */
public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager, List<TabEntity> tabs) {
        setTabData(tabs);
        // Starts on the pager's current page instead of an index left over from earlier tab data.
        setCurrentTab(viewPager.getCurrentItem());
        setOnTabSelectListener(new ItemListener() {
            @Override
            public void onItemSelected(int index) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public void onItemDeselected(int index) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe only recolours the tabs and moves the indicator; the ItemListener above
                // is not called.
                setCurrentTab(position);
            }
        });
    }

    public void setTabs(ViewPager viewPager, List<TabEntity> tabs) {
        setViewPager(viewPager, tabs);
    }
}

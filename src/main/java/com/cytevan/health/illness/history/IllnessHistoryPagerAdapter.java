/*
 * Serves a caller-supplied list of fragments as ViewPager pages, one page per list entry.
 */
package com.cytevan.health.illness.history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class IllnessHistoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public IllnessHistoryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map straight to list indices; the list is held, not copied, so changing it
        // changes the pages.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}

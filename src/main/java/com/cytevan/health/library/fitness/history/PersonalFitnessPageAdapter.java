/*
 * Feeds a fixed list of fragments to a ViewPager, one page per entry in list order. The adapter
 * keeps a reference to the caller's list, so both share the same list object.
 */
package com.cytevan.health.library.fitness.history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 个人健身信息页面适配器
 */
public class PersonalFitnessPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public PersonalFitnessPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

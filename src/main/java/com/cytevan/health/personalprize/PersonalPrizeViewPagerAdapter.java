/*
 * Serves pager pages straight from the fragment list it was given, so page order and count match
 * that list.
 */
package com.cytevan.health.personalprize;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cytevan.health.base.fragment.BaseFragment;

import java.util.List;

public class PersonalPrizeViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    /**
     * The list is stored by reference, not copied, so any later change to it is seen by getItem
     * and getCount.
     */
    public PersonalPrizeViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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

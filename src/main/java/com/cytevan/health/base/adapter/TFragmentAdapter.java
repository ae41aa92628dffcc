/*
 * Fragment pager adapter that serves its pages straight from a list of fragments it is given.
 */
package com.cytevan.health.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 自定义fragment适配器
 */
public class TFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private int currentPosition = -1;

    public TFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so getCount and getItem read any later
        // changes to it.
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

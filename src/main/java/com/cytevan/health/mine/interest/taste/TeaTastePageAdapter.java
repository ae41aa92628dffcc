/*
 * FragmentPagerAdapter over a fixed list of fragments: position n returns the n-th element, and
 * the page count is the list size.
 */
package com.cytevan.health.mine.interest.taste;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TeaTastePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TeaTastePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held, not copied.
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

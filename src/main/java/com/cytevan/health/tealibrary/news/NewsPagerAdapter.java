/*
 * Pager adapter that serves pages directly from a list owned by the caller. It keeps the list
 * reference, so the page count and the items follow that list.
 */
package com.cytevan.health.tealibrary.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public NewsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be between 0 and size minus 1, or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Fragment pager adapter over a list it copies in, which also tells its pager which page view to
 * take its height from. When a different page becomes primary and that page's fragment has a view,
 * the view goes to CustomViewPager.setMeasureView, so the pager's height follows the current page.
 */
package com.cytevan.health.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义fragment适配器
 */
public class CustomPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts at -1 so the first primary page, position 0 included, always counts as different.
     */
    private int mCurrentPosition = -1;

    public CustomPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public CustomPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        updateData(fragmentList);
    }

    public void updateData(List<Fragment> fragmentList) {
        this.fragmentList.clear();
        // Copies the elements, so later edits to the caller's list are not seen until updateData
        // runs again.
        this.fragmentList.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // The container must be a CustomViewPager, or this cast fails.
            CustomViewPager viewPager = (CustomViewPager) container;
            if (fragment != null && fragment.getView() != null) {
                // Recorded only once the fragment has a view, so a page whose view is not created
                // yet is tried again on the next call.
                mCurrentPosition = position;
                viewPager.setMeasureView(fragment.getView());
            }
        }
    }
}

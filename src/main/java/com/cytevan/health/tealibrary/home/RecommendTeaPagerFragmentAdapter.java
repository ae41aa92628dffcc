/*
 * Fragment pager adapter that leaves page creation to its base class and logs each getItem and
 * instantiateItem call. getItemPosition returns POSITION_NONE for every page.
 */
package com.cytevan.health.tealibrary.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.cytevan.health.base.adapter.CustomPagerFragmentAdapter;
import com.cytevan.health.library.statistics.LogUtil;

import java.util.List;

public class RecommendTeaPagerFragmentAdapter extends CustomPagerFragmentAdapter {

    private static final String TAG = "RecommendTeaPagerFragme";

    public RecommendTeaPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public RecommendTeaPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.log(TAG, "getItem: ");
        return super.getItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtil.log(TAG, "instantiateItem: ");
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so each notifyDataSetChanged removes
        // and re-instantiates all pages instead of keeping fragments built from an older list.
        return POSITION_NONE;
    }
}

/*
 * Pager adapter for a LinkedViewPager whose pages are a list of ready-made views, and each view is
 * also its page's key object. Pages are added to and removed from the pager when it asks. No page
 * state is saved or restored.
 */
package com.cytevan.health.base.adapter;

import android.os.Parcelable;
import android.view.View;

import com.cytevan.health.base.widget.BasePagerAdapter;
import com.cytevan.health.base.widget.LinkedViewPager;

import java.util.ArrayList;

/**
 * 链接viewpager的适配器
 */
public class LinkedViewAdapter extends BasePagerAdapter {

    private ArrayList<View> views;

    public LinkedViewAdapter(ArrayList<View> views) {
        super();
        this.views = views;
    }

    /**
     * Replaces the list reference and asks the pager to refresh its pages.
     */
    public void setViews(ArrayList<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check, which matches instantiateItem returning the view itself as the key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    /**
     * The container must be a LinkedViewPager. This removes the page's view, which is its key
     * object.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((LinkedViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((LinkedViewPager) container).addView(views.get(position));

        // The same view is returned as the key, so destroyItem can remove it directly.
        return views.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is kept, and restoreState likewise does nothing.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }

}

package com.cytevan.health.base.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter contract. Each ViewGroup overload forwards to its deprecated View overload, so a
 * subclass may override either one. The instantiateItem and destroyItem defaults throw, so one
 * overload of each must be overridden.
 */
public abstract class BasePagerAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();
    private DataSetObserver mViewPagerObserver;

    /**
     * Called when a change in the shown pages is going to start being made.
     *
     * @param container The containing View which is displaying this adapter's
     *                  page views.
     */
    @Deprecated
    public void startUpdate(View container) {
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Deprecated
    public Object instantiateItem(View container, int position) {
        // Reached only when neither instantiateItem overload is overridden.
        throw new UnsupportedOperationException(
                "Required method instantiateItem was not overridden");
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        // Reached only when neither destroyItem overload is overridden.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Called when the a change in the shown pages has been completed.  At this
     * point you must ensure that all of the pages have actually been added or
     * removed from the container as appropriate.
     *
     * @param container The containing View which is displaying this adapter's
     *                  page views.
     */
    @Deprecated
    public void finishUpdate(View container) {
    }

    /**
     * Forwards so that subclasses which only override the View version still get called.
     */
    public void startUpdate(ViewGroup container) {
        startUpdate((View) container);
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */

    public Object instantiateItem(ViewGroup container, int position) {
        // If the subclass overrides neither version, this ends in the
        // UnsupportedOperationException above.
        return instantiateItem((View) container, position);
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Same forwarding rule as instantiateItem; the object passed must be the one
        // instantiateItem returned.
        destroyItem((View) container, position, object);
    }

    /**
     * Called to inform the adapter of which item is currently considered to
     * be the "primary", that is the one show to the user as the current page.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position that is now the primary.
     * @param object    The same object that was returned by {@link #instantiateItem(View, int)}.
     */
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The default View version does nothing, so overriding this is optional.
        setPrimaryItem((View) container, position, object);
    }

    /**
     * Called when the a change in the shown pages has been completed.  At this
     * point you must ensure that all of the pages have actually been added or
     * removed from the container as appropriate.
     *
     * @param container The containing View which is displaying this adapter's
     *                  page views.
     */
    public void finishUpdate(ViewGroup container) {
        // The default View version does nothing.
        finishUpdate((View) container);
    }

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * The single pager observer is told first, then every observer held by mObservable.
     */
    public void notifyDataSetChanged() {
        // The lock guards only the read of mViewPagerObserver, matching the write in
        // setDataSetObserver. It is released before the other observers are notified.
        synchronized (this) {
            if (null != mViewPagerObserver) {
                mViewPagerObserver.onChanged();
            }
        }

        mObservable.notifyChanged();
    }

    /**
     * Return the Parcelable representing the current state of the adapter.
     * This is drawn from the ClassLoader that created the incoming adapter
     * and will be restored into a new instance of the adapter.  Note that
     * the adapter state here is <em>not</em> the state of the current pages
     * being displayed; the view pager itself will take care of managing those.
     * What this state is, is otherwise left up to the adapter to determine.
     *
     * @return Parcelable representing the adapter's current state.  May be null.
     */
    public Parcelable saveState() {
        // null means the adapter has no state of its own to keep.
        return null;
    }

    /**
     * Called when the host view is attempting to determine if an item's position
     * has changed.
     *
     * <p>The default implementation assumes that items will never
     * change position and always returns {@link #POSITION_UNCHANGED}.
     *
     * @param object Object representing an item, previously returned by a call to
     *               {@link #instantiateItem(View, int)}.
     * @return object's new position index from [0, {@link #getCount()}),
     * or {@link #POSITION_UNCHANGED} if the object's position has not changed.
     */
    public int getItemPosition(Object object) {
        // Returning -1 for every item means no page is ever treated as moved or removed after
        // notifyDataSetChanged.
        return POSITION_UNCHANGED;
    }

    /**
     * Restore a previously saved state in to this adapter.  The state
     * will <em>not</em> be the state of the pager itself, but what was previously
     * returned from {@link #saveState()}.
     *
     * @param state       State to restore.  May be null.
     * @param classLoader A ClassLoader that can be used to instantiate custom
     *                    objects that may have stored in the state; typically this is the
     *                    ClassLoader that created the adapter.
     */
    public void restoreState(Parcelable state, ClassLoader classLoader) {
    }

    /**
     * Sets the single observer that is notified before the registered observers
     * when the data set changes.
     *
     * @param observer The {@link DataSetObserver} to set.
     */
    void setDataSetObserver(DataSetObserver observer) {
        // This is package-private and replaces any earlier observer, so only one pager observer
        // exists at a time. It shares the lock with notifyDataSetChanged.
        synchronized (this) {
            mViewPagerObserver = observer;
        }
    }

    public float getPageWidth(int position) {
        // A fraction of the container width. 1 means each page fills it, and 0.5 would show two
        // pages side by side.
        return 1.f;
    }

    /**
     * 用来标记无变化的下标
     */
    public static final int POSITION_UNCHANGED = -1;
}

package com.cytevan.health.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment utils class.
 */
public class FragmentUtils {

    /**
     * Put fragment into container layout.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment switched fragment.
     * @param frameId container layout id.
     */
    public static void replaceFragment(android.support.v4.app.FragmentManager fragmentManager,
                                       Fragment fragment, int frameId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(frameId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Replace fragment in container layout with BackStack.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment switched fragment.
     * @param frameId container layout id.
     */
    public static void replaceFragmentWithBackStack(android.support.v4.app.FragmentManager fragmentManager,
                                       Fragment fragment, int frameId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(frameId, fragment).addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Add fragment with tag.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment added fragment.
     * @param tag fragment tag.
     */
    public static void addFragment(android.support.v4.app.FragmentManager fragmentManager,
                                   Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Add fragment with tag.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment added fragment.
     * @param tag fragment tag.
     */
    public static void addFragmentWithTag(android.support.v4.app.FragmentManager fragmentManager,
                                    Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.commit();
    }

    public static void addFragmentToActivity(android.support.v4.app.FragmentManager fragmentManager,
                                             Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, tag);
    }

    public static void addFragmentToActivity(android.support.v4.app.FragmentManager fragmentManager,
                                             Fragment fragment, int frameId) {
        replaceFragment(fragmentManager, fragment, frameId);
    }

    public static void addFragment(android.support.v4.app.FragmentManager fragmentManager,
                                   Fragment fragment, int frameId) {
        replaceFragment(fragmentManager, fragment, frameId);
    }

    public static void addFragmentByTag(android.support.v4.app.FragmentManager fragmentManager,
                                        Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, tag);
    }

    public static void addFragmentToFrame(android.support.v4.app.FragmentManager fragmentManager,
                                          Fragment fragment, int frameId) {
        replaceFragment(fragmentManager, fragment, frameId);
    }

    public static void showFragment(android.support.v4.app.FragmentManager fragmentManager,
                                    Fragment fragment, int frameId) {
        replaceFragment(fragmentManager, fragment, frameId);
    }

    /**
     * Returns the fragment of exactly this class that the manager holds, such as one a pager
     * restored when the activity was made again, or null.
     */
    public static <T extends Fragment> T findFragment(android.support.v4.app.FragmentManager fragmentManager,
                                                      Class<T> type) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.getClass() == type) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }
}

package com.cytevan.health.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.k;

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
    public static void replaceFragment(android.support.v4.app.h fragmentManager,
                                       Fragment fragment, int frameId) {
        k fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(frameId, fragment);
        fragmentTransaction.c();
    }

    /**
     * Replace fragment in container layout with BackStack.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment switched fragment.
     * @param frameId container layout id.
     */
    public static void replaceFragmentWithBackStack(android.support.v4.app.h fragmentManager,
                                       Fragment fragment, int frameId) {
        k fragmentTransaction = fragmentManager.a();
        fragmentTransaction.b(frameId, fragment).a((String) null);
        fragmentTransaction.c();
    }

    /**
     * Add fragment with tag.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment added fragment.
     * @param tag fragment tag.
     */
    public static void addFragment(android.support.v4.app.h fragmentManager,
                                   Fragment fragment, String tag) {
        k fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(fragment, tag);
        fragmentTransaction.c();
    }

    /**
     * Add fragment with tag.
     * @param fragmentManager {@link android.support.v4.app.FragmentManager}.
     * @param fragment added fragment.
     * @param tag fragment tag.
     */
    public static void addFragmentWithTag(android.support.v4.app.h fragmentManager,
                                    Fragment fragment, String tag) {
        k fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(fragment, tag);
        fragmentTransaction.c();
    }
}

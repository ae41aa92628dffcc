package com.cytevan.health.illness;

/**
 * Binding-variable and property ids used by the illness wiki; the values are those the illness
 * bindings compare against.
 */
public class BR {
    public static final int _all = 0;
    public static final int categories = 5;
    public static final int searchHistory = 11;
    public static final int illnesses = 13;
    public static final int item = 14;
    public static final int searchResults = 18;
    public static final int hotIllnesses = 20;
    public static final int viewModel = 30;
}

/*
 * Integer ids that data binding uses to address variables and properties. Several names share one
 * value, for example empty and listEmpty are both 8, and item and model are both 14, so passing
 * either name to setVariable or notifyPropertyChanged reaches the same slot.
 */
package com.cytevan.health.tealibrary;

/**
 * Binding-variable and property ids of the tea library; the values are those the tea bindings
 * compare against.
 */
public class BindingIds {
    public static final int categoryListEmpty = 5;
    public static final int empty = 8;
    public static final int listEmpty = 8;
    public static final int articlesEmpty = 11;
    public static final int historyEmpty = 11;
    public static final int hotSearchEmpty = 12;
    public static final int recommendationsEmpty = 12;
    public static final int item = 14;
    public static final int model = 14;
    public static final int resultEmpty = 19;
    public static final int searchResultsEmpty = 19;
    public static final int itemListEmpty = 26;
    public static final int viewModel = 30;
    public static final int detail = 41;
    public static final int errorMsg = 42;
    public static final int loadFinished = 43;
    public static final int stateReset = 44;
}

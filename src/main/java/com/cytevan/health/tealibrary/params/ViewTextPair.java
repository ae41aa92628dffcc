/*
 * Pairs an Android View with a text string in two final public fields.
 */
package com.cytevan.health.tealibrary.params;

import android.view.View;

/**
 * Title: ViewTextPair
 */
public class ViewTextPair {

    public final View view;
    public final String text;

    public ViewTextPair(View view, String text) {
        this.view = view;
        this.text = text;
    }
}

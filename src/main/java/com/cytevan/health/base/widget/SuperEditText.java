/*
 * An AppCompatEditText subclass that adds no behaviour of its own: each of the three constructors
 * forwards its arguments unchanged to the matching superclass constructor, so layouts can declare
 * it by this name.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text input of the account and profile forms.
 */
public class SuperEditText extends AppCompatEditText {

    public SuperEditText(Context context) {
        super(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

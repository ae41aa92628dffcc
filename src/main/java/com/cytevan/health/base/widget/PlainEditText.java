/*
 * AppCompatEditText with no added behaviour; its constructors pass every argument unchanged to the
 * superclass, for use from code or XML inflation.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text input of the account and profile forms.
 */
public class PlainEditText extends AppCompatEditText {

    public PlainEditText(Context context) {
        super(context);
    }

    public PlainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlainEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

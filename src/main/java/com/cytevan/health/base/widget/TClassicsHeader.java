/*
 * Subclasses the SmartRefresh ClassicsHeader without changing what it does: each of the three
 * constructors passes its arguments straight to the matching superclass constructor, so layout XML
 * can inflate the header under this name.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's refresh header, declared in the list layouts.
 */
public class TClassicsHeader extends ClassicsHeader {

    public TClassicsHeader(Context context) {
        super(context);
    }

    public TClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Subclasses the SmartRefresh ClassicsFooter without changing what it does: each of the three
 * constructors passes its arguments straight to the matching superclass constructor, so layout XML
 * can inflate the footer under this name.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The app's refresh footer, declared in the list layouts.
 */
public class TClassicsFooter extends ClassicsFooter {

    public TClassicsFooter(Context context) {
        super(context);
    }

    public TClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

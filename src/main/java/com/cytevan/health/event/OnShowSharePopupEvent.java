/*
 * Bundles a tag model with a view bitmap, both final; the constructor takes the model first and
 * the bitmap second, the reverse of the field order.
 */
package com.cytevan.health.event;

import android.graphics.Bitmap;

import com.cytevan.health.data.PersonalTagModel;

public class OnShowSharePopupEvent {

    public final Bitmap viewBitmap;
    public final PersonalTagModel tagModel;

    public OnShowSharePopupEvent(PersonalTagModel tagModel, Bitmap viewBitmap) {
        this.viewBitmap = viewBitmap;
        this.tagModel = tagModel;
    }
}

// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api), not served by Maven Central: the
// image part of a share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * The image of a share and its description.
 */
public class ImageObject {

    public String description;
    private Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        this.image = bitmap;
    }
}

/*
 * Gson model for two picture URLs read from the snake_case keys square_picture and
 * rectangle_picture. Its getters return an empty string in place of a missing or null value.
 */
package com.cytevan.health.base.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class PictureUrls {
    @SerializedName("square_picture")
    private String squarePicture;
    @SerializedName("rectangle_picture")
    private String rectanglePicture;

    public String getSquarePicture() {
        return StringUtils.nullToEmpty(squarePicture);
    }

    public String getRectanglePicture() {
        return StringUtils.nullToEmpty(rectanglePicture);
    }
}

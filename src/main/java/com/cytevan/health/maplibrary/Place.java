/*
 * Gson-mapped place record from an API response, with coordinates that arrive as strings;
 * MapController.createCenterTea parses them into the centre tea point with id -1.
 */
package com.cytevan.health.maplibrary;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class Place extends ApiResponse {

    @SerializedName("id")
    private int placeId;

    @SerializedName("name")
    private String placeName;

    @SerializedName("picture")
    private String picture;

    @SerializedName("url")
    private String url;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("introduction")
    private String introduction;

    /**
     * placeId is the only field with a setter; the others are read-only once parsed.
     */
    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        // Returns the URL through StringUtils.formatUrl rather than the raw field.
        return StringUtils.formatUrl(url);
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getIntroduction() {
        return introduction;
    }
}

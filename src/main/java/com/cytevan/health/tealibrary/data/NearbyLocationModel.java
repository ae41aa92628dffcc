/*
 * Query for locations near a point within a distance; Gson sends lat, lng and distance as a
 * BaseQuery.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

/**
 * 附近位置查询实体类
 */

public class NearbyLocationModel extends BaseQuery {

    /**
     * Latitude comes first and longitude second, the reverse of GeoPoint's constructor.
     */
    public NearbyLocationModel(double lat, double lng, double distance) {
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
    }

    /**
     * 纬度
     */
    @SerializedName("lat")
    public double lat;

    /**
     * 经度
     */
    @SerializedName("lng")
    public double lng;

    /**
     * 距离
     */
    @SerializedName("distance")
    public double distance;
}

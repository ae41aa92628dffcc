/*
 * Holds a longitude and latitude pair taken in that order.
 */
package com.cytevan.health.tealibrary.data;

/**
 * 经纬度点
 */

public class GeoPoint {

    double lng;
    double lat;

    public GeoPoint(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public String toString() {
        // Writes latitude first: lng 120.1 with lat 30.2 gives "30.2,120.1".
        return lat + "," + lng;
    }
}

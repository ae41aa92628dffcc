// Stand-in for the AMap location SDK (com.amap.api.location): the served com.amap.api:location jar
// locates through the device (GPS, cell, Wi-Fi) and AMap servers, which this machine lacks. The settings of a location client.
package com.amap.api.location;

/**
 * How a location client locates.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    /**
     * Only one result per startLocation. This stand-in always gives one result per start.
     */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }
}

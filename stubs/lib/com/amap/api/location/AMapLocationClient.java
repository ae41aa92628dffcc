// Stand-in for the AMap location SDK (com.amap.api.location): the served com.amap.api:location jar
// locates through the device (GPS, cell, Wi-Fi) and AMap servers, which this machine lacks. Each
// startLocation gives one result on the main thread: a fix at the point set by the system property
// health.location = "lat,lng[,city[,cityCode[,district[,street]]]]", or without it error code 13
// (no location source).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device and reports to its listener.
 */
public class AMapLocationClient {

    /** The system property holding the simulated position. */
    static final String LOCATION_PROPERTY = "health.location";
    private static final int ERROR_NO_SOURCE = 13;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverLocation;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverLocation() {
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation();
        location.setTime(System.currentTimeMillis());
        String value = System.getProperty(LOCATION_PROPERTY);
        String[] parts = value == null ? new String[0] : value.split(",");
        try {
            if (parts.length < 2) {
                throw new NumberFormatException("no position");
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_SOURCE);
            location.setErrorInfo("定位失败，没有可用的定位来源（未设置 " + LOCATION_PROPERTY + "=lat,lng）");
            return location;
        }
        location.setCity(parts.length > 2 ? parts[2].trim() : "");
        location.setCityCode(parts.length > 3 ? parts[3].trim() : "");
        location.setDistrict(parts.length > 4 ? parts[4].trim() : "");
        location.setStreet(parts.length > 5 ? parts[5].trim() : "");
        return location;
    }
}

// Stand-in for the AMap location SDK (com.amap.api.location): the served com.amap.api:location jar
// locates through the device (GPS, cell, Wi-Fi) and AMap servers, which this machine lacks. The receiver of location results.
package com.amap.api.location;

/**
 * Receives each location result; getErrorCode() 0 means a fix.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

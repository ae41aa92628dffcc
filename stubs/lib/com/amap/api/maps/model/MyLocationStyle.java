// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. The look of the "my location" dot.
package com.amap.api.maps.model;

/**
 * Colours and stroke of the accuracy circle around the user's location.
 */
public class MyLocationStyle {

    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}

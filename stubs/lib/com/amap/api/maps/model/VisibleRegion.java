// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. The corners of the visible map area.
package com.amap.api.maps.model;

/**
 * The four corners of the visible area: near is the bottom edge of the view, far the top edge.
 */
public class VisibleRegion {

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}

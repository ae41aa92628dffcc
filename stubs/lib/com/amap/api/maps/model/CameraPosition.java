// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. Where the camera looks.
package com.amap.api.maps.model;

/**
 * The camera's centre point and zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

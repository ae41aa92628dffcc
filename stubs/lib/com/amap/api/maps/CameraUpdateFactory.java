// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. Makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Makes the camera moves AMap.moveCamera takes.
 */
public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, 0);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, null, 1);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, null, -1);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, 0);
    }
}

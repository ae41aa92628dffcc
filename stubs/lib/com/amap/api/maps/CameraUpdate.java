// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. A camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A change of the camera: a new centre, a new zoom level, or a zoom step.
 */
public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final float zoomStep;

    CameraUpdate(LatLng target, Float zoom, float zoomStep) {
        this.target = target;
        this.zoom = zoom;
        this.zoomStep = zoomStep;
    }

    CameraPosition applyTo(CameraPosition position) {
        LatLng newTarget = target != null ? target : position.target;
        float newZoom = zoom != null ? zoom : position.zoom + zoomStep;
        return new CameraPosition(newTarget, newZoom);
    }
}

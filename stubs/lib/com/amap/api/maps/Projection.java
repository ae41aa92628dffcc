// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. Screen/map conversion.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Converts between map points and view pixels for one camera position and view size, in the Web
 * Mercator projection with 256-pixel tiles.
 */
public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, height)),
                fromScreenLocation(new Point(0, 0)), fromScreenLocation(new Point(width, 0)));
    }

    Point toScreenLocation(LatLng latLng) {
        double[] center = toWorld(camera.target);
        double[] point = toWorld(latLng);
        return new Point((int) Math.round(point[0] - center[0] + width / 2.0),
                (int) Math.round(point[1] - center[1] + height / 2.0));
    }

    LatLng fromScreenLocation(Point point) {
        double[] center = toWorld(camera.target);
        double x = center[0] + point.x - width / 2.0;
        double y = center[1] + point.y - height / 2.0;
        double size = worldSize();
        double longitude = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private double[] toWorld(LatLng latLng) {
        double size = worldSize();
        double sinLat = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double x = (latLng.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served com.amap.api:3dmap jar needs its
// native libraries (ARM/x86 Android only) and a device, so it cannot run on this machine. The map
// view: a plain background with the markers' icons (tappable) and the shown info window placed by
// the Mercator projection; a tap elsewhere is a map click at that point.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

/**
 * Shows an AMap. The activity forwards its lifecycle to it.
 */
public class MapView extends FrameLayout {

    private final AMap map;
    private Point lastTap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        setBackgroundColor(Color.rgb(0xE9, 0xEE, 0xE3));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::redraw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTap = new Point((int) event.getX(), (int) event.getY());
            performClick();
        }
        return true;
    }

    /**
     * A click is a map click at the tapped point, or at the centre when there was no touch.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        Point point = lastTap != null ? lastTap : new Point(mapWidth() / 2, mapHeight() / 2);
        lastTap = null;
        map.onMapTapped(map.getProjection().fromScreenLocation(point));
        return true;
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Places the marker icons and the info window for the current camera.
     */
    void redraw() {
        removeAllViews();
        Projection projection = map.getProjection();
        int infoX = 0;
        int infoBottom = 0;
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            ImageView icon = new ImageView(getContext());
            int width;
            int height;
            if (marker.getIcon() != null) {
                Bitmap bitmap = marker.getIcon().getBitmap();
                icon.setImageBitmap(bitmap);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } else {
                icon.setImageResource(android.R.drawable.star_on);
                width = LayoutParams.WRAP_CONTENT;
                height = LayoutParams.WRAP_CONTENT;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            LayoutParams params = new LayoutParams(width, height, Gravity.TOP | Gravity.START);
            params.leftMargin = point.x - Math.max(width, 0) / 2;
            params.topMargin = point.y - Math.max(height, 0);
            icon.setOnClickListener(v -> map.onMarkerTapped(marker));
            addView(icon, params);
            if (marker == map.getInfoWindowMarker()) {
                infoX = point.x;
                infoBottom = params.topMargin;
            }
        }
        Marker infoMarker = map.getInfoWindowMarker();
        if (infoMarker != null) {
            View window = createInfoWindow(infoMarker);
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            window.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.START);
            params.leftMargin = infoX - window.getMeasuredWidth() / 2;
            params.topMargin = infoBottom - window.getMeasuredHeight();
            addView(window, params);
        }
    }

    private View createInfoWindow(Marker marker) {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(marker);
            if (view == null) {
                view = adapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(Color.WHITE);
            view = title;
        }
        return view;
    }
}

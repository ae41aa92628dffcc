/*
 * Supplies the bubble for a clicked marker: one custom view is inflated on first use and reused,
 * with only its title text set from the marker, which MapController fills with placeName.
 */
package com.cytevan.health.maplibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cytevan.health.R;

/**
 * 地图Marker气泡样式
 */
public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context context;

    private View windowView = null;
    private TextView titleView;

    public MarkerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getInfoWindow(Marker marker) {
        // Lazy inflation keeps one view per adapter, and each call overwrites the previous title.
        if (null == windowView) {
            windowView = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
            titleView = ((TextView) windowView.findViewById(R.id.title));
        }
        titleView.setText(marker.getTitle());

        return windowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

/*
 * Hosts the MapView and forwards each lifecycle callback to it, as the AMap MapView requires.
 * onCreate gives the MapView its saved state before MapController.init takes its map, and
 * onDestroy stops and clears the controller before the view itself is destroyed.
 */
package com.cytevan.health.maplibrary;

import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;

/**
 * 地图Activity
 */
public class MapActivity extends BaseLinearActivity {
    //地图控件
    private MapView mapView;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // Runs for each new activity, and the shared controller rebuilds its map from this view.
        MapController.getInstance(this).init(mapView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapController.getInstance(this).stopAndClear();
        mapView.onDestroy();
    }
}

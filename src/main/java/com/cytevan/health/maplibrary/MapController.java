/*
 * Drives one AMap map through a process-wide instance: init configures the map and its listeners
 * and requests a single location fix, which recentres the map and asks the CameraListener to load
 * tea points. Later camera moves reload only when the centre drifts by half the search radius or
 * the zoom drops below lastZoom, and showTeaMarkers redraws every marker plus a centre point with
 * id -1. The location, camera and click callbacks share mapCenter, currentLocation, lastZoom,
 * searchRadius and selectedMarker. showTeaMarkers must run before any icon is built, since it
 * supplies the inflater.
 */
package com.cytevan.health.maplibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.session.EventTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 地图控制器
 */
public class MapController {
    /**
     * Created by the first getInstance call and kept afterwards; later calls return it unchanged.
     */
    private static MapController instance;
    /**
     * The context of that first call; contexts passed to later getInstance calls are ignored.
     */
    private Context context;
    /**
     * Set by showTeaMarkers and used by createMarkerIcon; it is null until the first
     * showTeaMarkers call.
     */
    private LayoutInflater inflater;
    //地图
    private AMap map;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption locationOption = null;

    //最近一次定位结果
    private LocationInfo locationInfo;
    //定位回调接口
    private LocationListener locationCallback;
    //茶点选中回调
    private TeaSelectListener teaSelectListener;
    //摄像头回调
    private CameraListener cameraListener;
    //点击回调
    private MapClickListener clickListener;
    //上一个变更回调时地图的zoom值
    private float lastZoom = 0;
    //当前搜索半径，中心点移动超过半径的一半时才刷新数据
    private float searchRadius = 0;
    //为false时，加载茶点后自动选中离当前位置最近的茶点
    private boolean nearestSelected = true;
    /**
     * True until the first showTeaMarkers after init, which selects the centre point instead of
     * the nearest one.
     */
    private boolean firstLoad = true;

    /**
     * Ends of the visible region's top edge, written only by getVisibleCenter.
     */
    private LatLng farLeft;
    private LatLng farRight;
    /**
     * Centre of the last data refresh: set by each location fix and by camera moves past half the
     * radius, but not by zoom-out recomputes.
     */
    private LatLng mapCenter;
    /**
     * Last location fix, the reference point for findNearest.
     */
    private LatLng currentLocation;

    /**
     * Marker currently shown with the selected icon; its object is the Integer teaId, -1 for the
     * centre point.
     */
    private Marker selectedMarker;

    /**
     * 定位回调
     */
    public interface LocationListener {
        void onLocated(LocationInfo info);
    }

    /**
     * 地图移动回调
     */
    public interface CameraListener {
        /**
         * Receives the centre and the search radius in metres to load tea points for.
         */
        void onCameraChanged(LatLng center, float radius);
    }

    /**
     * 地图选中回调
     */
    public interface TeaSelectListener {
        void onTeaSelected(TeaPoint teaPoint);
    }

    /**
     * 地图点击回调
     */
    public interface MapClickListener {
        /**
         * Receives the teaId stored on the clicked marker, -1 for the centre point.
         */
        void onMarkerClick(int id);

        void onMapClick();
    }

    /**
     * Lazily creates the shared instance; the context only matters on the first call.
     */
    public static MapController getInstance(Context context) {
        if (instance == null) {
            instance = new MapController(context);
        }
        return instance;
    }

    private MapController(Context context) {
        this.context = context;
    }

    /**
     * 初始化地图、定位等配置
     *
     * @param mapView 透传mapview
     */
    public void init(MapView mapView) {
        // stopAndClear destroys any location client and sets map to null, so the block below runs
        // on every init call and the new MapView's map replaces the old one.
        stopAndClear();
        if (map == null) {
            // searchRadius 0 and lastZoom 0 keep the camera callback silent until the first fix
            // sets them.
            lastZoom = 0;
            searchRadius = 0;
            firstLoad = true;
            nearestSelected = true;
            map = mapView.getMap();
            //最大缩放级别
            map.setMaxZoomLevel(12);
            //最小缩放级别
            map.setMinZoomLevel(5);
            //设置定位蓝点样式
            map.setMyLocationStyle(createLocationStyle());
            UiSettings uiSettings = map.getUiSettings();
            //不显示缩放按钮
            uiSettings.setZoomControlsEnabled(false);
            //不显示定位按钮
            uiSettings.setMyLocationButtonEnabled(false);
            //加载自定义样式
            loadCustomStyle();
            //设置变更回调
            initCameraListener();
            // Registers the marker and map click handlers and the info window adapter on the new
            // map.
            setListeners();
            //初始缩放为9级
            map.moveCamera(CameraUpdateFactory.zoomTo(9));
            //开始定位
            startLocation();
        }
    }

    /**
     * 初始化摄像头监控和回调
     */
    public void initCameraListener() {
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //地图发生改变，直接忽略，等待改变事件结束才更新

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The camera target, compared with mapCenter, the centre of the last refresh.
                LatLng center = cameraPosition.target;

                // Zoom-out check: e.g. lastZoom 9 and new zoom 8 recomputes the radius; while
                // lastZoom is 0 this never fires, since the minimum zoom is 5. Zooming in without
                // moving far does not change lastZoom.
                if (lastZoom > cameraPosition.zoom) {
                    //缩放级别变小时，按可见区域重新计算搜索半径
                    lastZoom = cameraPosition.zoom;
                    LatLng visibleCenter = getVisibleCenter();
                    // The radius is the distance from mapCenter, not from the new target, to the
                    // top-edge midpoint; mapCenter itself stays unchanged in this branch.
                    searchRadius = calculateDistance(visibleCenter, mapCenter);

                    // cameraListener is called without a null check, so it must be set before the
                    // map can move.
                    cameraListener.onCameraChanged(mapCenter, searchRadius);
                } else {
                    //中心点移动距离达到搜索半径的一半时刷新
                    if (calculateDistance(center, mapCenter) >= (searchRadius / 2)
                            && searchRadius != 0) {
                        // Reached when the target drifted at least half the radius, e.g. a 140000
                        // m radius needs a 70000 m move; a radius of 0 (before the first fix)
                        // never passes. The new zoom and target become the reference for the next
                        // check.
                        lastZoom = cameraPosition.zoom;
                        mapCenter = center;

                        cameraListener.onCameraChanged(mapCenter, searchRadius);
                    }
                }
            }
        });
    }

    /**
     * Straight-line distance in metres from AMapUtils, used for both the search radius and the
     * drift check.
     */
    private float calculateDistance(LatLng latLng1, LatLng latLng2) {
        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    /**
     * 计算当前可见区域上边缘的中点
     *
     * @return 计算得到的点
     */
    private LatLng getVisibleCenter() {
        // Reads the current projection, so the result depends on the camera state at call time.
        VisibleRegion region = map.getProjection().getVisibleRegion();
        farLeft = region.farLeft;
        farRight = region.farRight;

        // Top-edge midpoint using farLeft's latitude: e.g. farLeft (31.5, 120.0) and farRight
        // (31.5, 122.0) give (31.5, 121.0).
        return new LatLng(farLeft.latitude, (farLeft.longitude + farRight.longitude) / 2);
    }

    /**
     * 创建定位样式
     *
     * @return 创建的定位样式
     */
    private MyLocationStyle createLocationStyle() {
        // Semi-transparent blue accuracy circle with border width 1; other MyLocationStyle
        // settings keep their defaults.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位精度圆的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //定位圆环的边框宽度
        myLocationStyle.strokeWidth(1);
        return myLocationStyle;
    }

    /**
     * 高德定位
     */
    private void startLocation() {
        // Any earlier client is destroyed so a single client reports to amapLocationListener; the
        // new one uses high accuracy and once-only mode, so each start yields one callback and
        // refreshLocation must start it again for another fix.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化定位
        locationClient = new AMapLocationClient(context);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(amapLocationListener);


        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 定位监听类，使用高德地图SDK
     */
    public AMapLocationListener amapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null location is ignored.
            if (null != loc) {
                // Error code 0 marks a successful fix; any other code stops the client and only
                // logs.
                if (loc.getErrorCode() == 0) {
                    //解析定位结果
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.CHINA);
                    Date date = new Date(loc.getTime());
                    String result = format.format(date);
                    // Sets currentLocation and mapCenter before the callbacks below read
                    // mapCenter.
                    updateLocation(loc.getLatitude(), loc.getLongitude());

                    // locationInfo is only built and stored when a LocationListener is present.
                    if (locationCallback != null) {
                        //定位成功时的回调
                        locationInfo = new LocationInfo();
                        locationInfo.latitude = loc.getLatitude();
                        locationInfo.longitude = loc.getLongitude();
                        locationInfo.cityCode = loc.getCityCode();
                        locationInfo.city = loc.getCity();
                        locationInfo.district = loc.getDistrict();
                        locationInfo.street = loc.getStreet();

                        locationCallback.onLocated(locationInfo);
                    }

                    if (map != null) {
                        //地图将当前位置设置为中心点并缩放
                        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(loc.getLatitude()
                                , loc.getLongitude())));
                        // Each fix resets the zoom to 9, matching the lastZoom of 9 set below.
                        map.moveCamera(CameraUpdateFactory.zoomTo(9));

                        if (cameraListener != null) {
                            // lastZoom 9 re-enables zoom-out recomputes and the fixed 140000 m
                            // radius gives a 70000 m drift threshold; mapCenter here is the fix.
                            // Without a CameraListener, lastZoom and searchRadius keep their
                            // earlier values.
                            lastZoom = 9;
                            searchRadius = 140000;
                            cameraListener.onCameraChanged(mapCenter, searchRadius);
                        }

                    }
                } else {
                    //停止定位
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    if (locationClient != null) {
                        // Stopping keeps the client object, so refreshLocation's else branch
                        // restarts this same client.
                        locationClient.stopLocation();
                    }
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    /**
     * 更新当前位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void updateLocation(double latitude, double longitude) {

        // Two separate LatLng objects: mapCenter later follows the camera while currentLocation
        // stays the fix.
        currentLocation = new LatLng(latitude, longitude);
        mapCenter = new LatLng(latitude, longitude);
    }

    /**
     * 停止定位并清除监听
     */
    public void stopAndClear() {
        // The client is stopped, destroyed and dropped here. refreshLocation then builds a new one
        // through startLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // Clearing removes every marker; afterwards showTeaMarkers, zoomIn and zoomOut need
        // another init, since they use map without a null check.
        if (map != null) {
            map.clear();
            map = null;
        }
    }

    /**
     * 显示茶点marker，列表末尾会追加中心茶点
     */
    public void showTeaMarkers(LayoutInflater inflater, List<TeaPoint> list, Place place) {
        // Must come first: createMarkerIcon, used for every marker built below and by the click
        // handlers, inflates with this inflater.
        this.inflater = inflater;
        // Removes all previous markers, so each call redraws the whole list.
        map.clear();
        // The list is changed in place and must accept add; after this call the caller's list ends
        // with the centre point, id -1.
        list.add(list.size(), createCenterTea(place));

        // The first load after init selects the centre point, shows its info window and reports it
        // through teaSelectListener, which must already be set.
        if (firstLoad) {
            for (TeaPoint point : list) {
                MarkerOptions options = createMarkerOptions(point);
                Marker marker = map.addMarker(options);
                marker.setObject(point.teaId);

                if (point.teaId == -1) {
                    marker.setIcon(createMarkerIcon(true, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_center)));
                    marker.showInfoWindow();
                    selectedMarker = marker;
                }
            }

            teaSelectListener.onTeaSelected(list.get(list.size() - 1));
            firstLoad = false;
            return;
        }

        // nearestSelected is false only after refreshLocation. findNearest sets it back to true, so
        // the nearest tea is auto-selected once per refresh.
        if (!nearestSelected) {
            // The list always holds at least the centre point here, so findNearest does not return
            // null; with only the centre point it returns that point.
            TeaPoint nearestTea = findNearest(list);
            teaSelectListener.onTeaSelected(nearestTea);
            for (TeaPoint point : list) {
                MarkerOptions options = createMarkerOptions(point);
                Marker marker = map.addMarker(options);
                marker.setObject(point.teaId);

                // Markers are matched by teaId, so if several points share the nearest id each
                // gets the selected icon and selectedMarker ends as the last of them.
                if (point.teaId == nearestTea.teaId) {
                    marker.setIcon(createMarkerIcon(true, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_location)));
                    marker.showInfoWindow();
                    selectedMarker = marker;
                }
            }
        } else {
            // Other reloads draw every marker with the normal icon and change no selection.
            for (TeaPoint point : list) {
                MarkerOptions options = createMarkerOptions(point);
                Marker marker = map.addMarker(options);
                marker.setObject(point.teaId);
            }
        }
    }

    /**
     * Builds the centre point from the Place, marked by teaId -1, which the marker code checks to
     * pick the centre image.
     */
    private TeaPoint createCenterTea(Place place) {
        TeaPoint point = new TeaPoint();
        point.teaId = -1;
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so the Place must carry both coordinates.
        point.latitude = Double.parseDouble(place.getLatitude());
        point.longitude = Double.parseDouble(place.getLongitude());
        point.placeName = place.getPlaceName();
        point.picture = place.getPicture();
        point.url = place.getUrl();
        point.introduction = place.getIntroduction();
        return point;
    }

    /**
     * Compares straight-line distances to currentLocation, so a location fix must have arrived
     * first.
     */
    private TeaPoint findNearest(List<TeaPoint> list) {
        if (list != null && !list.isEmpty()) {
            // Starts from the first element; for a list holding only the centre point the loop
            // body never runs and that point is returned.
            float distance = calculateDistance(new LatLng(list.get(0).latitude, list.get(0).longitude), currentLocation);
            TeaPoint nearestTea = list.get(0);
            //最后一个是中心茶点，不参与比较
            for (int i = 0; i < list.size() - 1; i++) {
                TeaPoint tea = list.get(i);
                float newDistance = calculateDistance(new LatLng(tea.latitude, tea.longitude), currentLocation);
                if (newDistance < distance) {
                    distance = newDistance;
                    nearestTea = tea;
                }
            }
            // Only a non-empty list clears the pending auto-selection; null or empty returns null
            // and leaves nearestSelected false.
            nearestSelected = true;
            return nearestTea;
        } else {
            return null;
        }
    }

    /**
     * 点击回调
     */
    public void setListeners() {
        // The previous selection goes back to its normal icon only when its id differs, so
        // clicking the selected marker again just reapplies the selected icon. selectedMarker must
        // already be set, which the first showTeaMarkers does.
        map.setOnMarkerClickListener(marker -> {
            //修改上一个点击的marker图片
            if (((Integer) selectedMarker.getObject()).intValue() != ((Integer) marker.getObject()).intValue()) {
                if ((Integer) selectedMarker.getObject() == -1) {
                    selectedMarker.setIcon(createMarkerIcon(false, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_center)));
                } else {
                    selectedMarker.setIcon(createMarkerIcon(false, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_location)));
                }
            }
            //修改当前点击的marker图片
            selectedMarker = marker;
            // The centre point keeps the centre image in both states; only the layout changes
            // between selected and normal.
            if ((Integer) marker.getObject() == -1) {
                marker.setIcon(createMarkerIcon(true, context.getResources()
                        .getDrawable(R.mipmap.ic_tea_center)));
            } else {
                marker.setIcon(createMarkerIcon(true, context.getResources()
                        .getDrawable(R.mipmap.ic_tea_location)));
            }

            //显示对应的InfoWindow
            marker.showInfoWindow();
            if (clickListener != null) {
                // The teaId boxed by setObject is unboxed here, -1 for the centre point.
                clickListener.onMarkerClick((Integer) marker.getObject());
            }
            //点击地图上的气泡上统计
            EventTracker.getInstance().onEvent(context,
                    "c_app_sc_maptea_tearegion_click",// 事件ID
                    "地图找茶ICON点击");// 事件描述
            // Returning true tells the SDK the click was handled here.
            return true;
        });

        // Map click deselects without clearing selectedMarker, so the next marker click still
        // compares against it.
        map.setOnMapClickListener(latLng -> {
            if (selectedMarker != null) {
                if ((Integer) selectedMarker.getObject() == -1) {
                    selectedMarker.setIcon(createMarkerIcon(false, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_center)));
                } else {
                    selectedMarker.setIcon(createMarkerIcon(false, context.getResources()
                            .getDrawable(R.mipmap.ic_tea_location)));
                }

                selectedMarker.hideInfoWindow();
            }
            if (clickListener != null) {
                clickListener.onMapClick();
            }
        });

        //地图注册一个 监听自定义View的监听器
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context));
    }

    /**
     * 加载自定义样式
     */
    private void loadCustomStyle() {
        // Copies the asset to the app's external files directory in 1024-byte chunks, overwriting
        // any earlier copy.
        try {
            InputStream inputStream = context.getAssets().open("amap_custom_style_config.data");
            FileOutputStream outputStream = new FileOutputStream(new File(BaseApp.externalFilesDir,
                    "amap_custom_style_config.data"));
            byte[] b = new byte[1024];
            int len = -1;
            while ((len = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            // A failed copy is only printed; the style path is still set and custom style still
            // enabled below.
            e.printStackTrace();
        }
        String customMapStylePath = BaseApp.externalFilesDir + "amap_custom_style_config.data";
        map.setCustomMapStylePath(customMapStylePath);
        map.setMapCustomEnable(true);
    }

    /**
     * 创建MarkerOptions对象
     */
    private MarkerOptions createMarkerOptions(TeaPoint point) {
        // Every marker is draggable and titled with placeName, which MarkerInfoWindowAdapter
        // shows; a null name becomes the text "null".
        MarkerOptions markerOptions = new MarkerOptions();
//        设置Marker覆盖物的位置坐标。
        markerOptions.position(new LatLng(point.latitude, point.longitude));
//        设置Marker覆盖物的标题。
        markerOptions.title("" + point.placeName);
//        设置Marker可拖拽。
        markerOptions.draggable(true);

        // 设置Marker图标，中心茶点与普通茶点图标不同
        if (point.teaId == -1) {
            // Unselected icon; the selected state is applied afterwards by showTeaMarkers or the
            // click handlers.
            markerOptions.icon(createMarkerIcon(false, context.getResources()
                    .getDrawable(R.mipmap.ic_tea_center)));
        } else {
            markerOptions.icon(createMarkerIcon(false, context.getResources()
                    .getDrawable(R.mipmap.ic_tea_location)));
        }
        return markerOptions;
    }

    /**
     * 创建地图上的标记
     *
     * @param isSelected 是否为选中样式
     * @param drawable   标记图标
     * @return 标记图片
     */
    private BitmapDescriptor createMarkerIcon(boolean isSelected, Drawable drawable) {
        // Selected and normal states differ only in layout, while the image comes from the caller;
        // e.g. isSelected true with ic_tea_center gives the centre image in the selected layout.
        int layoutRes = isSelected ? R.layout.location_cllick_mark_layout : R.layout.location_mark_layout;
        View view = inflater.inflate(layoutRes, null);
        ImageView imageView = view.findViewById(R.id.tea_image);
        imageView.setImageDrawable(drawable);
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Both paths set nearestSelected to false so the next showTeaMarkers auto-selects the nearest
     * tea. lastZoom 0 disables the zoom-out refresh until the fix resets it to 9.
     */
    public void refreshLocation() {
        // With no client (after stopAndClear) it hides the open info window and builds a new
        // client; otherwise it restarts the existing once-only client for another fix.
        if (locationClient == null) {
            lastZoom = 0;
            if (selectedMarker != null) {
                selectedMarker.hideInfoWindow();
            }
            nearestSelected = false;
            startLocation();
        } else {
            lastZoom = 0;
            nearestSelected = false;
            locationClient.startLocation();
        }
    }

    /**
     * One zoom level in, capped at 12; the camera callback then only checks drift, since a zoom-in
     * never falls below lastZoom.
     */
    public void zoomIn() {
        map.moveCamera(CameraUpdateFactory.zoomIn());
    }

    /**
     * One level out, not below 5; e.g. from 9 to 8 after a fix triggers the radius recompute,
     * because lastZoom 9 exceeds 8.
     */
    public void zoomOut() {
        map.moveCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * Must be set before showTeaMarkers, which calls it without a null check.
     */
    public void setTeaSelectListener(TeaSelectListener teaSelectListener) {
        this.teaSelectListener = teaSelectListener;
    }

    /**
     * Must be set before the camera can move after init, since onCameraChangeFinish calls it
     * without a null check.
     */
    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * Optional; both click handlers check it for null.
     */
    public void setClickListener(MapClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

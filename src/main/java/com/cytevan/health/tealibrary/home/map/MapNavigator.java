/*
 * Opens a location in an installed map app by sending a view intent restricted to that app's
 * package from the application context. Amap and Tencent open at once with the given coordinates.
 * Baidu first sends the coordinates to a Baidu coordinate-conversion endpoint through Retrofit,
 * and opens only when that asynchronous reply has status 0, using its first converted point. One
 * lazily created instance holds the context, and isAppInstalled lets callers offer only installed
 * apps.
 */
package com.cytevan.health.tealibrary.home.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.tealibrary.data.GeoPoint;
import com.cytevan.health.tealibrary.data.PointListResponse;
import com.cytevan.health.tealibrary.data.remote.TeaApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 地图导航
 *
 */

public class MapNavigator {
    /**
     * Lazy singleton with no locking. The application context of the first call is kept for the
     * life of the process, and later arguments are ignored.
     */
    private static MapNavigator instance;
    private Context appContext;

    private MapNavigator(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static MapNavigator getInstance(Context appContext) {
        if (instance == null) {
            instance = new MapNavigator(appContext);
        }
        return instance;
    }

    private void openTencentMap(double longitude, double latitude, String name) {
        // The geo URI lists latitude before longitude; the name argument is not used for this app.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.tencent.map");
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    private void openBaiduMap(double longitude, double latitude, String name) {
        // The name is URI-encoded so spaces or '&' in it cannot break the query string.
        Uri uri = Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + Uri.encode(name) + "&traffic=on");
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setPackage("com.baidu.BaiduMap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    private void openAmap(double longitude, double latitude, String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname" +
                "&poiname=" + Uri.encode(name) +
                "&lat=" + latitude +
                "&lon=" + longitude +
                "&dev=0"));
        appContext.startActivity(intent);
    }

    /**
     * Converts the coordinates through the Baidu service before opening Baidu Map.
     */
    private void openGeocodedMap(double latitude, double longitude, String name) {
        GeoPoint gcjPoint = new GeoPoint(latitude, longitude);
        TeaApi teaApi = createRetrofit().create(TeaApi.class);
        teaApi.geocodeCoords(gcjPoint.toString()).enqueue(new Callback<PointListResponse>() {
            @Override
            public void onResponse(Call<PointListResponse> call, Response<PointListResponse> response) {
                PointListResponse pointListResponse = response.body();
                if (pointListResponse != null && pointListResponse.getStatus() == 0) {
                    // getX is passed as longitude and getY as latitude, matching openBaiduMap's
                    // parameter order; only the first converted point is used.
                    openBaiduMap(pointListResponse.getResult().get(0).getX(),
                            pointListResponse.getResult().get(0).getY(),
                            name);
                }
            }

            // On a network failure nothing is opened and no message is shown.
            @Override
            public void onFailure(Call<PointListResponse> call, Throwable t) {

            }
        });
    }

    public boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent; the catch turns that into a false
            // result.
            packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * mapOption: 1 Baidu, 2 Amap, 3 Tencent.
     */
    public void openMap(double longitude, double latitude, String name, int mapOption) {
        // openGeocodedMap takes latitude first, so the arguments are swapped here. Any option
        // other than 1, 2 or 3 does nothing.
        if (mapOption == 1) {
            openGeocodedMap(latitude, longitude, name);
        } else if (mapOption == 2) {
            openAmap(longitude, latitude, name);
        } else if (mapOption == 3) {
            openTencentMap(longitude, latitude, name);
        }
    }

    /**
     * Builds a new client and Retrofit instance on each call; the base URL ends in '/' so relative
     * endpoint paths resolve under geoconv.
     */
    public Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = createHttpClientBuilder(appContext)
                .addInterceptor(loggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl("http://api.map.baidu.com/geoconv/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    private OkHttpClient.Builder createHttpClientBuilder(Context context) {
        // RequestInterceptor runs before the logging interceptor added in createRetrofit, so
        // logged requests include its changes.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS);
    }
}

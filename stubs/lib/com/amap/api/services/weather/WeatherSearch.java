// Stand-in for the AMap search SDK (com.amap.api.services.weather): the served com.amap.api:search
// jar asks AMap servers, which this machine cannot reach. No weather
// service is reachable: searchWeatherAsyn answers the listener on the main thread with code 1000
// and an empty result ("no result").
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Searches the weather of the query's city.
 */
public class WeatherSearch {

    /** The result code of a search that the server answered. */
    private static final int CODE_SUCCESS = 1000;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery searched = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || searched == null) {
                return;
            }
            if (searched.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                listener.onWeatherLiveSearched(new LocalWeatherLiveResult(null), CODE_SUCCESS);
            } else {
                listener.onWeatherForecastSearched(new LocalWeatherForecastResult(), CODE_SUCCESS);
            }
        });
    }
}

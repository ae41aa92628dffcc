/*
 * Shows the current live weather for one fixed city. onCreate sets the layout, then
 * initWeatherSearch binds the five TextViews and starts an asynchronous AMap weather search with
 * this activity as the listener. The views must be bound before the search starts, because the
 * result arrives later in onWeatherLiveSearched, which writes into them. Only a live-type query is
 * issued here, so the forecast callback only writes a log line.
 */
package com.cytevan.health.maplibrary;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;

/**
 * 天气类
 */

public class WeatherActivity extends BaseLinearActivity implements WeatherSearch.OnWeatherSearchListener {
    WeatherSearchQuery searchQuery;
    WeatherSearch weatherSearch;
    private TextView reportTimeText, weatherText, temperatureText, windText, humidityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        addDefaultCustomView();
        initWeatherSearch();
    }

    /**
     * 初始化天气信息
     */
    private void initWeatherSearch() {
        reportTimeText = findViewById(R.id.report_time);
        weatherText = findViewById(R.id.weather);
        temperatureText = findViewById(R.id.temperature);
        windText = findViewById(R.id.wind);
        humidityText = findViewById(R.id.humidity);
        // The query names one city and asks for the live type, so the result comes back through
        // onWeatherLiveSearched rather than through the forecast callback.
        searchQuery = new WeatherSearchQuery("杭州市", WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        weatherSearch = new WeatherSearch(this);
        // The listener is set before searchWeatherAsyn is called so that the asynchronous result
        // is delivered to this activity.
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(searchQuery);

        weatherSearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only code 1000 fills the views; any other code is shown as its plain number in a short
        // toast.
        if (rCode == 1000) {
            // A success code can still carry a null result or null live data; that case shows a
            // no-result toast and leaves the views as they were.
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherLive = localWeatherLiveResult.getLiveResult();
                reportTimeText.setText(weatherLive.getReportTime() + "发布");

                weatherText.setText(weatherLive.getWeather());
                temperatureText.setText(weatherLive.getTemperature() + "°");
                // Wind text joins the direction, a wind suffix, fixed spaces, the power and a
                // level suffix, e.g. direction D and power 3 give D, the suffix, the spaces, 3 and
                // the level suffix.
                windText.setText(weatherLive.getWindDirection() + "风     " + weatherLive.getWindPower() + "级");
                humidityText.setText("湿度         " + weatherLive.getHumidity() + "%");
            } else {
                Toast.makeText(this, "没有结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        // Logs the text form of the forecast result; no view shows forecast data.
        Log.d("WeatherActivity", "onWeatherForecastSearched: " + localWeatherForecastResult.toString());
    }
}

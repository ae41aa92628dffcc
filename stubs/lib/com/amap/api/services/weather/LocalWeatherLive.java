// Stand-in for the AMap search SDK (com.amap.api.services.weather): the served com.amap.api:search
// jar asks AMap servers, which this machine cannot reach. Live weather.
package com.amap.api.services.weather;

/**
 * The live weather of a city.
 */
public class LocalWeatherLive {

    private String reportTime;
    private String weather;
    private String temperature;
    private String windDirection;
    private String windPower;
    private String humidity;

    public String getReportTime() {
        return reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}

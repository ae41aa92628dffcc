// Stand-in for the AMap search SDK (com.amap.api.services.weather): the served com.amap.api:search
// jar asks AMap servers, which this machine cannot reach. A weather query.
package com.amap.api.services.weather;

/**
 * A weather query for a city: live weather (1) or forecast (2).
 */
public class WeatherSearchQuery {

    public static final int WEATHER_TYPE_LIVE = 1;

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

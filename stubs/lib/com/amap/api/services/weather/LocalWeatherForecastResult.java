// Stand-in for the AMap search SDK (com.amap.api.services.weather): the served com.amap.api:search
// jar asks AMap servers, which this machine cannot reach. The result of a forecast query.
package com.amap.api.services.weather;

/**
 * The answer to a forecast query.
 */
public class LocalWeatherForecastResult {

    LocalWeatherForecastResult() {
    }
}

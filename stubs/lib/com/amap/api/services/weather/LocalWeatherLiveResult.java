// Stand-in for the AMap search SDK (com.amap.api.services.weather): the served com.amap.api:search
// jar asks AMap servers, which this machine cannot reach. The result of a live weather query.
package com.amap.api.services.weather;

/**
 * The answer to a live weather query; getLiveResult() is null when there is no result.
 */
public class LocalWeatherLiveResult {

    private final LocalWeatherLive liveResult;

    LocalWeatherLiveResult(LocalWeatherLive liveResult) {
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}

/*
 * Holds the five client header values in one object; Gson writes each field under its header name,
 * such as accessToken as x-access-token.
 */
package com.cytevan.health.base;

import com.google.gson.annotations.SerializedName;

public class RequestHeaders {

    @SerializedName("x-access-token")
    private String accessToken;

    @SerializedName("client-deviceid")
    private String deviceId;

    @SerializedName("client-type")
    private String clientType;

    @SerializedName("client-attached")
    private String clientAttached;

    @SerializedName("client-version")
    private String clientVersion;

    /**
     * Stores the values as given, without checks, so any of them may be null.
     */
    public RequestHeaders(String accessToken, String deviceId, String clientType, String clientAttached, String clientVersion) {
        this.accessToken = accessToken;
        this.deviceId = deviceId;
        this.clientType = clientType;
        this.clientAttached = clientAttached;
        this.clientVersion = clientVersion;
    }
}

/*
 * Signed startup request whose payload holds only the start time. The constructor builds the
 * payload, the timestamp and the signature once, using the same four-field signing scheme as the
 * event batches.
 */
package com.cytevan.health.library.statistics.model;

import com.cytevan.health.library.statistics.sign.SignUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EventRequest {
    @SerializedName(value = "appKey")
    private String appKey = "YOUR_APP_KEY";

    @SerializedName(value = "signMethod")
    private String signMethod = "md5";

    @SerializedName(value = "paramData")
    private StartTimeParams paramData;

    @SerializedName(value = "timestamp")
    private long timestamp;//毫秒级的时间戳，GMT时间

    @SerializedName(value = "sign")
    private String sign;


    public EventRequest() {
        // paramData and timestamp are assigned before buildSign because both go into the
        // signature; the key and method come from field initialisers that have already run.
        this.paramData = new StartTimeParams();
        this.timestamp = System.currentTimeMillis();
        this.sign = buildSign();
    }

    public String buildParamData() {
        return new Gson().toJson(paramData);
    }

    private String buildSign() {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("signMethod", signMethod);
        params.put("timestamp", timestamp);
        params.put("paramData", buildParamData());
        try {
            return SignUtil.sign(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Payload serialized as paramData. Its startTime and the outer timestamp are read from the
     * clock separately, so they can differ by a few milliseconds.
     */
    public static class StartTimeParams {
        @SerializedName(value = "startTime")
        private long startTime;//毫秒级的时间戳，GMT时间

        public StartTimeParams() {
            this.startTime = System.currentTimeMillis();
        }
    }

}

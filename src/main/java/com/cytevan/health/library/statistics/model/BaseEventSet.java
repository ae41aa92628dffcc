/*
 * Signed envelope shared by the upload batches. It carries the app key, the timestamp and the sign
 * method. Each subclass supplies its events as the JSON string that gets signed.
 */
package com.cytevan.health.library.statistics.model;

import com.cytevan.health.library.statistics.sign.SignUtil;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract class BaseEventSet {

    @SerializedName(value = "appKey")
    protected String appKey = "YOUR_APP_KEY";

    @SerializedName(value = "timestamp")
    protected long timestamp;//毫秒级的时间戳，GMT时间

    @SerializedName(value = "signMethod")
    protected String signMethod = "md5";

    @SerializedName(value = "sign")
    protected String sign;

    abstract String buildParamData();


    /**
     * Signs appKey, timestamp, signMethod and the subclass's paramData JSON together. Subclasses
     * call this only after setting their events and timestamp, because both feed the signature. An
     * IOException from signing gives an empty sign.
     */
    protected String buildSign() {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("timestamp", timestamp);
        params.put("signMethod", signMethod);
        params.put("paramData", buildParamData());

        try {
            return SignUtil.sign(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

}

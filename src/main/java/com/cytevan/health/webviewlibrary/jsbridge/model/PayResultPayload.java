/*
 * Copies the resultStatus, result and memo entries of an Alipay result map for Gson to send back
 * to the page.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 支付宝支付结果，回传给H5页面
 */
public class PayResultPayload {

    @SerializedName("resultStatus")
    private String resultStatus;

    @SerializedName("result")
    private String result;

    @SerializedName("memo")
    private String memo;

    public PayResultPayload(Map<String, String> rawResult) {
        // A null map or a missing key leaves the field null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }
}

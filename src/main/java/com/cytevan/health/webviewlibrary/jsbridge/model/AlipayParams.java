/*
 * Gson-mapped arguments of the page's alipay call; orderInfo is read from the key of the same
 * name.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * H5页面 alipay 调用的参数
 */
public class AlipayParams {

    @SerializedName("orderInfo")
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}

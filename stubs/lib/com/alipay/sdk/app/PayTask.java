// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). The served
// com.alipay.sdk:alipaysdk-android:15.8.12 AAR loads, but payV2 pays for real (the Alipay app or
// its H5 cashier and Alipay's servers). A payment stand-in never pays: payV2 answers at once with
// the result map of a payment the user did not complete (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order through Alipay. Call payV2 off the main thread.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns "resultStatus", "result" and "memo"; here always the not-paid answer.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

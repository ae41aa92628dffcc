/*
 * Carries one bridge message between page and native code: toList parses the page's JSON array
 * into incoming calls, and toJson renders a message for BridgeWebView to pass to the page.
 * Incoming calls fill callbackId, data and handlerName; replies set responseId and responseData.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 桥上传递的一条消息：页面发来的调用（handlerName、data、callbackId），或原生回给页面的结果
 * （responseId、responseData）
 */
public class BridgeMessage {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * org.json's put drops a key whose value is null, so a reply with only responseId "cb_1" and
     * responseData "ok" serializes as just those two keys.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(CALLBACK_ID, callbackId);
            json.put(RESPONSE_ID, responseId);
            json.put(RESPONSE_DATA, responseData);
            json.put(DATA, data);
            json.put(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 解析页面发来的消息队列（JSON数组）
     */
    public static List<BridgeMessage> toList(String json) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            // A malformed array or element stops parsing at that point and returns what was
            // already parsed, which may be an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                BridgeMessage message = new BridgeMessage();
                // Absent keys stay null; getString turns a non-string value into its JSON text.
                message.callbackId = object.has(CALLBACK_ID) ? object.getString(CALLBACK_ID) : null;
                message.data = object.has(DATA) ? object.getString(DATA) : null;
                message.handlerName = object.has(HANDLER_NAME) ? object.getString(HANDLER_NAME) : null;
                list.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}

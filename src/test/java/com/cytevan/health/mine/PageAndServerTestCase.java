package com.cytevan.health.mine;

import com.cytevan.health.stubserver.Main;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

/** Shared steps of the forum, course, collections, dashboard and settings tests: bridge calls, server lists, JSON. */
abstract class PageAndServerTestCase extends AppTestCase {

    /** The H5 page calls the app's bridge handler "androidFunction" with this action and params. */
    protected void pageCalls(WebViewActivity page, String action, JsonObject params) {
        pageCalls(page, "cb_" + action, json("action", action, "params", params).toString());
    }

    /** A list the stand-in server keeps and no endpoint reads back (a user's feedback, complaints). */
    @SuppressWarnings("unchecked")
    protected static List<JsonObject> serverList(String phone, String field) throws Exception {
        Field last = Main.class.getDeclaredField("lastStore");
        last.setAccessible(true);
        Object owner = last.get(null);
        if (phone != null) {
            Field byPhone = owner.getClass().getDeclaredField("byPhone");
            byPhone.setAccessible(true);
            owner = ((java.util.Map<String, Object>) byPhone.get(owner)).get(phone);
        }
        Field list = owner.getClass().getDeclaredField(field);
        list.setAccessible(true);
        return (List<JsonObject>) list.get(owner);
    }

    protected static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof JsonObject) {
                o.add((String) pairs[i], (JsonObject) v);
            } else {
                o.addProperty((String) pairs[i], String.valueOf(v));
            }
        }
        return o;
    }
}

// Stand-in for the QQ open SDK (com.tencent.open.utils.Util), not served by Maven Central: the
// JSON parser the app uses on QQ server answers.
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for QQ server answers.
 */
public class Util {

    /**
     * Parses an answer that is either plain JSON or JSON wrapped as {@code callback( {...} );}.
     */
    public static JSONObject parseJson(String response) throws JSONException {
        String text = response == null ? "" : response.trim();
        int start = text.indexOf('{');
        int end = text.lastIndexOf('}');
        if (!text.startsWith("{") && start >= 0 && end > start) {
            text = text.substring(start, end + 1);
        }
        return new JSONObject(text);
    }
}

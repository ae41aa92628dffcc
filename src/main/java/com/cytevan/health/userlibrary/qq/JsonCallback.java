/*
 * Receives one JSONObject; QqShareComponent uses it for successful login responses.
 */
package com.cytevan.health.userlibrary.qq;

import org.json.JSONObject;

public interface JsonCallback {

    void onResult(JSONObject object);

}

/*
 * Answers the web page's map-chooser bridge call by opening a map-app picker at the coordinates
 * the page sends, then returns the picked option to the page as text.
 */
package com.cytevan.health.tealibrary.home.bonus;

import android.os.Bundle;

import com.cytevan.health.tealibrary.home.map.MapShowPopup;
import com.cytevan.health.webviewlibrary.jsbridge.ResponseCallback;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下活动
 *
 */

public class OfflineActivityDetailActivity extends WebViewActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void chooseMapDrawerMenu(JSONObject json, final ResponseCallback callback) {
    try {
      // getJSONObject throws when "params" is missing, which lands in the catch; a missing
      // latitude or longitude becomes NaN through optDouble.
      JSONObject object = json.getJSONObject("params");
      double latitude = object.optDouble("latitude");
      double longitude = object.optDouble("longitude");
      String address = object.optString("address");
      MapShowPopup showPopup = new MapShowPopup(this, longitude, latitude, address);
      // The reply is the option as a string, for example "1" for Baidu.
      showPopup.setOnSelectListener(mapType -> callback.onCallBack("" + mapType));
      showPopup.showOrWarn();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

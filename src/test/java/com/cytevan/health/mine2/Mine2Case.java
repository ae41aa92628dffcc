package com.cytevan.health.mine2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.stubserver.Main;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.webviewlibrary.jsbridge.BridgeWebView;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the t-mine2 job tests: the Mine tab as HomeActivity shows it, tapping what the
 * user reads, a second user on the server, and an H5 page calling the app's bridge.
 */
abstract class Mine2Case extends AppTestCase {

    /** HomeActivity as openMineTab started it (to leave it and come back). */
    protected ActivityController<HomeActivity> home;

    @Before
    public void freshTapGuard() throws Exception {
        allowNextTap();
    }

    /** Lets the answers still on their way arrive in this test, not in the next one. */
    @After
    public void letAnswersArrive() {
        settle();
    }

    /** The fast-click guard (UiUtils.isFastClick) drops a tap within 500 ms of the last one in the process. */
    protected static void allowNextTap() throws Exception {
        Field lastClick = UiUtils.class.getDeclaredField("lastExitClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    /** HomeActivity with its "我的" tab selected (the first-view guide already seen). */
    protected HomeActivity openMineTab() {
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_mine_guide", true);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        settle();
        HomeActivity home = this.home.get();
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        return home;
    }

    /** The text view showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** All texts of a popup's content. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    protected PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Signs another user in on the server only (another phone); returns the token. */
    protected String otherUser(String phone) throws Exception {
        call("POST", "dtea-user-service/information/phone/authCode", null, "{\"phoneNumberAes\":\"" + phone + "\"}");
        JsonObject login = call("POST", "dtea-user-service/login/phone/authCode", null,
                "{\"phoneNumberAes\":\"" + phone + "\",\"authCode\":\"" + smsCode(phone) + "\"}");
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /** The H5 page has finished loading (the bridge then answers the page at once). */
    protected void pageLoaded(WebViewActivity page) {
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), shadowOf(page.getWebView()).getLastLoadedUrl());
        settle();
    }

    /** The H5 page calls the app's bridge handler "androidFunction" with this action and params. */
    protected void pageCalls(WebViewActivity page, String action, JsonObject params) {
        JsonObject data = new JsonObject();
        data.addProperty("action", action);
        data.add("params", params);
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "androidFunction");
        message.addProperty("callbackId", "cb_" + action);
        message.addProperty("data", data.toString());
        JsonArray messages = new JsonArray();
        messages.add(message);
        BridgeWebView.JsInterface bridge = (BridgeWebView.JsInterface) shadowOf(page.getWebView())
                .getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME);
        bridge.send(messages.toString());
        settle();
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

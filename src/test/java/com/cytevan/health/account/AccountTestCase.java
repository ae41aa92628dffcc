package com.cytevan.health.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.login.LoginLogic;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.userlibrary.wechat.WechatCallbackActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the account tests: screens kept with their controllers so that finished ones are
 * destroyed as the system does (the app's ActivityStack counts live screens), results handed back,
 * views found by class or text, and the WeChat app played on its side of the OpenSDK.
 */
public abstract class AccountTestCase extends AppTestCase {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void clearScreens() {
        ActivityStack.getInstance().finishAllActivities();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        settle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    protected Activity go(Intent intent) throws ClassNotFoundException {
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Hands the result of a finished screen to the one that started it, then destroys the finished ones. */
    protected void back(Activity from, Intent started, Activity to) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.destroy();
            }
        }
    }

    /** Signs in with a third-party account (1 WeChat, 3 QQ) and stores it as the app's login does. */
    protected UserModel signInWith(int type, String uid, String nickname) throws Exception {
        JsonObject login = call("POST", "dtea-user-service/login/thirdParty", null,
                "{\"type\":" + type + ",\"uid\":\"" + uid + "\",\"nickname\":\"" + nickname + "\"}");
        UserModel user = new Gson().fromJson(login.get("data"), UserModel.class);
        UserManager.getInstance().saveLoginMode(context(), type);
        LoginLogic.getInstance().saveUserInfo(context(), user);
        settle();
        return user;
    }

    /** Another person registers this phone number on the server. */
    protected void registerElsewhere(String phone) throws Exception {
        call("POST", "dtea-user-service/information/phone/authCode", null, "{\"phoneNumberAes\":\"" + phone + "\"}");
        call("POST", "dtea-user-service/login/phone/authCode", null,
                "{\"phoneNumberAes\":\"" + phone + "\",\"authCode\":\"" + smsCode(phone) + "\"}");
    }

    protected String token() {
        return IPreference.provider.create(context()).getString("key_token");
    }

    /** Lets more time pass than the app's double-click filter (UiUtils.isFastClick reads the wall clock). */
    protected void pause() {
        long until = System.currentTimeMillis() + 550;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    protected void typeCode(Activity codeScreen, String code) {
        ((EditText) codeScreen.findViewById(R.id.item_edittext)).setText(code);
        settle();
    }

    protected static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView text(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String label) {
        TextView view = text(activity.getWindow().getDecorView(), label);
        assertNotNull("no \"" + label + "\" on " + activity.getClass().getSimpleName(), view);
        // a touch lands on the nearest view that takes clicks
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Clicks a button of the dialog shown last. */
    protected void clickDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView view = text(dialog.getWindow().getDecorView(), label);
        assertNotNull("no \"" + label + "\" in the dialog", view);
        view.performClick();
        settle();
    }

    /** The text of the last toast, plain or with the app's own toast view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView view = find(toast.getView(), TextView.class);
            return view == null ? null : view.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens an H5 page in the app's WebView and lets it finish loading (the bridge is then live). */
    protected WebViewActivity openPage(String url) {
        WebViewActivity page = open(WebViewActivity.class, new Intent().putExtra("extra_load_url", url));
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), url);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return page;
    }

    /** The page calls the app's bridge handler "androidFunction" (as WebViewJavascriptBridge.callHandler). */
    protected void pageCalls(WebViewActivity page, String data, String callbackId) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "androidFunction");
        message.addProperty("data", data);
        message.addProperty("callbackId", callbackId);
        page.getWebView().handleMessages("[" + message + "]");
        settle();
    }

    /** The script the app ran in the page last (answers to the page arrive this way). */
    protected static String lastScript(WebViewActivity page) {
        String script = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    /** Installs the WeChat app (package and signing certificate that the OpenSDK checks for). */
    protected void installWechat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(context().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers a request of the app: it starts the app's WXEntryActivity with the response. */
    protected Activity wechatAnswers(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        Intent intent = new Intent(context(), WechatCallbackActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return open(WechatCallbackActivity.class, intent);
    }
}

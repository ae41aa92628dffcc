package com.cytevan.health.testing;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.stubserver.Main;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.login.LoginLogic;
import com.cytevan.health.userlibrary.wechat.WechatCallbackActivity;
import com.cytevan.health.webviewlibrary.jsbridge.BridgeWebView;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the job tests: each test gets a fresh stand-in server (stubs/server) and the app pointed
 * at it through the setting health.server, and starts as a new process would (the app keeps some
 * state in static fields, which outlive one test's application). Helpers to wait for network
 * answers, follow started screens, sign in as the app itself stores a signed-in user, and see and
 * tap what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static final String PHONE = "13800138000";
    protected int port;

    /** The screens this test started, to bring back and to destroy at its end. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        port = Main.start(0);
        System.setProperty("health.server", server());
        newProcess();
    }

    /** Destroys the screens (they leave the process-wide EventBus) and lets answers on their way arrive. */
    @After
    public void stopServer() {
        try {
            for (ActivityController<? extends Activity> screen : screens) {
                screen.close();
            }
            settle();
        } finally {
            Main.stop();
            System.clearProperty("health.server");
        }
    }

    /**
     * Process-wide state of the app: the preferences object (given this test's empty file), the
     * screen stack, the fast-tap guard, the map helpers holding an old context and the local
     * databases' sessions on an old file.
     */
    private void newProcess() throws Exception {
        Object preference = field("com.cytevan.health.base.util.PreferenceImpl", null, "instance");
        if (preference != null) {
            setField(preference.getClass(), preference, "preferences",
                    context().getSharedPreferences("com_cytevan_health_sp", Context.MODE_PRIVATE));
        }
        ActivityStack.getInstance().finishAllActivities();
        allowNextTap();
        setField(Class.forName("com.cytevan.health.maplibrary.MapController"), null, "instance", null);
        setField(Class.forName("com.cytevan.health.tealibrary.home.map.MapNavigator"), null, "instance", null);
        for (String local : new String[]{"illness.data.source.local.IllnessLocalDataSource.INSTANCE",
                "tealibrary.data.repository.local.LocalTeaDataSource.instance",
                "library.fitness.data.source.local.LocalFitnessDataSource.instance",
                "library.vp.data.source.local.VideoLocalDataSource.INSTANCE"}) {
            int dot = local.lastIndexOf('.');
            Object source = field("com.cytevan.health." + local.substring(0, dot), null, local.substring(dot + 1));
            for (Field f : source == null ? new Field[0] : source.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.get(source) instanceof AbstractDaoSession) {
                    ((AbstractDaoSession) f.get(source)).getDatabase().close();
                }
                if (AbstractDaoSession.class.isAssignableFrom(f.getType()) || AbstractDao.class.isAssignableFrom(f.getType())) {
                    f.set(source, null);
                }
            }
        }
    }

    private static Object field(String cls, Object owner, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void setField(Class<?> cls, Object owner, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    protected String server() {
        return "http://127.0.0.1:" + port;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected IPreference preference() {
        return IPreference.PreferenceFactory.create(context());
    }

    /** The signed-in user's token, as the app stored it. */
    protected String token() {
        return preference().getString("key_token");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending network answers arrive and be handled. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen (kept to come back to, destroyed at the end of the test). */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }

    /** The next screen the activity started; fails when there is none. */
    protected Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Picks the screen that answers an implicit intent (a lchh:// link), as the system would. */
    protected Intent resolve(Intent intent) {
        ResolveInfo info = context().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no screen answers " + intent);
        }
        return new Intent(intent).setClassName(context(), info.activityInfo.name);
    }

    /** The controller of a screen the test started (to move it through its lifecycle). */
    protected ActivityController<? extends Activity> screen(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == activity) {
                return screen;
            }
        }
        throw new AssertionError(activity + " was not started by the test");
    }

    /** The user comes back to this screen from the one it opened. */
    protected void comeBack(Activity activity) {
        screen(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** Hands the result of a finished screen to the one that started it, then destroys the finished ones. */
    protected void back(Activity from, Intent started, Activity to) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing()) {
                screen.close();
            }
        }
    }

    /** HomeActivity as the app shows it, on its 我的 tab (the tab's first-view guide already seen). */
    protected HomeActivity openMineTab() {
        return openTab("key_hide_home_mine_guide", R.id.home_bottom_tab_mine_layout);
    }

    /** HomeActivity on its 问茶 tab (the tab's first-view guide already seen). */
    protected HomeActivity openTeaTab() {
        return openTab("key_hide_home_doctor_guide", R.id.home_bottom_tab_doctor_layout);
    }

    private HomeActivity openTab(String guideSeen, int tab) {
        preference().put(guideSeen, true);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        tap(home.findViewById(tab));
        return home;
    }

    /** The texts the screen shows (views scrolled or laid out off the window are not shown). */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, true);
        return out;
    }

    /** The texts under a view that are not hidden, laid out on the window or not (a dialog, a popup, a row). */
    protected static List<String> textsIn(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    private static void collect(View view, List<String> out, boolean onWindow) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onWindow || view.getGlobalVisibleRect(new Rect()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, onWindow);
            }
        }
    }

    /** The text view that shows exactly this text under root (not hidden, not an input), or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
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

    /** The first view of this class under root (depth first), or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits (up to 10 s, letting animations and the next frame run) until root shows all these
     * texts, each scrolled into view as the user would scroll to it.
     */
    protected void assertShows(View root, String... wanted) {
        try {
            waitFor(() -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                for (String text : wanted) {
                    View view = find(root, text);
                    if (view == null || view.getWidth() == 0) {
                        return false;
                    }
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(wanted) + " not shown: " + textsIn(root));
        }
    }

    protected void assertShows(Activity activity, String... wanted) {
        assertShows(activity.getWindow().getDecorView(), wanted);
    }

    /** The app drops a tap within 500 ms of the last one (UiUtils.isFastClick): the user pauses first. */
    protected static void allowNextTap() {
        try {
            setField(Class.forName("com.cytevan.health.base.util.UiUtils"), null, "lastClickTime", 0L);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap at a person's pace on the view, then answers arrive. */
    protected void tap(View view) {
        allowNextTap();
        view.performClick();
        settle();
    }

    /** Taps the text the user sees under root: the nearest view around it that takes clicks. */
    protected void tap(View root, String text) {
        assertShows(root, text);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The dialog shown last, which must be showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags a view horizontally by dx pixels (to the left when dx is positive), as a finger would. */
    protected static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f + dx / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - dx, 10, 0));
    }

    /** The pull-to-refresh list of the screen's fragment of this class. */
    protected static SmartRefreshLayout refreshLayoutOf(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.root_refresh_layout);
            }
        }
        return null;
    }

    /** Pulls each list down with no network and checks that each stops refreshing. */
    protected void assertPullDownStopsOffline(SmartRefreshLayout... lists) {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (SmartRefreshLayout list : lists) {
            list.autoRefresh();
        }
        settle();
        for (SmartRefreshLayout list : lists) {
            assertNull(find(list, "正在刷新..."));
        }
    }

    /** The address an app web screen loaded. */
    protected static String loadedUrl(Activity page) {
        return shadowOf(((WebViewActivity) page).getWebView()).getLastLoadedUrl();
    }

    /** The H5 page of an app web screen has finished loading (its bridge is then live). */
    protected void pageLoaded(Activity page) {
        WebView web = ((WebViewActivity) page).getWebView();
        String url = loadedUrl(page);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        settle();
    }

    /** The H5 page calls the app's bridge handler "androidFunction" with this data; the answer goes to callbackId. */
    protected void pageCalls(Activity page, String callbackId, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "androidFunction");
        message.addProperty("callbackId", callbackId);
        message.addProperty("data", data);
        ((BridgeWebView.JsInterface) shadowOf(((WebViewActivity) page).getWebView())
                .getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME)).send("[" + message + "]");
        settle();
    }

    /** The script the app ran in the page last (answers to the page arrive this way). */
    protected static String lastScript(Activity page) {
        String script = shadowOf(((WebViewActivity) page).getWebView()).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    /** Installs the WeChat app (package and signing certificate that the OpenSDK checks for). */
    protected void installWechat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) field("com.tencent.mm.opensdk.openapi.WXApiImplComm", null, "WX_APP_SIGNATURE"))};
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
        return launch(WechatCallbackActivity.class, intent);
    }

    /** The SMS code the server sent to this phone (what the user reads on the phone). */
    protected static String smsCode(String phone) {
        return Main.smsCode(phone);
    }

    /** Calls the stand-in server directly, as another client would; returns the envelope. */
    protected JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server() + "/article/api/" + path)
                .header("x-access-token", token == null ? "" : token);
        request.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Signs a user in with phone and SMS code on the server only (as on another phone). Returns the user. */
    protected UserModel signInElsewhere(String phone) throws Exception {
        call("POST", "dtea-user-service/information/phone/authCode", null, "{\"phoneNumberAes\":\"" + phone + "\"}");
        JsonObject login = call("POST", "dtea-user-service/login/phone/authCode", null,
                "{\"phoneNumberAes\":\"" + phone + "\",\"authCode\":\"" + smsCode(phone) + "\"}");
        return new Gson().fromJson(login.get("data"), UserModel.class);
    }

    /**
     * Signs a user in with phone and SMS code on the server and stores the user as the app does
     * after its own sign-in (LoginLogic.saveUserInfo). Returns the user.
     */
    protected UserModel signIn(String phone) throws Exception {
        return store(signInElsewhere(phone));
    }

    /** Signs in with a third-party account (1 WeChat, 3 QQ) and stores it as the app's login does. */
    protected UserModel signInWith(int type, String uid, String nickname) throws Exception {
        JsonObject login = call("POST", "dtea-user-service/login/thirdParty", null,
                "{\"type\":" + type + ",\"uid\":\"" + uid + "\",\"nickname\":\"" + nickname + "\"}");
        UserManager.getInstance().saveLoginMode(context(), type);
        return store(new Gson().fromJson(login.get("data"), UserModel.class));
    }

    private UserModel store(UserModel user) {
        LoginLogic.getInstance().saveUserInfo(context(), user);
        settle();
        return user;
    }
}

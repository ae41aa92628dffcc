package com.cytevan.health.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.stubserver.Main;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.login.LoginLogic;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests: each test gets a fresh stand-in server (stubs/server) and the app pointed
 * at it through the setting health.server; helpers to wait for network answers, follow started
 * screens and sign in as the app itself stores a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static final String PHONE = "13800138000";
    protected int port;

    @Before
    public void startServer() throws Exception {
        port = Main.start(0);
        System.setProperty("health.server", server());
        // The app keeps one preferences object for the whole process; give it this test's (empty) file.
        java.lang.reflect.Field instance = Class.forName("com.cytevan.health.base.util.PreferenceImpl").getDeclaredField("instance");
        instance.setAccessible(true);
        Object preference = instance.get(null);
        if (preference != null) {
            java.lang.reflect.Field file = preference.getClass().getDeclaredField("preferences");
            file.setAccessible(true);
            file.set(preference, context().getSharedPreferences("com_cytevan_health_sp", Context.MODE_PRIVATE));
        }
    }

    @After
    public void stopServer() {
        Main.stop();
        System.clearProperty("health.server");
    }

    protected String server() {
        return "http://127.0.0.1:" + port;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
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

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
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

    /** The texts the screen shows (views scrolled or laid out off the window are not shown). */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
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

    /**
     * Signs a user in with phone and SMS code on the server and stores the user as the app does
     * after its own sign-in (LoginLogic.saveUserInfo). Returns the user.
     */
    protected UserModel signIn(String phone) throws Exception {
        call("POST", "dtea-user-service/information/phone/authCode", null, "{\"phoneNumberAes\":\"" + phone + "\"}");
        JsonObject login = call("POST", "dtea-user-service/login/phone/authCode", null,
                "{\"phoneNumberAes\":\"" + phone + "\",\"authCode\":\"" + smsCode(phone) + "\"}");
        UserModel user = new Gson().fromJson(login.get("data"), UserModel.class);
        LoginLogic.getInstance().saveUserInfo(context(), user);
        settle();
        return user;
    }
}

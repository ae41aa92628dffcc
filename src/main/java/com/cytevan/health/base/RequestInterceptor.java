/*
 * OkHttp interceptor that rewrites every outgoing request before passing it on. It reads the saved
 * token from preferences on each call and can point the URL at another server named by a system
 * property. It then sets a fixed group of client and device headers and forwards the request down
 * the chain, keeping its original method and body.
 */
package com.cytevan.health.base;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    public static final int REQUEST_TIMEOUT_SECONDS = 60;
    private final static String TAG = "RequestInterceptor";

    private IPreference iPreference;
    private Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
        iPreference = IPreference.PreferenceFactory.create(context);

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read on every request rather than once, so a token saved or removed later applies from
        // the next call.
        String token = iPreference.getString("key_token");
        if (StringUtils.isEmpty(token)) {
            // A missing token is sent as an empty x-access-token header rather than left out.
            token = "";
        }
        Request originalRequest = chain.request();
        // The setting health.server (e.g. http://127.0.0.1:8080) sends every request to that server.
        HttpUrl server = HttpUrl.parse(System.getProperty("health.server", ""));
        // When parse returns null the URL is used unchanged. Otherwise only the scheme, host and
        // port are replaced, so the request's path and query are kept.
        HttpUrl url = server == null ? originalRequest.url() : originalRequest.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        // header() replaces any value the caller already set under the same name, so these values
        // override per-request headers such as Content-Type.
        Request request = originalRequest.newBuilder()
                .url(url)
                .header("Content-Type", "application/json")
                .header("x-access-token", token)
                .header("client-type", "android")
                .header("client-deviceid", DeviceUtils.getDeviceId(context))
                .header("client-version", DeviceUtils.parseVersionCode("2.2.1") + "")
                .header("x-device-brand", Build.BRAND)
                .header("x-device-model", Build.MODEL)
                .header("x-device-system-version", Build.VERSION.RELEASE)
                .header("x-device-resolution", getScreenPixels(context))
                .header("x-device-channel", "_360")
                .method(originalRequest.method(), originalRequest.body())
                .build();

        return chain.proceed(request);
    }

    /**
     * Returns the screen size in pixels as width*height, for example 1080*1920, or an empty string
     * when no WindowManager is available.
     */
    private String getScreenPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels + "*" + metrics.heightPixels;
        }
        return "";
    }
}

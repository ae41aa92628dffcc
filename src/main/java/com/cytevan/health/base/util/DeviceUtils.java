/*
 * Stateless helpers that read device and app state from Android system services and the package
 * manager, plus a persisted device id. The network checks return false when the connectivity
 * service is unavailable instead of throwing. The app checks query the package manager by package
 * name. getDeviceId is the only method here that writes, and it stores its value in the same
 * IPreference store that LoginGuard reads the token from.
 */
package com.cytevan.health.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.Toast;

import com.cytevan.health.base.R;

import java.util.List;
import java.util.UUID;

/**
 * Device utils: network, screen, installed apps, app info and permissions.
 */
public class DeviceUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active, and that gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a toast when there is no network.
     */
    public static boolean checkNetworkAndToast(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        Toast.makeText(context, R.string.network_not_available, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network is checked, so Wi-Fi that is connected but is not the active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each check below passes a fixed package name to isAppInstalled.
     */
    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }

    public static boolean isTaobaoInstalled(Context context) {
        return isAppInstalled(context, "com.taobao.taobao");
    }

    public static boolean isJdInstalled(Context context) {
        return isAppInstalled(context, "com.jingdong.app.mall");
    }

    public static boolean isTmallInstalled(Context context) {
        return isAppInstalled(context, "com.tmall.wireless");
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning an empty string on failure means parseVersionCode turns it into 0.
            return "";
        }
    }

    /**
     * The version name without dots, e.g. "2.2.1" gives 221. An empty or malformed name gives 0.
     */
    public static int parseVersionCode(String versionName) {
        if (StringUtils.isEmpty(versionName)) {
            return 0;
        }
        try {
            // Removing the dots joins the parts, so "1.0.0" gives 100; a name with letters, such
            // as "1.0-beta", fails parsing and gives 0.
            return Integer.parseInt(versionName.replace(".", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Made once and kept under "key_device_id", where the H5 pages read it too.
     */
    public static String getDeviceId(Context context) {
        IPreference preference = IPreference.PreferenceFactory.create(context);
        String deviceId = preference.getString("key_device_id");
        // A stored id comes first. ANDROID_ID is read only when no id is stored, and a random UUID
        // is used only when ANDROID_ID is also empty.
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            // The id is stored so that every later call returns this same value, including a
            // random UUID that could not be made again.
            preference.put("key_device_id", deviceId);
        }
        return deviceId;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; then the loop is skipped and false is returned.
        // Names are compared exactly.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        // From Android O on, the app's notification settings page takes the package as an extra;
        // earlier versions open the app details page addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static String[] getStoragePermissions() {
        // A new array is built on each call, so a caller may change the one it gets.
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getLocationStoragePermissions() {
        // Fine and coarse location together with both storage permissions, for requests that need
        // both groups at once.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

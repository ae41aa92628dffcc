/*
 * Covers the home screen's two start-up pop-ups. The upgrade test hand-binds a DownloadService
 * into Robolectric, starts the download from the prompt, then broadcasts completion and checks the
 * stored status, the prompt's layout and the settings screen that is opened. The campaign test
 * dismisses the upgrade prompt, which lets the ad dialog appear; tapping the ad opens its web
 * page, and a second launch must not show the same campaign version again.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.ad.ADDialog;
import com.cytevan.health.appupgrade.ApkUpdateHintDialog;
import com.cytevan.health.appupgrade.DownloadService;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J39 keep the app up to date; J40 the home pop-up campaign. */
public class UpgradeAndAdJobTest extends HomeTestCase {

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        signIn(PHONE);
        // the system's side of the download service, bound when the app asks for it
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), DownloadService.class), service.new DownloadBinder());

        HomeActivity home = launch(HomeActivity.class, new Intent());
        Dialog prompt = waitForDialog(ApkUpdateHintDialog.class);
        assertEquals("1. 新增饮茶计划打卡提醒\n2. 优化日签体验",
                ((android.widget.TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());

        tap(prompt, "立即更新");
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.downloading_progress).getVisibility());
        // The bind request is recorded as a started service, and onBind is called by hand to play
        // the system's part.
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service.onBind(bind);
        DownloadManager downloads = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        // The app stores the DownloadManager request id in preferences; that id is used to look up
        // the request and its URL.
        long id = preference().getLong("key_download_id");
        assertEquals("https://www.health-app.example/img/apk/health-2.3.0.apk",
                shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());

        // Broadcasts completion for that same id; a different id would not be treated as this
        // download.
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // On completion the app opens the settings screen that allows installing unknown apps for
        // its own package, stores STATUS_SUCCESSFUL, hides the progress bar and shows the two
        // buttons again.
        Intent settings = waitForStarted(home);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, preference().getInt("key_download_statue"));
        assertEquals(View.GONE, prompt.findViewById(R.id.downloading_progress).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dialog_double_button_layout).getVisibility());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.cytevan.health", settings.getDataString());
    }

    @Test
    public void campaignShowsOnceAndOpensItsPage() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Dialog prompt = waitForDialog(ApkUpdateHintDialog.class);
        // The campaign dialog appears only after the upgrade prompt is dismissed.
        tap(prompt, "以后再说");
        assertFalse(prompt.isShowing());
        Dialog ad = waitForDialog(ADDialog.class);

        // Tapping the ad image closes the dialog and opens the campaign page in the web view.
        tap(ad.findViewById(R.id.prize_image));
        assertFalse(ad.isShowing());
        Intent page = nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app-portal.example/article/#/topic/spring",
                page.getStringExtra(WebViewActivity.extraLoadUrl));

        // the same campaign version is not shown again
        launch(HomeActivity.class, new Intent());
        tap(waitForDialog(ApkUpdateHintDialog.class), "以后再说");
        // The shown dialogs accumulate across both launches in this test, so a count of exactly 1
        // means the second launch showed no campaign.
        int ads = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ads += shown instanceof ADDialog ? 1 : 0;
        }
        assertEquals(1, ads);
    }
}

/*
 * Checks three home-screen rules against the stub server and the app's stored preferences: a saved
 * last answer to the daily question is shown once and then cleared, an unfinished download
 * suppresses both the upgrade prompt and the campaign dialog, and a stored campaign version is
 * replaced when a newer campaign shows. Each test seeds preferences before launching HomeActivity,
 * because the screen reads them on start.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.R;
import com.cytevan.health.ad.ADDialog;
import com.cytevan.health.appupgrade.ApkFileManager;
import com.cytevan.health.appupgrade.ApkUpdateHintDialog;
import com.cytevan.health.library.questionnaire.question.QuestionActivity;
import com.cytevan.health.userlibrary.data.UserModel;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the home screen: the daily question's last result, the upgrade prompt, the campaign. */
public class HomeRulesTest extends HomeTestCase {

    @Test
    public void lastDailyResultShowsOnceWhenNoQuestionIsLeft() throws Exception {
        UserModel user = signIn(PHONE);
        // Answers the daily question on the server first, so home has no question left to ask and
        // falls back to the stored last result.
        call("POST", "dtea-business-service/gather/question/1/option/11", user.getToken(), "{}");
        preference().put("key_main_physical_last_result", "{\"isShowPhysique\":1,\"physiques\":[\"阳虚质\",\"气虚质\"],"
                + "\"optionContent\":\"一直冰凉\",\"samePercent\":\"33\"}");

        HomeActivity home = launch(HomeActivity.class, new Intent());
        assertShows(home, "您的体质倾向于「阳虚质」或「气虚质」", "去做完整测试");
        assertFalse(texts(home).contains("每日一问"));
        // The key is removed once the result is shown, which is why the second launch below must
        // not show the result again.
        assertNull(preference().getString("key_main_physical_last_result"));
        tap(home, "去做完整测试");
        Intent test = nextStarted(home);
        assertEquals(QuestionActivity.class.getName(), test.getComponent().getClassName());
        // The full test is started with the int extra "type" set to 2; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(2, test.getIntExtra("type", 0));

        HomeActivity later = launch(HomeActivity.class, new Intent());
        // Waiting for the feed first matters: without it, the missing text could just mean the
        // screen had not loaded yet.
        waitForFeed(later);
        assertFalse(texts(later).contains("去做完整测试"));
    }

    @Test
    public void unfinishedDownloadIsNotOfferedAgain() throws Exception {
        signIn(PHONE);
        // An existing APK file plus a stored download id (7) with status RUNNING describe a
        // download that has not finished.
        File apk = ApkFileManager.getDownloadedApkFile(context());
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        preference().put("key_download_id", 7L);
        preference().put("key_download_statue", DownloadManager.STATUS_RUNNING);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        waitForFeed(home);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // In the other tests the campaign dialog follows the dismissed upgrade prompt, so
            // neither of them may appear here.
            assertFalse(dialog instanceof ApkUpdateHintDialog || dialog instanceof ADDialog);
        }
    }

    private void waitForFeed(HomeActivity home) {
        RecyclerView feed = home.findViewById(R.id.main_recycler);
        // Polls until the feed has more than one item, which is taken as the sign that home has
        // loaded.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
    }

    @Test
    public void newerCampaignVersionShowsAgain() throws Exception {
        signIn(PHONE);
        // With version 2 stored and marked visible, the campaign still shows after the prompt is
        // dismissed, and the stored version becomes 3.
        preference().put("key_activity_version_number", 2);
        preference().put("key_activity_is_visible", true);
        launch(HomeActivity.class, new Intent());
        tap(waitForDialog(ApkUpdateHintDialog.class), "以后再说");
        waitForDialog(ADDialog.class);
        assertEquals(3, preference().getInt("key_activity_version_number"));
    }
}

/*
 * Drives the settings and feedback screens reached from the Mine tab, tapping through them and
 * then checking both what the screens show and what the server holds afterwards. openSettings is
 * the entry point every test uses, and openFeedback goes one step further from it. cached puts
 * files under the app's external files directory so that settings has a cache size to show.
 * screenshot writes picture files, and pickScreenshots hands them to the feedback grid as a picker
 * result, so the picker screen itself never runs. The tap, dialog and follow helpers move from one
 * started screen to the next.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.mine.setting.SettingActivity;
import com.cytevan.health.settings.feedback.FeedbackActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J36 settings (cache, about us) and J37 feedback with screenshots, both from the Mine tab. */
public class SettingsFeedbackTest extends PageAndServerTestCase {

    /**
     * Clicks the settings entry on the Mine tab and follows the intent it starts. The cast fails
     * with a ClassCastException if that click opens any other screen.
     */
    private SettingActivity openSettings() throws Exception {
        HomeActivity home = openMineTab();
        home.findViewById(R.id.home_personal_setting_view).performClick();
        return (SettingActivity) follow(nextStarted(home));
    }

    /**
     * Writes a file of the given number of zero bytes. The parent directories are created first
     * because names such as "share/poster.png" include a subdirectory. Callers make the file
     * before opening settings, because the tests check the size that settings shows as soon as it
     * opens.
     */
    private File cached(String name, int bytes) throws Exception {
        File file = new File(BaseApp.externalFilesDir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** J36: settings shows the cache size; clearing after confirming empties it. */
    @Test
    public void clearCacheAfterConfirming() throws Exception {
        // 3072 bytes is 3 × 1024, so settings shows it as "3.00KB".
        File file = cached("share/poster.png", 3072);

        SettingActivity settings = openSettings();
        // The full text list is the failure message, so a mismatch shows what the screen actually
        // printed.
        assertTrue(texts(settings).toString(), texts(settings).contains("3.00KB"));

        tap(settings, "清除缓存");
        Dialog confirm = dialog();
        assertTrue(textsIn(confirm.getWindow().getDecorView()).contains("确定清除缓存吗？"));
        tap(confirm, "确定");

        // Confirming deletes the file itself. The emptied cache then shows in a different format,
        // "0.0 MB", from the KB figure used for a non-empty cache.
        assertFalse(file.exists());
        assertTrue(texts(settings).contains("0.0 MB"));
    }

    /** J36: cancelling the confirmation keeps the files. */
    @Test
    public void cancelKeepsCache() throws Exception {
        // 2048 bytes is 2 × 1024, so "2.00KB" should still show after cancelling.
        File file = cached("share/poster.png", 2048);
        SettingActivity settings = openSettings();

        tap(settings, "清除缓存");
        tap(dialogView(), "取消");

        assertTrue(file.exists());
        assertTrue(texts(settings).contains("2.00KB"));
    }

    /** J36: about us shows the app's version and dials customer service. */
    @Test
    public void aboutUsShowsVersionAndDials() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings, "关于我们");
        Activity about = follow(nextStarted(settings));

        assertTrue(texts(about).toString(), texts(about).contains("Cytevan 健康版本 2.2.1"));
        tap(about, "客服电话");
        // ACTION_DIAL only fills in the dialler with the number; it does not place the call.
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000-0000", dial.getDataString());
    }

    private FeedbackActivity openFeedback() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings, "意见反馈");
        return (FeedbackActivity) follow(nextStarted(settings));
    }

    /** Taps a tile of the screenshot grid. */
    private static void tapTile(FeedbackActivity feedback, int position, int view) {
        RecyclerView grid = feedback.findViewById(R.id.opinion_image_recycler);
        grid.getChildAt(position).findViewById(view).performClick();
    }

    /** The user picks these files as screenshots in the picker the add tile opens. */
    private void pickScreenshots(FeedbackActivity feedback, File... files) {
        // The last laid-out tile is the add tile while fewer than three screenshots are held. Once
        // three are held there is no add tile, and this tap would land on a screenshot instead.
        tapTile(feedback, ((RecyclerView) feedback.findViewById(R.id.opinion_image_recycler)).getChildCount() - 1,
                R.id.image_view);
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        // Delivers the picker's result straight to the feedback screen, using the result code and
        // extra key that the screen reads. settle() then lets the grid lay out the new tiles
        // before any test counts them.
        shadowOf(feedback).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        settle();
    }

    /**
     * Called with no bytes, this makes an empty file, which refusedScreenshotKeepsSubmitUsable
     * relies on.
     */
    private File screenshot(String name, byte... bytes) throws Exception {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** J37: text and a screenshot are sent; the server holds the text and the uploaded picture. */
    @Test
    public void sendFeedbackWithScreenshot() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.opinion_edit_text)).setText("计划页面打不开");
        File shot = screenshot("shot.png", (byte) 1, (byte) 2, (byte) 3);
        pickScreenshots(feedback, shot);

        tap(feedback, "提交");
        // Submitting uploads and posts in the background, so the test waits until the screen
        // finishes instead of checking straight away.
        waitFor(feedback::isFinishing);

        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> held = serverList(PHONE, "feedback");
        assertEquals(1, held.size());
        assertEquals("计划页面打不开", held.get(0).get("content").getAsString());
        // picAddr1 is the address the server gave the uploaded picture. Fetching it and comparing
        // the bytes {1, 2, 3} proves the file's content arrived unchanged.
        String picture = held.get(0).get("picAddr1").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3}, response.body().bytes());
        }
    }

    /** J37: without text nothing is sent and the screen stays. */
    @Test
    public void emptyTextIsNotSent() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();

        tap(feedback, "提交");

        assertFalse(feedback.isFinishing());
        // Any toast at all counts here; its wording is not checked.
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(serverList(PHONE, "feedback").isEmpty());
    }

    /** J37: at most three screenshots (no add tile then); a deleted one leaves the grid. */
    @Test
    public void threeScreenshotsAtMostAndDelete() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();
        RecyclerView grid = feedback.findViewById(R.id.opinion_image_recycler);

        // Two screenshots plus the add tile make three items in the grid.
        pickScreenshots(feedback, screenshot("a.png", (byte) 1), screenshot("b.png", (byte) 2));
        assertEquals(3, grid.getAdapter().getItemCount());
        // The third screenshot reaches the limit, so the add tile goes. The count stays at 3, and
        // tile 2 is now a screenshot with its delete button showing.
        pickScreenshots(feedback, screenshot("c.png", (byte) 3));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, grid.getChildAt(2).findViewById(R.id.delete_image).getVisibility());

        // Deleting one leaves two screenshots, so the add tile comes back as tile 2 and has no
        // delete button.
        tapTile(feedback, 0, R.id.delete_image);
        settle();
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, grid.getChildAt(2).findViewById(R.id.delete_image).getVisibility());
    }

    /** J37: a screenshot deleted in its preview leaves the grid when the preview returns. */
    @Test
    public void screenshotDeletedInPreview() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();
        pickScreenshots(feedback, screenshot("a.png", (byte) 1));

        // Tapping the picture rather than its delete button opens the preview screen for a result.
        tapTile(feedback, 0, R.id.image_view);
        ShadowActivity.IntentForResult preview = shadowOf(feedback).getNextStartedActivityForResult();
        Activity previewScreen = follow(preview.intent);
        previewScreen.findViewById(R.id.image_preview_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(previewScreen.isFinishing());
        // Returning from the preview delivers its result to the feedback screen; the grid only
        // changes at that point.
        back(previewScreen, preview.intent, feedback);

        RecyclerView grid = feedback.findViewById(R.id.opinion_image_recycler);
        // One item remains, and it is the add tile, which has no delete button.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, grid.getChildAt(0).findViewById(R.id.delete_image).getVisibility());
    }

    /** J37: leaving with unsent text asks first; confirming closes the screen. */
    @Test
    public void leavingWithTextAsksFirst() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.opinion_edit_text)).setText("还没写完");

        feedback.onBackPressed();
        assertFalse(feedback.isFinishing());
        Dialog ask = dialog();
        assertTrue(textsIn(ask.getWindow().getDecorView()).contains("反馈还未提交，确定离开吗？"));
        tap(ask, "确定");

        assertTrue(feedback.isFinishing());
    }

    /** J37: a screenshot the server refuses leaves the text unsent and submit usable again. */
    @Test
    public void refusedScreenshotKeepsSubmitUsable() throws Exception {
        signIn(PHONE);
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.opinion_edit_text)).setText("图片发不出去");
        // The zero-length file from screenshot("empty.png") is the upload that the server refuses.
        pickScreenshots(feedback, screenshot("empty.png"));

        tap(feedback, "提交");

        assertFalse(feedback.isFinishing());
        // The submit action on the title bar must be clickable again, so the user can retry.
        assertTrue(feedback.getRightText().isClickable());
        assertTrue(serverList(PHONE, "feedback").isEmpty());
    }
}

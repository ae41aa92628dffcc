/*
 * Tests profile editing and interest teas: each test signs in, opens the profile from the Mine tab
 * by tapping the nickname, edits through the real widgets, then reads the saved state back from
 * the common information endpoint or the tags endpoint. The avatar test registers Album as the
 * MediaStore provider so the image picker finds one generated PNG, then walks pick, crop and the
 * results back to the profile. The offline test uses launchOffline so the teas screen is left
 * before its list loads.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.mine.interest.tea.InterestTeaActivity;
import com.cytevan.health.userlibrary.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J22 teas I am interested in, J23 editing my profile (nickname, sex, birthday, avatar). */
public class ProfileJobsTest extends MineTestCase {

    /** The phone's photo album: one picture. */
    public static class Album extends ContentProvider {
        /**
         * Path that every query returns; static so the test can set it on the class before
         * Robolectric creates the provider.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the uri or selection, the cursor has one row with only the DATA column, so
            // the album lists exactly one picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The write operations do nothing: insert gives null, delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The data object of the common information endpoint, holding nickname, sex, birthday and
     * headPic.
     */
    private JsonObject profile(String token) throws Exception {
        return call("GET", "dtea-user-service/information/common", token, null).getAsJsonObject("data");
    }

    private Activity openProfile(HomeActivity home) throws Exception {
        // 茶友10001 is the nickname the Mine tab shows for PHONE, so tapping it opens the profile.
        tap(home, "茶友10001");
        return follow(nextStarted(home));
    }

    /** J23: nickname, sex and birthday edited on the profile are saved and shown on the Mine tab. */
    @Test
    public void profileEditsAreSavedAndShownOnTheMineTab() throws Exception {
        String token = signIn(PHONE).getToken();
        HomeActivity home = openMineTab();
        Activity profile = openProfile(home);

        tap(profile, "男");
        // Tapping the shown sex 男 opens a chooser dialog; picking 女 is saved as "0".
        tap(dialogView(), "女");
        tap(profile, "生日");
        // btnSubmit confirms the picker on whatever date it opened.
        profile.findViewById(R.id.btnSubmit).performClick();
        EditText nickname = profile.findViewById(R.id.profile_nickname_view);
        nickname.requestFocus();
        nickname.setText("品茶人");
        profile.findViewById(R.id.left_iv).performClick(); // leaving saves the nickname
        settle();

        JsonObject saved = profile(token);
        assertEquals("品茶人", saved.get("nickname").getAsString());
        assertEquals("0", saved.get("sex").getAsString());
        String birthday = saved.get("birthday").getAsString(); // the date the picker opened on
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(shows(profile, "女"));
        // The profile shows the date with dots, so 1970-01-01 would show as 1970.01.01.
        assertTrue(texts(profile).toString(), shows(profile, birthday.replace('-', '.')));

        comeBack(home);
        // The Mine tab refreshes after coming back, so waitFor polls until the new nickname
        // appears.
        waitFor(() -> shows(home, "品茶人"));
    }

    /** J23: with no birthday yet, the picker opens on 1 January 1970 and that date is saved. */
    @Test
    public void birthdayPickerStartsOnFirstOfJanuary1970() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity profile = openProfile(openMineTab());

        tap(profile, "生日");
        profile.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("1970-01-01", profile(token).get("birthday").getAsString());
    }

    /** J23: a picture picked from the album and cropped becomes the avatar on the server; Back leaves. */
    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        String token = signIn(PHONE).getToken();
        Album.picture = picture();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // Granting the permission beforehand lets the picker read the album without a request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = openMineTab();
        Activity profile = openProfile(home);

        allowNextTap();
        profile.findViewById(R.id.profile_avatar).performClick();
        // The picker is started for a result, which the profile later receives through back.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        Activity grid = follow(pick.intent);
        RecyclerView album = grid.findViewById(R.id.image_picker_recycler);
        // When the camera tile is shown it is the first cell, so the picture is at index 1;
        // otherwise at 0.
        int camera = ImagePicker.getInstance().isShowCamera() ? 1 : 0;
        album.getChildAt(camera).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(grid).getNextStartedActivityForResult();
        Activity cropper = follow(crop.intent);
        cropper.findViewById(R.id.image_picker_complete).performClick();
        // The cropper's result is handed back to the grid, which then finishes.
        back(cropper, crop.intent, grid);
        assertTrue(grid.isFinishing());
        // The grid's result reaches the profile, which uploads the picture and stores the returned
        // path.
        back(grid, pick.intent, profile);

        String avatar = profile(token).get("headPic").getAsString();
        assertTrue(avatar, avatar.contains("/img/upload/1-"));
        // The locally held user must carry the same avatar as the server.
        assertEquals(avatar, UserManager.getInstance().getUser(context()).getAvatar());

        profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full down and up pair is sent, as a real Back press would be.
        profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(profile.isFinishing()); // one Back leaves the screen
    }

    /** J22: teas picked on the profile's 兴趣茶 are saved; the user is no longer new. */
    @Test
    public void interestTeasAreSaved() throws Exception {
        String token = signIn(PHONE).getToken();
        HomeActivity home = openMineTab();
        Activity profile = openProfile(home);
        tap(profile, "兴趣茶");
        Activity teas = follow(nextStarted(profile));

        tap(teas, "西湖龙井");
        tap(teas, "白茶");
        // A second tap on 白茶 unpicks it, so only 西湖龙井 stays picked.
        tap(teas, "白茶"); // changed my mind
        teas.findViewById(R.id.left_iv).performClick();
        settle();

        assertTrue(teas.isFinishing());
        List<String> chosen = new ArrayList<>();
        for (JsonElement tag : call("GET", "dtea-business-service/home/tags", token, null).getAsJsonArray("data")) {
            if (tag.getAsJsonObject().get("selected").getAsBoolean()) {
                chosen.add(tag.getAsJsonObject().get("name").getAsString());
            }
        }
        // Only the tags marked selected are collected, so the list must be 西湖龙井 alone.
        assertEquals(Collections.singletonList("西湖龙井"), chosen);
        // Saving interest teas clears the new-user flag on the locally held user.
        assertFalse(UserManager.getInstance().getUser(context()).isNewUser());
    }

    /** J22: leaving the teas screen opened offline, its list never loaded, keeps the saved teas. */
    @Test
    public void leavingBeforeTheTeasLoadedKeepsTheSavedTeas() throws Exception {
        String token = signIn(PHONE).getToken();
        // One tea is saved on the server before the screen opens.
        call("POST", "dtea-business-service/home/tags", token, "[1]");
        // With no network at launch the list never loads, so the screen has no picks to save.
        Activity teas = launchOffline(InterestTeaActivity.class);

        teas.findViewById(R.id.left_iv).performClick();
        settle();
        JsonObject first = call("GET", "dtea-business-service/home/tags", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("西湖龙井", first.get("name").getAsString());
        // Leaving with an unloaded list must not overwrite the saved pick: 西湖龙井 stays selected.
        assertTrue(first.get("selected").getAsBoolean());
    }

    /**
     * Writes a 400×400 single-colour PNG into the cache dir and returns its absolute path, which
     * Album serves.
     */
    private String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 160, 90));
        File file = new File(context().getCacheDir(), "album.png");
        // try-with-resources closes the stream once the bitmap is compressed.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

/*
 * Drives new-user onboarding through the real screens: the splash routes a signed-in new user to
 * the tag screen, the chosen tags are checked on the server, then height and weight are picked in
 * ruler pop-ups and saved before home opens. A second test seeds a tag on the server first and
 * checks that tapping it again turns it off. Results are read back through the stub server's API
 * rather than from the views, so the checks prove what was actually sent.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.login.choosehabitus.ChooseHabitusActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.splash.SplashActivity;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J05 new-user onboarding: interest tags, then height and weight, then home. */
public class OnboardingJobTest extends HomeTestCase {

    @Test
    public void newUserChoosesTagsThenHabitusThenHome() throws Exception {
        UserModel user = signIn(PHONE);
        // Skips the first-run guide so the splash routes straight by session.
        preference().put("key_hide_guide", true);
        Activity splash = launch(SplashActivity.class, new Intent());
        // Advances the main looper's clock by 1100 ms so the splash's delayed routing runs.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Activity tags = follow(nextStarted(splash));
        assertTrue(tags instanceof LoginTagActivity);
        assertShows(tags, "铁观音", "白茶");

        tap(tags, "铁观音");
        tap(tags, "白茶");
        tap(tags, "下一步");
        Intent next = waitForStarted(tags);
        List<String> chosen = new ArrayList<>();
        // Collects the names of tags the server marks as selected, in the server's list order, so
        // the joined string is "[铁观音, 白茶]".
        for (JsonElement tag : call("GET", "dtea-business-service/home/tags", user.getToken(), null).getAsJsonArray("data")) {
            if (tag.getAsJsonObject().get("selected").getAsBoolean()) {
                chosen.add(tag.getAsJsonObject().get("name").getAsString());
            }
        }
        assertEquals("[铁观音, 白茶]", chosen.toString());

        Activity habitus = follow(next);
        assertTrue(habitus instanceof ChooseHabitusActivity);
        tap(habitus, "身高：点击选择");
        Dialog popup = dialog();
        View ruler = popup.findViewById(R.id.personal_info_height_choose);
        // Dragging far past the start pins the ruler at 0, which the confirm button must reject
        // with a toast while keeping the pop-up open.
        drag(ruler, -100000);   // to the scale's start: 0
        popup.findViewById(R.id.confirm_text).performClick();
        assertEquals("身高不能为 0", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        // The drag distance is tied to the display density; the assertion below checks that it
        // lands on 175 cm.
        drag(ruler, 175 * 10 * ruler.getResources().getDisplayMetrics().density * 8);
        popup.findViewById(R.id.confirm_text).performClick();
        tap(habitus, "体重：点击选择");
        // The weight pop-up is confirmed without dragging, so its default value is kept, which the
        // assertion below expects to read 60 kg.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        assertShows(habitus, "身高：175 cm", "体重：60 kg");

        tap(habitus, "完成");
        assertEquals(HomeActivity.class.getName(), waitForStarted(habitus).getComponent().getClassName());
        // Reads the saved profile back from the server, proving that "完成" uploaded the height and
        // weight, not just displayed them.
        JsonObject info = call("GET", "dtea-user-service/information/common", user.getToken(), null).getAsJsonObject("data");
        assertEquals(175, info.get("stature").getAsInt());
        assertEquals(60, info.get("weight").getAsInt());
        // The locally held user must also have lost its new-user flag, or later starts would
        // repeat onboarding.
        assertFalse(UserManager.getInstance().getUser(context()).isNewUser());
    }

    @Test
    public void tagTurnedOffIsNotSaved() throws Exception {
        UserModel user = signIn(PHONE);
        call("POST", "dtea-business-service/home/tags", user.getToken(), "[3]"); // 铁观音 chosen before
        Activity tags = launch(LoginTagActivity.class, new Intent());

        // The tag stored on the server shows as already chosen, so this tap turns it off; only
        // "白茶" should be saved.
        tap(tags, "铁观音");
        tap(tags, "白茶");
        tap(tags, "下一步");
        waitForStarted(tags);
        List<String> chosen = new ArrayList<>();
        for (JsonElement tag : call("GET", "dtea-business-service/home/tags", user.getToken(), null).getAsJsonArray("data")) {
            if (tag.getAsJsonObject().get("selected").getAsBoolean()) {
                chosen.add(tag.getAsJsonObject().get("name").getAsString());
            }
        }
        assertEquals("[白茶]", chosen.toString());
    }
}

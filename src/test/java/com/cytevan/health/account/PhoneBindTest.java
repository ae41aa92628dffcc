/*
 * Covers the phone binding and phone change screens, each run against the stub server. A required
 * binding after a third-party sign-in rejects a number already held by another account, then goes
 * through the code screen to tag onboarding and leaves the number on the server. Backing out of a
 * change keeps the session, while backing out of a required binding signs the user out. The
 * change-number flow keeps its second step when its activity is recreated.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.TelEditText;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.updatephone.UpdatePhoneActivity;
import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;

import org.junit.Test;

/** J04: bind a phone number to the account. */
public class PhoneBindTest extends AccountTestCase {

    @Test
    public void userSignedInWithWechatBindsAPhoneAndGoesOn() throws Exception {
        // Gives this number to another account first, so binding it below is refused.
        signInElsewhere("13900139000");
        signInWith(1, "wx-open-1", "茶友甲");
        // the sign-in found no phone: binding is required
        PhoneBindActivity bind = launch(PhoneBindActivity.class, new Intent().putExtra("extra_is_bind_phone", true));
        assertTrue(texts(bind).contains("绑定手机号"));

        TelEditText phone = find(bind.getWindow().getDecorView(), TelEditText.class);
        phone.setText("13900139000");
        tap(bind, "获取验证码");
        assertTrue(texts(bind).contains("该手机号已绑定其他账号"));
        // A taken number stops on the bind screen with no code screen started.
        assertNull(shadowOf(bind).getNextStartedActivity());

        phone.setText(PHONE);
        tap(bind, "获取验证码");
        Intent toCode = nextStarted(bind);
        // The code screen is told which flow it serves through this extra; a phone binding passes
        // 3.
        assertEquals(3, toCode.getIntExtra("extra_verify_code_type", 0));
        Activity code = follow(toCode);
        typeCode(code, smsCode(PHONE));
        // Hands the code screen's result back to the bind screen, which then finishes and opens
        // tag onboarding.
        back(code, toCode, bind);
        assertTrue(bind.isFinishing());
        assertEquals(LoginTagActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        // Read with the token the binding left stored, so the new session owns the number.
        assertEquals(PHONE, call("GET", "dtea-user-service/information/common", token(), null)
                .getAsJsonObject("data").get("phoneNumber").getAsString());
    }

    @Test
    public void backingOutOfARequiredBindingSignsOutButChangingDoesNot() throws Exception {
        // A third-party sign-in whose token the rest of the test compares against.
        String token = signInWith(3, "qq-open-1", "茶友丙").getToken();
        PhoneBindActivity change = launch(PhoneBindActivity.class, new Intent().putExtra("extra_is_bind_phone", false));
        assertTrue(texts(change).contains("更换手机号"));
        change.onBackPressed();
        settle();
        assertTrue(change.isFinishing());
        // Leaving the change screen keeps the session and its token.
        assertEquals(token, token());

        PhoneBindActivity bind = launch(PhoneBindActivity.class, new Intent().putExtra("extra_is_bind_phone", true));
        bind.onBackPressed();
        settle();
        assertTrue(bind.isFinishing());
        // Leaving a required binding is treated as giving up the sign-in: sign-in opens, the token
        // is cleared and the server refuses the old one.
        assertEquals(LoginActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertTrue(token() == null || token().isEmpty());
        assertEquals(-202, call("GET", "dtea-user-service/information/common", token, null).get("code").getAsInt());
    }

    @Test
    public void newNumberStepMadeAgainStillGoesOnToTheCode() throws Exception {
        signIn(PHONE);
        UpdatePhoneActivity change = launch(UpdatePhoneActivity.class, new Intent().putExtra("extra_phone_number", PHONE));
        tap(change.findViewById(R.id.update_phone_btn));
        assertTrue(texts(change).contains("验证新手机号"));

        // The recreated activity is a new instance; it must still be on the new-number step for
        // the next button to lead on to the code.
        Activity again = screen(change).recreate().get();
        settle();
        find(again.getWindow().getDecorView(), TelEditText.class).setText("13900139000");
        settle();
        tap(again.findViewById(R.id.next_step_btn));
        assertTrue(texts(again).contains("获取验证码"));
    }
}

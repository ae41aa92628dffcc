/*
 * Walks the phone and SMS code sign-in against the stub server. A malformed number shows a warning
 * and disables the code button; a valid one opens the code screen, where a wrong code keeps it
 * open and the right one finishes it, returns to sign-in and moves on to onboarding. Two more
 * cases stop the server to make the first send fail and ask again, and recreate the code screen
 * during its countdown. askForCode holds the shared steps up to the code screen's intent.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.base.widget.TelEditText;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.stubserver.Main;
import com.cytevan.health.userlibrary.phonecode.PhoneCodeActivity;

import org.junit.Test;

/** J02: sign in with phone number and SMS code. */
public class PhoneLoginTest extends AccountTestCase {

    @Test
    public void newUserSignsInWithSmsCodeAndGoesToOnboarding() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TelEditText phone = find(login.getWindow().getDecorView(), TelEditText.class);
        phone.setText("12345678901");
        settle();
        assertTrue(texts(login).contains("手机号格式不正确"));
        // While the number is malformed the code button is not clickable, so no code can be asked
        // for.
        assertFalse(find(login.getWindow().getDecorView(), "获取验证码").isClickable());

        phone.setText(PHONE);
        settle();
        assertFalse(texts(login).contains("手机号格式不正确"));
        tap(login, "获取验证码");
        Intent toCode = nextStarted(login);
        assertEquals(PhoneCodeActivity.class.getName(), toCode.getComponent().getClassName());
        Activity code = follow(toCode);
        assertTrue(texts(code).contains("验证码已发送至 " + PHONE));

        String sent = smsCode(PHONE);
        // Builds a wrong code by raising only the first digit modulo 10, so it always differs from
        // the sent one: "4821" becomes "5821" and "9821" becomes "0821".
        typeCode(code, (char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        assertTrue(texts(code).contains("验证码错误，请重新输入"));
        assertFalse(code.isFinishing());

        typeCode(code, sent);
        assertTrue(code.isFinishing());
        // Returns the code screen's result to sign-in, which finishes and opens onboarding.
        back(code, toCode, login);
        assertTrue(login.isFinishing());
        assertEquals(LoginTagActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        assertEquals(PHONE, call("GET", "dtea-user-service/information/common", token(), null)
                .getAsJsonObject("data").get("phoneNumber").getAsString());
    }

    @Test
    public void codeCanBeAskedForAgainWhenSendingItFailed() throws Exception {
        Intent toCode = askForCode();
        // The server is stopped after the request was tapped but before the code screen runs, so
        // its send fails and the retry text appears.
        Main.stop();
        Activity code = follow(toCode);
        waitFor(() -> texts(code).contains("重新获取验证码"));

        // Restarted on the same port so the app's retry reaches it.
        Main.start(port);
        tap(code, "重新获取验证码");
        // Waits until the server has recorded a code for the number before typing it.
        waitFor(() -> smsCode(PHONE) != null);
        typeCode(code, smsCode(PHONE));
        waitFor(code::isFinishing);
    }

    @Test
    public void codeScreenMadeAgainWhileCountingDownKeepsCounting() throws Exception {
        Activity code = follow(askForCode());
        waitFor(() -> texts(code).toString().contains("秒后重新获取"));

        // The countdown text must come back on the new instance, and the code sent before
        // recreation must still be accepted.
        Activity again = screen(code).recreate().get();
        settle();
        waitFor(() -> texts(again).toString().contains("秒后重新获取"));
        typeCode(again, smsCode(PHONE));
        waitFor(again::isFinishing);
    }

    /** Types the phone number on the sign-in screen and asks for a code. */
    private Intent askForCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        find(login.getWindow().getDecorView(), TelEditText.class).setText(PHONE);
        settle();
        tap(login, "获取验证码");
        return nextStarted(login);
    }
}

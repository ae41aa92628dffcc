/*
 * Drives the account security screen against the stub server: it signs in by phone, binds a WeChat
 * account through the server API, then reaches the security screen from settings. It checks that
 * the current sign-in row starts nothing, that removing the WeChat binding after the confirm
 * dialog updates both the list and the server's bind status, and that logging out finishes the
 * screen, opens sign-in, clears the stored token and leaves the old token refused by the server.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.mine.setting.SettingActivity;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.security.AccountSecurityActivity;

import org.junit.Test;

/** J35: account security: see and remove third-party bindings, log out. */
public class AccountSecurityTest extends AccountTestCase {

    @Test
    public void unbindWechatThenLogOut() throws Exception {
        String token = signIn(PHONE).getToken();
        // Stored before any screen opens so the screens find it; with mode 0 the test expects the
        // phone number shown as the current sign-in.
        UserManager.getInstance().saveLoginMode(context(), 0);
        // Type 1 is the binding that the later check reads back as wechatStatus, so the list gains
        // a WeChat row with this nickname.
        call("POST", "dtea-user-service/information/thirdParty/bind", token, "{\"type\":1,\"uid\":\"wx-open-2\",\"nickname\":\"茶友乙\"}");

        SettingActivity settings = launch(SettingActivity.class, new Intent());
        tap(settings, "账号与安全");
        Activity security = follow(nextStarted(settings));
        assertEquals(AccountSecurityActivity.class, security.getClass());
        assertTrue(texts(security).containsAll(java.util.Arrays.asList("当前登录方式", PHONE, "其他账号绑定", "昵称：茶友乙")));

        // the row of the current sign-in cannot be changed here
        row(security, PHONE).performClick();
        settle();
        // Nothing was started, so tapping the current sign-in row is a no-op.
        assertNull(shadowOf(security).getNextStartedActivity());

        row(security, "昵称：茶友乙").performClick();
        tap(dialogView(), "确定");
        assertEquals("解除绑定成功", toast());
        assertFalse(texts(security).contains("昵称：茶友乙"));
        // The server now reports the WeChat binding as gone, not just the list.
        assertEquals(0, call("GET", "dtea-user-service/information/bind/status", token, null)
                .getAsJsonObject("data").get("wechatStatus").getAsInt());

        tap(security, "退出登录");
        tap(dialogView(), "退出");
        assertTrue(security.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(security).getComponent().getClassName());
        assertTrue(token() == null || token().isEmpty());
        // The token from before logout is now refused; -202 is the same code the other sign-out
        // checks expect.
        assertEquals(-202, call("GET", "dtea-user-service/information/common", token, null).get("code").getAsInt());
    }
}

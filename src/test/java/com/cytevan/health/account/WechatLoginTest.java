/*
 * Signs in with WeChat from the login screen against the stub server. Tapping the first
 * third-party icon starts WeChat with a user-info authorisation request; a grant echoing its state
 * finishes login, shows the success toast and opens a required phone binding. The server then
 * reports a WeChat binding with a nickname. thirdPartyIcons and collect find the three icons for
 * the other third-party tests by walking the view tree.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** J03: sign in with a third-party account. */
public class WechatLoginTest extends AccountTestCase {

    @Test
    public void wechatSignInCreatesTheAccountAndAsksForAPhone() throws Exception {
        installWechat();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        thirdPartyIcons(login)[0].performClick();
        settle();
        Intent toWechat = nextStarted(login);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        SendAuth.Req request = new SendAuth.Req(toWechat.getExtras());
        // The request asks for the user-info scope, not only the base one.
        assertEquals("snsapi_userinfo", request.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        // The answer echoes the request's state, as a real grant does.
        resp.state = request.state;
        wechatAnswers(resp);
        waitFor(login::isFinishing);
        assertEquals("授权成功", toast());
        Intent next = nextStarted(login);
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        // A new WeChat account has no phone, so binding is required.
        assertTrue(next.getBooleanExtra("extra_is_bind_phone", false));

        JsonObject status = call("GET", "dtea-user-service/information/bind/status", token(), null).getAsJsonObject("data");
        assertEquals(1, status.get("wechatStatus").getAsInt());
        // Only the nickname's start is checked.
        assertTrue(status.get("wechatNickname").getAsString().startsWith("微信茶友"));
    }

    /** The WeChat, QQ and Weibo icons under "其他登录方式". */
    static View[] thirdPartyIcons(LoginActivity login) {
        // collect walks depth first, parents before children, so the icons are the last three
        // ImageViews in tree order.
        java.util.List<ImageView> icons = new java.util.ArrayList<>();
        collect(login.getWindow().getDecorView(), icons);
        int n = icons.size();
        // Example: with 5 ImageViews found this returns those at 2, 3 and 4; fewer than 3 throws
        // IndexOutOfBoundsException.
        return new View[]{icons.get(n - 3), icons.get(n - 2), icons.get(n - 1)};
    }

    /**
     * Adds the view if it is an ImageView, then recurses into each child of a ViewGroup in child
     * order.
     */
    private static void collect(View view, java.util.List<ImageView> out) {
        if (view instanceof ImageView) {
            out.add((ImageView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

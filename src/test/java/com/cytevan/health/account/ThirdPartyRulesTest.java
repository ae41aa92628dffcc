/*
 * Checks the rules around third-party sign-in and binding. Without the apps, WeChat reports it is
 * missing while QQ and Weibo report failed authorisation, and nothing starts. WeChat answers with
 * a state that does not match the request, or a cancel, sign nobody in. A WeChat account bound
 * from the security screen signs later into the same account id. The QQ and Weibo lookup calls
 * report failure to their callbacks.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.stubserver.Main;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.AuthCallbacks;
import com.cytevan.health.userlibrary.data.auth.AuthRepository;
import com.cytevan.health.userlibrary.login.LoginLogic;
import com.cytevan.health.userlibrary.security.AccountSecurityActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** Rules of third-party sign-in and binding (J03, J35). */
public class ThirdPartyRulesTest extends AccountTestCase {

    @Test
    public void withoutTheAppsNoThirdPartySignInStarts() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Icons come in the order WeChat, QQ, Weibo.
        View[] icons = WechatLoginTest.thirdPartyIcons(login);
        icons[0].performClick();
        settle();
        assertEquals("您还没有安装微信", toast());
        // Called before each further tap on the login screen in these tests.
        allowNextTap();
        icons[1].performClick();
        settle();
        // QQ and Weibo do not report a missing app; both end with the failed authorisation toast.
        assertEquals("授权失败", toast());
        allowNextTap();
        icons[2].performClick();
        settle();
        assertEquals("授权失败", toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatAnswersThatAreNotAGrantSignNobodyIn() throws Exception {
        installWechat();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        WechatLoginTest.thirdPartyIcons(login)[0].performClick();
        settle();
        SendAuth.Req request = new SendAuth.Req(nextStarted(login).getExtras());

        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "auth-code-x";
        // A grant whose state differs from the request's is ignored, so the login screen stays.
        forged.state = "not-" + request.state;
        wechatAnswers(forged);
        assertFalse(login.isFinishing());

        allowNextTap();
        WechatLoginTest.thirdPartyIcons(login)[0].performClick();
        settle();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel with the matching state shows its toast and still starts nothing.
        cancelled.state = new SendAuth.Req(nextStarted(login).getExtras()).state;
        wechatAnswers(cancelled);
        assertEquals("授权已取消", toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatBoundInAccountSecuritySignsIntoTheSameAccount() throws Exception {
        installWechat();
        int userId = signIn(PHONE).getId();
        // Stored before the security screen opens so it finds a current sign-in mode.
        UserManager.getInstance().saveLoginMode(context(), 0);
        Activity security = launch(AccountSecurityActivity.class, new Intent());
        row(security, "微信").performClick();
        // Confirming the dialog starts the WeChat authorisation whose state the grant must echo.
        tap(dialogView(), "确定");
        SendAuth.Resp grant = new SendAuth.Resp();
        grant.code = "auth-code-7";
        grant.state = new SendAuth.Req(nextStarted(security).getExtras()).state;
        wechatAnswers(grant);
        waitFor(() -> "绑定成功".equals(toast()));
        assertTrue(texts(security).toString().contains("昵称：微信茶友"));

        // Signs out locally so the WeChat sign-in below starts a fresh session.
        LoginLogic.getInstance().logout(context());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        WechatLoginTest.thirdPartyIcons(login)[0].performClick();
        settle();
        SendAuth.Resp again = new SendAuth.Resp();
        // The same code as the binding, which the test expects to map to the bound account.
        again.code = "auth-code-7";
        again.state = new SendAuth.Req(nextStarted(login).getExtras()).state;
        wechatAnswers(again);
        waitFor(login::isFinishing);
        assertEquals(LoginTagActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The new session belongs to the phone account that did the binding.
        assertEquals(userId, call("GET", "dtea-user-service/information/common", token(), null)
                .getAsJsonObject("data").get("id").getAsInt());
    }

    /** A QQ open-id lookup whose token the QQ service refuses, and a Weibo user lookup with no network, tell their callers. */
    @Test
    public void failedQqAndWeiboLookupsAreReported() {
        // Array slots let the anonymous callbacks set flags; each slot turns true only on its own
        // failure.
        boolean[] failed = {false, false};
        // The token here is one the QQ service refuses, so only onFailure runs.
        AuthRepository.getInstance().fetchQqOpenId(context(), "", "1", new AuthCallbacks.QqOpenIdCallback() {
            @Override
            public void onSuccess(String openId) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        waitFor(() -> failed[0]);

        // Stopping the server cuts the Weibo lookup off from the network.
        Main.stop();
        AuthRepository.getInstance().fetchWeiboUser(context(), "wbat", "1", new AuthCallbacks.WeiboUserCallback() {
            @Override
            public void onSuccess(UserModel userModel) {
            }

            @Override
            public void onFailure() {
                failed[1] = true;
            }
        });
        waitFor(() -> failed[1]);
    }
}

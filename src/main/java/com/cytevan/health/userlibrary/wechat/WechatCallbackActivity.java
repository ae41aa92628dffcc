/*
 * Receives WeChat SDK results for both login authorization and message sharing: the launching or
 * new intent goes to an IWXAPI, which calls back onResp. For a successful authorization whose
 * state equals WechatSessionShare.authState, it trades the code for a token through
 * AuthRepository, then fetches the user and passes it to the callback stored by
 * WechatSessionShare.login. For share results it picks the ShareCallback of the timeline or
 * session singleton, depending on WechatPlatform.platformName. Every onResp ends with a toast
 * built from the error code and then finish().
 */
package com.cytevan.health.userlibrary.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.UserModelCallback;
import com.cytevan.health.userlibrary.data.AccessTokenResponse;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.AuthCallbacks;
import com.cytevan.health.userlibrary.data.auth.AuthRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private AuthRepository authRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("WechatCallbackActivity", "onCreate: ");
        authRepository = AuthRepository.getInstance();
        // The api is created here and reused by onNewIntent, so onCreate must have run before a
        // new intent arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this newest result
        // rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type;
        boolean authRejected = false;
        LogUtil.log("WechatCallbackActivity", "onResp: ");
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            // The expected state is read and cleared together, so each issued state can match at
            // most one response; a repeated response then finds null and is rejected.
            String expectedState = WechatSessionShare.authState;
            WechatSessionShare.authState = null;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A null expected state (no login started, or already consumed) or a different
                // state sets authRejected instead of fetching a token.
                if (expectedState != null && expectedState.equals(authResp.state)) {
                    loadAccessToken(authResp.code);
                } else {
                    LogUtil.log("WechatCallbackActivity", "onResp: state mismatch");
                    authRejected = true;
                }
            }
            // Type 2 means authorization: no share callback fires and the toast uses "授权". Share
            // requests always carry a non-empty timestamp transaction, so they get type 1; other
            // responses fall back to type 2.
            type = 2;
        } else if ((baseResp instanceof SendMessageToWX.Resp)
                && !TextUtils.isEmpty(baseResp.transaction)) {
            type = 1;
        } else {
            type = 2;
        }

        ShareCallback shareCallback;
        // platformName is set by the circle or session action just before sending, so the last
        // share started decides which callback receives this result.
        if ("wechat_circle".equals(WechatPlatform.getPlatformName())) {
            shareCallback = WechatTimelineShare.getInstance(this).getShareCallback();
        } else {
            shareCallback = WechatSessionShare.getInstance(this).getShareCallback();
        }

        int msgId;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A rejected state still arrives with ERR_OK, so authRejected switches the toast
                // to the failure text.
                msgId = authRejected ? R.string.authorize_failed : R.string.authorize_success;
                if (1 == type && shareCallback != null) {
                    shareCallback.onSuccess("");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msgId = R.string.authorize_cancel;
                if (1 == type && shareCallback != null) {
                    shareCallback.onCancel();
                }
                break;
            default:
                LogUtil.log("WechatCallbackActivity", "onResp: baseResp.errStr=" + baseResp.errStr);
                msgId = R.string.authorize_failed;
                if (1 == type && shareCallback != null) {
                    shareCallback.onFailed();
                }
                break;
        }
        // The format argument is the word for authorization or sharing, chosen by type.
        String message = getString(msgId, 2 == type ? "授权" : "分享");
        ToastUtils.showToast(this, message);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    private void loadAccessToken(String code) {
        // On success the token and openId go straight to loadUserInfo; on failure it only logs, so
        // the login callback gets no call.
        authRepository.fetchWechatToken(this, code, new AuthCallbacks.WechatTokenCallback() {
            @Override
            public void onSuccess(AccessTokenResponse tokenResponse) {
                LogUtil.log("WechatCallbackActivity", "onWechatTokenLoaded: " + tokenResponse);
                loadUserInfo(tokenResponse.getAccessToken(), tokenResponse.getOpenId());
            }

            @Override
            public void onFailure() {
                LogUtil.log("WechatCallbackActivity", "onDataNotAvailable: ");
            }
        });
    }

    private void loadUserInfo(String accessToken, String openId) {
        authRepository.fetchWechatUser(this, accessToken, openId, new AuthCallbacks.LoginCallback() {
            @Override
            public void onSuccess(UserModel userModel) {
                // A null user or a missing login callback (login() not called) ends the chain
                // silently.
                if (userModel != null) {
                    userModel.setNickname(userModel.getNickname());
                    UserModelCallback userModelCallback = WechatSessionShare.getLoginCallback();
                    if (userModelCallback != null) {
                        userModelCallback.onUserLoaded(userModel);
                    }

                    LogUtil.log("WechatCallbackActivity", "onWechatUserInfoLoaded: " + userModel.toString());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}

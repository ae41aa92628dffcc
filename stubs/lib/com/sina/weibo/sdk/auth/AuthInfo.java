// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth), not served by Maven Central: the
// app key, redirect URL and scope of Weibo authorisation.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * What the app registers with Weibo for authorisation.
 */
public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}

// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth), not served by Maven Central: the
// listener of authorisation and share requests.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Receives the authorisation values, an error, or a cancel.
 */
public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException exception);

    void onCancel();
}

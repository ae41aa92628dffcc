// Stand-in for the old Sina Weibo SDK share API (com.sina.weibo.sdk.api.share), not served by
// Maven Central: a share request carrying a multi message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * A request to share text and/or an image; transaction tags the request.
 */
public class SendMultiMessageToWeiboRequest {

    public String transaction;
    public WeiboMultiMessage multiMessage;
}

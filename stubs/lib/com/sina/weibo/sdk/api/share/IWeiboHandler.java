// Stand-in for the old Sina Weibo SDK share API (com.sina.weibo.sdk.api.share), not served by
// Maven Central: the receiver of a share result.
package com.sina.weibo.sdk.api.share;

/**
 * Handlers for what Weibo sends back to the app.
 */
public interface IWeiboHandler {

    /**
     * Receives the result of a share request.
     */
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}

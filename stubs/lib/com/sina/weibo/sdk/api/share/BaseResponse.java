// Stand-in for the old Sina Weibo SDK share API (com.sina.weibo.sdk.api.share), not served by
// Maven Central: the result of a share request.
package com.sina.weibo.sdk.api.share;

/**
 * A share result: errCode 0 is success, 1 cancel, 2 failure; errMsg tells why.
 */
public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}

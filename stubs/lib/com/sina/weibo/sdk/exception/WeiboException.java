// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.exception), not served by Maven Central:
// the error handed to WeiboAuthListener.
package com.sina.weibo.sdk.exception;

/**
 * An error of a Weibo request.
 */
public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}

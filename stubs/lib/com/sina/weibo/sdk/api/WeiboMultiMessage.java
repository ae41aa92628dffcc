// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api), not served by Maven Central: the
// content of a share.
package com.sina.weibo.sdk.api;

/**
 * Text and image of one share; either may be null.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}

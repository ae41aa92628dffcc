// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api), not served by Maven Central: the
// text part of a share.
package com.sina.weibo.sdk.api;

/**
 * The text of a share and its description.
 */
public class TextObject {

    public String text;
    public String description;
}

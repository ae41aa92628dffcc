/*
 * Static name of the current WeChat share target, read when results arrive.
 */
package com.cytevan.health.userlibrary.wechat;

public class WechatPlatform {
    public static String platformName = "wechat";

    public static String getPlatformName() {
        return platformName;
    }
}

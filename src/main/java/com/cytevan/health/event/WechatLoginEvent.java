/*
 * Wraps a single string identifier, set once and exposed as a final field.
 */
package com.cytevan.health.event;

/**
 * 用来获取 WECHAT unionId
 * 用于微信登录
 */
public class WechatLoginEvent {
    public final String wechatUnionId;

    public WechatLoginEvent(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }
}

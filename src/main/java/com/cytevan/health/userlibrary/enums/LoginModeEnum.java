package com.cytevan.health.userlibrary.enums;

/**
 * 登录方式枚举. The mode code is the value saved as the login mode and sent to the server as the
 * account type: 0 phone, 1 WeChat, 2 Weibo, 3 QQ.
 */
public enum LoginModeEnum {

    WECHAT(1, "微信"),
    QQ(3, "QQ"),
    SINA(2, "微博"),
    PHONE(0, "手机号");

    private final int modeCode;
    private final String modeName;

    LoginModeEnum(int modeCode, String modeName) {
        this.modeCode = modeCode;
        this.modeName = modeName;
    }

    public int getModeCode() {
        return modeCode;
    }

    public String getModeName() {
        return modeName;
    }

    /**
     * The account row shows this as its title.
     */
    @Override
    public String toString() {
        return modeName;
    }
}

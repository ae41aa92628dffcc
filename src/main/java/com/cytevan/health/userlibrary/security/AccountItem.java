/*
 * Holds one row of the account list: either a header row carrying only a title in the nickname
 * field, or an account row with a login mode, a bound flag and a disabled flag. The nickname is
 * stored as received and decoded from Base64 only when it is read. Equality and hashing depend on
 * the login mode alone, so a freshly built item matches the existing row of the same mode in a
 * list.
 */
package com.cytevan.health.userlibrary.security;

import com.cytevan.health.base.util.Base64Utils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;

/**
 * 账号项POJO.
 */

public class AccountItem {

    /**
     * 是否绑定过.
     */
    private boolean bound = false;

    /**
     * 是否禁用.
     */
    private boolean disabled = false;

    /**
     * 昵称.
     */
    private String nickname;

    /**
     * LoginModeEnum 登入枚举.
     */
    private LoginModeEnum loginMode;

    public AccountItem() {
    }

    /**
     * 标题条目.
     *
     * @param nickname 标题栏内容
     */
    public AccountItem(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 构造.
     *
     * @param bound       是否绑定过
     * @param nickname    用户名
     * @param loginMode   LoginModeEnum
     * @param disabled    是否禁用(为当前登录方式时)
     */
    public AccountItem(boolean bound, String nickname, LoginModeEnum loginMode,
                       boolean disabled) {
        this.bound = bound;
        this.nickname = nickname;
        this.loginMode = loginMode;
        this.disabled = disabled;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public LoginModeEnum getLoginMode() {
        return loginMode;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Returns a fixed default name when StringUtils reports the stored value empty. Otherwise it
     * decodes the value and re-encodes the result: the decoded text is returned only if the
     * re-encoding equals the stored text. If the re-encoding differs, the stored text is returned
     * unchanged, and a decode that throws IllegalArgumentException also returns the stored text.
     */
    public String getNickname() {
        String deNickname;
        if (!StringUtils.isEmpty(nickname)) {
            try {
                deNickname = Base64Utils.decodeBase64ToString(nickname);
                String base64Nickname = Base64Utils.encodeBase64(deNickname);

                // 只有能完整还原的才视为Base64编码的昵称
                if (!nickname.equals(base64Nickname)) {
                    deNickname = nickname;
                }
            } catch (IllegalArgumentException e) {
                return nickname;
            }
            return deNickname;
        }
        return "茶亲";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AccountItem that = (AccountItem) o;

        // Bound state, nickname and disabled flag are ignored, so header rows, whose mode is null,
        // all equal each other and all hash to 0.
        return loginMode == that.loginMode;
    }

    @Override
    public int hashCode() {
        return loginMode != null ? loginMode.hashCode() : 0;
    }
}

/*
 * Pairs a verification code with a password string, and both final fields are set together.
 */
package com.cytevan.health.event;

public class WatchRegisterEvent {
    public final String verifyCode;
    public final String password;

    public WatchRegisterEvent(String verifyCode, String password) {
        this.verifyCode = verifyCode;
        this.password = password;
    }
}

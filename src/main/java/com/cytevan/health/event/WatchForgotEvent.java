/*
 * Pairs a verification code with a password; both fields can be changed and stay null after the
 * no-argument constructor.
 */
package com.cytevan.health.event;

public class WatchForgotEvent {
    public String verifyCode;
    public String password;

    public WatchForgotEvent(String verifyCode, String password) {
        this.verifyCode = verifyCode;
        this.password = password;
    }

    public WatchForgotEvent() {
    }
}

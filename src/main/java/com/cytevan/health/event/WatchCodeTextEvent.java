/*
 * Carries one verification-code string as given, with no trimming or validation.
 */
package com.cytevan.health.event;

public class WatchCodeTextEvent {
    public final String verifyCode;

    public WatchCodeTextEvent(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

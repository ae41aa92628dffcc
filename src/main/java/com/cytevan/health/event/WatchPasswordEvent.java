/*
 * Carries one password string exactly as passed, with no checks.
 */
package com.cytevan.health.event;

public class WatchPasswordEvent {
    public final String passwordText;

    public WatchPasswordEvent(String passwordText) {

        this.passwordText = passwordText;
    }
}

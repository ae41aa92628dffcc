/*
 * Holds one phone string in a final field that the constructor sets once.
 */
package com.cytevan.health.event;

public class WatchPhoneTextEvent {

    public final String phone;

    public WatchPhoneTextEvent(String phone) {
        this.phone = phone;
    }
}

/*
 * A marker with no fields, so a receiver learns only that this type was sent.
 */
package com.cytevan.health.event;

public class UpdatePhoneEvent {

    public UpdatePhoneEvent() {
    }
}

/*
 * Carries nothing but its type, with no fields to read.
 */
package com.cytevan.health.event;

public class OnUpdatePersonalInfoEvent {
    public OnUpdatePersonalInfoEvent() {
    }
}

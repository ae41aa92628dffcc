/*
 * Carries no data, so a receiver can react only to its type.
 */
package com.cytevan.health.event;

public class OnClosePersonalTagEvent {

    public OnClosePersonalTagEvent() {
    }
}

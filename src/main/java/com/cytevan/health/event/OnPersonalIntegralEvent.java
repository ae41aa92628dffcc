/*
 * An empty signal object with no fields, so receivers act on its type alone.
 */
package com.cytevan.health.event;

public class OnPersonalIntegralEvent {
    public OnPersonalIntegralEvent() {
    }
}

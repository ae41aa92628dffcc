/*
 * A marker with no fields, so receivers can tell it apart only by its class.
 */
package com.cytevan.health.event;

public class OnUpdateHabitusEvent {
    public OnUpdateHabitusEvent() {
    }
}

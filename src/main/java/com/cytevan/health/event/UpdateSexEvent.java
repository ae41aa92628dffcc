/*
 * Carries one boolean, isMale, fixed at construction.
 */
package com.cytevan.health.event;

public class UpdateSexEvent {
    public final boolean isMale;

    public UpdateSexEvent(boolean isMale) {
        this.isMale = isMale;
    }
}
